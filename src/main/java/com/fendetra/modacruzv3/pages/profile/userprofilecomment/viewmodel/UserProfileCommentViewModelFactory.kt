/*
 * Builds UserProfileCommentViewModel from the repository and CompositeDisposable it was given, for
 * use with ViewModelProvider.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.model.UserCommentContract
import io.reactivex.disposables.CompositeDisposable

class UserProfileCommentViewModelFactory(private val repository: UserCommentContract.Repository,
                                         private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not checked, so every call returns a new UserProfileCommentViewModel cast
        // to T.
        return UserProfileCommentViewModel(repository, compositeDisposable) as T
    }
}
