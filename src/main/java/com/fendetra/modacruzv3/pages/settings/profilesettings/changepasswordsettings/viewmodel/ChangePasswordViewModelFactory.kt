/*
 * Supplies ViewModelProvider with a ChangePasswordViewModel built from the scoped repository and
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model.ChangePasswordDataContract
import io.reactivex.disposables.CompositeDisposable

class ChangePasswordViewModelFactory(
    private val repository: ChangePasswordDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; every call builds a new ChangePasswordViewModel cast to T, all
     * sharing one repository and disposable.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangePasswordViewModel(
            repository,
            compositeDisposable
        ) as T
    }
}
