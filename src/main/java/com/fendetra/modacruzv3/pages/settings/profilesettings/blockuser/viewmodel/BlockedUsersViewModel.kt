/*
 * Exposes the repository's blocked-user list and unblock results to the screen as LiveData, and
 * forwards load and unblock requests to the repository. The screen observes the two result
 * properties and triggers work through the two request methods, so results arrive through the
 * repository streams rather than as return values. The CompositeDisposable passed in is used by
 * both LiveData conversions and is cleared when the ViewModel ends.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.blockedusers.BlockedUsersResponse
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract

import io.reactivex.disposables.CompositeDisposable

class BlockedUsersViewModel(
    val repository: BlockedUsersDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
): ViewModel(){
    /**
     * Lazy, so the stream is converted only once, on first read, and every later observer shares
     * that same LiveData.
     */
    val blockedUseListResult: LiveData<Result<BlockedUsersResponse>> by lazy { repository.blockedUsersFetchResult.toLiveData(
        compositeDisposable
    ) }

    val removeBlockedUserResult: LiveData<Result<BaseBooleanResponse>> by lazy { repository.blockedUsersrRemoveFetchresult.toLiveData(compositeDisposable) }

    fun getBlockedUsers() = repository.getBlockedUsers()
    fun getRemoveBlockedUser(blockedUserId: Int) = repository.getRemoveBlockedUSers(blockedUserId)


    /**
     * clear() disposes what the container holds but keeps it reusable, unlike dispose().
     */
    override fun onCleared() {
        super.onCleared()
        ComponentManager.destroyBlockedUsersComponent()
        compositeDisposable.clear()

    }

}
