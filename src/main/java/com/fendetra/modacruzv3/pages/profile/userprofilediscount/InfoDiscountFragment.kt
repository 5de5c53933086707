/*
 * Wraps a plain Dialog, not a fragment. The constructor inflates the info layout, fills the
 * description and wires the close button, so show and dismiss can be called right after
 * construction.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil

class InfoDiscountFragment(private val context: Context) {
    private lateinit var dialog: Dialog

    init {
        init()
    }

    private fun init() {
        dialog = Dialog(context, R.style.DialogFragmentTheme)
        dialog.setContentView(R.layout.fragment_info_discount)
        dialog.setCancelable(true)

        // The description id comes from the com.fendetra2 R class, unlike the other ids here.
        val description = dialog.findViewById<TextView>(com.fendetra2.R.id.description)
        val close = dialog.findViewById<View>(R.id.close)

        // The %s slot receives the stored productCount preference, with "15" passed as the
        // fallback, so the minimum product count quoted in the text follows that setting.
        description.text = String.format("Dolabında en az %s ürün varsa, mobil uygulamamızdan dolabına girip kendi indirimini kendin oluştur!\n\nTüm dolabına dilediğin oranda indirim yap.\n\nUnutma!\nÜrünlerini ne kadar uygun fiyatlara koyarsan, satışların o kadar artar!", PrefUtil.getString("productCount", "15"))

        close.setOnClickListener {
            dismiss()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        dialog.show()
    }
}
