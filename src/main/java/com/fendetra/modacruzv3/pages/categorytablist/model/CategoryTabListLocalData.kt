/*
 * Local category source: getCategoryListDb returns the Flowable from the categories DAO's
 * getBaseCategories unchanged, leaving threading and subscription to the repository.
 */
package com.fendetra.modacruzv3.pages.categorytablist.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class CategoryTabListLocalData(private val fendetraDb: FendetraDb,
private val scheduler: Scheduler) :CategoryTabListDataContract.Local {
    override fun getCategoryListDb(): Flowable<List<Category>> {
        return fendetraDb.categoriesDao().getBaseCategories()
    }

}
