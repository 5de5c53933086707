/*
 * Turns the Local and Remote sources into states that UI code can observe. Each fetch method
 * follows the same sequence: it emits a loading state on its subject, subscribes to the source
 * using the scheduler's threading, emits success for each value, and sends any error to
 * handleError. Each subscription is added to the injected CompositeDisposable, so whoever owns
 * that container decides when every load stops. The subjects are created when the repository is
 * built, so an observer can attach to them before any fetch runs.
 */
package com.fendetra.modacruzv3.pages.filter.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.data.model.init.SpecialSelection
import com.fendetra.modacruzv3.data.model.init.SubCategory

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

 class FilterRepository(
    private val local: FilterContract.Local,
    private val remote: FilterContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : FilterContract.Repository {

    /**
     * The shown code writes to this subject only in fetchSubCategoryLocalData.
     */
    override val subCategoryLocalData = PublishSubject.create<Result<List<SubCategory>>>()
    override fun fetchSubCategoryLocalData() {
        // Loading is emitted before the query starts, so an observer that is already attached can
        // show progress right away.
        subCategoryLocalData.loading(true)
        // performOnBackOutOnMain applies the injected scheduler to the stream before the
        // subscription is made.
        val disposable = local.getSubCategoryLocalData().performOnBackOutOnMain(scheduler)
            .doOnError {
                // This step only logs the error and passes it on, so the error callback below
                // still sends it to handleError.
                Timber.e(it)
            }
            .subscribe({ subcategories ->
                subCategoryLocalData.success(subcategories)
            }, { error ->
                handleError(subCategoryLocalData, error)
            })
        // Calling the method again adds a second live subscription, and both subscriptions then
        // emit into the same subject.
        disposable.addTo(compositeDisposable)

    }

    override fun getSpecialSelections() {
        specialSelectionResult.loading(true)
        // Unlike the subcategory fetch, this has no doOnError step, so the error is logged only
        // inside handleError.
        val disposable = local.getSpecialSelections().performOnBackOutOnMain(scheduler)
            .subscribe(
                { specialSelections ->
                    specialSelectionResult.success(specialSelections)
                },
                { error ->
                    handleError(specialSelectionResult, error)
                }
            )
        disposable.addTo(compositeDisposable)
    }

    override fun getSpecialBodySizes(categoryId: String, rootGenderMode: Int) {
        specialBodySizeResult.loading(true)
        // The remote call is a Single, so after loading this subject gets exactly one success or
        // one failure per call.
        val disposable =
            remote.getSpecialBodySizes(categoryId, rootGenderMode).performOnBackOutOnMain(scheduler)
                .subscribe(
                    {
                        specialBodySizeResult.success(it)
                    },
                    {
                        handleError(specialBodySizeResult, it)
                    })
        // If the CompositeDisposable is cleared before the response arrives, neither success nor
        // failure is emitted, and the subject stays in its loading state.
        disposable.addTo(compositeDisposable)
    }

    /**
     * This subject is fed only by getPriceArray, even though its name begins with get.
     */
    override val getPriceFetchResult: PublishSubject<Result<List<PriceArray>>> =
        PublishSubject.create()

    override fun getPriceArray() {

        getPriceFetchResult.loading(true)
        val disposable = local.getPriceArray().performOnBackOutOnMain(scheduler)
            .subscribe({ priceArray ->

                    getPriceFetchResult.success(priceArray)


            }, { error ->
                handleError(getPriceFetchResult, error)
            })
        // As with the other fetches, the subscription lasts until the CompositeDisposable is
        // cleared or disposed.
        disposable.addTo(compositeDisposable)

    }

    override fun setSelectedBrands(list: List<Int>) {

    }

    override fun setSelectedCategories(list: List<Int>) {

    }

    override fun setSelectedSubCategories(list: List<Int>) {

    }

    override fun setSpecialSelection(specialSelection: Int) {

    }

    override fun setPrice(price: Map<String, Int>) {

    }

    override fun setSize(list: List<Int>) {

    }

    override fun setColor(color: List<Int>) {

    }

    override fun setCargo(cargoId: Int) {

    }

    override fun setDepletedProduct(clearDepletedProduct: Boolean) {

    }

    override fun setIsProductMineSize(isProductMineSize: Boolean) {

    }

    override fun setProductStatusResult(productStatus: Int) {

    }

    /**
     * These property initializers run while the object is being built, so all subjects exist
     * before any fetch method can be called.
     */
    override val specialBodySizeResult: PublishSubject<Result<FilterSizeResponse>> =
        PublishSubject.create()
    override val specialSelectionResult: PublishSubject<Result<List<SpecialSelection>>> =
        PublishSubject.create()
    override val productBrandResult: PublishSubject<Result<List<Int>>> = PublishSubject.create()
    override val productCategoryResult: PublishSubject<Result<List<Int>>> = PublishSubject.create()
    override val productSubCategorResult: PublishSubject<Result<List<Int>>> =
        PublishSubject.create()
    override val productSizeResult: PublishSubject<Result<List<Int>>> = PublishSubject.create()
    override val productPriceResult: PublishSubject<Result<Map<String, Int>>> =
        PublishSubject.create()
    override val productColorResult: PublishSubject<Result<List<Int>>> = PublishSubject.create()
    override val productCargoResult: PublishSubject<Result<Int>> = PublishSubject.create()
    override val productSpecialSelectionResult: PublishSubject<Result<Int?>> =
        PublishSubject.create()
    override val hideDepletedProducts: PublishSubject<Result<Boolean>> = PublishSubject.create()
    override val isProductMineSize: PublishSubject<Result<Boolean>> = PublishSubject.create()
    override val productStatusResult: PublishSubject<Result<Int>> = PublishSubject.create()


    /**
     * Every fetch sends its errors here, so a change to this method changes error reporting for
     * all four loads.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        // The failure goes to the specific subject that was passed in, so observers of other loads
        // are not affected.
        result.failed(error)
        Timber.e(error.localizedMessage)
    }



}
