/*
 * Supplies ViewModelProvider with UserProfileWardropeViewModel, passing along the repository and
 * CompositeDisposable held by this factory.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeContract

import io.reactivex.disposables.CompositeDisposable

class UserProfileWardropeViewModelFactory(private val repository: UserProfileWardropeContract.Repository,
                                      private val compositeDisposable: CompositeDisposable): ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so each call builds a UserProfileWardropeViewModel sharing this
     * factory's CompositeDisposable, and the cast to T is unchecked.
     */
    override fun <T: ViewModel?> create (modelClass: Class<T>): T {
        return UserProfileWardropeViewModel(repository, compositeDisposable) as T
    }
}
