/*
 * Creates SplashViewModel for ViewModelProvider, giving each instance this factory's single
 * repository and CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.splash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.splash.model.SplashContract

import io.reactivex.disposables.CompositeDisposable

class SplashViewModelFactory(private val repository: SplashContract.Repository,
                                     private val compositeDisposable: CompositeDisposable
): ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so this works only when the requested class is SplashViewModel or a
     * supertype of it; otherwise the caller gets a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(repository,compositeDisposable) as T
    }
}
