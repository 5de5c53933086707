/*
 * Implements the network side of the category list by passing each call straight to
 * ProductService, with no mapping, caching or error handling, so each Single succeeds or errors
 * exactly as the service call does.
 */
package com.fendetra.modacruzv3.pages.categorylist.model

import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.model.sizes.SizesResponse
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import com.fendetra.modacruzv3.data.request.ProductService
import io.reactivex.Single

class CategoryListRemoteData(
        private val productService: ProductService
) : CategoryListDataContract.Remote {
    override fun getFilterSizeList(
            categoryId: String,
            subCategoryId: Int?,
            rootGenderMode: Int): Single<FilterSizeResponse> =
            productService.getFilterSizes(
                    categoryId,
                    subCategoryId,
                    rootGenderMode
            )

    /**
     * Calls the two-argument getFilterSizes overload, which sends no subcategory value at all
     * rather than a null one.
     */
    override fun getFilterSizeList(categoryId: String, rootGenderMode: Int): Single<FilterSizeResponse> =
            productService.getFilterSizes(
                    categoryId,
                    rootGenderMode
            )

    override fun getSizeList(categoryId: String): Single<SizesResponse> =
            productService.getSizesByCategoryId(categoryId)

    override fun getSubCategoriesRemote(categoryId: String): Single<SubCategoryResponse> =
            productService
                    .getTabSubCategories(categoryId)

    /**
     * Uses a separate service call from getSubCategoriesRemote, though both produce the same
     * SubCategoryResponse type.
     */
    override fun getSubCategoriesForAddProductRemote(categoryId: String):
            Single<SubCategoryResponse> = productService
            .getTabSubCategoriesForAddProduct(categoryId)
}
