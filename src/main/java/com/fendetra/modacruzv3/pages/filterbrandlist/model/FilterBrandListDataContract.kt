/*
 * Defines two layers of brand loading for the filter screen. Remote returns a Single BrandResponse
 * for a category id. Repository does not return results; it pushes Result states into
 * brandListResponse.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.brand.BrandResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface FilterBrandListDataContract {
    interface Repository {
        val brandListResponse: PublishSubject<Result<BrandResponse>>
        fun getBrands(categoryId: Int)
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote {
        fun getBrands(categoryId: Int): Single<BrandResponse>
    }
}
