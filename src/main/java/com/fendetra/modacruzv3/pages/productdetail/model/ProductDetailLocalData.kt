/*
 * Supplies the locally stored data the product detail flow needs by delegating each Local method
 * to a DAO of FendetraDb. The two listing links and the general settings come from the general
 * settings DAO, and the report reasons and colors come from their own DAOs. Nothing is transformed
 * or cached here, and each call returns the DAO's Flowable unchanged.
 */
package com.fendetra.modacruzv3.pages.productdetail.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.ProductReportReason
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class ProductDetailLocalData(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : ProductDetailDataContract.Local {
    override fun getFastSaleListingLink(): Flowable<String> {
        return fendetraDb.generalSettingsDao().getFastSaleListingLink()
    }

    override fun getPromotedListingLink(): Flowable<String> {
        return fendetraDb.generalSettingsDao().getPromotedListingLink()
    }

    override fun getReportReasons(): Flowable<List<ProductReportReason>> {
        return fendetraDb.productReportReasonListDao().getProductReasons()
    }

    override fun getGeneralSettings(): Flowable<GeneralSetting> {
        return fendetraDb.generalSettingsDao().getGeneralSettings()
    }

    override fun getColors(): Flowable<List<Color>> {
        return fendetraDb.colorsDao().getColors()
    }
}
