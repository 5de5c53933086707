/*
 * Gives every DiscountViewModel the ViewModelProvider asks for the same injected repository and
 * compositeDisposable.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract

import io.reactivex.disposables.CompositeDisposable

class DiscountViewModelFactory(private val repo: DiscountDataContract.Repository,
                               private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast to T ignores modelClass, so callers must request DiscountViewModel.
        return DiscountViewModel(repo,compositeDisposable) as T
    }
}
