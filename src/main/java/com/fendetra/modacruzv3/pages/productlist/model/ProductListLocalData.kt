/*
 * Reads category, subcategory and price tables from the Room database and hands back each DAO's
 * Flowable untouched, so threading is decided by whoever subscribes.
 */
package com.fendetra.modacruzv3.pages.productlist.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

/**
 * Built by ProductListModule.localDb with that module's Room database.
 */
class ProductListLocalData(
    private val fendetraDb: FendetraDb,
    private val scheduler: Scheduler
) : ProductListContract.Local {

    /**
     * Only the DAO's base-category query is exposed here.
     */
    override fun getCategories(): Flowable<List<Category>> {
        return fendetraDb.categoriesDao().getBaseCategories()
    }

    override fun getSubcategories(): Flowable<List<SubCategory>> {
        return fendetraDb.subCategoriesDao().getSubcategories()
    }

    override fun getPriceArray(): Flowable<List<PriceArray>> {
        return fendetraDb.priceArrayDao().getPriceArray()
    }

}
