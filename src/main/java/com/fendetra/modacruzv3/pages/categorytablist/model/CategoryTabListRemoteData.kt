/*
 * Remote category source that delegates each method straight to one ProductService tab endpoint,
 * with no caching or error mapping; the repository subscribes and handles failures.
 */
package com.fendetra.modacruzv3.pages.categorytablist.model

import com.fendetra.modacruzv3.data.model.category.CategoryResponse
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import com.fendetra.modacruzv3.data.request.ProductService

import io.reactivex.Single

class CategoryTabListRemoteData(private val productService: ProductService) : CategoryTabListDataContract.Remote {
    override fun getCategories(): Single<CategoryResponse> {
        return productService.getTabCategories()
    }

    /**
     * categoryId is passed through unchecked.
     */
    override fun getSubCategories(categoryId : String): Single<SubCategoryResponse> {
        return productService.getTabSubCategories(categoryId)
    }

}
