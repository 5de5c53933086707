/*
 * Creates BidViewModel instances for ViewModelProvider, handing every model the repository and
 * disposable this factory was built with.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.messaging.bid.model.BidDataContract
import io.reactivex.disposables.CompositeDisposable

class BidViewModelFactory(
    private val repository: BidDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: any requested modelClass receives a BidViewModel, so this factory
     * only suits BidViewModel requests.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BidViewModel(
            repository,
            compositeDisposable
        ) as T
}
