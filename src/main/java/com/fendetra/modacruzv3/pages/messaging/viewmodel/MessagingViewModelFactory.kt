/*
 * Builds a MessagingViewModel around the CompositeDisposable handed to the factory, for use with
 * ViewModelProvider.
 */
package com.fendetra.modacruzv3.pages.messaging.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.disposables.CompositeDisposable

class MessagingViewModelFactory(private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each created ViewModel shares the one container passed in.
        return (MessagingViewModel(compositeDisposable) as T)
    }
}
