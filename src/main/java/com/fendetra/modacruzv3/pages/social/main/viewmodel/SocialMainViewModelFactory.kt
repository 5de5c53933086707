/*
 * Hands ViewModelProvider a SocialMainViewModel built from the repository and CompositeDisposable
 * it holds. create builds a new one on each call, cast to the requested type.
 */
package com.fendetra.modacruzv3.pages.social.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.social.main.model.SocialMainContract

import io.reactivex.disposables.CompositeDisposable

class SocialMainViewModelFactory(
        private val repository: SocialMainContract.Repository,
        private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SocialMainViewModel(repository, compositeDisposable) as T
    }
}
