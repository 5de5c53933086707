/*
 * Declares the three layers of the new-message screen's data access. Remote returns RxJava
 * Singles, one per server call; Repository splits each operation into a trigger method that
 * returns nothing and a getter that exposes a PublishSubject of Result carrying the outcome; Local
 * has no members. A caller therefore subscribes to the getter first and then calls the trigger,
 * because a PublishSubject replays nothing to subscribers that arrive after an emission.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model

import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.messaging.SendMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessagedetail.PromotionMessageDetailResponse
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageImageRequest
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageRequest
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest
import com.fendetra.modacruzv3.data.request.model.offer.AcceptOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.RejectOfferRequest

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface NewMessageDataContract {

    /**
     * Each operation comes as a pair, such as createOffer with getCreateOfferResult; no trigger
     * returns its result, so a screen must keep its subscription to the subject alive for the
     * outcome to arrive.
     */
    interface Repository {
        fun getSendMessageImageResult(): PublishSubject<Result<SendMessageResponse>>
        /**
         * The two sendMessage overloads differ only in request type, so the compiler picks one by
         * the argument's static type; each has its own result getter.
         */
        fun sendMessage(request: SendMessageImageRequest)
        fun getSendMessageResult(): PublishSubject<Result<SendMessageResponse>>
        fun sendMessage(request: SendMessageRequest)
        fun getPromotionMessageDetailResult(): PublishSubject<Result<PromotionMessageDetailResponse>>
        fun promotionMessageDetail()
        fun getCreateOfferResult(): PublishSubject<Result<CreateOfferResponse>>
        fun createOffer(request: CreateOfferRequest)
        fun getRejectOfferResult(): PublishSubject<Result<BooleanOfferResponse>>
        fun rejectOffer(request: RejectOfferRequest)
        fun getAcceptOfferResult(): PublishSubject<Result<BooleanOfferResponse>>
        fun acceptOffer(request: AcceptOfferRequest)
        /**
         * chatRoomId is nullable while productId is required; the remote layer passes both on
         * unchanged.
         */
        fun getProductChatroomDetail(productId: Int, chatRoomId: String?)
        fun getProductChatroomDetailResult(): PublishSubject<Result<ProductChatroomDetailResponse>>
        fun getAddBasketResult(): PublishSubject<Result<BasketNewResponse>>
        fun addBasket(request: BasketRequest)
        fun getProductDetailResult(): PublishSubject<Result<ProductDetailResponse>>
        fun getProductDetail(productId: Int)
        fun getBlockUserResult(): PublishSubject<Result<BaseBooleanResponse>>
        fun blockUser(userGuid: String)
        /**
         * Declared as a member extension, so it can only be called where a Repository is the
         * receiver in scope, such as inside an implementation or a with(repository) block; it
         * accepts a subject of any result type.
         */
        fun <T : Any?> PublishSubject<Result<T>>.handleError(error: Throwable)
        fun getAccountValidationStatus()
        fun getAccountValidationStatusResult(): PublishSubject<Result<ValidationResponse>>
        fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest)
        fun getRecommendWardrobeResult(): PublishSubject<Result<BaseBooleanResponse>>

    }


    /**
     * Each call returns a Single that yields exactly one response or one error.
     */
    interface Remote {
        fun promotionMessageDetail(): Single<PromotionMessageDetailResponse>

        fun createOffer(request: CreateOfferRequest): Single<CreateOfferResponse>

        fun rejectOffer(request: RejectOfferRequest): Single<BooleanOfferResponse>

        fun acceptOffer(request: AcceptOfferRequest): Single<BooleanOfferResponse>

        fun getProductChatroomDetail(
            productId: Int,
            chatRoomId: String?
        ): Single<ProductChatroomDetailResponse>

        fun sendMessage(request: SendMessageImageRequest): Single<SendMessageResponse>

        fun sendMessage(request: SendMessageRequest): Single<SendMessageResponse>

        fun addBasket(request: BasketRequest): Single<BasketNewResponse>

        fun getProductDetail(productId: Int): Single<ProductDetailResponse>

        fun blockUser(userGuid: String): Single<BaseBooleanResponse>

        fun getAccountValidationStatus(): Single<ValidationResponse>

        fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest): Single<BaseBooleanResponse>
    }

    /**
     * Has no members, so the repository gets nothing from local storage through this contract.
     */
    interface Local {}
}
