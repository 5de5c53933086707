/*
 * Reads general settings directly from the database's general settings DAO as a Flowable, and
 * leaves scheduling to the repository that subscribes to it.
 */
package com.fendetra.modacruzv3.pages.zendesk.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class ZendeskLocalData constructor(private val fendetraDb: FendetraDb,
                                   private val scheduler: Scheduler) : ZendeskContract.Local {

    override fun getGeneralSettings(): Flowable<GeneralSetting> {
        return fendetraDb.generalSettingsDao().getGeneralSettings()
    }
}
