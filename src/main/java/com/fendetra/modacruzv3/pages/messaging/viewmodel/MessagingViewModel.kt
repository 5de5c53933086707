/*
 * Holds the messaging screen's CompositeDisposable and tears down the messaging component when
 * this ViewModel is cleared.
 */
package com.fendetra.modacruzv3.pages.messaging.viewmodel

import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager

import io.reactivex.disposables.CompositeDisposable

class MessagingViewModel(private val compositeDisposable: CompositeDisposable) : ViewModel() {

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        // The component lives only as long as this ViewModel.
        ComponentManager.destroyMessagingComponent()
    }
}
