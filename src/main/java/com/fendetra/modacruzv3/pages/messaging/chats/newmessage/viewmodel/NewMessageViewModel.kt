/*
 * Connects the new-message chat screen to its repository. Each action method passes its arguments
 * unchanged to `repo` and returns nothing. Outcomes are exposed separately as `LiveData`
 * properties, each built from a repository result source through `toLiveData` with the shared
 * `compositeDisposable`. When the ViewModel is cleared, that disposable container is emptied and
 * the screen's component is released through `ComponentManager`.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.messaging.SendMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessagedetail.PromotionMessageDetailResponse
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageImageRequest
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageRequest
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailData
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest
import com.fendetra.modacruzv3.data.request.model.offer.AcceptOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.RejectOfferRequest
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageDataContract

import io.reactivex.disposables.CompositeDisposable

/**
 * `repo` is public, so callers can reach the repository directly. `compositeDisposable` is the
 * container passed to every `toLiveData` call below and emptied in `onCleared`.
 */
class NewMessageViewModel(val repo: NewMessageDataContract.Repository,
                          private val compositeDisposable: CompositeDisposable) : ViewModel() {

    var productDetailData: ProductChatroomDetailData? = null
    /**
     * With `by lazy`, each repository result getter runs once, on the first read of its property.
     * Every later read returns the same `LiveData` instance, so observers attached at different
     * times share one source. A property that is never read never calls its getter.
     */
    val productDetailResponseResult: LiveData<Result<ProductDetailResponse>> by lazy {
        repo.getProductDetailResult().toLiveData(compositeDisposable)
    }

    val productChatroomDetailResponseResult: LiveData<Result<ProductChatroomDetailResponse>> by lazy {
        repo.getProductChatroomDetailResult().toLiveData(compositeDisposable)
    }

    val sendMessageResult: LiveData<Result<SendMessageResponse>> by lazy {
        repo.getSendMessageResult().toLiveData(compositeDisposable)
    }

    val sendMessageImageResult: LiveData<Result<SendMessageResponse>> by lazy {
        repo.getSendMessageImageResult().toLiveData(compositeDisposable)
    }

    val blockUserResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repo.getBlockUserResult().toLiveData(compositeDisposable)
    }

    val recommendWardrobeResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repo.getRecommendWardrobeResult().toLiveData(compositeDisposable)
    }

    val addToBasketResult: LiveData<Result<BasketNewResponse>> by lazy {
        repo.getAddBasketResult().toLiveData(compositeDisposable)

    }


    val promotionMessageDetailResult: LiveData<Result<PromotionMessageDetailResponse>> by lazy {
        repo.getPromotionMessageDetailResult().toLiveData(compositeDisposable)
    }

    val createOfferResult: LiveData<Result<CreateOfferResponse>> by lazy {
        repo.getCreateOfferResult().toLiveData(compositeDisposable)
    }

    val rejectOfferResult: LiveData<Result<BooleanOfferResponse>> by lazy {
        repo.getRejectOfferResult().toLiveData(compositeDisposable)
    }

    val acceptOfferResult: LiveData<Result<BooleanOfferResponse>> by lazy {
        repo.getAcceptOfferResult().toLiveData(compositeDisposable)
    }


    val accountValidationStatusResult: LiveData<Result<ValidationResponse>> by lazy {
        repo.getAccountValidationStatusResult().toLiveData(compositeDisposable)
    }

    /**
     * None of these action methods returns anything. Any result has to be read from the `LiveData`
     * properties above, not from the call itself.
     */
    fun promotionMessageDetail() {
        repo.promotionMessageDetail()
    }

    fun addToBasket(request: BasketRequest) {
        repo.addBasket(request)
    }

    fun blockUser(userGuid: String) {
        repo.blockUser(userGuid)
    }

    fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest) {
        repo.recommendWardrobe(request)
    }

    fun sendMessage(request: SendMessageRequest) {
        repo.sendMessage(request)
    }

    /**
     * This overload shares its name with the text `sendMessage`. Kotlin picks between them at
     * compile time by the static type of `request` (`SendMessageImageRequest` here), and each
     * calls the repository method for that type.
     */
    fun sendMessage(request: SendMessageImageRequest) {
        repo.sendMessage(request)
    }

    fun getProductDetail(productId: Int) {
        repo.getProductDetail(productId)
    }

    fun createOffer(request: CreateOfferRequest) {
        repo.createOffer(request)
    }

    fun rejectOffer(request: RejectOfferRequest) {
        repo.rejectOffer(request)
    }

    fun acceptOffer(request: AcceptOfferRequest) {
        repo.acceptOffer(request)
    }

    fun getAccountValidationStatus() {
        repo.getAccountValidationStatus()
    }

    /**
     * `chatRoomId` defaults to null, and the null is passed on unchanged. So a call with only
     * `productId` still reaches the repository with an explicit null room id.
     */
    fun getProductChatroomDetail(productId: Int, chatRoomId: String? = null) {
        repo.getProductChatroomDetail(productId, chatRoomId)
    }

    override fun onCleared() {
        super.onCleared()
        // RxJava's `clear` disposes every disposable added so far but leaves the container usable.
        // This runs before the component is destroyed.
        compositeDisposable.clear()
        ComponentManager.destroyNewMessageComponent()
    }
}
