/*
 * Splits the category tab list data layer into a Repository that publishes results through
 * subjects, a Remote returning one-shot Singles and a Local returning a Flowable.
 */
package com.fendetra.modacruzv3.pages.categorytablist.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.category.CategoryResponse
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface CategoryTabListDataContract {
    /**
     * Fetch methods return nothing, so callers must subscribe to the matching subject before
     * calling to see its loading, success or failure.
     */
    interface Repository {
        val categoryListResult: PublishSubject<Result<CategoryResponse>>
        val categoryListDbResult: PublishSubject<Result<List<Category>>>
        fun getCategories()
        val subCategoryListResult : PublishSubject<Result<SubCategoryResponse>>
        fun getSubCategory(parentId : String)
        /**
         * Generic so one error path serves every result subject.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
        fun getCategoryDb()
    }

    interface Remote {
        fun getCategories(): Single<CategoryResponse>
        fun getSubCategories(categoryId : String) : Single<SubCategoryResponse>
    }

    interface Local{
        fun getCategoryListDb(): Flowable<List<Category>>
    }
}
