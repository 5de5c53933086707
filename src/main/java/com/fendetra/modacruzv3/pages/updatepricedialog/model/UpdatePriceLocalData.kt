/*
 * Supplies the stored general settings and commission rows by returning the FendetraDb DAO
 * Flowables unchanged; the repository subscribes to them and applies the scheduler.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class UpdatePriceLocalData(private val fendetraDb: FendetraDb,
                           private val scheduler: Scheduler) : UpdatePriceDataContract.Local {

    /**
     * Being a Flowable, this can emit more than once, and each emission reaches the repository as
     * a new success.
     */
    override fun getGeneralSettings(): Flowable<GeneralSetting> = fendetraDb.generalSettingsDao().getGeneralSettings()
    /**
     * Room emits the stored commission rows; an empty table gives an empty list.
     */
    override fun getCommissionArray(): Flowable<List<CommissionArray>> = fendetraDb.commissionArrayDao().getCommissionArray()
}
