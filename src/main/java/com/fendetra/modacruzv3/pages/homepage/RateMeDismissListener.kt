/*
 * Dialog button listener that dismisses the dialog and saves "rateMe" as false.
 */
package com.fendetra.modacruzv3.pages.homepage

import android.content.DialogInterface

import com.fendetra.modacruzv3.core.utils.PrefUtil

internal object RateMeDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        // The flag is written for whichever button was pressed.
        PrefUtil.putBoolean("rateMe", false)
    }
}
