/*
 * Connects the product-list page to its data sources. Each trigger method marks its own
 * PublishSubject as loading and runs one call from local or remote through performOnBackOutOnMain
 * with the injected scheduler. It then publishes the value with success, or the error through
 * handleError, onto that same subject. Observers reach the subjects through the matching
 * get…Result methods. A PublishSubject replays nothing, so observers must subscribe before calling
 * the trigger or they miss its emissions. Every subscription is added to the injected
 * CompositeDisposable, so its owner cancels all in-flight calls at once by disposing or clearing
 * it.
 */
package com.fendetra.modacruzv3.pages.productlist.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.favproduct.FavProductResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse
import com.fendetra.modacruzv3.data.model.offer.CreateOfferResponse
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.model.products.ProductsResponse
import com.fendetra.modacruzv3.data.model.promote.PromoteCardResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterResponse
import com.fendetra.modacruzv3.data.model.usersizebrands.SaveUserSizeBrandsResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.model.ProductsRequest
import com.fendetra.modacruzv3.data.request.model.offer.AcceptOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Price ranges and subcategories come from local; every other call goes to remote. Once the
 * injected CompositeDisposable is disposed, RxJava disposes any subscription added to it
 * afterwards right away, so trigger methods called after that never deliver a result.
 */
class ProductListRepository(
    private val local: ProductListContract.Local,
    private val remote: ProductListContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : ProductListContract.Repository {

    /**
     * Each operation has one subject, shared by all calls of that operation. For example, if
     * getProductsByTypeAndPage runs for page 1 and then page 2 while page 1 is still pending, both
     * results land on productListResult in whichever order the responses finish, not the order the
     * calls were made.
     */
    private val subCategoryResult = PublishSubject.create<Result<List<SubCategory>>>()
    private val productListResult = PublishSubject.create<Result<ProductsResponse>>()
    private val favouriteProductResponseResult =
        PublishSubject.create<Result<FavProductResponse>>()
    private val priceFetchResult = PublishSubject.create<Result<List<PriceArray>>>()
    private val promoteCardResponseResult = PublishSubject.create<Result<PromoteCardResponse>>()
    private val createOfferResult = PublishSubject.create<Result<CreateOfferResponse>>()
    private val acceptOfferResult = PublishSubject.create<Result<BooleanOfferResponse>>()
    private val productChatroomDetailResult = PublishSubject.create<Result<ProductChatroomDetailResponse>>()

    /**
     * Similar products have their own subject even though the payload type matches
     * productListResult, so they never mix into the main list stream.
     */
    private val similarProductsResult = PublishSubject.create<Result<ProductsResponse>>()
    private val accountValidationStatusResult =
        PublishSubject.create<Result<ValidationResponse>>()
    private val saveResult = PublishSubject.create<Result<SaveUserSizeBrandsResponse>>()
    private val myFilterResult =
        PublishSubject.create<Result<SpecialForMeFilterResponse>>()
    private val followUserResult = PublishSubject.create<Result<FollowUserResponse>>()
    private val listingDiscoveryUserResult =
        PublishSubject.create<Result<DiscoverWardobeResponse>>()

    /**
     * Getters like this return the same instance on every call, so all observers share one stream
     * per operation.
     */
    override fun getListingDiscoveryUserResult(): PublishSubject<Result<DiscoverWardobeResponse>> =
        listingDiscoveryUserResult

    override fun getFollowUserResult(): PublishSubject<Result<FollowUserResponse>> =
        followUserResult

    override fun getMyFilterResult(): PublishSubject<Result<SpecialForMeFilterResponse>> =
        myFilterResult


    override fun getSaveResult(): PublishSubject<Result<SaveUserSizeBrandsResponse>> = saveResult

    override fun getProductChatroomDetailResult(): PublishSubject<Result<ProductChatroomDetailResponse>> = productChatroomDetailResult

    override fun getAcceptOfferResult(): PublishSubject<Result<BooleanOfferResponse>> = acceptOfferResult

    override fun getCreateOfferResult(): PublishSubject<Result<CreateOfferResponse>> = createOfferResult

    /**
     * Both lists go to remote as given, with no check here, so an empty list reaches the remote
     * call unchanged.
     */
    override fun saveSpecialForMeInfo(segments: List<String>, sizeIds: List<String>) {
        saveResult.loading(true)

        // The loading mark above is published before this call is even built, so an observer sees
        // loading first and then one success or failure for this call.
        remote.saveSpecialForMeInfo(segments, sizeIds).performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    saveResult.success(it)
                },
                {
                    handleError(saveResult, it)
                }
            ).addTo(compositeDisposable)

    }
    /**
     * Takes no arguments; the filter comes from remote and is published on myFilterResult.
     */
    override fun getMyFilter() {
        myFilterResult.loading(true)

        remote.getMyFilter().performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    myFilterResult.success(it)
                },
                {
                    handleError(myFilterResult, it)
                }
            ).addTo(compositeDisposable)

    }
    /**
     * The id is forwarded unchanged; the response is published on followUserResult, which every
     * follow call shares.
     */
    override fun followUser(userId: Int) {
        followUserResult.loading(true)

        remote.followUser(userId).performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    followUserResult.success(it)
                },
                {
                    handleError(followUserResult, it)
                }
            ).addTo(compositeDisposable)

    }

    /**
     * The offset string is forwarded unchanged and is not parsed or checked here.
     */
    override fun getListingDiscoveryUser(offset: String) {
        listingDiscoveryUserResult.loading(true)

        remote.getListingDiscoveryUser(offset).performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    listingDiscoveryUserResult.success(it)
                },
                {
                    handleError(listingDiscoveryUserResult, it)
                }
            ).addTo(compositeDisposable)

    }

    override fun getPromoteCardResponseResult(): PublishSubject<Result<PromoteCardResponse>> =
        promoteCardResponseResult

    override fun getPromoteCard(userId: String) {

        promoteCardResponseResult.loading(true)

        // doOnError logs at info level before the error handler runs, and handleError then logs
        // again at error level, so a failure here appears twice in the log.
        remote.getPromoteCard(userId)
            .performOnBackOutOnMain(scheduler)
            .doOnError {
                Timber.i(it)
            }
            .subscribe(
                {
                    promoteCardResponseResult.success(it)
                },
                {
                    handleError(promoteCardResponseResult, it)
                }
            ).addTo(compositeDisposable)
    }

    override fun getPriceFetchResult(): PublishSubject<Result<List<PriceArray>>> = priceFetchResult
    /**
     * Reads from local rather than remote, but publishes loading, success or failure in the same
     * way as the remote calls.
     */
    override fun getPriceArray() {
        priceFetchResult.loading(true)
        local.getPriceArray().performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    priceFetchResult.success(it)
                },
                {
                    handleError(priceFetchResult, it)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun getFavouriteProductResponseResult(): PublishSubject<Result<FavProductResponse>> =
        favouriteProductResponseResult

    override fun getProductListResult(): PublishSubject<Result<ProductsResponse>> = productListResult

    override fun getSubCategoryResult(): PublishSubject<Result<List<SubCategory>>> = subCategoryResult

    override fun refreshProductListByType(request: ProductsRequest) {

    }

    override fun getSimilarProductsResult(): PublishSubject<Result<ProductsResponse>> = similarProductsResult

    override fun getSimilarProduct(id: Long) {
        similarProductsResult.loading(true)

        // Same double logging on failure as getPromoteCard: info from doOnError, then error from
        // handleError.
        remote.getSimilarProduct(id)
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.i(it) }
            .subscribe({
                similarProductsResult.success(it)
            },
                {
                    handleError(similarProductsResult, it)
                })
            .addTo(compositeDisposable)

    }

    /**
     * The caller builds the keys and values of the map; it is passed to remote as is, and its
     * results share productListResult with every other page request.
     */
    override fun getProductsByTypeAndPage(request: HashMap<String, Any>) {
        productListResult.loading(true)

        remote.getProductsByTypeAndPage(request).performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    productListResult.success(it)
                },
                {
                    handleError(productListResult, it)
                }
            ).addTo(compositeDisposable)

    }

    /**
     * No loading state is emitted here, so observers of favouriteProductResponseResult receive
     * only a success or a failure for each call.
     */
    override fun favouriteProduct(productId: Int) {
        remote.favouriteProduct(productId).performOnBackOutOnMain(scheduler)
            .doOnError { Timber.i(it) }
            .subscribe(
                {
                    favouriteProductResponseResult.success(it)
                },
                {
                    handleError(favouriteProductResponseResult, it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * As in favouriteProduct, no loading state is published first. A null chatRoomId is forwarded
     * to remote unchanged.
     */
    override fun getProductChatroomDetail(productId: Int, chatRoomId: String?) {
        remote.getProductChatroomDetail(productId, chatRoomId)
            .performOnBackOutOnMain(scheduler)
            .doOnError { Timber.i(it) }
            .subscribe(
                {
                    productChatroomDetailResult.success(it)
                },
                {
                    handleError(productChatroomDetailResult, it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * The request object is forwarded unchanged. Accept and create results use separate subjects,
     * so an observer of createOfferResult never sees an accept response.
     */
    override fun acceptOffer(request: AcceptOfferRequest) {
        acceptOfferResult.loading(true)

        remote.acceptOffer(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    acceptOfferResult.success(it)
                },
                {
                    handleError(acceptOfferResult, it)
                }
            ).addTo(compositeDisposable)
    }

    override fun createOffer(request: CreateOfferRequest) {

        createOfferResult.loading(true)

        remote.createOffer(request)
                .performOnBackOutOnMain(scheduler)
                .subscribe(
                    {
                        createOfferResult.success(it)
                    },
                    {
                        handleError(createOfferResult, it)
                    }
                ).addTo(compositeDisposable)
    }

    /**
     * Generic in T so that every subject, whatever its payload, shares this one failure path. The
     * failure goes only to the subject of the call that failed, so other operations' streams are
     * unaffected. The subject is notified before the message is logged.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

    /**
     * Subcategories come from local, so this follows the same path as getPriceArray rather than
     * the remote calls.
     */
    override fun getSubcategories() {

        subCategoryResult.loading(true)
        local.getSubcategories()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                subCategoryResult.success(it)
            }, {
                handleError(subCategoryResult, it)
            })
            .addTo(compositeDisposable)
    }

    override fun getAccountValidationStatusResult(): PublishSubject<Result<ValidationResponse>> = accountValidationStatusResult


    /**
     * Takes no arguments; the status comes from remote and is published on
     * accountValidationStatusResult after the loading mark.
     */
    override fun getAccountValidationStatus() {
        accountValidationStatusResult.loading(true)

        remote.getAccountValidationStatus()
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {
                    accountValidationStatusResult.success(it)
                },
                {
                    handleError(accountValidationStatusResult, it)
                }
            ).addTo(compositeDisposable)
    }
}
