/*
 * Serves brands and general settings straight from the database DAOs as Flowables, without
 * transforming them.
 */
package com.fendetra.modacruzv3.pages.brandlist.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class BrandListLocalData(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : BrandListDataContract.Local {

    override fun getGeneralSettings(): Flowable<GeneralSetting> {
        return fendetraDb.generalSettingsDao().getGeneralSettings()
    }

    /**
     * The DAO stream is returned as is, so whatever it emits, however often, reaches the
     * repository unchanged.
     */
    override fun getBrands(): Flowable<List<Brand>> {
        return fendetraDb.brandsDao().getBrands()
    }
}
