/*
 * Exposes a user's follower list, following list and follow-action outcome as LiveData built from
 * repository streams. The request methods only pass their arguments to the repository, and results
 * arrive later through the three lazily created LiveData properties, whose subscriptions are held
 * in the shared CompositeDisposable. When the ViewModel is cleared, those subscriptions are
 * cleared first and then the user-list component is destroyed through ComponentManager.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.pages.profileuserlist.model.UserListDataContract
import io.reactivex.disposables.CompositeDisposable

class UserListViewModel(val repository: UserListDataContract.Repository,
                        private val compositeDisposable: CompositeDisposable) :
    ViewModel() {
    /**
     * Because of lazy, the repository stream is turned into LiveData and subscribed only when the
     * property is first read, not when the ViewModel is created.
     */
    val followUserResult:LiveData<Result<FollowUserResponse>> by lazy { repository.getFollowUserResult().toLiveData(compositeDisposable) }
    val followingUserResult:LiveData<Result<DiscoverWardobeResponse>> by lazy { repository.getFollowingUserResult().toLiveData(compositeDisposable) }
    val followerUserResult:LiveData<Result<DiscoverWardobeResponse>> by lazy { repository.getFollowerUserList().toLiveData(compositeDisposable) }

    fun getFollowers(
        forFollowing: String,
        forFollower: String,
        offset: String,
        pageSize: String,
        userId: String
    ) {
        // Does not return data itself; the resulting list is delivered through followerUserResult
        // or followingUserResult.
        repository.getFollowers(forFollowing, forFollower, offset, pageSize, userId)
    }

    fun getFollowings(
        forFollowing: String,
        forFollower: String,
        offset: String,
        pageSize: String,
        userId: String
    ) {
        repository.getFollowings(forFollowing, forFollower, offset, pageSize, userId)
    }

    fun followUser(userId: Int) {
        repository.followUser(userId)
    }

    /**
     * Clearing the CompositeDisposable disposes every subscription made by the lazy properties, so
     * no stream keeps pushing into LiveData after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyUserListComponent()
    }
}
