/*
 * Reads general settings from the Room database's DAO as a Flowable; nothing here sets threads, so
 * the subscriber decides where the query runs and receives updates.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class ProductInfoOrderDetailLocalData(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : ProductInfoOrderDetailDataContract.Local {
    override fun getGeneralSettings(): Flowable<GeneralSetting> {
        return fendetraDb.generalSettingsDao().getGeneralSettings()
    }
}
