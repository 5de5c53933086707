/*
 * Reads the stored return-upload success link from the general settings DAO of the shared database
 * and passes its Flowable through unchanged.
 */
package com.fendetra.modacruzv3.pages.returnproduct.model

import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class ReturnProductLocalData(
  private val fendetraDb: FendetraDb
): ReturnProductDataContract.Local {
  override fun getReturnUploadSuccessLink(): Flowable<String> {
    return fendetraDb.generalSettingsDao().getReturnUploadSuccessLink()
  }
}
