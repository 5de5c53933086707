/*
 * Dialog button listener that cancels the dialog, whichever button was pressed.
 */
package com.fendetra.modacruzv3.pages.homepage

import android.content.DialogInterface

internal object LogoutCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.cancel()
    }
}
