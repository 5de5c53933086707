/*
 * Remote source that passes each category id straight to ProductService.getBrands and returns that
 * Single unchanged, with no caching, mapping or error handling.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.model

import com.fendetra.modacruzv3.data.model.brand.BrandResponse
import com.fendetra.modacruzv3.data.request.ProductService

import io.reactivex.Single

class FilterBrandListRemoteData(private val productService: ProductService) : FilterBrandListDataContract.Remote {
    override fun getBrands(categoryId: Int): Single<BrandResponse> {
        return productService.getBrands(categoryId)
    }
}
