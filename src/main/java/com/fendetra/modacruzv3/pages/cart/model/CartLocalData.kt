/*
 * Reads the regular and originality checkout links from the database's general-settings DAO,
 * returning the DAO's Flowable as is with no operators or scheduling added.
 */
package com.fendetra.modacruzv3.pages.cart.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class CartLocalData(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : CartContract.Local {

    override fun getOriginalityCheckOutLink(): Flowable<String> {
        return fendetraDb.generalSettingsDao().getOriginalityCheckOutLink()
    }

    override fun getCheckOutLink(): Flowable<String> {
        return fendetraDb.generalSettingsDao().getCheckOutLink()
    }

}
