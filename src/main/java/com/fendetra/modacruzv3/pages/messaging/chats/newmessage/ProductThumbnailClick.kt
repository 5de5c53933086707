/*
 * When the fallback thumbnail is tapped, opens ProductDetailActivity for
 * NewMessageActivity.productId. The clicked position is not used.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.content.Intent
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity

internal class ProductThumbnailClick(private val parent: NewMessageResultObserver) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        val i = Intent(parent.activity, ProductDetailActivity::class.java)
        i.putExtra("ProductId", NewMessageActivity.productId)
        parent.activity.startActivity(i)
    }

}
