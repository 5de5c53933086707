/*
 * Factory that builds a UserListViewModel from an injected repository and CompositeDisposable for
 * ViewModelProvider.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.profileuserlist.model.UserListDataContract
import io.reactivex.disposables.CompositeDisposable

class UserListViewModelFactory(private val repository: UserListDataContract.Repository,
                               private val compositeDisposable: CompositeDisposable):
    ViewModelProvider.Factory{
    /**
     * The requested modelClass is not checked: every call returns a new UserListViewModel,
     * unchecked-cast to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = UserListViewModel(repository,compositeDisposable) as T
}
