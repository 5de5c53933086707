/*
 * Builds a SocialWardrobeViewModel for ViewModelProvider from the repository and disposable held
 * here; modelClass is not checked, and the result is cast to whatever T is asked for.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.social.wardrobe.model.SocialWardrobeContract
import io.reactivex.disposables.CompositeDisposable

class SocialWardrobeViewModelFactory(

    private val repository: SocialWardrobeContract.Repository,

    private val compositeDisposable: CompositeDisposable

) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SocialWardrobeViewModel(repository, compositeDisposable) as T
    }
}
