/*
 * Dialog click handler that cancels the dialog it belongs to, whichever button was pressed.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.content.DialogInterface

internal object CancelDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
