/*
 * Serves the Local side of the invoice contract from the app database. It returns the cities DAO's
 * Flowable as is and leaves threading and subscription to the repository.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.init.UserDetail
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class IvoiceLocalData(private val fendetraDb: FendetraDb, private val scheduler: Scheduler) :
    InvoiceDataContract.Local {
    override fun getCities(): Flowable<List<City>> {
        return fendetraDb.citiesDao().getCities()
    }

    override fun getUserDetail(): Flowable<UserDetail>? {
        return null
    }
}
