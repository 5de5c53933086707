/*
 * Exposes the repository's three result streams to the UI as LiveData and forwards each request to
 * the repository unchanged. Each LiveData is built on first read by passing the subject and this
 * ViewModel's CompositeDisposable to toLiveData. onCleared clears that disposable and asks
 * ComponentManager to destroy the comments component.
 */
package com.fendetra.modacruzv3.pages.comments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.productscomments.ProductCommentsResponse
import com.fendetra.modacruzv3.data.model.savecomment.SaveCommentResponse
import com.fendetra.modacruzv3.data.request.model.SaveCommentRequest
import com.fendetra.modacruzv3.pages.comments.model.CommentsDataContract
import io.reactivex.disposables.CompositeDisposable

class CommentsViewModel(
    val repository: CommentsDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModel() {

    /**
     * Built only on first access, and a PublishSubject keeps no past values, so a result emitted
     * before toLiveData runs cannot reach it; read this before calling getComments.
     */
    val commentListResult: LiveData<Result<ProductCommentsResponse>> by lazy {
        repository.commentListResult.toLiveData(compositeDisposable)
    }

    fun getComments(productId: Int) {
        repository.getComments(productId)
    }

    val sendCommentResult: LiveData<Result<SaveCommentResponse>> by lazy {
        repository.sendCommentResult.toLiveData(compositeDisposable)
    }

    fun sendComment(request: SaveCommentRequest) {
        repository.sendComment(request)
    }


    val deleteCommentResult: LiveData<Result<BaseResponse>> by lazy {
        repository.deleteCommentResult.toLiveData(compositeDisposable)
    }

    fun deleteComment(commentId: Int) {
        repository.deleteComment(commentId)
    }


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyCommentsComponent()
    }
}
