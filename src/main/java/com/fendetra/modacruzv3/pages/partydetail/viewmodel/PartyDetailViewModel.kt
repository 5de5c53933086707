/*
 * Holds the party detail screen's state. getParty asks the repository to fetch one party by id,
 * and the result reaches observers through partyListResult, a LiveData adapted from the
 * repository's detail stream. When the view model is cleared, it drops its subscriptions and
 * releases the party detail Dagger component.
 */
package com.fendetra.modacruzv3.pages.partydetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.party.PartyResponse
import com.fendetra.modacruzv3.pages.partylist.model.PartyListDataContract

import io.reactivex.disposables.CompositeDisposable

class PartyDetailViewModel(
    val repository: PartyListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built once, on first read, and then shared by every observer.
     */
    val partyListResult: LiveData<Result<PartyResponse>> by lazy {
        toLiveData(
            repository.getPartyDetailResult(),
            compositeDisposable
        )
    }

    fun getParty(id: Int) {
        repository.getParty(id)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyPartyDetailComponent()
    }

}
