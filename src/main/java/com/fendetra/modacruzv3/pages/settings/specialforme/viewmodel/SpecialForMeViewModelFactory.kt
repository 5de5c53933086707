/*
 * Builds SpecialForMeViewModel for ViewModelProviders; modelClass is not read, so whatever class
 * is asked for, the result is a SpecialForMeViewModel sharing the factory's repository and
 * disposable.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.specialforme.model.SpecialForMeDataContract

import io.reactivex.disposables.CompositeDisposable

class SpecialForMeViewModelFactory(
    private val repository: SpecialForMeDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SpecialForMeViewModel(repository, compositeDisposable) as T
    }
}
