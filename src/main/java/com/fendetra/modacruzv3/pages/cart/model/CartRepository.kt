/*
 * Exposes the cart screen's data operations as fire-and-forget calls whose outcomes arrive on one
 * PublishSubject per operation. Each call first calls loading(true) on its subject, then runs a
 * remote or local stream through performOnBackOutOnMain with the injected scheduler, and routes
 * the value to success or the throwable to handleError. Every subscription goes into the shared
 * compositeDisposable, so clearing it stops pending calls from delivering anything. Because a
 * PublishSubject replays nothing, a caller must subscribe through the matching getter before
 * invoking the operation, or it misses both the loading state and the result.
 */
package com.fendetra.modacruzv3.pages.cart.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.model.BasketNewResponse
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.basket.BasketItemPromotionCodeResponse
import com.fendetra.modacruzv3.data.model.basket.BasketResponse
import com.fendetra.modacruzv3.data.model.checkout.CheckoutResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.request.model.BasketRequest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.PublishSubject.create

import java.util.HashMap

import timber.log.Timber

/**
 * Remote serves the basket, product, coupon and checkout calls, and local serves only the two
 * checkout links. This class only adds to the injected disposable container and never clears it,
 * so its owner decides when pending calls are dropped.
 */
class CartRepository(private val remote: CartContract.Remote,
                     private val local: CartContract.Local,
                     private val scheduler: Scheduler,
                     private val compositeDisposable: CompositeDisposable)
    : CartContract.Repository {

    /**
     * Fed only by fetchOriginalityCheckOutLink, kept apart from checkOutLink so the two links
     * never share one stream.
     */
    private val originalityCheckOutLink = create<Result<String>>()
    override fun getOriginalityCheckOutLink(): PublishSubject<Result<String>> = originalityCheckOutLink

    private val removeCouponResult = create<Result<BasketResponse>>()
    override fun getRemoveCouponResult(): PublishSubject<Result<BasketResponse>> = removeCouponResult

    private val productListResult =
        create<Result<ProductsResponse>>()
    override fun getProductListResult(): PublishSubject<Result<ProductsResponse>> = productListResult

    private val addProductToBasketResult =
        create<Result<BasketNewResponse>>()
    override fun getAddProductToBasketResult(): PublishSubject<Result<BasketNewResponse>> = addProductToBasketResult

    private val userBasketResult =
        create<Result<BasketResponse>>()
    override fun getUserBasketResult(): PublishSubject<Result<BasketResponse>> = userBasketResult

    private val userCouponResult =
        create<Result<BasketItemPromotionCodeResponse>>()
    override fun getUserCouponResult(): PublishSubject<Result<BasketItemPromotionCodeResponse>> = userCouponResult

    /**
     * Apply, remove and the user basket all carry BasketResponse, so only the separate subjects
     * tell an observer which action produced a basket.
     */
    private val applyCouponResult =
        create<Result<BasketResponse>>()
    override fun getApplyCouponResult(): PublishSubject<Result<BasketResponse>> = applyCouponResult

    /**
     * Shares BasketNewResponse with addProductToBasketResult, so the subject, not the payload
     * type, tells a delete from an add.
     */
    private val deleteProductFromBasketResult = create<Result<BasketNewResponse>>()
    override fun getDeleteProductFromBasketResult(): PublishSubject<Result<BasketNewResponse>> = deleteProductFromBasketResult

    /**
     * The request map goes to the remote call unchanged, and the loading state is sent before the
     * call starts, so observers see loading even when the call fails at once.
     */
    override fun getFavouriteProducts(request: HashMap<String, Any>) {
        productListResult.loading(true)

        remote.getFavouriteProducts(request).performOnBackOutOnMain(scheduler).subscribe({ response ->
            productListResult.success(response)
        }, {
            // There is no doOnError in this chain, so a failure here is logged only once, inside
            // handleError.
            handleError(productListResult, it)
        }).addTo(compositeDisposable)
    }

    private val checkOutLink = create<Result<String>>()
    override fun getCheckOutLink(): PublishSubject<Result<String>> = checkOutLink

    override fun fetchCheckOutLink() {
        checkOutLink.loading(true)

        // Reads from the local source rather than remote. doOnError logs the full throwable and
        // handleError then logs its message, so each failure produces two log entries.
        local.getCheckOutLink().performOnBackOutOnMain(scheduler)
                .doOnError {
                    Timber.e(it)
                }
                .subscribe({
                    checkOutLink.success(it)
                }, {
                    handleError(checkOutLink, it)
                }).addTo(compositeDisposable)
    }

    override fun fetchOriginalityCheckOutLink() {
        originalityCheckOutLink.loading(true)

        local.getOriginalityCheckOutLink().performOnBackOutOnMain(scheduler)
            .doOnError { Timber.e(it) }
            .subscribe({
                originalityCheckOutLink.success(it)
            }, {
                handleError(originalityCheckOutLink, it)
            }).addTo(compositeDisposable)
    }

    private val checkOutProductResult = create<Result<CheckoutResponse>>()
    override fun getCheckOutProductResult(): PublishSubject<Result<CheckoutResponse>> = checkOutProductResult

    /**
     * checkoutNumber is passed straight to the remote call with no check for an empty value.
     */
    override fun checkoutProcess(checkoutNumber: String) {
        checkOutProductResult.loading(true)
        remote.checkoutProcess(checkoutNumber)
                .performOnBackOutOnMain(scheduler).doOnError { error ->
                    Timber.e(error)
                }
                .subscribe({
                    checkOutProductResult.success(it)
                }, {
                    handleError(checkOutProductResult, it)
                }).addTo(compositeDisposable)
    }

    /**
     * Each call starts a new subscription, so two quick calls give two loading emissions and two
     * results in whatever order they finish.
     */
    override fun getUserBasket() {
        userBasketResult.loading(true)
        remote.getUserBasket()
            .performOnBackOutOnMain(scheduler).doOnError { error ->
                Timber.e(error)
            }
            .subscribe({
                userBasketResult.success(it)
            }, {
                handleError(userBasketResult, it)
            }).addTo(compositeDisposable)
    }

    override fun addProductToUserBasket(request: BasketRequest) {
        addProductToBasketResult.loading(true)
        remote.addProductToUserBasket(request)
            .performOnBackOutOnMain(scheduler).doOnError { error ->
                Timber.e(error)
            }
            .subscribe({
                addProductToBasketResult.success(it)
            }, {
                handleError(addProductToBasketResult, it)
            }).addTo(compositeDisposable)
    }

    override fun getCoupons(itemId: String) {
        userCouponResult.loading(true)
        remote.getCoupons(itemId)
                .performOnBackOutOnMain(scheduler).doOnError { error ->
                    Timber.e(error)
                }
                .subscribe({
                    userCouponResult.success(it)
                }, {
                    handleError(userCouponResult, it)
                }).addTo(compositeDisposable)
    }

    /**
     * The parameter map is forwarded unchanged, and the result goes to applyCouponResult even
     * though remove and the user basket carry the same type.
     */
    override fun applyCoupons(applyPromotionCodeRequest: HashMap<String, String>) {
        applyCouponResult.loading(true)
        remote.applyCoupon(applyPromotionCodeRequest)
                .performOnBackOutOnMain(scheduler).doOnError { error ->
                    Timber.e(error)
                }
                .subscribe({
                    applyCouponResult.success(it)
                }, {
                    handleError(applyCouponResult, it)
                }).addTo(compositeDisposable)
    }

    override fun removeCoupons(removePromotionCodeRequest: HashMap<String, String>) {
        removeCouponResult.loading(true)
        remote.removeCoupons(removePromotionCodeRequest)
                .performOnBackOutOnMain(scheduler).doOnError { error ->
                    Timber.e(error)
                }
                .subscribe({
                    removeCouponResult.success(it)
                }, {
                    handleError(removeCouponResult, it)
                }).addTo(compositeDisposable)
    }

    override fun deleteProduct(request: BasketRequest) {
        deleteProductFromBasketResult.loading(true)
        remote.deleteProduct(request)
                .performOnBackOutOnMain(scheduler).doOnError { error ->
                    Timber.e(error)
                }
                .subscribe({
                    deleteProductFromBasketResult.success(it)
                }, {
                    handleError(deleteProductFromBasketResult, it)
                }).addTo(compositeDisposable)
    }

    /**
     * Generic, so every result subject is failed with the same two steps. It runs as the
     * subscriber's error consumer and does not rethrow, so RxJava does not treat the error as
     * undelivered.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        // Logs only the message text, not the stack trace, and localizedMessage can be null for
        // exceptions created without a message.
        Timber.e(error.localizedMessage)
    }
}
