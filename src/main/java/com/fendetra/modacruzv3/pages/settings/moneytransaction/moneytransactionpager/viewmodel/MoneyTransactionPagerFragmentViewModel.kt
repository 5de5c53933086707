/*
 * Exposes one paged wallet-transaction fetch to the UI. getOrderWallet forwards a page id to the
 * repository and returns nothing, so the outcome reaches the screen only through
 * getOrderWalletFetchResult. That LiveData is built from the repository's result stream with the
 * injected CompositeDisposable, which onCleared clears.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.walletmoneytransaction.WalletMoneyTransactionResponse
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model.MoneyTransactionPagerContract
import io.reactivex.disposables.CompositeDisposable

class MoneyTransactionPagerFragmentViewModel (

    private val repo : MoneyTransactionPagerContract.Repository,
    private val compositeDisposable: CompositeDisposable

) : ViewModel() {

    /**
     * lazy builds the LiveData on first read, and every later read returns that same instance.
     */
    val getOrderWalletFetchResult : LiveData<Result<WalletMoneyTransactionResponse>> by lazy {
        repo.getMoneyTransactionOrderWalletFetchResult.toLiveData(compositeDisposable)
    }

    fun getOrderWallet(pageId: String) {
        repo.getMoneyTransactionOrderWalletResult(pageId)
    }


    override fun onCleared() {
        super.onCleared()
        // clear() disposes the held subscriptions but leaves the container reusable, unlike
        // dispose().
        compositeDisposable.clear()
        ComponentManager.destroyMoneyTransactionPagerComponent()
    }
}
