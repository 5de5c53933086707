/*
 * Retrofit declaration of chat and promotion-message calls under "api/messaging". Authentication,
 * chat start and promotion deletion accept any object as the body and leave its JSON shape to the
 * converter. Two sendMessage overloads hit the same endpoint, and Kotlin picks one from the static
 * type of the request argument.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.messaging.DeleteMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.InitializeChatResponse
import com.fendetra.modacruzv3.data.model.messaging.SendMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.hashtag.HashtagResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessage.PromotionMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessagedetail.PromotionMessageDetailResponse
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageImageRequest
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IMessagingService {

    /**
     * The Any body is serialized by the configured converter using the runtime object, so the
     * caller decides the JSON fields.
     */
    @POST("api/messaging/Authenticate")
    fun authenticateChat(@Body request: Any): Single<InitializeChatResponse>

    @POST("api/messaging/InitializeChat")
    fun initializeChat(@Body request: Any): Single<InitializeChatResponse>

    /**
     * This image-message overload and the text overload below post to the same path; only the body
     * type differs.
     */
    @POST("api/messaging/SendMessage")
    fun sendMessage(@Body request: SendMessageImageRequest): Single<SendMessageResponse>

    @POST("api/messaging/SendMessage")
    fun sendMessage(@Body request: SendMessageRequest): Single<SendMessageResponse>

    @GET("api/messaging/GetHashtags")
    fun getHashtags(): Single<HashtagResponse>

    @GET("api/messaging/promotion-message")
    fun promotionMessage(): Single<PromotionMessageResponse>

    @GET("api/messaging/promotion-message-detail")
    fun promotionMessageDetail(): Single<PromotionMessageDetailResponse>

    /**
     * POST with an untyped body, as in authenticateChat; the result uses its own
     * DeleteMessageResponse type.
     */
    @POST("api/messaging/delete-promotion-message")
    fun deleteMessage(@Body request: Any): Single<DeleteMessageResponse>

}
