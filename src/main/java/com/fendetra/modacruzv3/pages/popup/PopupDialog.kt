/*
 * Builds one cancelable Dialog from the layout resource passed as view when constructed; show and
 * dismiss then act on that same dialog.
 */
package com.fendetra.modacruzv3.pages.popup

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.fendetra.modacruzv3.R

class PopupDialog(private val context: Context, private val view: Int) {

    private lateinit var dialog: Dialog

    init {
        init()
    }

    private fun init() {
        /** Create dialog without animation */
        dialog = Dialog(context, R.style.DialogFragmentThemeNoAnimation)

        dialog.setContentView(view)

        dialog.setCancelable(true)

        // The layout must contain a close_popup image view; if it does not, the lookup yields null
        // and the listener call throws during construction.
        val ibClose = dialog.findViewById<AppCompatImageView>(R.id.close_popup)

        ibClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }


    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        dialog.show()
    }
}
