/*
 * Local source that gets price arrays from the database's DAO; each read of the property asks the
 * DAO again.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.model

import com.fendetra.modacruzv3.data.model.init.PriceArray
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class FilterPriceListLocalData(private val fendetraDb: FendetraDb) : FilterPriceListDataContract.Local {

    override val priceArray: Flowable<List<PriceArray>>
        get() = fendetraDb.priceArrayDao().getPriceArray()

}
