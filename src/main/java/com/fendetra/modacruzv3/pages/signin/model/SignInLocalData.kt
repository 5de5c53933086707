/*
 * Reads the coupon price from the database's general-settings DAO for the sign-in flow.
 */
package com.fendetra.modacruzv3.pages.signin.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class SignInLocalData(private val fendetraDb: FendetraDb,
                      private val scheduler: Scheduler): SignInDataContract.Local{

   /**
    * The DAO stream is returned unchanged, and no scheduler is applied here.
    */
   override fun getCouponPrice(): Flowable<String> {
        return fendetraDb.generalSettingsDao().getCouponPrice()
    }
}
