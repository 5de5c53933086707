/*
 * Runs each category list fetch and reports its progress on its own PublishSubject, which the
 * getters expose to observers. A fetch pushes a loading Result, subscribes to the remote Single or
 * local Flowable through performOnBackOutOnMain with the injected scheduler, routes the value to
 * success, and sends any throwable to handleError, which marks the same subject failed. Every
 * subscription is added to the shared compositeDisposable, so clearing it cancels any pending
 * fetch. A PublishSubject replays nothing, so an observer must subscribe before the fetch starts
 * or it misses the loading and result events.
 */
package com.fendetra.modacruzv3.pages.categorylist.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.sizes.SizesResponse
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class CategoryListRepository(
        private val local: CategoryListDataContract.Local,
        private val remote: CategoryListDataContract.Remote,
        private val scheduler: Scheduler,
        private val compositeDisposable: CompositeDisposable
) : CategoryListDataContract.Repository {

    /**
     * Both getFilterSizeList overloads share this subject, so an observer cannot tell which
     * overload produced a given result.
     */
    private val filterSizeListResult = PublishSubject.create<Result<FilterSizeResponse>>()
    private val sizeListResult = PublishSubject.create<Result<SizesResponse>>()
    private val categoryListResult = PublishSubject.create<Result<List<Category>>>()
    private val subCategoryListResultRemote =
            PublishSubject.create<Result<SubCategoryResponse>>()
    private val subCategoryListForAddProductResultRemote =
            PublishSubject.create<Result<SubCategoryResponse>>()
    private val subCategoryListResult = PublishSubject.create<Result<List<SubCategory>>>()

    override fun getFilterSizeList(categoryId: String, subCategoryId: Int?, rootGenderMode: Int) {
        // This is emitted before the request is subscribed, so observers see the loading state
        // ahead of the outcome.
        filterSizeListResult.loading(true)
        remote.getFilterSizeList(categoryId, subCategoryId, rootGenderMode)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    filterSizeListResult.success(it)
                }, { error ->
                    handleError(filterSizeListResult, error)
                })
                .addTo(compositeDisposable)
    }

    override fun getFilterSizeListResult(): PublishSubject<Result<FilterSizeResponse>> = filterSizeListResult
    override fun getSizeListResult(): PublishSubject<Result<SizesResponse>> = sizeListResult

    override fun getCategoryListResult(): PublishSubject<Result<List<Category>>> = categoryListResult

    override fun getSubCategoryListResultRemote():
            PublishSubject<Result<SubCategoryResponse>> = subCategoryListResultRemote

    override fun getSubCategoryListForAddProductResultRemote():
            PublishSubject<Result<SubCategoryResponse>> = subCategoryListForAddProductResultRemote

    override fun getSubCategoryListResult():
            PublishSubject<Result<List<SubCategory>>> = subCategoryListResult

    /**
     * Uses the separate sizeListResult subject, so plain size lists and filter size lists never
     * mix on one stream.
     */
    override fun getSizeList(categoryId: String) {
        sizeListResult.loading(true)
        remote.getSizeList(categoryId)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    sizeListResult.success(it)
                }, { error ->
                    handleError(sizeListResult, error)
                })
                .addTo(compositeDisposable)
    }

    override fun getBaseCategory() {
        categoryListResult.loading(true)
        // The local source is a Flowable, so unlike the Single fetches this subscription stays
        // open and calls success again for each further list the Flowable emits, until
        // compositeDisposable is cleared.
        local.getBaseCategoryList()
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    categoryListResult.success(it)
                }, { error ->
                    handleError(categoryListResult, error)
                })
                .addTo(compositeDisposable)
    }

    override fun getSubCategory(parentId: String) {
        // Loading, success and failure are all emitted on subCategoryListResultRemote.
        subCategoryListResultRemote.loading(true)
        // Reads from the remote service rather than from the local subcategory Flowable, so the
        // outcome is a one-shot SubCategoryResponse.
        remote.getSubCategoriesRemote(parentId)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    subCategoryListResultRemote.success(it)
                }, { error ->
                    handleError(subCategoryListResultRemote, error)
                })
                .addTo(compositeDisposable)
    }

    override fun getSubCategoryForAddProduct(parentId: String) {
        // No loading state is pushed first, so observers of this subject receive only the success
        // or failed Result.
        remote.getSubCategoriesForAddProductRemote(parentId)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    // Success and errors both go to the add-product subject.
                    subCategoryListForAddProductResultRemote.success(it)
                }, { error ->
                    handleError(subCategoryListForAddProductResultRemote, error)
                })
                .addTo(compositeDisposable)
    }

    override fun getFilterSizeList(categoryId: String, rootGenderMode: Int) {
        // Follows the same flow as the three-argument overload and differs only in the remote
        // call.
        filterSizeListResult.loading(true)
        remote.getFilterSizeList(categoryId, rootGenderMode)
                .performOnBackOutOnMain(scheduler)
                .subscribe({
                    filterSizeListResult.success(it)
                }, { error ->
                    handleError(filterSizeListResult, error)
                })
                .addTo(compositeDisposable)
    }

    /**
     * The subject is marked failed before the message is logged, and the error is not rethrown, so
     * nothing reaches observers except the failed Result on the subject.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
