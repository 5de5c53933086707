/*
 * Coordinates the return-product data calls and reports their progress through PublishSubjects of
 * Result. Two operations, the order item media-and-message request and the success link read,
 * subscribe here. Each first emits loading, then success or, through handleError, failure. Its
 * subscription is added to the shared CompositeDisposable, so clearing that cancels the work. The
 * product init and photo upload calls instead return their Single for the caller to subscribe.
 * Because the subjects are PublishSubjects, observers only see states emitted after they
 * subscribe.
 */
package com.fendetra.modacruzv3.pages.returnproduct.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber

class ReturnProductRepository(
  private val local: ReturnProductDataContract.Local,
  private val remote: ReturnProductDataContract.Remote,
  private val scheduler: Scheduler,
  private val compositeDisposable: CompositeDisposable
) : ReturnProductDataContract.Repository {
  override val productInitFetchResult = PublishSubject.create<Result<AddProductInitResponse>>()
  override fun getProductInit(count: Int): Single<AddProductInitResponse> {
    productInitFetchResult.loading(true)
    return remote.getProductInit(count).performOnBackOutOnMain(scheduler)
  }

  override val uploadReturnPhotoFetchResult = PublishSubject.create<Result<Any>>()
  override fun uploadReturnPhoto(url: String,file: File): Single<ResponseBody> {
    // OkHttp reads the file only when the request body is written, so the file must still exist
    // after the Single is subscribed.
    val body = RequestBody.create(MediaType.parse("image/jpeg"),file)
    return remote.uploadReturnPhoto(url,body).performOnBackOutOnMain(scheduler)
  }

  override val addOrderItemMediaAndMessageResult = PublishSubject.create<Result<GenericResponse<Any>>>()
  override fun addOrderItemMediaAndMessage(request: HashMap<String, Any>) {
    addOrderItemMediaAndMessageResult.loading(true)
    remote.addOrderItemMediaAndMessage(request).performOnBackOutOnMain(scheduler)
      .subscribe({
        addOrderItemMediaAndMessageResult.success(it)
      },{ error -> handleError(addOrderItemMediaAndMessageResult, error) })
      .addTo(compositeDisposable)
  }

  override val returnUploadSuccessLink = PublishSubject.create<Result<String>>()
  override fun fetchReturnUploadSuccessLink() {
    returnUploadSuccessLink.loading(true)
    // Every value the Flowable emits becomes a separate success, so the subject can receive
    // several while this subscription lives.
    local.getReturnUploadSuccessLink().performOnBackOutOnMain(scheduler)
      .doOnError { Timber.e(it) }
      .subscribe({
        returnUploadSuccessLink.success(it)
      },{ error -> handleError(returnUploadSuccessLink, error) })
      .addTo(compositeDisposable)
  }

  override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
    result.failed(error)
    Timber.e(error.localizedMessage)
  }


}
