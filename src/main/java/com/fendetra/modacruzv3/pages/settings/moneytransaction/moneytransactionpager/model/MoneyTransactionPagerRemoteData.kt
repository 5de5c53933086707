/*
 * Network side of the pager. Each request for a page id is passed straight to
 * OrderService.getWallet, and the Single is returned untouched, leaving threading and error
 * handling to the repository.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model

import com.fendetra.modacruzv3.data.model.walletmoneytransaction.WalletMoneyTransactionResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.ProfileService
import io.reactivex.Single

class MoneyTransactionPagerRemoteData(
        private val orderService: OrderService,
        private val profileService: ProfileService,
        private val fendetraCoinService: AccountSettingsService
) : MoneyTransactionPagerContract.Remote {
    /**
     * With Retrofit's RxJava Singles, no request is sent until the returned Single is subscribed.
     */
    override fun getOrderWalletTransaction(pageId: String): Single<WalletMoneyTransactionResponse> = orderService.getWallet(pageId)

}
