/*
 * Exposes the repository's product list stream to the UI as LiveData and forwards page requests to
 * it. It also cleans up when the view model is cleared.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.social.ProductListResponse
import com.fendetra.modacruzv3.pages.social.wardrobe.model.SocialWardrobeContract
import io.reactivex.disposables.CompositeDisposable

class SocialWardrobeViewModel(

    val repository: SocialWardrobeContract.Repository,

    private val compositeDisposable: CompositeDisposable

) : ViewModel() {

    /**
     * Lazy, so the subject is subscribed only on first read; read this before calling
     * getProductList to see the loading state.
     */
    val productListResult: LiveData<Result<ProductListResponse>> by lazy {
        repository.getProductListResult().toLiveData(compositeDisposable)
    }

    fun getProductList(type: Int, offset: Int, pageSize: Int) {
        repository.getProductList(type, offset, pageSize)
    }

    override fun onCleared() {
        super.onCleared()

        // Drops every subscription held in this disposable, then releases the wardrobe component
        // from ComponentManager.
        compositeDisposable.clear()

        ComponentManager.destroySocialWardrobeComponent()
    }
}
