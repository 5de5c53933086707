/*
 * ViewModelProvider factory that builds PartyListViewModel from the injected repository and
 * disposable.
 */
package com.fendetra.modacruzv3.pages.partylist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract

import io.reactivex.disposables.CompositeDisposable

class PartyListViewModelFactory (
    private val repository: PartyListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
): ViewModelProvider.Factory {
   /**
    * modelClass is not consulted and the result is an unchecked cast, so every request yields a
    * PartyListViewModel.
    */
   override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        PartyListViewModel(
            repository = repository,
            compositeDisposable = compositeDisposable
        )  as T
}
