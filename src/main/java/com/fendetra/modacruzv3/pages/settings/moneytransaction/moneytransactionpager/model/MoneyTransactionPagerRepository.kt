/*
 * Runs the wallet-transaction fetch for one page and reports each stage on a single
 * PublishSubject: a loading signal first, then either the response or the error. A PublishSubject
 * does not replay earlier items, so observers must subscribe before
 * getMoneyTransactionOrderWalletResult is called or they miss those events.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model

import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.walletmoneytransaction.WalletMoneyTransactionResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class MoneyTransactionPagerRepository(
        private val remote: MoneyTransactionPagerContract.Remote,
        private val scheduler: Scheduler,
        private val compositeDisposable: CompositeDisposable) : MoneyTransactionPagerContract.Repository {


    /**
     * One subject serves every page request, so results of overlapping calls arrive on the same
     * stream in completion order, with nothing marking which page each belongs to.
     */
    override val getMoneyTransactionOrderWalletFetchResult =PublishSubject.create<Result<WalletMoneyTransactionResponse>>()
    override fun getMoneyTransactionOrderWalletResult(pageId: String) {
        getMoneyTransactionOrderWalletFetchResult.loading(true)
        // performOnBackOutOnMain applies the injected Scheduler to the Single before it is
        // subscribed.
        remote.getOrderWalletTransaction(pageId)
                .performOnBackOutOnMain(scheduler)
                .subscribe({getMoneyTransactionOrderWalletFetchResult.success(it)
                }, { handleError(getMoneyTransactionOrderWalletFetchResult,it) })
    }


    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        // Pushes the error into the given subject first, then logs its localized message.
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
