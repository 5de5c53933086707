/*
 * Forwards the body-size request to ProductService, passing both arguments unchanged, and leaves
 * threading and error handling to the repository.
 */
package com.fendetra.modacruzv3.pages.filter.model

import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.request.ProductService

import io.reactivex.Single

class FilterRemoteData(private val productService: ProductService) : FilterContract.Remote {


    override fun getSpecialBodySizes(
        categoryId: String,
        rootGenderMode: Int
    ): Single<FilterSizeResponse> {
        return productService.getFilterSizes(categoryId, rootGenderMode)
    }


}
