/*
 * Fragment base that keeps one progress dialog for subclasses to show and hide.
 */
package com.fendetra.modacruzv3.core.application

import android.app.Dialog
import android.content.Context

import androidx.fragment.app.Fragment

import com.fendetra.modacruzv3.core.view.ProgressDialog

open class BaseFragment : Fragment() {
    private var dialog: Dialog? = null

    protected open fun hideLoading() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * Each call replaces the stored dialog, so hideLoading dismisses only the latest one; a null
     * context throws here.
     */
    protected open fun showLoading(context: Context? = null) {
        dialog = ProgressDialog.progressDialog(context!!)
        if (!dialog!!.isShowing) dialog!!.show()
    }
}
