package com.fendetra.modacruzv3.core.application

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fendetra.modacruzv3.core.view.ProgressDialog
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * The screens' base: the app's default font, and a loading dialog as BaseFragment has it.
 */
open class BaseActivity : AppCompatActivity() {
    private var dialog: Dialog? = null

    override fun attachBaseContext(newBase: Context) {
        // The wrap must happen here, before any view is inflated, for TextViews to get the default
        // font.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    open fun hideLoading() {
        dialog?.dismiss()
    }

    open fun showLoading(context: Context? = null) {
        dialog = ProgressDialog.progressDialog(context ?: this)
        // The dialog in the field is the one hideLoading() dismisses.
        if (!dialog!!.isShowing) dialog!!.show()
    }
}
