/*
 * Handles a tap on the favourite count. It first stops owners from favouriting their own product.
 * It then toggles the favourite through the view model and updates the count shown on screen.
 * Logged-out users skip the owner check and go straight to the status checks. The view model's
 * productDetailData must already be loaded, because it is dereferenced with !!.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.Snackbar

internal class FavCountClickListener(private val activity: ProductDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (CoreApp.isLoggedUser()) {
            // Compares the logged user's account id with the product owner's id; a match ends the
            // tap with a snackbar and sends no favourite request.
            if (CoreApp.user_!!.accountId == activity.viewModel.productDetailData!!.userId) {
                Snackbar.show(activity.findViewById<CoordinatorLayout>(R.id.productDetailLayout), "Kendi \u00fcr\u00fcn\u00fcn\u00fcz\u00fc be\u011fenemezsiniz!", activity, false)
                return
            }
        }
        // Status 0 makes the tap do nothing, status 4 shows the not-found dialog whose OK button
        // finishes the activity, and any other status toggles the favourite.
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
                // The flag is flipped locally right after the request is sent, without waiting for
                // its result.
                activity.viewModel.productDetailData!!.isUserFaved = !activity.viewModel.productDetailData!!.isUserFaved
                if (activity.viewModel.productDetailData!!.isUserFaved) {
                    // The text shows favCount plus or minus one, and favCount itself is not
                    // written here; with favCount 10 it shows 11 when faved and 9 when unfaved.
                    activity.findViewById<TextView>(R.id.productFavCountText).setText((activity.viewModel.productDetailData!!.favCount + 1).toString())
                } else {
                    activity.findViewById<TextView>(R.id.productFavCountText).setText((activity.viewModel.productDetailData!!.favCount - 1).toString())
                }
                // Runs only after both the flag and the count text have been updated.
                activity.checkFavouriteStatus()
            }
        }
    }
}
