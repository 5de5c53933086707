/*
 * Supplies the six link strings the repository reads, each as a Flowable from the general settings
 * DAO of the injected FendetraDb.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.model

import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class UserProfileAccountLocalData constructor(private val fendetraDb: FendetraDb) :
    UserProfileAccountContract.Local {
    /**
     * Each getter calls generalSettingsDao() again and returns a new Flowable on every read, since
     * nothing is cached in this class.
     */
    override val promotedListingLink: Flowable<String>
        get() = fendetraDb.generalSettingsDao().getPromotedListingLink()

    override val promotedListingHistoryLink: Flowable<String>
        get() = fendetraDb.generalSettingsDao().getPromotedListingHistoryLink()

    override val orderSoldLink: Flowable<String>
        get() = fendetraDb.generalSettingsDao().getOrderSoldLink()

    override val orderBoughtLink: Flowable<String>
        get() = fendetraDb.generalSettingsDao().getOrderBoughtLink()

    override val supportInfoLink: Flowable<String>
        get() = fendetraDb.generalSettingsDao().getSupportInfoLink()

    override val memberTransactionsLink: Flowable<String>
        get() = fendetraDb.generalSettingsDao().getMemberTransactionsLink()
}
