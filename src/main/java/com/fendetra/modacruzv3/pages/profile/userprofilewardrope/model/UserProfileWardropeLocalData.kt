/*
 * Local data source that reads the promoted listing link as a Flowable from the general-settings
 * DAO of the shared Room database.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model

import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class UserProfileWardropeLocalData(
        private val fendetraDb: FendetraDb
) : UserProfileWardropeContract.Local {

    override fun getPromotedListingLink(): Flowable<String> = fendetraDb.generalSettingsDao().getPromotedListingLink()
}
