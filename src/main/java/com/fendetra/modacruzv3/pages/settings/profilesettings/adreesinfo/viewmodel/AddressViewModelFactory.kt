/*
 * Supplies the ViewModelProvider with an AddressViewModel wired to the address and invoice
 * repositories and to a CompositeDisposable passed in from outside.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model.AddressDataContract
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model.InvoiceDataContract

import io.reactivex.disposables.CompositeDisposable

class AddressViewModelFactory(private val repository: AddressDataContract.Repository, private val repoInvoice: InvoiceDataContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds an AddressViewModel behind an unchecked cast, so this
     * factory serves only requests for that class.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AddressViewModel(repository, repoInvoice, compositeDisposable) as T
    }
}
