/*
 * Builds BlockedUsersViewModel for ViewModelProvider from a repository and CompositeDisposable
 * handed in at construction.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract

import io.reactivex.disposables.CompositeDisposable

class BlockedUsersViewModelFactory(
    private val repository: BlockedUsersDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
): ViewModelProvider.Factory {
    /**
     * modelClass is not checked; each call returns a new BlockedUsersViewModel that shares this
     * factory's repository and disposable container.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = BlockedUsersViewModel(repository, compositeDisposable) as T
}
