/*
 * Opens the order detail page in the in-app web view. It reads a base link stored in DataManager
 * under a string-resource key and appends the chat's order item number.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.content.Intent
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewActivity

class OpenOrderDetailLinkAction(private val handler: ObserveViewModelHandler) : (Int) -> Unit {
    override fun invoke(notificationId: Int) {
        val orderDetailLink = CoreApp.context.getString(R.string.orderDetailLink)
        val link = DataManager.get<String>(orderDetailLink)
        // Requires chatUserModel to be set, and without a stored link this bare concatenation is
        // the URL used.
        var loadUrl = link + handler.activity.chatUserModel!!.order_item_number

        val queryParameters = "?ordernumber="

        if (link.isNotNullOrEmpty()) {

            // Picks the joiner: a link that already has a query string gets &ordernumber=,
            // otherwise ?ordernumber=, so item 42 yields link?ordernumber=42.
            if (link!!.contains("?")) {
                loadUrl = link + "&ordernumber=" + handler.activity.chatUserModel!!.order_item_number

            } else if (link.isNotNullOrEmpty()) {

                loadUrl = link + queryParameters + handler.activity.chatUserModel!!.order_item_number
            }
        }

        WebViewActivity.headerTitle = ""
        WebViewActivity.loadUrl = loadUrl

        val intent = Intent(handler.activity, WebViewActivity::class.java)
        handler.activity.startActivity(intent)

    }
}
