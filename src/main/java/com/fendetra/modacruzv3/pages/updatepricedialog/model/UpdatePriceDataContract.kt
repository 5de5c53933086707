/*
 * Declares the three layers behind the price-update dialog. Remote gives one-shot Single calls for
 * product detail, price range and the price update. Local gives Flowable streams of stored general
 * settings and commission rows. Repository wraps both and pairs each trigger that returns nothing
 * with a PublishSubject carrying Result values, so a caller subscribes to the subject first and
 * then calls the trigger.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.request.model.UpdatePriceRequest
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface UpdatePriceDataContract {

    interface Remote {

        fun getProductDetail(productId: Int): Single<ProductDetailResponse>

        /**
         * The three filter values travel as plain strings and are passed on unchanged by the
         * remote implementation.
         */
        fun getPriceRangeForAddProduct(subCategoryId: String,brandId: String,IsTagged: String): Single<PriceRangeResponse>

        fun updatePriceProduct(updatePriceRequest: UpdatePriceRequest): Single<BaseBooleanResponse>

    }

    interface Local {

        fun getGeneralSettings(): Flowable<GeneralSetting>
        fun getCommissionArray(): Flowable<List<CommissionArray>>
    }

    interface Repository {

        fun getProductDetailResult(): PublishSubject<Result<ProductDetailResponse>>
        fun getProductDetail(productId: Int)

        fun getPriceRangeResult(): PublishSubject<Result<PriceRangeResponse>>
        fun getPriceRangeForAddProduct(subCategoryId: String,brandId: String,IsTagged: String)

        fun getUpdatePriceResult(): PublishSubject<Result<BaseBooleanResponse>>
        fun updatePriceProduct(updatePriceRequest: UpdatePriceRequest)

        fun getGeneralSettingsFetchResult(): PublishSubject<Result<GeneralSetting>>
        fun getGeneralSettings()

        fun getCommissionArrayResult(): PublishSubject<Result<List<CommissionArray>>>
        fun getCommissionArray()

        /**
         * Generic so that every result subject, whatever its payload type, can share one failure
         * path.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
