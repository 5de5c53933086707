/*
 * Declares the three layers of the category list data flow: Remote returns one-shot Single
 * responses from the network service, Local returns Flowable streams read from the database, and
 * Repository sits on top with fetch methods that return nothing. A Repository fetch delivers its
 * outcome on the matching PublishSubject exposed by a getter, so a caller subscribes to that
 * getter first and then triggers the fetch.
 */
package com.fendetra.modacruzv3.pages.categorylist.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.sizes.SizesResponse
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface CategoryListDataContract {
    interface Remote {
        /**
         * The nullable subCategoryId lets a caller use this overload even without a subcategory,
         * while the two-argument overload below leaves the argument out entirely.
         */
        fun getFilterSizeList(categoryId: String, subCategoryId: Int?, rootGenderMode: Int): Single<FilterSizeResponse>
        fun getFilterSizeList(categoryId: String, rootGenderMode: Int): Single<FilterSizeResponse>
        fun getSizeList(categoryId: String): Single<SizesResponse>
        fun getSubCategoriesRemote(categoryId: String): Single<SubCategoryResponse>
        fun getSubCategoriesForAddProductRemote(categoryId: String): Single<SubCategoryResponse>
    }

    interface Local {
        fun getBaseCategoryList(): Flowable<List<Category>>
        fun getSubCategoryList(parentId: String): Flowable<List<SubCategory>>
    }

    interface Repository {
        /**
         * Generic so that a single routine can mark any of the result subjects below as failed.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
        fun getFilterSizeList(categoryId: String, subCategoryId: Int?, rootGenderMode: Int)
        fun getFilterSizeList(categoryId: String, rootGenderMode: Int)
        fun getFilterSizeListResult(): PublishSubject<Result<FilterSizeResponse>>
        fun getSizeListResult(): PublishSubject<Result<SizesResponse>>
        fun getCategoryListResult(): PublishSubject<Result<List<Category>>>
        fun getSubCategoryListResultRemote(): PublishSubject<Result<SubCategoryResponse>>
        fun getSubCategoryListForAddProductResultRemote(): PublishSubject<Result<SubCategoryResponse>>
        fun getSubCategoryListResult(): PublishSubject<Result<List<SubCategory>>>
        fun getSizeList(categoryId: String)
        fun getBaseCategory()
        fun getSubCategory(parentId: String)
        fun getSubCategoryForAddProduct(parentId: String)
    }
}
