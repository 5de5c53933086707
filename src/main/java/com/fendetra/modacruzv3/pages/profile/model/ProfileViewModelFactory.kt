/*
 * ViewModel factory whose create ignores modelClass and returns a new ProfileViewModel built on
 * the shared CompositeDisposable, cast to the requested type.
 */
package com.fendetra.modacruzv3.pages.profile.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.profile.viewmodel.ProfileViewModel
import io.reactivex.disposables.CompositeDisposable

class ProfileViewModelFactory(private val compositeDisposable : CompositeDisposable) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a wrong requested class fails only where the caller uses the
        // result.
        return ProfileViewModel(compositeDisposable) as T
    }
}
