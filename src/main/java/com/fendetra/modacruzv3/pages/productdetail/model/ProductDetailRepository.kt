/*
 * Serves the product detail screen by turning each one-shot request to a remote or local source
 * into values on its own PublishSubject. Each fetch method calls a source, applies
 * performOnBackOutOnMain with the injected scheduler, and subscribes. A success goes to that
 * request's subject, and an error goes through handleError into the same subject. Every
 * subscription is added to the injected CompositeDisposable, so clearing it drops any pending
 * result. A PublishSubject keeps no past values, so an observer must subscribe to a result
 * property before the matching fetch method is called.
 */
package com.fendetra.modacruzv3.pages.productdetail.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.favproduct.FavProductResponse
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.ProductReportReason
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductSameResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.model.productscomments.ProductCommentsResponse
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userpoint.UserPointResponse
import com.fendetra.modacruzv3.data.model.userstars.UserStarsResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.model.ProductReportRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferToFaversRequest
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The source is fixed for each method. The listing links, colors, general settings and report
 * reasons come from local. Products, favourites, reports, offers, chatroom detail, bulk discounts
 * and account validation come from remote.
 */
class ProductDetailRepository(
    private val remote: ProductDetailDataContract.Remote,
    private val local: ProductDetailDataContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : ProductDetailDataContract.Repository {


    /**
     * The public property returns this same instance, so observers and the fetch method share one
     * stream.
     */
    private val fastSaleListingLinkSubject: PublishSubject<Result<String>> = PublishSubject.create()

    override val fastSaleListingLink: PublishSubject<Result<String>>
        get() = fastSaleListingLinkSubject

    /**
     * loading(true) is pushed before the local read so an observer can show progress at once. An
     * error is logged by doOnError and then handled again by handleError, which turns it into a
     * failed value on the same subject.
     */
    override fun fetchFastSaleListingLink() {
        fastSaleListingLinkSubject.loading(true)
        local.getFastSaleListingLink()
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                { fastSaleListingLinkSubject.success(it) },
                { handleError(fastSaleListingLinkSubject, it) }
            )
            .addTo(compositeDisposable)
    }

    private val promotedListingLinkSubject: PublishSubject<Result<String>> = PublishSubject.create()

    override val promotedListingLink: PublishSubject<Result<String>>
        get() = promotedListingLinkSubject

    /**
     * Follows the same steps as fetchFastSaleListingLink but reads local.getPromotedListingLink.
     * Its values go to a separate subject, so the two links never reach each other's observers.
     */
    override fun fetchPromotedListingLink() {
        promotedListingLinkSubject.loading(true)
        local.getPromotedListingLink()
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                { promotedListingLinkSubject.success(it) },
                { handleError(promotedListingLinkSubject, it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * These subjects are created with the repository and live as long as it does. A value pushed
     * while nobody is subscribed is dropped, not queued.
     */
    private val productDetailSubject: PublishSubject<Result<ProductDetailResponse>> =
        PublishSubject.create()
    private val productLikersSubject: PublishSubject<Result<ProductFaversResponse>> =
        PublishSubject.create()
    private val productUserStarSubject: PublishSubject<Result<UserStarsResponse>> =
        PublishSubject.create()
    private val productCommentsSubject: PublishSubject<Result<ProductCommentsResponse>> =
        PublishSubject.create()
    private val userPointSubject: PublishSubject<Result<UserPointResponse>> = PublishSubject.create()
    private val generalSettingsFetchSubject: PublishSubject<Result<GeneralSetting>> =
        PublishSubject.create()
    private val similarProductsSubject: PublishSubject<Result<ProductsResponse>> =
        PublishSubject.create()
    private val productChatroomDetailSubject: PublishSubject<Result<ProductChatroomDetailResponse>> =
        PublishSubject.create()
    private val bulkOrderDiscountsSubject: PublishSubject<Result<BulkOrderDiscountsResponse>> =
        PublishSubject.create()

    /**
     * otherProducts and similarProducts both carry ProductsResponse but are separate subjects. A
     * result from one request never appears on the other's stream.
     */
    private val otherProductsSubject: PublishSubject<Result<ProductsResponse>> =
        PublishSubject.create()
    private val copyProductToUserSubject: PublishSubject<Result<ProductSameResponse>> =
        PublishSubject.create()
    private val reportProductSubject: PublishSubject<Result<BaseBooleanResponse>> =
        PublishSubject.create()
    private val favouriteProductSubject: PublishSubject<Result<FavProductResponse>> =
        PublishSubject.create()
    private val reportReasonListSubject: PublishSubject<Result<List<ProductReportReason>>> =
        PublishSubject.create()
    private val colorListSubject: PublishSubject<Result<List<Color>>> = PublishSubject.create()


    /**
     * Each override returns its private subject directly. Because the type is PublishSubject, a
     * caller can push into it as well as observe it.
     */
    override val otherProductsResult: PublishSubject<Result<ProductsResponse>>
        get() = otherProductsSubject

    override val reportProductResult: PublishSubject<Result<BaseBooleanResponse>>
        get() = reportProductSubject

    override val favouriteProductResponseResult: PublishSubject<Result<FavProductResponse>>
        get() = favouriteProductSubject

    override val reportReasonListResult: PublishSubject<Result<List<ProductReportReason>>>
        get() = reportReasonListSubject

    override val colorListResult: PublishSubject<Result<List<Color>>>
        get() = colorListSubject

    override val productDetailResult: PublishSubject<Result<ProductDetailResponse>>
        get() = productDetailSubject

    override val productLikersResult: PublishSubject<Result<ProductFaversResponse>>
        get() = productLikersSubject

    override val productUserStarResult: PublishSubject<Result<UserStarsResponse>>
        get() = productUserStarSubject

    override val productCommentsResult: PublishSubject<Result<ProductCommentsResponse>>
        get() = productCommentsSubject


    override val userPointResult: PublishSubject<Result<UserPointResponse>>
        get() = userPointSubject

    override val generalSettingsFetchResult: PublishSubject<Result<GeneralSetting>>
        get() = generalSettingsFetchSubject

    override val similarProductsResult: PublishSubject<Result<ProductsResponse>>
        get() = similarProductsSubject

    override val productChatroomDetailResult: PublishSubject<Result<ProductChatroomDetailResponse>>
        get() = productChatroomDetailSubject

    override val bulkOrderDiscountsResult: PublishSubject<Result<BulkOrderDiscountsResponse>>
        get() = bulkOrderDiscountsSubject



    override val copyProductToUserResult: PublishSubject<Result<ProductSameResponse>>
        get() = copyProductToUserSubject

    /**
     * The map goes to remote unchanged, and no keys are added or checked here. Two overlapping
     * calls both publish to otherProductsResult in the order their responses finish. For example,
     * a slow first page can arrive after a fast second one.
     */
    override fun getOtherProducts(parameters: HashMap<String, Any>) {
        otherProductsResult.loading(true)
        remote.getOtherProducts(parameters)
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                { otherProductsResult.success(it) },
                { handleError(otherProductsResult, it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Pushes loading(true), then publishes the ProductSameResponse from remote, or a failed value
     * through handleError.
     */
    override fun copyProductToUser(productId: Int) {
        copyProductToUserResult.loading(true)
        remote.copyProductToUser(productId)
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe(
                { copyProductToUserResult.success(it) },
                { handleError(copyProductToUserResult, it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * No loading value is pushed here, so observers of productDetailResult see only the success or
     * failed outcome. Errors are logged at info level by doOnError before handleError logs them at
     * error level.
     */
    override fun getProductDetail(productId: Int) {
        remote.getProductDetail(productId)
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.i(it) }
            .subscribe(
                { productDetailSubject.success(it) },
                { handleError(productDetailSubject, it) }
            )
            .addTo(compositeDisposable)

    }

    /**
     * Takes a Long id while getProductDetail takes an Int, so a caller holding an Int must convert
     * it. Like getProductDetail, it pushes no loading value first.
     */
    override fun getSimilarProduct(productId: Long) {
        remote.getSimilarProduct(productId)
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.i(it) }
            .subscribe(
                { similarProductsSubject.success(it) },
                { handleError(similarProductsSubject, it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Pushes no loading value. Each call sends a new request with nothing deduplicated here, so
     * two quick taps give two responses on favouriteProductResponseResult in arrival order.
     */
    override fun favouriteProduct(productId: Int) {
        remote.favouriteProduct(productId)
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.i(it) }
            .subscribe(
                { favouriteProductResponseResult.success(it) },
                { handleError(favouriteProductResponseResult, it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The request object is forwarded as-is. The outcome is published on reportProductResult, with
     * no loading value before it.
     */
    override fun sendReportProduct(request: ProductReportRequest) {
        remote.sendReportProduct(request)
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.i(it) }
            .subscribe(
                { reportProductResult.success(it) },
                { handleError(reportProductResult, it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * This chain has no doOnError, so handleError is the only place a failure is logged.
     */
    override fun getColors() {
        colorListResult.loading(true)
        local.getColors().performOnBackOutOnMain(scheduler)
            .subscribe(
                { colorListResult.success(it) },
                { handleError(colorListResult, it) }
            )
            .addTo(compositeDisposable)
    }


    private fun getProductDetailObservable(productId: Int): Single<ProductDetailResponse> =
        remote.getProductDetail(productId)
            .performOnBackOutOnMain(scheduler)


    private fun getUserStarsObservable(userId: Int): Single<UserStarsResponse> =
        remote.getProductUserStars(userId)
            .performOnBackOutOnMain(scheduler)


    /**
     * Reads the settings from local after pushing loading(true). A failure reaches observers only
     * as a failed value from handleError.
     */
    override fun getGeneralSettings() {
        generalSettingsFetchResult.loading(true)
        local.getGeneralSettings()
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { generalSettingsFetchResult.success(it) },
                { handleError(generalSettingsFetchResult, it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The list from local is published whole. An empty list arrives as a success, not as a
     * failure.
     */
    override fun getReportReasons() {
        reportReasonListResult.loading(true)
        local.getReportReasons().performOnBackOutOnMain(scheduler)
            .subscribe(
                { reportReasonListResult.success(it) },
                { handleError(reportReasonListResult, it) }
            )
            .addTo(compositeDisposable)
    }


    private val createOfferSubject: PublishSubject<Result<CreateOfferResponse>> =
        PublishSubject.create()
    override val createOfferResult: PublishSubject<Result<CreateOfferResponse>>
        get() = createOfferSubject

    /**
     * Pushes loading(true), sends the request to remote, and publishes the CreateOfferResponse or
     * a failed value. No doOnError is attached here.
     */
    override fun createOffer(request: CreateOfferRequest) {
        createOfferResult.loading(true)
        remote.createOffer(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { createOfferResult.success(it) },
                { handleError(createOfferResult, it) }
            )
            .addTo(compositeDisposable)
    }


    private val createOfferToFaversSubject: PublishSubject<Result<BooleanOfferResponse>> =
        PublishSubject.create()
    override val createOfferToFaversResult: PublishSubject<Result<BooleanOfferResponse>>
        get() = createOfferToFaversSubject

    /**
     * Follows the same steps as createOffer, but for CreateOfferToFaversRequest. It publishes a
     * BooleanOfferResponse on its own subject, so observers of one offer kind never receive the
     * other's result.
     */
    override fun createOfferToFavers(request: CreateOfferToFaversRequest) {
        createOfferToFaversResult.loading(true)
        remote.createOfferToFavers(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { createOfferToFaversResult.success(it) },
                { handleError(createOfferToFaversResult, it) }
            )
            .addTo(compositeDisposable)
    }

    private val accountValidationStatusSubject: PublishSubject<Result<ValidationResponse>> =
        PublishSubject.create()

    override val accountValidationStatusResult: PublishSubject<Result<ValidationResponse>>
        get() = accountValidationStatusSubject

    /**
     * The request is built, scheduled and subscribed in three named steps, but it forms the same
     * chain as the other methods. The disposable returned by subscribe is still added to
     * compositeDisposable.
     */
    override fun getAccountValidationStatus() {
        accountValidationStatusResult.loading(true)
        val validationRequest = remote.getAccountValidationStatus()
        val scheduledRequest = validationRequest.performOnBackOutOnMain(scheduler)
        scheduledRequest.subscribe(
            { accountValidationStatusResult.success(it) },
            { handleError(accountValidationStatusResult, it) }
        ).addTo(compositeDisposable)
    }

    /**
     * chatRoomId is forwarded as-is, including null, and remote alone decides what a null id
     * means. No loading value is pushed first.
     */
    override fun getProductChatroomDetail(productId: Int, chatRoomId: String?) {
        remote.getProductChatroomDetail(productId, chatRoomId)
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.i(it) }
            .subscribe(
                { productChatroomDetailSubject.success(it) },
                { handleError(productChatroomDetailSubject, it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * accountId may be null and is passed to remote unchanged. Any result, including a failure, is
     * published on bulkOrderDiscountsResult after loading(true).
     */
    override fun getBulkOrderDiscounts(accountId: Int?) {
        bulkOrderDiscountsSubject.loading(true)
        remote.getBulkOrderDiscounts(accountId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { bulkOrderDiscountsSubject.success(it) },
                { handleError(bulkOrderDiscountsSubject, it) }
            )
            .addTo(compositeDisposable)
    }


    /**
     * Generic over T, so one method serves subjects of every payload type. It pushes the failed
     * value first, then logs the message. Because it is a Repository override, code outside this
     * class can also route its own errors into any of these subjects.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

}
