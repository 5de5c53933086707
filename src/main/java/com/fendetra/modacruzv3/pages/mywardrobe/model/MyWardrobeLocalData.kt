/*
 * Exposes four link settings by passing each read to the general-settings DAO of FendetraDb.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.model

import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

/**
 * The DAO is fetched again on each call, and Room Flowables emit again whenever the queried table
 * changes.
 */
class MyWardrobeLocalData(private val fendetraDb: FendetraDb) : MyWardrobeDataContract.Local {
  override fun getFastSaleListingLink(): Flowable<String> = fendetraDb.generalSettingsDao().getFastSaleListingLink()
  override fun getPromotedListingLink(): Flowable<String> = fendetraDb.generalSettingsDao().getPromotedListingLink()
  override fun getWardrobeStatisticsLink(): Flowable<String> = fendetraDb.generalSettingsDao().getWardrobeStatisticsLink()
  override fun getBulkSalesDefineLink(): Flowable<String> = fendetraDb.generalSettingsDao().getBulkSalesDefineLink()

}
