/*
 * Handles the positive button of the Tosla success dialog by reopening the screen saved in
 * preferences under "toslaScreenState". That screen is the payment web page, the profile fragment,
 * or a web view dialog for the saved URL. Any other stored value, including the default, leads to
 * no navigation.
 */
package com.fendetra.modacruzv3.pages.homepage

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.cart.PaymentWebActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment

internal class ToslaSuccessDialogListener(val observer: HomeActivityResultObserver) :
    DialogUtil.DialogClickListener {
    // Returns the user to the screen saved before the Tosla matching.
    override fun onPositiveClick() {
        val screenState = PrefUtil.getString("toslaScreenState", "")
        when (screenState) {
            "payment" -> PaymentWebActivity.start(observer.activity, false)
            "profile" -> observer.activity.openProfileFragment()
            "webview" -> {
                val existingFragment =
                    observer.activity.supportFragmentManager.findFragmentByTag("WebViewDialogFragment")
                // Adding is skipped when a fragment with this tag already exists, so repeated
                // clicks do not stack a second web view dialog. The lookup tag must match the one
                // passed to addFragment.
                if (existingFragment == null) {
                    val url = PrefUtil.getString("toslaScreenStateUrl", "")
                    val dialog = WebViewDialogFragment.newInstance("FendeTra", url)
                    FragmentUtil.addFragment(
                        observer.activity,
                        R.id.flContent,
                        "WebViewDialogFragment",
                        dialog,
                        true
                    )
                }
            }
        }
    }
}
