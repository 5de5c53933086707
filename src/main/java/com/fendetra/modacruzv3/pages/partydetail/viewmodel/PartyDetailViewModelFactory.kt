/*
 * ViewModelProvider factory that ignores modelClass and always builds a PartyDetailViewModel from
 * the injected repository and CompositeDisposable. The cast is unchecked, so a caller asking for
 * any other ViewModel class gets a ClassCastException where it uses the result.
 */
package com.fendetra.modacruzv3.pages.partydetail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract

import io.reactivex.disposables.CompositeDisposable

class PartyDetailViewModelFactory(
    private val repository: PartyListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PartyDetailViewModel(repository, compositeDisposable) as T
    }
}
