/*
 * Lets ViewModelProvider build CommentsViewModel from a repository and CompositeDisposable given
 * to this factory.
 */
package com.fendetra.modacruzv3.pages.comments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.comments.model.CommentsDataContract
import io.reactivex.disposables.CompositeDisposable

class CommentsViewModelFactory(
    private val repository: CommentsDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    /**
     * Returns a new CommentsViewModel for any modelClass, sharing this factory's repository and
     * disposable, and the cast to T is unchecked, so type agreement rests on the caller asking for
     * CommentsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CommentsViewModel(repository,compositeDisposable) as T
    }

}
