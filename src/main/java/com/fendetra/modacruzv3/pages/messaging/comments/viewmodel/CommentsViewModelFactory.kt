/*
 * Gives the view model provider a CommentsViewModel built from the injected repository and
 * composite, whatever class is requested.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.messaging.comments.model.CommentsDataContract

import io.reactivex.disposables.CompositeDisposable

class CommentsViewModelFactory(private val repository: CommentsDataContract.Repository,
                               private val compositeDisposable: CompositeDisposable)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for another class fails only where the result is used.
        return CommentsViewModel(repository, compositeDisposable) as T
    }
}
