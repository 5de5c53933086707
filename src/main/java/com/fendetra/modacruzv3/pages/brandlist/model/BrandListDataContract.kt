/*
 * Declares the layers behind the brand list screen: Local streams brands and general settings as
 * Flowables, Remote fetches a brand's models as a Single, and Repository starts those loads and
 * pushes their outcomes into its result subjects.
 */
package com.fendetra.modacruzv3.pages.brandlist.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.productmodel.ModelResponse
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface BrandListDataContract {

    /**
     * Fetch methods return nothing; callers observe the matching PublishSubject, which keeps no
     * past values.
     */
    interface Repository {
        fun getBrands()
        fun getModels(brandId: Int)
        fun getGeneralSettings()
        val modelListResult: PublishSubject<Result<ModelResponse>>
        val brandListResult: PublishSubject<Result<List<Brand>>>
        val generalSettingsFetchResult: PublishSubject<Result<GeneralSetting>>
        fun<T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote {
        fun getModels(brandId: Int): Single<ModelResponse>
    }

    interface Local {
        fun getBrands(): Flowable<List<Brand>>
        fun getGeneralSettings(): Flowable<GeneralSetting>
    }

}
