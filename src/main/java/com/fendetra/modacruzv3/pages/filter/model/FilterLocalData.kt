/*
 * Reads the filter lists straight from the database's DAOs and returns their Flowables unchanged,
 * without choosing threads or handling errors. The repository subscribes to these streams and sets
 * their threading itself.
 */
package com.fendetra.modacruzv3.pages.filter.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.data.model.init.SpecialSelection
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class FilterLocalData(private val fendetraDb: FendetraDb, private val scheduler: Scheduler) :
    FilterContract.Local {

    override fun getSubCategoryLocalData(): Flowable<List<SubCategory>> {
        // Every call asks the DAO for a new Flowable, so each repository fetch opens its own
        // subscription.
        return fendetraDb.subCategoriesDao().getSubcategories()
    }

    override fun getSpecialSelections(): Flowable<List<SpecialSelection>> {
        return fendetraDb.specialSelectionsDao().getSpecialSelections()
    }

    override fun getPriceArray(): Flowable<List<PriceArray>> {
        return fendetraDb.priceArrayDao().getPriceArray()
    }



}
