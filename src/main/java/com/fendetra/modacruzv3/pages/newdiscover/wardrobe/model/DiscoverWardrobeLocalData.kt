/*
 * Local source that returns the general-settings DAO's upload-success-link stream from the Room
 * database as a Flowable of String.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.model

import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class DiscoverWardrobeLocalData(
    private val fendetraDb: FendetraDb
) : DiscoverWardrobeDataContract.Local {

    override fun deneme(): Flowable<String> {
        return fendetraDb
            .generalSettingsDao()
            .getReturnUploadSuccessLink()
    }
}
