/*
 * Implements the screen's remote contract by forwarding each call to one of the injected Retrofit
 * service interfaces and returning its Single unchanged. No scheduler, mapping or error handling
 * is applied here, so threading and failures are left to whoever subscribes, which the module
 * wires as the repository. Offers go through offerService, messages and promotions through
 * messagingService, blocking and wardrobe suggestions through profileService, product detail
 * through productService and account validation through userService.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model

import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.core.networking.ServiceClient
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
import com.fendetra.modacruzv3.data.request.BasketService
import com.fendetra.modacruzv3.data.request.IMessagingService
import com.fendetra.modacruzv3.data.request.OfferService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest
import com.fendetra.modacruzv3.data.request.model.offer.AcceptOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.RejectOfferRequest

import io.reactivex.Single

/**
 * NewMessageModule passes these positionally in this order; since each has a distinct type, a swap
 * fails to compile rather than misrouting calls.
 */
class NewMessageRemoteData(
    private val messagingService: IMessagingService,
    private val profileService: ProfileService,
    private val productService: ProductService, private val service: BasketService,
    private val offerService: OfferService,
    private val userService: UserService
) : NewMessageDataContract.Remote {

    override fun promotionMessageDetail(): Single<PromotionMessageDetailResponse> {
        return messagingService.promotionMessageDetail()
    }

    override fun createOffer(request: CreateOfferRequest): Single<CreateOfferResponse> {
        return offerService.createOffer(request)
    }

    override fun rejectOffer(
        request: RejectOfferRequest
    ): Single<BooleanOfferResponse> {
        return offerService.rejectOffer(request = request)
    }

    override fun acceptOffer(
        request: AcceptOfferRequest
    ): Single<BooleanOfferResponse> {
        return offerService.acceptOffer(request = request)
    }

    /**
     * chatRoomId is forwarded even when null; what the request carries for null depends on how the
     * service method's parameter is annotated.
     */
    override fun getProductChatroomDetail(
        productId: Int,
        chatRoomId: String?
    ): Single<ProductChatroomDetailResponse> {
        return offerService.getProductChatroomDetail(productId = productId, chatRoomId = chatRoomId)
    }

    /**
     * Both sendMessage overloads call the same-named method on messagingService, and which service
     * overload runs is again chosen by the request's type.
     */
    override fun sendMessage(request: SendMessageRequest): Single<SendMessageResponse> {
        return messagingService.sendMessage(request = request)
    }

    override fun blockUser(userGuid: String): Single<BaseBooleanResponse> {
        return profileService.blockUser(userGuid)
    }

    override fun sendMessage(request: SendMessageImageRequest): Single<SendMessageResponse> {
        return messagingService.sendMessage(request = request)
    }

    override fun getProductDetail(productId: Int): Single<ProductDetailResponse> {
        return productService.getProductDetail(productId = productId)
    }

    override fun addBasket(request: BasketRequest): Single<BasketNewResponse> {
        // The local val shadows the constructor property of the same name, so this request goes
        // through a BasketService built by ServiceClient on each call, not the one the module
        // created from Retrofit.
        val service = ServiceClient.buildService(BasketService::class.java)
        return service.addProductToUserBasket(request = request)
    }

    /**
     * Like the other methods, returns the service's Single directly, so a failed request arrives
     * as an onError on that Single.
     */
    override fun getAccountValidationStatus(): Single<ValidationResponse> {
        return userService.getAccountValidationStatus()
    }

    override fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest): Single<BaseBooleanResponse> {
        return profileService.recommendWardrobe(request)
    }
}
