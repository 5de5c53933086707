/*
 * Builds the notifications view model from the repository and disposable that the factory was
 * given.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.messaging.notifications.model.NotificationsDataContract

import io.reactivex.disposables.CompositeDisposable

class NotificationsViewModelFactory(
        private val repository: NotificationsDataContract.Repository,
        private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; every call returns a new NotificationsViewModel holding the same
     * two objects.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return NotificationsViewModel(repository, compositeDisposable) as T
    }
}
