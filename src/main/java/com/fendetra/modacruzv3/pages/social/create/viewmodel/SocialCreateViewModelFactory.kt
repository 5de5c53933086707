/*
 * Creates SocialCreateViewModel for ViewModelProviders; modelClass is not read, so each call
 * yields a new SocialCreateViewModel with the factory's repository and disposable.
 */
package com.fendetra.modacruzv3.pages.social.create.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.social.create.model.SocialCreateContract

import io.reactivex.disposables.CompositeDisposable

class SocialCreateViewModelFactory(
        private val repository: SocialCreateContract.Repository,
        private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SocialCreateViewModel(repository, compositeDisposable) as T
    }
}
