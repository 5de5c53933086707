/*
 * Network side of the return-product flow, handing each call straight to a Retrofit service. The
 * product init request goes to GeneralService, while the photo upload and the order item
 * media-and-message request go to ProductService. No threading or error handling happens here; the
 * repository applies both.
 */
package com.fendetra.modacruzv3.pages.returnproduct.model

import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.ProductService
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ReturnProductRemoteData(
  private val service: GeneralService,
  private val productService: ProductService
): ReturnProductDataContract.Remote {
  override fun getProductInit(count: Int): Single<AddProductInitResponse> {
    return service.getReturnProductInit(count)
  }

  override fun uploadReturnPhoto(url: String,body: RequestBody): Single<ResponseBody> {
    return productService.uploadReturnProductPhoto(url,body)
  }

  override fun addOrderItemMediaAndMessage(request: HashMap<String,Any>): Single<GenericResponse<Any>> {
    return productService.addOrderItemMediaAndMessage(request)
  }
}
