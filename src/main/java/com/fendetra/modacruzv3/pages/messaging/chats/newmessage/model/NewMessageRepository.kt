/*
 * Runs the chat screen's network actions (sending text or image messages, blocking a user,
 * handling offers, adding to the basket, recommending a wardrobe, fetching product, promotion and
 * account-validation data) and reports each outcome through a dedicated PublishSubject. Callers
 * subscribe to a subject from its getter and then call the matching action method. Each action
 * calls the remote source, schedules it with performOnBackOutOnMain and the injected scheduler,
 * and pushes success or failure into its own subject. Every subscription is added to the shared
 * compositeDisposable, so disposing that composite stops all pending requests.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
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

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * Implements the repository contract using only the remote source; the local source is held but no
 * method here uses it.
 */
class NewMessageRepository(
    private val remote: NewMessageDataContract.Remote,
    private val local: NewMessageDataContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : NewMessageDataContract.Repository {

    /**
     * One subject per action keeps results apart. Because PublishSubject does not replay, an
     * observer only gets events emitted after it subscribes, so subscribe before triggering the
     * action.
     */
    private val sendMessageResult = PublishSubject.create<Result<SendMessageResponse>>()
    private val blockUserResult = PublishSubject.create<Result<BaseBooleanResponse>>()
    private val sendMessageImageResult = PublishSubject.create<Result<SendMessageResponse>>()
    private val productDetailResult = PublishSubject.create<Result<ProductDetailResponse>>()
    private val addBasketResult = PublishSubject.create<Result<BasketNewResponse>>()
    private val promotionMessageDetailResult = PublishSubject.create<Result<PromotionMessageDetailResponse>>()
    private val createOfferResult = PublishSubject.create<Result<CreateOfferResponse>>()
    private val rejectOfferResult = PublishSubject.create<Result<BooleanOfferResponse>>()
    private val acceptOfferResult = PublishSubject.create<Result<BooleanOfferResponse>>()
    private val productChatroomDetailResult = PublishSubject.create<Result<ProductChatroomDetailResponse>>()
    private val recommendWardrobeResult = PublishSubject.create<Result<BaseBooleanResponse>>()
    private val accountValidationStatusResult = PublishSubject.create<Result<ValidationResponse>>()

    /**
     * Each getter returns the same subject instance on every call, so one subscription sees the
     * results of repeated requests.
     */
    override fun getSendMessageResult(): PublishSubject<Result<SendMessageResponse>> = sendMessageResult

    override fun getBlockUserResult(): PublishSubject<Result<BaseBooleanResponse>> = blockUserResult

    override fun getSendMessageImageResult(): PublishSubject<Result<SendMessageResponse>> = sendMessageImageResult

    override fun getProductDetailResult(): PublishSubject<Result<ProductDetailResponse>> = productDetailResult

    override fun getAddBasketResult(): PublishSubject<Result<BasketNewResponse>> = addBasketResult

    override fun getPromotionMessageDetailResult(): PublishSubject<Result<PromotionMessageDetailResponse>> = promotionMessageDetailResult

    override fun getCreateOfferResult(): PublishSubject<Result<CreateOfferResponse>> = createOfferResult

    override fun getRejectOfferResult(): PublishSubject<Result<BooleanOfferResponse>> = rejectOfferResult

    override fun getAcceptOfferResult(): PublishSubject<Result<BooleanOfferResponse>> = acceptOfferResult

    override fun getProductChatroomDetailResult(): PublishSubject<Result<ProductChatroomDetailResponse>> = productChatroomDetailResult

    override fun getRecommendWardrobeResult(): PublishSubject<Result<BaseBooleanResponse>> = recommendWardrobeResult

    override fun getAccountValidationStatusResult(): PublishSubject<Result<ValidationResponse>> = accountValidationStatusResult

    /**
     * Every action here follows the same order: call loading(true) on its subject, start the
     * request, then emit either success or handleError on that subject.
     */
    override fun promotionMessageDetail() {
        getPromotionMessageDetailResult().loading(true)

        // addTo puts the disposable in the shared composite; disposing or clearing it drops the
        // callbacks for requests still in flight.
        remote.promotionMessageDetail().performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getPromotionMessageDetailResult().success(it)
            }, {
                getPromotionMessageDetailResult().handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Creating, rejecting and accepting an offer each report to a separate subject, so one screen
     * can tell the three outcomes apart.
     */
    override fun createOffer(request: CreateOfferRequest) {
        getCreateOfferResult().loading(true)

        remote.createOffer(request).performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getCreateOfferResult().success(it)
            }, {
                getCreateOfferResult().handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * The reject and accept results share the BooleanOfferResponse type but go to different
     * subjects, so an observer must pick the right getter.
     */
    override fun rejectOffer(request: RejectOfferRequest) {
        getRejectOfferResult().loading(true)

        remote.rejectOffer(request).performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getRejectOfferResult().success(it)
            }, {
                getRejectOfferResult().handleError(it)
            }).addTo(compositeDisposable)
    }

    override fun acceptOffer(request: AcceptOfferRequest) {
        getAcceptOfferResult().loading(true)

        remote.acceptOffer(request).performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getAcceptOfferResult().success(it)
            }, {
                getAcceptOfferResult().handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Adding to the basket reports a BasketNewResponse through addBasketResult.
     */
    override fun addBasket(request: BasketRequest) {
        getAddBasketResult().loading(true)

        remote.addBasket(request).performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getAddBasketResult().success(it)
            }, {
                getAddBasketResult().handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * This image overload reports to sendMessageImageResult, not sendMessageResult, so text and
     * image sends are observed separately even though both yield SendMessageResponse.
     */
    override fun sendMessage(request: SendMessageImageRequest) {
        getSendMessageImageResult().loading(true)

        remote.sendMessage(request).performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getSendMessageImageResult().success(it)
            }, {
                getSendMessageImageResult().handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Blocks the user with the given GUID and reports the boolean response through
     * blockUserResult.
     */
    override fun blockUser(userGuid: String) {
        getBlockUserResult().loading(true)

        remote.blockUser(userGuid).performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getBlockUserResult().success(it)
            }, {
                getBlockUserResult().handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * The wardrobe suggestion request is passed unchanged to the remote source, and its result
     * goes to recommendWardrobeResult.
     */
    override fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest) {
        getRecommendWardrobeResult().loading(true)

        remote.recommendWardrobe(request).performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getRecommendWardrobeResult().success(it)
            }, {
                getRecommendWardrobeResult().handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * This text overload reports to sendMessageResult. It is chosen over the image overload by the
     * request's static type.
     */
    override fun sendMessage(request: SendMessageRequest) {
        getSendMessageResult().loading(true)

        remote.sendMessage(request).performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getSendMessageResult().success(it)
            }, {
                getSendMessageResult().handleError(it)
            }).addTo(compositeDisposable)

    }

    /**
     * Unlike most actions, this one calls no loading(true) first, so observers get only a success
     * or a failure event. An error is logged twice, at info level by doOnError and at error level
     * by handleError.
     */
    override fun getProductDetail(productId: Int) {
        remote.getProductDetail(productId).performOnBackOutOnMain(scheduler = scheduler)
            .doOnError { it.let { Timber.i(it) } }
            .subscribe({
                getProductDetailResult().success(it)
            }, {
                getProductDetailResult().handleError(it)
            })
            .addTo(compositeDisposable)

    }

    /**
     * Requests the current account validation status with no arguments and emits the
     * ValidationResponse through accountValidationStatusResult.
     */
    override fun getAccountValidationStatus() {
        getAccountValidationStatusResult().loading(true)

        remote.getAccountValidationStatus().performOnBackOutOnMain(scheduler = scheduler)
            .subscribe({
                getAccountValidationStatusResult().success(it)
            }, {
                getAccountValidationStatusResult().handleError(it)
            }).addTo(compositeDisposable)

    }

    /**
     * chatRoomId may be null and is passed to the remote call as it is. Like getProductDetail,
     * this emits no loading event and logs errors at both info and error level.
     */
    override fun getProductChatroomDetail(productId: Int, chatRoomId: String?) {
        remote.getProductChatroomDetail(productId, chatRoomId).performOnBackOutOnMain(scheduler = scheduler)
            .doOnError { it.let { Timber.i(it) } }
            .subscribe({
                getProductChatroomDetailResult().success(it)
            }, {
                getProductChatroomDetailResult().handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * This is a member extension, so it can only be called on subjects from inside this
     * repository's scope. It first marks the subject as failed with the throwable so observers
     * react, and then logs the throwable's localized message.
     */
    override fun <T> PublishSubject<Result<T>>.handleError(error: Throwable) {
        failed(error)
        Timber.e(error.localizedMessage)
    }

}
