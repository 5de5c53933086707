/*
 * Builds HomeViewModel for ViewModelProvider, handing each instance the repository and
 * CompositeDisposable this factory was given.
 */
package com.fendetra.modacruzv3.pages.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.home.model.HomeDataContract

import io.reactivex.disposables.CompositeDisposable

class HomeViewModelFactory (private val repository: HomeDataContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory{
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The modelClass argument is not checked, and a HomeViewModel is cast to T for any
        // request.
        return HomeViewModel(repository, compositeDisposable) as T
    }
}
