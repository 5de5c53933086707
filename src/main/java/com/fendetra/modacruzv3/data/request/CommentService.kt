/*
 * Retrofit declaration of product comment calls: saving sends a serialized request object, while
 * reading and deleting send a single form-encoded integer id.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.productscomments.ProductCommentsResponse
import com.fendetra.modacruzv3.data.model.savecomment.SaveCommentResponse
import com.fendetra.modacruzv3.data.request.model.SaveCommentRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CommentService {

    @POST("NewService/SaveComment")
    fun saveComment(@Body request: SaveCommentRequest): Single<SaveCommentResponse>

    /**
     * Retrofit writes the Int ProductId as its decimal string in the form body.
     */
    @FormUrlEncoded
    @POST("NewService/GetProductComments")
    fun getProductComments(@Field("ProductId") productId: Int): Single<ProductCommentsResponse>

    @FormUrlEncoded
    @POST("NewService/DeleteComment")
    fun deleteComment(@Field("CommentId") commentId: Int): Single<BaseResponse>

}
