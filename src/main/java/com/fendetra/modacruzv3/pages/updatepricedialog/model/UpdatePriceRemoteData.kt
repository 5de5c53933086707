/*
 * Fulfils the remote side of the price-update contract by passing each call straight to
 * ProductService. Every method returns the service's Single untouched and adds no threading,
 * caching or error mapping; the repository subscribes and handles failures.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.model.UpdatePriceRequest
import io.reactivex.Single

class UpdatePriceRemoteData(private val productService: ProductService) : UpdatePriceDataContract.Remote {

    override fun getProductDetail(productId: Int): Single<ProductDetailResponse> = productService.getProductDetail(productId)

    override fun getPriceRangeForAddProduct(subCategoryId: String,brandId: String,IsTagged: String): Single<PriceRangeResponse> = productService.getPriceRangeForAddProduct(subCategoryId,brandId,IsTagged)

    /**
     * This goes to the service's updatePriceChange method, not to a method of the same name.
     */
    override fun updatePriceProduct(
        updatePriceRequest: UpdatePriceRequest
    ): Single<BaseBooleanResponse> = productService.updatePriceChange(updatePriceRequest)
}
