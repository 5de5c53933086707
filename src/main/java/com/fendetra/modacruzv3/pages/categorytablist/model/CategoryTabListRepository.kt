/*
 * Turns calls to the remote and local sources into Result events on three PublishSubjects that
 * observers watch. Each fetch first emits loading(true), then subscribes to its source through
 * performOnBackOutOnMain. It maps each item to success and any error to failed through
 * handleError, and adds the subscription to the shared compositeDisposable. PublishSubject replays
 * nothing, so an observer that subscribes after an emission misses it.
 */
package com.fendetra.modacruzv3.pages.categorytablist.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.category.CategoryResponse
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class CategoryTabListRepository(
    private val local: CategoryTabListDataContract.Local,
    private val remote: CategoryTabListDataContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : CategoryTabListDataContract.Repository {

    /**
     * Fed by getCategoryDb; may emit success many times, once for each list the Flowable delivers.
     */
    override val categoryListDbResult: PublishSubject<Result<List<Category>>> = PublishSubject.create()
    override val categoryListResult: PublishSubject<Result<CategoryResponse>> = PublishSubject.create()
    override val subCategoryListResult: PublishSubject<Result<SubCategoryResponse>> = PublishSubject.create()


    override fun getCategories() {
        // Emitted before the request so observers can show progress before any outcome arrives.
        categoryListResult.loading(true)
        remote.getCategories()
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { response ->
                    categoryListResult.success(response)
                },
                { e ->
                    handleError(categoryListResult, e)
                })
            .addTo(compositeDisposable)
    }

    /**
     * Each call starts a separate request; results of overlapping calls all land on
     * subCategoryListResult in arrival order, with nothing telling which parentId they belong to.
     */
    override fun getSubCategory(parentId: String) {
        subCategoryListResult.loading(true)
        remote.getSubCategories(parentId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                { response ->
                    subCategoryListResult.success(response)
                },
                { e ->
                    handleError(subCategoryListResult, e)
                })
            .addTo(compositeDisposable)
    }


    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

    /**
     * Unlike the Single fetches, this subscription stays open after its first list until the
     * composite disposable is cleared or the Flowable completes or fails.
     */
    override fun getCategoryDb() {
        categoryListDbResult.loading(true)
        local.getCategoryListDb()
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                {list ->
                   categoryListDbResult.success(list)
                },
                {e->
                    handleError(categoryListDbResult, e)
                })
            .addTo(compositeDisposable)
    }
}
