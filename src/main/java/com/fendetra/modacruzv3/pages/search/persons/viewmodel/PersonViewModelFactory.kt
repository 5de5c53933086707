/*
 * Builds PersonViewModel instances from one repository and CompositeDisposable, so every ViewModel
 * this factory creates shares both.
 */
package com.fendetra.modacruzv3.pages.search.persons.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.search.persons.model.PersonDataContract

import io.reactivex.disposables.CompositeDisposable

class PersonViewModelFactory(
    private val repository: PersonDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; the unchecked cast only holds when PersonViewModel is requested.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return PersonViewModel(repository, compositeDisposable)  as T
    }
}
