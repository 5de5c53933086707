/*
 * Reads category data from the local database: top-level categories come from the categories DAO
 * and the children of one parent come from the subcategories DAO, both as Flowable streams that
 * the repository subscribes to.
 */
package com.fendetra.modacruzv3.pages.categorylist.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class CategoryListLocalData(
        private val fendetraDb: FendetraDb,
        private val scheduler: Scheduler
) : CategoryListDataContract.Local {
    override fun getBaseCategoryList(): Flowable<List<Category>> =
            fendetraDb.categoriesDao().getBaseCategories()

    override fun getSubCategoryList(parentId: String): Flowable<List<SubCategory>> =
            fendetraDb.subCategoriesDao().getSubcategories(parentId)
}
