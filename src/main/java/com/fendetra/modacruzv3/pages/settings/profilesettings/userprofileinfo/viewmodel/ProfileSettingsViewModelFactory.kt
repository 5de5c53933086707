/*
 * Lets ViewModelProvider build ProfileSettingsViewModel with its repository and
 * CompositeDisposable, since that ViewModel has no no-argument constructor.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model.ProfileSettingsDataContract

import io.reactivex.disposables.CompositeDisposable

class ProfileSettingsViewModelFactory(
    private val repository: ProfileSettingsDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so any requested class still gets a ProfileSettingsViewModel,
        // with a mismatch surfacing only where the caller uses it.
        @Suppress("UNCHECKED_CAST")
        return ProfileSettingsViewModel(repository, compositeDisposable) as T
    }
}
