/*
 * Supplies MoneyTransactionViewModel with its repository and CompositeDisposable, which the
 * default ViewModel creation path cannot pass in.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.settings.moneytransaction.model.MoneyTransactionAccountContract
import io.reactivex.disposables.CompositeDisposable

class MoneyTransactionViewModelFactory (

    private val repository: MoneyTransactionAccountContract.Repository,
    private val compositeDisposable: CompositeDisposable

) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this type for any requested modelClass, and the unchecked cast means a mismatch
        // surfaces only where the caller uses the result.
        return MoneyTransactionViewModel(repository, compositeDisposable) as T
    }
}
