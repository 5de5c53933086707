/*
 * Reads home-page link URLs from the Room database's general settings DAO and exposes each as a
 * Flowable for the repository. Every getter calls through to the DAO on each access rather than
 * caching a stream, so callers should hold on to the returned Flowable instead of reading the
 * property repeatedly.
 */
package com.fendetra.modacruzv3.pages.homepage.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class HomePageLocalData(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : HomePageDataContract.Local {

  /**
   * A Room Flowable query re-emits whenever its table changes, so subscribers see later settings
   * updates without polling.
   */
  override val supportInfoLink: Flowable<String>
    get() {
      return fendetraDb.generalSettingsDao().getSupportInfoLink()
    }

  override val myProfileLink: Flowable<String>
    get() {
      return fendetraDb.generalSettingsDao().getMyProfileLink()
    }

  override val orderSoldLink: Flowable<String>
    get() {
      return fendetraDb.generalSettingsDao().getOrderSoldLink()
    }

  override val orderBoughtLink: Flowable<String>
    get() {
      return fendetraDb.generalSettingsDao().getOrderBoughtLink()
    }

  override val originalityCheckOutLink: Flowable<String>
    get() {
      return fendetraDb.generalSettingsDao().getOriginalityCheckOutLink()
    }

  override val checkOutLink: Flowable<String>
    get() {
      return fendetraDb.generalSettingsDao().getCheckOutLink()
    }

  override val orderDetailLink: Flowable<String>
    get() {
      return fendetraDb.generalSettingsDao().getOrderDetailLink()
    }

}
