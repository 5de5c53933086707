/*
 * Implements the remote contract by forwarding each call to a Retrofit service interface and
 * returning its Single unchanged, with no retry, mapping or threading added here.
 */
package com.fendetra.modacruzv3.pages.addproduct.model

import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import com.fendetra.modacruzv3.data.model.commission.CommissionResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.submitproduct.SubmitProductResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.ProductService

import io.reactivex.Single

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * The parameter named service is the GeneralService, used for districts and product-init data.
 * Product operations go through productService, and saving user detail goes through
 * accountSettingsService.
 */
class AddProductRemoteData(private val service: GeneralService,private val productService:ProductService, private val accountSettingsService: AccountSettingsService):AddProductDataContract.Remote {
    /**
     * This method does not use the injected accountSettingsService; the service object is obtained
     * on each call from ServiceClient.buildService.
     */
    override fun getMe(): Single<LoginResponse> =
        ServiceClient.buildService(AccountSettingsService::class.java).getMe()

    override fun deleteProduct(productId: Int): Single<BaseResponse> {
        return productService.deleteProduct(productId)
    }
    /**
     * Submitting maps onto the product service's addProduct endpoint, with the form fields passed
     * through as given.
     */
    override fun submitProduct(params: HashMap<String, String>): Single<SubmitProductResponse> {
        return productService.addProduct(params)
    }
    override fun getDistrictById(cityId: String): Single<DistrictsResponse> = service.getDistricts(cityId)
    override fun getProductDetail(productId: Int): Single<ProductDetailResponse> = productService.getProductDetail(productId)
    /**
     * The upload address comes from the caller and is forwarded untouched along with the body.
     */
    override fun uploadPhoto(url: String, body: RequestBody): Single<ResponseBody> = productService.uploadProductPhoto(url, body)
    override fun getProductInit(count: Int): Single<AddProductInitResponse> = service.getAddProductInit(count)
    override fun saveUserDetail(request: HashMap<String, String>): Single<BaseBooleanResponse> = accountSettingsService.saveUserDetail(request)
    override fun getPriceRangeForAddProduct(subCategoryId: String, brandId: String,IsTagged:String): Single<PriceRangeResponse> = productService.getPriceRangeForAddProduct(subCategoryId, brandId,IsTagged)
    override fun getCommissionData(amount: Int): Single<GenericResponse<CommissionResponse>> = productService.getCommissionData(amount)

}
