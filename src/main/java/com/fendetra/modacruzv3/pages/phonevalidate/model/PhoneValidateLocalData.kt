/*
 * Reads the account validate link through the database's general settings DAO. Each access of
 * validateLink fetches a new Flowable from generalSettingsDao.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

/**
 * Phone Validate Local Data
 */
class PhoneValidateLocalData constructor(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) :
    PhoneValidateDataContract.Local {
    override val validateLink: Flowable<String>
        get() = fendetraDb.generalSettingsDao().getMyAccountValidateLink()
}
