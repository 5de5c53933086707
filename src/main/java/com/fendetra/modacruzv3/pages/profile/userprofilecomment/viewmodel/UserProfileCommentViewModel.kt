/*
 * Exposes profile detail and review results from a UserCommentContract.Repository to the UI as
 * LiveData, and forwards fetch requests to that same repository. Callers observe the two LiveData
 * properties, then call getProfileDetail or getProfileReviews. The results arrive through the
 * observed streams, not as return values. The injected CompositeDisposable is passed to both
 * LiveData conversions and is cleared when the ViewModel ends.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileDetailResponse
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileReviewResponse
import com.fendetra.modacruzv3.data.request.model.ProfileDetailReviewRequest
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.model.UserCommentContract
import io.reactivex.disposables.CompositeDisposable

class UserProfileCommentViewModel constructor(private val repo: UserCommentContract.Repository,
                                              private val compositeDisposable: CompositeDisposable)
    : ViewModel() {
    /**
     * Built lazily on first access, so the repository stream is converted once per ViewModel
     * instance, however many observers attach.
     */
    val getUserProfileDetailFetchResult: LiveData<Result<ProfileDetailResponse>> by lazy {
        repo.getProfileDetailFetchResult.toLiveData(compositeDisposable)
    }

    val getUserReviewsFetchResult: LiveData<Result<ProfileReviewResponse>> by lazy {
        repo.getProfileReviewsFetchResult.toLiveData(compositeDisposable)
    }

    fun getProfileReviews(body: ProfileDetailReviewRequest){
        repo.getProfileRevies(body)
    }
    fun getProfileDetail(userId: String) {
        repo.getProfileDetail(userId)
    }


    /**
     * Clears the shared disposables before tearing down the user account component held by
     * ComponentManager.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyUserAccountComponent()
    }
}
