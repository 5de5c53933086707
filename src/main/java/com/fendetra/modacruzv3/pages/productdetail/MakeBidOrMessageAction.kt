/*
 * Handles the product page's bid-or-message button through a chain of checks: a signed-in Firebase
 * user, loaded product detail, and a seller id with the page not in edit mode. If the product
 * takes offers and the user has no active offer, it shows MakeBidDialog and wires the dialog's
 * confirm callback to create an offer through the view model. Otherwise it opens
 * NewMessageActivity to message the seller. In edit mode it shows the activity's edit dialog, and
 * any other failed check shows a snackbar on productDetailLayout.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.content.Intent
import android.util.Log
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.firebase.auth.FirebaseAuth
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog

internal class MakeBidOrMessageAction(private val activity: ProductDetailActivity) :
  () -> Unit {
  override fun invoke() {
    val auth = FirebaseAuth.getInstance()
    if (auth.currentUser != null) {
      if (activity.viewModel.productDetailData != null) {
        // Because edit mode is tested here, a page in edit mode always falls through to
        // showEditDialog below, whether or not a seller id is present.
        if (activity.viewModel.productDetailData!!.userGuid.isNotNullOrEmpty() && activity.viewModel.pageMode != ProductDetailActivity.PageMode.EDIT) {
          // A user who already has an active offer is routed to messaging instead of a second bid.
          if (activity.viewModel.productDetailData!!.isOfferable && !activity.viewModel.productDetailData!!.isUserHasActiveOffer) {
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            // The dialog is kept on the activity and replaces any earlier reference.
            activity.makeBidDialog =
              MakeBidDialog.newInstance(
                activity.viewModel.productDetailData!!.sellPrice,
                activity.viewModel.productDetailData!!.minOfferAmount,
                1
              )
            // The callback reads productDetailData again when the bid is confirmed, so it uses the
            // detail as it is at that moment, not as it was when the dialog was created.
            activity.makeBidDialog?.makeBidClicked = {
              Log.d("CREATE_OFFER", "UserGuid: ${activity.auth.currentUser!!.uid}, TargetGuid: ${activity.viewModel.productDetailData!!.userGuid}")
              activity.viewModel.createOffer(
                CreateOfferRequest(
                  productId = activity.viewModel.productDetailData!!.id,
                  amount = it!!,
                  ownerAccountGuid = activity.auth.currentUser!!.uid!!,
                  targetAccountGuid = activity.viewModel.productDetailData!!.userGuid
                )
              )
            }
            activity.makeBidDialog?.show(fragmentTransaction, "MakeBidDialog")
          } else {
            // The seller id travels as an intent extra, while the seller's picture, name and the
            // product id are set as static fields on NewMessageActivity before the start call.
            var newIntent = Intent(activity, NewMessageActivity::class.java)
            newIntent = newIntent.putExtra(
              "productNewMessageIntent",
              activity.viewModel.productDetailData!!.userGuid
            )
            NewMessageActivity.receiverProfilUrl =
              activity.viewModel.productDetailData?.profilePictureUrl
            NewMessageActivity.receiverDisplayName =
              activity.viewModel.productDetailData?.username
            NewMessageActivity.productId = activity.viewModel.productId
            activity.startActivity(newIntent)
          }
        } else if (activity.viewModel.pageMode == ProductDetailActivity.PageMode.EDIT) {
          activity.showEditDialog()
        } else {
          // This snackbar is for a page that is not in edit mode and has no seller id.
          Snackbar.show(
            activity.findViewById<CoordinatorLayout>(R.id.productDetailLayout),
            "Kullan\u0131c\u0131 bilgisi bulunamad\u0131!",
            activity,
            false
          )
        }
      } else {
        Snackbar.show(
          activity.findViewById<CoordinatorLayout>(R.id.productDetailLayout),
          "\u00dcr\u00fcn bilgisi bulunamad\u0131!",
          activity,
          false
        )
      }
    } else {
      Snackbar.show(
        activity.findViewById<CoordinatorLayout>(R.id.productDetailLayout),
        "Mesaj girmeniz i\u00e7in oturum a\u00e7mal\u0131s\u0131n\u0131z!",
        activity,
        false
      )
    }
  }
}
