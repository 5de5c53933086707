/*
 * Returns the Flowable from the database's colorsDao unchanged. The repository sets its threading
 * by applying performOnBackOutOnMain with its own scheduler.
 */
package com.fendetra.modacruzv3.pages.colorlist.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Flowable

class ColorListLocalData(private val fendetraDb: FendetraDb,
                         private val scheduler: Scheduler
) : ColorListDataContract.Local {

    override fun getColors(): Flowable<List<Color>> {
        return fendetraDb.colorsDao().getColors()
    }

}
