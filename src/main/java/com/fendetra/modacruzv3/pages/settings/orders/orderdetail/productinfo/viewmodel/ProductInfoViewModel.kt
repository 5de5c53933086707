/*
 * Gives a screen two repository requests, following a user and loading a user's stars, and exposes
 * each outcome as LiveData of Result. The fetch methods return nothing, so observers read outcomes
 * only from the two lazy result properties. Those properties wrap the repository's streams using
 * the shared compositeDisposable, which onCleared clears.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.userstars.UserStarsResponse
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model.ProductInfoOrderDetailDataContract

import io.reactivex.disposables.CompositeDisposable

class ProductInfoViewModel(
    private val repo: ProductInfoOrderDetailDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    fun getFollowUser(userId: Int) {
        repo.followUser(userId)
    }

    fun getUserStars(userId: String) {
        repo.userStars(userId)
    }

    /**
     * Built once, on first read, so every observer shares the same LiveData instance.
     */
    val getFollowUserFetchResult: LiveData<Result<FollowUserResponse>> by lazy {
        repo.followUserResult.toLiveData(compositeDisposable)
    }

    val getUserStarsFetchResult: LiveData<Result<UserStarsResponse>> by lazy {
        repo.getUserStartsFetchResult.toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the held subscriptions but, unlike dispose(), leaves the container
        // usable for later additions.
        compositeDisposable.clear()
        ComponentManager.destroyOrderDetailPagerComponent()
    }

}
