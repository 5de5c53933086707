/*
 * Exposes the repository's result streams as LiveData and forwards discovery, follow and deneme
 * requests to the repository. Each request's outcome arrives later on the matching stream, not as
 * a return value. Subscriptions made for those streams live in the shared CompositeDisposable
 * until the ViewModel is cleared.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeDataContract

import io.reactivex.disposables.CompositeDisposable

class DiscoverWardrobeViewModel(val repository: DiscoverWardrobeDataContract.Repository,
                                private val compositeDisposable: CompositeDisposable
                        ) : ViewModel() {

    /**
     * Lazy, so each repository stream is converted only on first read, and every later read
     * returns the same LiveData instance.
     */
    val discoveryUsersResult: LiveData<Result<DiscoverWardobeResponse>> by lazy { repository.discoveryUsersResult.toLiveData(compositeDisposable) }
    val followUserResult: LiveData<Result<FollowUserResponse>> by lazy { repository.followUserResult.toLiveData(compositeDisposable) }
    val denemeResult: LiveData<Result<String>> by lazy { repository.denemeResult.toLiveData(compositeDisposable) }

    fun getDiscoveryUsers(offset:String, pageSize:String){
        repository.getDiscoveryUsers(offset, pageSize)
    }

    fun followUser(userId:Int) {
        repository.followUser(userId)
    }

    fun deneme(){
        repository.deneme()
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the held subscriptions but leaves the container usable, unlike
        // dispose().
        compositeDisposable.clear()
        // Also tears down the ComponentManager person component when this ViewModel goes away.
        ComponentManager.destroyPersonComponent()
    }

}
