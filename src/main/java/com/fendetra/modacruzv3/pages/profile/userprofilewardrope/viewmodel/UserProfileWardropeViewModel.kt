/*
 * Forwards profile and wardrobe actions from the screen to the repository and exposes the
 * repository's result streams as LiveData. Each trigger method only calls the repository and
 * returns nothing, so its outcome arrives on the matching LiveData property (getUserId on
 * userIdResult, blockUser on blockUserResult, and so on). All the properties convert their streams
 * with the one CompositeDisposable given at construction, and onCleared clears it and destroys the
 * page's component.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.UserIdResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeContract

import io.reactivex.disposables.CompositeDisposable

class UserProfileWardropeViewModel(private val repo: UserProfileWardropeContract.Repository,
                                   private val compositeDisposable: CompositeDisposable
): ViewModel() {

    /**
     * Built lazily on first read; every later read returns the same LiveData instance, so
     * toLiveData runs at most once per property for this ViewModel.
     */
    val userProfileWardFetchResult: LiveData<Result<UserProfileResponse>> by lazy {
        repo.useProfileWardropeFetchResult
            .toLiveData(compositeDisposable = compositeDisposable)
    }
    val userIdResult: LiveData<Result<UserIdResponse>> by lazy {
        repo.userIdResult
            .toLiveData(compositeDisposable = compositeDisposable)
    }
    val blockUserResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repo.blockUserFetchResult
            .toLiveData(compositeDisposable = compositeDisposable)
    }
    val recommendWardrobeResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repo.recommendWardrobeFetchResult
            .toLiveData(compositeDisposable = compositeDisposable)
    }
    val promotedListingLinkLiveData: LiveData<Result<String>> by lazy {
        repo.promotedListingLink
            .toLiveData(compositeDisposable = compositeDisposable)
    }
    val bulkOrderDiscountsResult: LiveData<Result<BulkOrderDiscountsResponse>> by lazy {
        repo.bulkOrderDiscountsResult
            .toLiveData(compositeDisposable = compositeDisposable)
    }

    val followUserResult: LiveData<Result<FollowUserResponse>> by lazy {
        repo.followUserResult
            .toLiveData(compositeDisposable = compositeDisposable)
    }


    /**
     * The result is delivered through blockUserResult, not returned here.
     */
    fun blockUser(userId: Int) {
        repo.blockUser(userId)
    }
    fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest) {
        repo.recommendWardrobe(request)
    }
    /**
     * username may be null and is passed to the repository unchanged.
     */
    fun getUserProfileWardrope(userId: Int, username: String?) {
        repo.getUserProfileWardrope(userId, username)
    }
    fun getUserId(username: String) {
        repo.getUserId(username)
    }

    fun followUser(userId: Int) {
        repo.followUser(userId)
    }

    fun getPromotedListingLink() {
        repo.fetchPromotedListingLink()
    }

    /**
     * A null accountId is forwarded as is; the repository decides how to handle it.
     */
    fun getBulkOrderDiscounts(accountId : Int?) {
        repo.getBulkOrderDiscounts(accountId)
    }
    override fun onCleared() {
        super.onCleared()
        // clear() disposes everything the toLiveData calls added while leaving the
        // CompositeDisposable usable, unlike dispose().
        compositeDisposable.clear()
        // Runs after clearing, once this ViewModel is cleared.
        ComponentManager.destroyUserProfileWardropeComponent()
    }
}
