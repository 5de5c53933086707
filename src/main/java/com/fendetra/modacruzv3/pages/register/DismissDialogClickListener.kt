/*
 * Click listener that dismisses the given MaterialDialog whenever the view it is set on is
 * clicked.
 */
package com.fendetra.modacruzv3.pages.register

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogClickListener(private val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
