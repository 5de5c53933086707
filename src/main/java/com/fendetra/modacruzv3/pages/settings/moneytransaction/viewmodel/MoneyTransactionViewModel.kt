/*
 * Backs the money-transaction settings screen with four independent repository requests:
 * transaction feed, transfer wallet, coin conversion and IBAN save. Each trigger method only
 * forwards to the repository and returns nothing. Its outcome is observed through the matching
 * LiveData, which is built from a repository stream with the injected CompositeDisposable.
 * onCleared clears that disposable before destroying the money-transaction component.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.convertcoin.ConvertFendetraCoinResponse
import com.fendetra.modacruzv3.data.model.getmytransactions.GetMyTransactionResponse
import com.fendetra.modacruzv3.data.model.requesttransaction.RequestTransactionResponse
import com.fendetra.modacruzv3.pages.settings.moneytransaction.model.MoneyTransactionAccountContract
import io.reactivex.disposables.CompositeDisposable

class MoneyTransactionViewModel (

    private val repo: MoneyTransactionAccountContract.Repository,
    private val compositeDisposable: CompositeDisposable

) : ViewModel() {

    //for feed
    val userMoneyTransactionFeedsResult: LiveData<Result<GetMyTransactionResponse>>
            by lazy { repo.moneyTransactionFetchResult.toLiveData(compositeDisposable) }


    /**
     * Each LiveData here is created on first read and reused afterwards, so every observer of one
     * property shares the same instance.
     */
    val getTrasferWalletFetchResult: LiveData<Result<RequestTransactionResponse>>
            by lazy { repo.getTransferWalletFetchReuslt.toLiveData(compositeDisposable) }

    val fendetraCoinConvertFetchResult: LiveData<Result<ConvertFendetraCoinResponse>>
            by lazy { repo.fendetraCoinConvertFetchResult.toLiveData(compositeDisposable) }

    val saveIbanFetchResult: LiveData<Result<BaseBooleanResponse>>
            by lazy { repo.saveIbanFetchResult.toLiveData(compositeDisposable) }

    fun getTransferWallet() {
        repo.getTransferWallet()
    }

    fun getFendeTraCointConvert() {
        repo.getFendeTraCointConvert()
    }

    fun getMoneyTransaction() {
        repo.getMoneyTransaction()
    }

    /**
     * The map goes to the repository unchanged, and no keys or values are checked here.
     */
    fun saveIban(request : HashMap<String, String>) {
        repo.saveIban(request)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing first drops the subscriptions behind all four LiveData properties before the
        // component is destroyed.
        compositeDisposable.clear()
        ComponentManager.destroyMoneyTransactionComponent()
    }

}
