/*
 * Handles the like button. Logged-out users are sent to login with a pending like action.
 * Logged-in users get the same status checks and favourite toggle as the favourite count tap, but
 * this path has no owner check.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.view.View
import android.widget.TextView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class LikeClickListener(private val activity: ProductDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!CoreApp.isLoggedUser()) {
            // Records LIKE as the landing action and clears isFromSplash before the login screen
            // opens.
            CoreApp.landingAction = CoreApp.Companion.LandingActions.LIKE
            CoreApp.isFromSplash = false
            activity.openLoginScreen()

        } else {
            // Status 0 ignores the tap, status 4 shows the not-found dialog that finishes the
            // activity on OK, and any other value toggles the favourite.
            if (activity.viewModel.productStatus != 0) {
                if (activity.viewModel.productStatus == 4) {
                    val message = activity.getString(R.string.product_not_found)
                    val btnText = activity.getString(R.string.ok)
                    DialogUtil.showAlertDialogWithoutNo(activity, "", message, btnText, object : DialogUtil.DialogClickListener {
                        override fun onPositiveClick() {
                            activity.finish()
                        }
                    })
                } else {
                    activity.viewModel.favouriteProduct(activity.viewModel.productId)
                    // Flips isUserFaved locally after sending the request, so the shown state
                    // changes without waiting for a reply.
                    activity.viewModel.productDetailData!!.isUserFaved = !activity.viewModel.productDetailData!!.isUserFaved
                    if (activity.viewModel.productDetailData!!.isUserFaved) {
                        // Shows favCount plus one when now faved and minus one when not; with
                        // favCount 5 that is 6 or 4.
                        activity.findViewById<TextView>(R.id.productFavCountText).setText((activity.viewModel.productDetailData!!.favCount + 1).toString())
                    } else {
                        activity.findViewById<TextView>(R.id.productFavCountText).setText((activity.viewModel.productDetailData!!.favCount - 1).toString())
                    }
                    activity.checkFavouriteStatus()
                }
            }
        }
    }

}
