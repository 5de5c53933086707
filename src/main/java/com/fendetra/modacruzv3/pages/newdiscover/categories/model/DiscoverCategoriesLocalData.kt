/*
 * Reads the discovery link from the database's general settings DAO, asking for a new Flowable
 * each time the property is read.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.model

import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class DiscoverCategoriesLocalData(private val fendetraDb: FendetraDb)
    :
        DiscoverCategoriesDataContract.Local {


    override val discoveryLink: Flowable<String>
        get() = fendetraDb.generalSettingsDao().getDiscoveryLink()

}
