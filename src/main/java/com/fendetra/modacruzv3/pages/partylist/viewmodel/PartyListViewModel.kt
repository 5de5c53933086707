/*
 * Exposes the repository's party list results to the UI as LiveData and cleans up when cleared: it
 * clears its disposable and asks ComponentManager to destroy the party list component.
 */
package com.fendetra.modacruzv3.pages.partylist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.parties.PartiesResponse
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract

import io.reactivex.disposables.CompositeDisposable

class PartyListViewModel(
    val repository: PartyListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the subject is bridged to LiveData only on first read; results that getParties
     * emits before the subject has a subscriber are lost.
     */
    val partyListResult: LiveData<Result<PartiesResponse>> by lazy {
        repository.getPartyListResult()
            .toLiveData(compositeDisposable)
    }

    fun getParties() = repository.getParties()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyPartyListComponent()
    }
}
