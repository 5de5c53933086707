/*
 * Exposes a user's profile account data and several link results to the UI as LiveData, each built
 * lazily from a repository stream on first access and bound to one shared CompositeDisposable.
 * Callers observe a LiveData and start the matching repository fetch through the get methods, and
 * the repository emits into that stream. When the ViewModel is cleared, the shared subscriptions
 * are cleared and the user account component is torn down.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.myprofile.MyProfileResponse
import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountContract

import io.reactivex.disposables.CompositeDisposable

class UserProfileAccountViewModel(private val repo: UserProfileAccountContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Lazy delegation converts the stream only once, on the first read of the property, so every
     * observer shares the same LiveData instance.
     */
    val promotedListingLinkLiveData: LiveData<Result<String>> by lazy {
        repo.promotedListingLink.toLiveData(compositeDisposable)
    }

    val promotedListingHistoryLinkLiveData: LiveData<Result<String>> by lazy {
        repo.promotedListingHistoryLink.toLiveData(compositeDisposable)
    }

    val userProfileAccountFeedsResult: LiveData<Result<MyProfileResponse>> by lazy {
        repo.userProfileFetchResult.toLiveData(compositeDisposable)
    }

    val orderSoldLinkLiveData: LiveData<Result<String>> by lazy {
        repo.orderSoldLink.toLiveData(compositeDisposable)
    }

    val orderBoughtLinkLiveData: LiveData<Result<String>> by lazy {
        repo.orderBoughtLink.toLiveData(compositeDisposable)
    }

    val supportInfoLinkLiveData: LiveData<Result<String>> by lazy {
        repo.supportInfoLink.toLiveData(compositeDisposable)
    }

    val memberTransactionsLinkLiveData: LiveData<Result<String>> by lazy {
        repo.memberTransactionsLink.toLiveData(compositeDisposable)
    }


    /**
     * Pairs with userProfileAccountFeedsResult: the profile response arrives there, not as a
     * return value.
     */
    fun getProfileAccunt(){
        repo.getUserProfile()
    }

    /**
     * Clears the disposable passed in by the factory, ending the subscriptions made by the lazy
     * properties, before destroying the account component.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyUserAccountComponent()
    }

    // The following ask the repository to fetch; results arrive through the lazy LiveData above.
    fun getPromotedListingLink() {
        repo.fetchPromotedListingLink()
    }

    fun getPromotedListingHistoryLink() {
        repo.fetchPromotedListingHistoryLink()
    }

    fun getOrderSoldLink() {
        repo.fetchOrderSoldLink()
    }

    fun getOrderBoughtLink() {
        repo.fetchOrderBoughtLink()
    }

    fun getSupportInfoLink() {
        repo.fetchSupportInfoLink()
    }

    fun getMemberTransactionsLink() {
        repo.fetchMemberTransactionsLink()
    }

}
