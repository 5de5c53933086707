/*
 * Builds `NewMessageViewModel` instances for `ViewModelProvider` from a repository and a
 * disposable container supplied at construction.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageDataContract

import io.reactivex.disposables.CompositeDisposable

class NewMessageViewModelFactory(private val repository: NewMessageDataContract.Repository, private val compositeDisposable: CompositeDisposable): ViewModelProvider.Factory {

    /**
     * `modelClass` is ignored. Each call creates a new `NewMessageViewModel` that shares this
     * factory's repository and `CompositeDisposable`, cast unchecked to `T`.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NewMessageViewModel(repository, compositeDisposable) as T
    }
}
