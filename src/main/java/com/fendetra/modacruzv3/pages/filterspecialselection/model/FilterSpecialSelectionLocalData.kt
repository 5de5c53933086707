/*
 * Local source that returns the Flowable from the FendetraDb special-selections DAO unchanged,
 * with no threading, mapping or error handling of its own.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.model

import com.fendetra.modacruzv3.data.model.init.SpecialSelection
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Flowable

class FilterSpecialSelectionLocalData(private val fendetraDb: FendetraDb) :
    FilterSpecialSelectionDataContract.Local {

    override fun getSpecialSelections(): Flowable<List<SpecialSelection>> {
        return fendetraDb.specialSelectionsDao().getSpecialSelections()
    }
}
