/*
 * Supplies ViewModelProvider with DiscoverViewModel instances, each built from the repository and
 * CompositeDisposable held here.
 */
package com.fendetra.modacruzv3.pages.discover.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.discover.model.DiscoverDataContract
import io.reactivex.disposables.CompositeDisposable

class DiscoverViewModelFactory(private val repository: DiscoverDataContract.Repository,
                               private val compositeDisposable: CompositeDisposable)
    : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: every call returns a new DiscoverViewModel, cast to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DiscoverViewModel(repository, compositeDisposable) as T
    }
}
