/*
 * Implements Remote by passing each call straight to ProfileService, with no caching, mapping or
 * threading of its own, so callers get back exactly the Single the service builds.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.model

import com.fendetra.modacruzv3.data.model.profiledetail.ProfileDetailResponse
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileReviewResponse
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.data.request.model.ProfileDetailReviewRequest
import io.reactivex.Single

class UserProfileCommentRemoteData(
    private val profileService: ProfileService
) : UserCommentContract.Remote {

    override fun getProfileDetail(userId: String): Single<ProfileDetailResponse> {
        return profileService.getProfileDetail(userId)
    }

    /**
     * The request body is forwarded unchanged.
     */
    override fun getProfileDetailReviews(body: ProfileDetailReviewRequest): Single<ProfileReviewResponse> {
        return profileService.getProfileDetailReviews(body)
    }
}
