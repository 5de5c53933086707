/*
 * Builds DiscoverWardrobeViewModel instances for ViewModelProvider, handing each one the
 * repository and CompositeDisposable given to this factory.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model.DiscoverWardrobeDataContract

import io.reactivex.disposables.CompositeDisposable

class DiscoverWardrobeViewModelFactory(private val repository: DiscoverWardrobeDataContract.Repository,
                                       private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a DiscoverWardrobeViewModel, so the cast holds only
        // when that class is requested.
        return DiscoverWardrobeViewModel(repository, compositeDisposable) as T
    }
}
