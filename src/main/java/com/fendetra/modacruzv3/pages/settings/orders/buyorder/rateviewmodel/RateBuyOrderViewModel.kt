/*
 * Lets a screen submit a buy-order rating and observe its outcome: the request goes to the
 * repository, and the result comes back through LiveData built from the repository's result
 * stream.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.rateviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderDataContract

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

class RateBuyOrderViewModel(private val repo: BuyOrderDataContract.Repository,
                            private val compositeDisposable: CompositeDisposable): ViewModel(){

    /**
     * Returns nothing, so the outcome appears only through buyOrderRateFetchResult.
     */
    fun getBuyOrderRate(request: HashMap<String, Any>){
        repo.buyOrderRatingResult(request)
    }

    /**
     * The lazy delegate runs the conversion once, on first read, handing it the injected
     * disposable container.
     */
    val buyOrderRateFetchResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repo.getGetBuyOrderRateFetchResult().toLiveData(compositeDisposable)
    }

    /**
     * Clears the disposables and also destroys the buy-order component, just as BuyOrderViewModel
     * does.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyBuyOrderComponent()
    }
}
