/*
 * Acts as the offer-amount callback for a chatroom product: it builds a CreateOfferRequest from
 * the signed-in Firebase user to the product's seller and passes it to the activity's view model.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailData
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest

internal class CreateOfferFromChatroom(
  private val activity: ProductDetailActivity,
  private val product: ProductChatroomDetailData
) :
  (Float?) -> Unit {
  /**
   * Expects a non-null amount and a signed-in user.
   */
  override fun invoke(it: Float?) {
    Log.d("CREATE_OFFER", "UserGuid: ${FirebaseAuth.getInstance().currentUser!!.uid}, TargetGuid: ${product.sellerGuid}")
    activity.viewModel.createOffer(
      CreateOfferRequest(
        productId = product.productId,
        amount = it!!,
        ownerAccountGuid = FirebaseAuth.getInstance().currentUser!!.uid!!,
        targetAccountGuid = product.sellerGuid
      )
    )
  }
}
