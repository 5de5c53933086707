/*
 * Builds ChatViewModel for ViewModelProvider, passing every instance the same repository and
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.messaging.chats.model.ChatDataContract

import io.reactivex.disposables.CompositeDisposable

class ChatViewModelFactory(
    private val repository: ChatDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so any requested class receives a ChatViewModel through an unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ChatViewModel(repository, compositeDisposable) as T
    }
}
