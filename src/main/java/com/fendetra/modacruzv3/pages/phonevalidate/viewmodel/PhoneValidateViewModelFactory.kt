/*
 * Lets ViewModelProvider build PhoneValidateViewModel from the repository and CompositeDisposable
 * that PhoneValidateModule injects.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.phonevalidate.model.PhoneValidateDataContract

import io.reactivex.disposables.CompositeDisposable

/**
 * Phone Validate View Model Factory
 */
class PhoneValidateViewModelFactory(
    private val repository: PhoneValidateDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModelProvider.Factory {
    /**
     * modelClass is never checked: a PhoneValidateViewModel is always returned and cast unchecked
     * to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return PhoneValidateViewModel(
            repository,
            compositeDisposable
        ) as T
    }
}
