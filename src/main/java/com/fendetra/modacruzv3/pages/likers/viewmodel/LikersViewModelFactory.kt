/*
 * Builds LikersViewModel instances for ViewModelProvider and hands each one this factory's
 * repository and disposable container.
 */
package com.fendetra.modacruzv3.pages.likers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract

import io.reactivex.disposables.CompositeDisposable

class LikersViewModelFactory(
    private val repository: LikersDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not checked, so every request gets a LikersViewModel cast to T.
        return LikersViewModel(repository, compositeDisposable) as T
    }
}
