/*
 * Builds MoneyTransactionPagerFragmentViewModel from the repository and CompositeDisposable given
 * at construction, which a no-argument creation path could not pass in.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model.MoneyTransactionPagerContract
import io.reactivex.disposables.CompositeDisposable

class MoneyTransactionPagerViewModelFactory (

    private val repository: MoneyTransactionPagerContract.Repository,
    private val compositeDisposable: CompositeDisposable

) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every call returns the same type, and all view models made
        // here share the one CompositeDisposable.
        return MoneyTransactionPagerFragmentViewModel(repository, compositeDisposable) as T
    }
}
