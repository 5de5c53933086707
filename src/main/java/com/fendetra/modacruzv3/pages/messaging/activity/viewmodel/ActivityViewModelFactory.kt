/*
 * Lets ViewModelProvider build ActivityViewModel with the injected repository and disposable
 * container, since it has no no-argument constructor.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.messaging.activity.model.ActivityDataContract

import io.reactivex.disposables.CompositeDisposable

class ActivityViewModelFactory(
        private val repository: ActivityDataContract.Repository,
        private val compositeDisposable: CompositeDisposable
): ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass: every request yields a new ActivityViewModel cast to T.
        return ActivityViewModel(repository, compositeDisposable) as T
    }
}
