/*
 * Defines the two layers of the money transaction data path. Remote returns one RxJava Single per
 * server call. Repository exposes trigger methods with no return value, plus one PublishSubject
 * per call on which results arrive wrapped in Result.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.convertcoin.ConvertFendetraCoinResponse
import com.fendetra.modacruzv3.data.model.getmytransactions.GetMyTransactionResponse
import com.fendetra.modacruzv3.data.model.requesttransaction.RequestTransactionResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

class MoneyTransactionAccountContract {

    /**
     * Each method stands for one request that emits a single response or an error.
     */
    interface Remote {
        fun getMoneyTransaction(): Single<GetMyTransactionResponse>
        fun getTransferWallet(): Single<RequestTransactionResponse>

        fun getFendeTraCointConvert(): Single<ConvertFendetraCoinResponse>
        fun saveIban(request: HashMap<String, String>) : Single<BaseBooleanResponse>

    }

    interface Repository {
        fun getMoneyTransaction()
        fun getTransferWallet()
        fun getFendeTraCointConvert()
        fun saveIban(request: HashMap<String, String>)
        /**
         * A PublishSubject does not replay past items, so an observer must subscribe before
         * calling the matching trigger method or it misses that result.
         */
        val moneyTransactionFetchResult: PublishSubject<Result<GetMyTransactionResponse>>
        val getTransferWalletFetchReuslt: PublishSubject<Result<RequestTransactionResponse>>
        val fendetraCoinConvertFetchResult: PublishSubject<Result<ConvertFendetraCoinResponse>>
        val saveIbanFetchResult: PublishSubject<Result<BaseBooleanResponse>>

        /**
         * Generic over T so a single error path can push into any of the four subjects despite
         * their different response types.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
