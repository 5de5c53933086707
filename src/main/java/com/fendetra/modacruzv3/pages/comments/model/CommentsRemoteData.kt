/*
 * Implements the remote contract by handing each call straight to CommentService, with no mapping,
 * caching or threading added, so the returned Single is whatever the service builds and nothing
 * runs until something subscribes to it.
 */
package com.fendetra.modacruzv3.pages.comments.model

import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.productscomments.ProductCommentsResponse
import com.fendetra.modacruzv3.data.model.savecomment.SaveCommentResponse
import com.fendetra.modacruzv3.data.request.CommentService
import com.fendetra.modacruzv3.data.request.model.SaveCommentRequest
import io.reactivex.Single

class CommentsRemoteData(private val service: CommentService) : CommentsDataContract.Remote {
    override fun getComments(productId: Int): Single<ProductCommentsResponse> {
        return service.getProductComments(productId)
    }

    override fun deleteComment(commentId: Int): Single<BaseResponse> {
        return service.deleteComment(commentId)
    }

    override fun sendComment(request: SaveCommentRequest): Single<SaveCommentResponse> {
        return service.saveComment(request)
    }
}
