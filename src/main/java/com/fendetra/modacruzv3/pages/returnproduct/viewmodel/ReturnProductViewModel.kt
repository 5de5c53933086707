/*
 * Exposes the return-product screen's repository to the UI and ties repository subscriptions to
 * this ViewModel's lifetime. The add-media and fetch-link calls return nothing, so their outcomes
 * reach the caller only through the two LiveData properties. Those properties convert repository
 * streams once, through the shared CompositeDisposable. The init and upload calls hand back
 * Singles for the caller to subscribe to. onCleared clears that disposable and tears down the
 * screen's component.
 */
package com.fendetra.modacruzv3.pages.returnproduct.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel
import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductDataContract

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.io.File

import okhttp3.ResponseBody

class ReturnProductViewModel(
    val repository: ReturnProductDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Held in the ViewModel so the selected photos outlive recreation of the screen.
     */
    var photoModelList = ArrayList<PhotoItemModel>()

    fun getProductInit(count: Int): Single<AddProductInitResponse> {
        return repository.getProductInit(count)
    }

    /**
     * lazy runs the toLiveData conversion once, on first read, and later reads share that
     * LiveData.
     */
    val addOrderItemMediaAndMessageResult: LiveData<Result<GenericResponse<Any>>> by lazy {
        repository.addOrderItemMediaAndMessageResult.toLiveData(compositeDisposable)
    }

    fun addOrderItemMediaAndMessage(request: HashMap<String, Any>) {
        repository.addOrderItemMediaAndMessage(request)
    }

    // Own JVM getter name, as getReturnUploadSuccessLink() below takes the plain one
    @get:JvmName("getReturnUploadSuccessLinkResult")
    val returnUploadSuccessLink: LiveData<Result<String>> by lazy {
        repository.returnUploadSuccessLink.toLiveData(compositeDisposable)
    }

    fun getReturnUploadSuccessLink() {
        repository.fetchReturnUploadSuccessLink()
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the current subscriptions but leaves the container usable, which
        // matters because the factory shares this same instance.
        compositeDisposable.clear()
        ComponentManager.destroyReturnProductComponent()
    }

    /**
     * The Single is returned unsubscribed, so the upload starts only when the caller subscribes,
     * and this class does not add it to compositeDisposable.
     */
    fun uploadPhoto(url: String, file: File): Single<ResponseBody> {
        return repository.uploadReturnPhoto(url, file)
    }
}
