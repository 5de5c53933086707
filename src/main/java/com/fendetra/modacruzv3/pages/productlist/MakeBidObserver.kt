/*
 * Reacts to chatroom-detail results for a product in ProductListFragment by toggling the
 * fragment's pbProductLoading bar and then opening either a bid dialog or the messaging screen. On
 * a usable success, an offerable product where the user has no active offer gets a MakeBidDialog.
 * The dialog's click callback sends a CreateOfferRequest through the fragment's viewModel. Any
 * other product opens NewMessageActivity instead. The fragment's view and context are dereferenced
 * with !!, so results must arrive while it is attached.
 */
package com.fendetra.modacruzv3.pages.productlist

import android.content.Intent
import android.util.Log
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.google.firebase.auth.FirebaseAuth
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog
import org.jetbrains.anko.find

internal class MakeBidObserver<T>(private val fragment: ProductListFragment) : Observer<Result<ProductChatroomDetailResponse>> {
    override fun onChanged(productchatroomDetailResponse: Result<ProductChatroomDetailResponse>?) {
        if (productchatroomDetailResponse is Result.Progress<ProductChatroomDetailResponse>) {
            // Only a Progress with loading true shows the bar; with loading false the bar stays as
            // it is.
            if (productchatroomDetailResponse.loading) {
                fragment.view!!.find<ProgressBar>(R.id.pbProductLoading).visible()
            }
        } else if (productchatroomDetailResponse is Result.Success<ProductChatroomDetailResponse>) {

            // Both a non-null payload and succeeded are required; otherwise nothing opens, though
            // the bar is still hidden below.
            if (productchatroomDetailResponse.data.data != null && productchatroomDetailResponse.data.succeeded) {
                productchatroomDetailResponse.data.data?.let { model ->
                    if (model.isOfferable && !model.isUserHasActiveOffer) {
                        val ft = fragment.fragmentManager?.beginTransaction()
                        // The dialog is kept on the fragment's makeBidDialog field rather than in
                        // a local.
                        fragment.makeBidDialog = MakeBidDialog.newInstance(model.sellPrice, model.minOfferAmount, 1)
                        fragment.makeBidDialog?.setMakeBidClicked {
                            Log.d("CREATE_OFFER", "UserGuid: " + FirebaseAuth.getInstance().currentUser!!.uid + ", TargetGuid: " + model.sellerGuid)
                            // `it` is the amount handed back by the dialog; the offer goes from
                            // the signed-in Firebase user to the seller of this product.
                            fragment.viewModel.createOffer(CreateOfferRequest(model.productId, it!!, FirebaseAuth.getInstance().currentUser!!.uid!!, model.sellerGuid))
                        }
                        // With no fragment manager there is no transaction, so the dialog is built
                        // but never shown.
                        if (ft != null) {
                            fragment.makeBidDialog?.show(ft, "MakeBidDialog")
                        }

                    } else {
                        val intent = Intent(fragment.context!!, NewMessageActivity::class.java)
                        intent.putExtra("productNewMessageIntent", model.sellerGuid)
                        // Receiver picture and name come from the fragment's selectedProduct, not
                        // from the response, and are set on NewMessageActivity before it starts.
                        NewMessageActivity.setReceiverProfilUrl(fragment.selectedProduct?.profilePictureUrl)
                        NewMessageActivity.setReceiverDisplayName(fragment.selectedProduct?.username)
                        NewMessageActivity.setProductId(model.productId)
                        fragment.startActivity(intent)
                    }
                }
            }
            // The bar is hidden whichever path ran, including an unusable response.
            fragment.view!!.find<ProgressBar>(R.id.pbProductLoading).gone()

        } else if (productchatroomDetailResponse is Result.Failure<ProductChatroomDetailResponse>) {
            fragment.view!!.find<ProgressBar>(R.id.pbProductLoading).gone()
        }
    }
}
