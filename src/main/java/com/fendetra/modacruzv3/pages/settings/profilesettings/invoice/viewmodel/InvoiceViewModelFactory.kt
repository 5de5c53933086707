/*
 * Builds the InvoiceViewModel for ViewModelProvider from the repository and CompositeDisposable
 * this factory holds.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract

import io.reactivex.disposables.CompositeDisposable

class InvoiceViewModelFactory (private val repository: InvoiceDataContract.Repository,
                               private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is never inspected, so every request gets a new InvoiceViewModel, cast
        // unchecked to T.
        return (InvoiceViewModel(repository,compositeDisposable)as T)
    }

}
