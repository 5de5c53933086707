/*
 * Defines the two layers behind the profile comment screen. Remote returns one-shot Single
 * requests for a user's profile detail and reviews. Repository starts those requests and publishes
 * each outcome, wrapped in Result, on its own PublishSubject instead of returning it.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileDetailResponse
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileReviewResponse
import com.fendetra.modacruzv3.data.request.model.ProfileDetailReviewRequest
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class UserCommentContract {

    interface Remote {
        fun getProfileDetail(
            userId : String
        ) : Single<ProfileDetailResponse>

        fun getProfileDetailReviews(
            body: ProfileDetailReviewRequest
        ) : Single<ProfileReviewResponse>
    }

    interface Repository {
        fun getProfileDetail(userId : String)
        fun getProfileRevies(body: ProfileDetailReviewRequest)
        /**
         * This is generic so both result subjects can share one failure path.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
        val getProfileDetailFetchResult: PublishSubject<Result<ProfileDetailResponse>>
        val getProfileReviewsFetchResult: PublishSubject<Result<ProfileReviewResponse>>
    }
}
