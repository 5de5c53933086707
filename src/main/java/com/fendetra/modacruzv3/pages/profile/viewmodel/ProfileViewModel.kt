/*
 * Holds the profile screen's CompositeDisposable; when the ViewModel is cleared, it drops pending
 * subscriptions and then tears down the profile component.
 */
package com.fendetra.modacruzv3.pages.profile.viewmodel

import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager

import io.reactivex.disposables.CompositeDisposable

class ProfileViewModel(private val compositeDisposable: CompositeDisposable):ViewModel(){

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyProfileComponent()
    }
}
