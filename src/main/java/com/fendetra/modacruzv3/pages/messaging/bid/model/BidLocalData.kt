/*
 * Reads the offers link as a Flowable from the Room database's general settings DAO.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.model

import com.fendetra.modacruzv3.modules.database.FendetraDb

class BidLocalData(private val fendeTraDb: FendetraDb): BidDataContract.Local{
    override fun getMyOffersLink() = fendeTraDb.generalSettingsDao().getMyOffersLink()
}
