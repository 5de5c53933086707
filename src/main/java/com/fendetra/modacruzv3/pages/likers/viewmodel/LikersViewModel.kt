/*
 * Connects the likers screen to its repository. The view calls getLikers or followUser, and the
 * outcomes come back through likerListResult and followUserResult rather than as return values.
 * Each result stream becomes LiveData only when its property is first read, and its subscription
 * goes into the shared CompositeDisposable. onCleared releases those subscriptions and then tears
 * down the likers component.
 */
package com.fendetra.modacruzv3.pages.likers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract

import io.reactivex.disposables.CompositeDisposable

class LikersViewModel(
    val repository: LikersDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    val likerListResult: LiveData<Result<ProductFaversResponse>> by lazy {
        repository.getLikerListResult().toLiveData(compositeDisposable)
    }

    val followUserResult: LiveData<Result<FollowUserResponse>> by lazy {
        repository.getFollowUserResult().toLiveData(compositeDisposable)
    }

    fun getLikers(productId: Int) {
        repository.getLikers(productId)
    }

    fun followUser(userId: Int) {
        repository.followUser(userId)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription made through toLiveData, so the repository streams
        // stop delivering once the ViewModel is gone.
        compositeDisposable.clear()
        ComponentManager.destroyLikersComponent()
    }
}
