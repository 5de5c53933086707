/*
 * Builds MakeBidViewModel with the repository and disposable container injected by the make-bid
 * module.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model.MakeBidDataContract

import io.reactivex.disposables.CompositeDisposable

class MakeBidViewModelFactory(
    private val repository: MakeBidDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a MakeBidViewModel, cast unchecked to T; every call
        // shares the same repository and container.
        return MakeBidViewModel(repository, compositeDisposable) as T
    }
}
