/*
 * Declares the two layers of the comments feature. Remote turns each request into a one-shot
 * RxJava Single. Repository runs those requests itself and publishes each outcome through one
 * PublishSubject of Result per operation, so a caller starts a request with a void method and
 * reads its outcome from the matching subject.
 */
package com.fendetra.modacruzv3.pages.comments.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.productscomments.ProductCommentsResponse
import com.fendetra.modacruzv3.data.model.savecomment.SaveCommentResponse
import com.fendetra.modacruzv3.data.request.model.SaveCommentRequest
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface CommentsDataContract {
    interface Repository {
        val commentListResult: PublishSubject<Result<ProductCommentsResponse>>
        fun getComments(productId:Int)
        val sendCommentResult: PublishSubject<Result<SaveCommentResponse>>
        fun sendComment(request: SaveCommentRequest)
        val deleteCommentResult: PublishSubject<Result<BaseResponse>>
        fun deleteComment(commentId:Int)
        /**
         * Generic, so one error path serves all three subjects whatever their payload type.
         */
        fun  <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote {
        fun sendComment(request: SaveCommentRequest):Single<SaveCommentResponse>
        fun deleteComment(commentId:Int):Single<BaseResponse>
        fun getComments(productId: Int):Single<ProductCommentsResponse>


    }
}
