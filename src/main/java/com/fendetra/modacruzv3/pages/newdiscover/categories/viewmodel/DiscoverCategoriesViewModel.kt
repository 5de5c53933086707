/*
 * Passes screen requests through to the repository and exposes the repository's discovery link and
 * tab list streams as LiveData. Fetch calls start work in the repository, and results come back
 * through the two LiveData properties. The same CompositeDisposable goes to both conversions and
 * is cleared when the ViewModel is cleared.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.pages.newdiscover.categories.model.DiscoverCategoriesDataContract

import io.reactivex.disposables.CompositeDisposable

class DiscoverCategoriesViewModel(
    private val repository: DiscoverCategoriesDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the stream is converted on first access and then reused by all later observers.
     */
    val discoveryLink: LiveData<Result<String>> by lazy {
        repository.discoveryLink.toLiveData(compositeDisposable)
    }
    val tabInfoResult: LiveData<Result<TabListResponse>> by lazy { repository.tabInfoResult.toLiveData(compositeDisposable) }


    fun getDiscoveryLink() {

        repository.fetchDiscoveryLink()

    }

    /**
     * No LiveData here carries a result for this call.
     */
    fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest) {
        repository.setSelectedApplicationGenderMode(request)
    }

    fun getTabInfo(rootGenderMode: Int) {
        repository.getTabInfo(rootGenderMode)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes current subscriptions but leaves the container usable.
        compositeDisposable.clear()
        ComponentManager.destroyPersonComponent()
    }

}
