/*
 * Opens the product detail screen, passing the static NewMessageActivity.productId under the
 * ProductId extra.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.content.Intent
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity

class OpenProductDetailAction(private val handler: ObserveViewModelHandler) : (Int) -> Unit {

    override fun invoke(productModelId: Int) {
        val intent = Intent(handler.activity, ProductDetailActivity::class.java)
        intent.putExtra("ProductId", NewMessageActivity.productId)
        handler.activity.startActivity(intent)
    }


}
