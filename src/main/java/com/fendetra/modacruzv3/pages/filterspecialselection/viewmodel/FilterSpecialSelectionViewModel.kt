/*
 * ViewModel that forwards load requests to the repository and exposes the repository's result
 * subject as LiveData. Clearing it releases its subscriptions and tears down the screen's
 * component.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.SpecialSelection
import com.fendetra.modacruzv3.pages.filterspecialselection.model.FilterSpecialSelectionDataContract

import io.reactivex.disposables.CompositeDisposable

class FilterSpecialSelectionViewModel(
    private val repository: FilterSpecialSelectionDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModel() {

    /**
     * Built on first access and linked to the ViewModel's disposable. Read it before calling
     * getSpecialSelections, because the underlying PublishSubject does not replay earlier events.
     */
    val specialSelectionFetchResult: LiveData<Result<List<SpecialSelection>>> by lazy {
        repository.specialSelectionFetchResult.toLiveData(compositeDisposable)
    }

    fun getSpecialSelections() {
        repository.getSpecialSelections()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyFilterSpecialSelectionComponent()
    }
}
