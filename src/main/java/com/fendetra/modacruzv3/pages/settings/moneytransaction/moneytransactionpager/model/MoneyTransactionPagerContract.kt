/*
 * Declares the pager's data-layer interfaces. Remote returns one page of wallet transactions as a
 * Single. Repository starts a fetch by page id and delivers the outcome through a PublishSubject
 * of Result instead of a return value.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.walletmoneytransaction.WalletMoneyTransactionResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class MoneyTransactionPagerContract {

    interface Remote {
        fun getOrderWalletTransaction(pageId: String): Single<WalletMoneyTransactionResponse>
    }

    interface Repository {
        val getMoneyTransactionOrderWalletFetchResult: PublishSubject<Result<WalletMoneyTransactionResponse>>
        fun getMoneyTransactionOrderWalletResult(pageId: String)


        /**
         * Generic over T, so one failure path can serve any Result subject.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
