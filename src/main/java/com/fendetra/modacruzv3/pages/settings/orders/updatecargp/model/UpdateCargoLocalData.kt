/*
 * Local source that serves the cargo company list from the Room database's cargo companies DAO,
 * returning its Flowable unchanged for the repository to subscribe to.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.CargoCompany
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class UpdateCargoLocalData(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : UpdateCargoDataContract.Local {

    override fun getCaroCompany(): Flowable<List<CargoCompany>> =
        fendetraDb.cargoCompaniesDao().getCargoCompanies()

}
