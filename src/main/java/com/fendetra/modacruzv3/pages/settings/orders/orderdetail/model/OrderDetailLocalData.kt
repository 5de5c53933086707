/*
 * Gives the repository the general settings stored in the Room database as a Flowable, taken
 * straight from generalSettingsDao, with no caching or threading added here.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class OrderDetailLocalData(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : OrderDetailDataContract.Local {

    override fun getGeneralSettings(): Flowable<GeneralSetting> {
        return fendetraDb.generalSettingsDao().getGeneralSettings()
    }
}
