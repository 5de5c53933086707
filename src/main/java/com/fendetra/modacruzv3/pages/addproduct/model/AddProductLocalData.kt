/*
 * Reads the add-product reference data from the Room database by delegating each property to the
 * matching DAO query.
 */
package com.fendetra.modacruzv3.pages.addproduct.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.CargoType
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.ProductUsageStatus
import com.fendetra.modacruzv3.data.model.init.UserDetail
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class AddProductLocalData(private val fendetraDb:FendetraDb, private val scheduler: Scheduler):AddProductDataContract.Local {

    /**
     * These are custom getters, so every read of a property calls the DAO again and returns a
     * fresh Flowable rather than a stored one.
     */
    override val commissionArray: Flowable<List<CommissionArray>>
        get() = fendetraDb.commissionArrayDao().getCommissionArray()
    override val cities: Flowable<List<City>>
        get() = fendetraDb.citiesDao().getCities()
    override val generalSettings: Flowable<GeneralSetting>
        get() = fendetraDb.generalSettingsDao().getGeneralSettings()
    override val cargoTypes: Flowable<List<CargoType>>
        get() = fendetraDb.cargoTypesDao().getCargoTypes()
    override val usageStatus: Flowable<List<ProductUsageStatus>>
        get() = fendetraDb.productUsageStatusesDao().getUsageStatuses()
    override val colors: Flowable<List<Color>>
        get() = fendetraDb.colorsDao().getColors()
    /**
     * This getter always returns null, so any consumer gets no user-detail stream from this
     * source.
     */
    override val userDetail: Flowable<UserDetail>?
        get() = null
}
