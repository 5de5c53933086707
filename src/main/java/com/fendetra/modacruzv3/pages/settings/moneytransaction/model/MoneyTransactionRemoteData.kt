/*
 * Implements Remote by handing each call straight to a Retrofit service with no mapping or
 * caching. Transactions and the transfer wallet request go to ProfileService, while coin
 * conversion and IBAN saving go to AccountSettingsService. Each method returns the service's
 * Single unchanged, so errors and threading are left to whoever subscribes.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.convertcoin.ConvertFendetraCoinResponse
import com.fendetra.modacruzv3.data.model.getmytransactions.GetMyTransactionResponse
import com.fendetra.modacruzv3.data.model.requesttransaction.RequestTransactionResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.ProfileService

import io.reactivex.Single

import java.util.HashMap

class MoneyTransactionRemoteData(private val orderService: OrderService, private val profileService: ProfileService, private val fendetraCoinService: AccountSettingsService) : MoneyTransactionAccountContract.Remote {
    /**
     * The request map is forwarded as given; its keys and values are not checked here.
     */
    override fun saveIban(request: HashMap<String, String>): Single<BaseBooleanResponse> {
        return fendetraCoinService.saveIBAN(request)
    }

    override fun getTransferWallet(): Single<RequestTransactionResponse> {
        return profileService.requestTransaction()
    }

    override fun getFendeTraCointConvert(): Single<ConvertFendetraCoinResponse> {
        return fendetraCoinService.convertFendetraCoin()
    }

    override fun getMoneyTransaction(): Single<GetMyTransactionResponse> {
        // A Single produced by Retrofit's RxJava adapter sends the request only when subscribed,
        // so calling this method alone makes no network call.
        return profileService.getMyTransactions()

    }

}
