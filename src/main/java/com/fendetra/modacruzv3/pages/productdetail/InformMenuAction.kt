/*
 * When invoked, builds a list dialog from the inform menu array. Choosing the first item opens the
 * report dialog, and the other items do nothing here.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.app.AlertDialog
import com.fendetra.modacruzv3.R

internal class InformMenuAction(private val activity: ProductDetailActivity) : Function0<Unit> {
    override fun invoke() {

        val adb: AlertDialog.Builder = AlertDialog.Builder(activity)
        // which is the index of the tapped item.
        adb.setItems(R.array.inform_fendetra_menu) { _, which ->
            when (which) {
                0 -> {
                    activity.showReportDialog()
                }
            }

        }
        adb.create().show()
    }
}
