/*
 * Contract for the return-product data layer: Local reads a stored link, Remote wraps the network
 * calls, and Repository combines them for the view model. Repository exposes each operation twice:
 * as a method that starts it, and as a PublishSubject of Result that carries its loading, success
 * or failure states.
 */
package com.fendetra.modacruzv3.pages.returnproduct.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.File
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface ReturnProductDataContract {
  interface Local {
    fun getReturnUploadSuccessLink(): Flowable<String>
  }

  interface Remote {
    fun getProductInit(count: Int): Single<AddProductInitResponse>
    fun uploadReturnPhoto(url: String, body: RequestBody): Single<ResponseBody>
    fun addOrderItemMediaAndMessage(request: HashMap<String,Any>): Single<GenericResponse<Any>>
  }

  interface Repository {
    val productInitFetchResult: PublishSubject<Result<AddProductInitResponse>>
    fun getProductInit(count: Int): Single<AddProductInitResponse>
    val uploadReturnPhotoFetchResult: PublishSubject<Result<Any>>
    fun uploadReturnPhoto(url: String, file: File): Single<ResponseBody>
    val addOrderItemMediaAndMessageResult: PublishSubject<Result<GenericResponse<Any>>>
    fun addOrderItemMediaAndMessage(request: HashMap<String,Any>)
    val returnUploadSuccessLink: PublishSubject<Result<String>>
    fun fetchReturnUploadSuccessLink()

    /**
     * Implemented to push a failure into the given subject; the type parameter lets it serve any
     * of the Result streams above.
     */
    fun <T> handleError(result: PublishSubject<Result<T>>,error: Throwable)
  }
}
