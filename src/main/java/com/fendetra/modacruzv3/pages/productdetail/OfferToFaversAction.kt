/*
 * Opens a bid dialog filled in from the loaded product's sell price and minimum offer. When the
 * user submits an amount, it is sent through the view model as an offer to the product's favers.
 * Nothing happens if product detail data has not been loaded. The dialog is kept in the activity's
 * makeBidDialog field.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.util.Log
import androidx.fragment.app.FragmentTransaction
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferToFaversRequest
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog

internal class OfferToFaversAction(val activity: ProductDetailActivity) : Function0<Unit> {
    override fun invoke() {

        if (activity.viewModel.productDetailData != null) {
            val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            activity.makeBidDialog = MakeBidDialog.newInstance(
                activity.viewModel.productDetailData!!.sellPrice,
                activity.viewModel.productDetailData!!.minOfferAmount,
                3
            )
            if (activity.makeBidDialog != null) {
                // The callback runs on submit. It logs the current auth user's uid and the owner's
                // guid, then builds the request from the product id and the amount, which must not
                // be null.
                activity.makeBidDialog!!.setMakeBidClicked { offerAmount ->

                    Log.d("CREATE_OFFER", "UserGuid: " + activity.auth.currentUser!!.uid + ", TargetGuid: " + activity.viewModel.productDetailData!!.userGuid)

                    activity.viewModel.createOfferToFavers(
                        CreateOfferToFaversRequest(
                            activity.viewModel.productDetailData!!.id,
                            offerAmount!!
                        )
                    )
                }
            }
            if (activity.makeBidDialog != null) {
                // Shown with the tag MakeBidDialog through the transaction that was begun before
                // the dialog was created.
                activity.makeBidDialog!!.show(ft, "MakeBidDialog")

            }
        }
    }
}
