/*
 * Exposes the repository's main and all discover result streams as LiveData, and passes fetch
 * requests with their paging and tab arguments straight to the repository, so results arrive
 * through the LiveData fields. Both streams are tied to one shared CompositeDisposable, which is
 * cleared when the view model ends, and the discover component is destroyed at that point.
 */
package com.fendetra.modacruzv3.pages.discover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverAllResponse
import com.fendetra.modacruzv3.data.model.discover.DiscoverMainResponse
import com.fendetra.modacruzv3.pages.discover.model.DiscoverDataContract
import io.reactivex.disposables.CompositeDisposable

class DiscoverViewModel(
        val repository: DiscoverDataContract.Repository,
        private val compositeDisposable: CompositeDisposable)
    : ViewModel() {
    /**
     * The lazy block waits for the first read to call the repository and convert its stream, so
     * each view model does this once per field.
     */
    val mainDiscoverResult: LiveData<Result<DiscoverMainResponse>> by lazy {
        repository.getMainDiscoverResult().toLiveData(compositeDisposable)
    }
    val allDiscoverResult: LiveData<Result<DiscoverAllResponse>> by lazy {
        repository.getAllDiscoverResult().toLiveData(compositeDisposable)
    }

    var dotsCount: Int = 0

    fun getAllDiscoverList(offset: String, pageSize: String, tabId: Int?) = repository.getAllDiscoverList(offset, pageSize, tabId)

    fun getMainDiscover(tabId: Int?) = repository.getMainDiscover(tabId)

    /**
     * Clearing the shared CompositeDisposable disposes whatever was added to it, including the
     * subscriptions behind both LiveData fields.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyDiscoverComponent()
    }
}
