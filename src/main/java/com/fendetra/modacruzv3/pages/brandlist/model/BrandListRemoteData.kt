/*
 * Passes a brand id to ProductService and returns its Single of models unchanged, so request
 * errors reach the subscriber as the Single's error.
 */
package com.fendetra.modacruzv3.pages.brandlist.model

import com.fendetra.modacruzv3.data.model.productmodel.ModelResponse
import com.fendetra.modacruzv3.data.request.ProductService
import io.reactivex.Single

class BrandListRemoteData(
    private val productService: ProductService
) : BrandListDataContract.Remote {
    override fun getModels(brandId: Int): Single<ModelResponse> {
        return productService.getModels(brandId)
    }

}
