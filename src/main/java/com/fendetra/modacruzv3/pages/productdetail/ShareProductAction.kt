/*
 * Prepares a plain-text share intent with the app name as subject and a product link as text. Both
 * the intent and the inflated share layout are stored on the activity, and the layout is shown in
 * a bottom sheet. Each of the four buttons in the sheet calls the activity's matching share
 * method.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fendetra.modacruzv3.R

internal class ShareProductAction(private val activity: ProductDetailActivity) : Function0<Unit> {
    override fun invoke() {
        // A new intent is built on every invoke, replacing any earlier one.
        activity.shareIntent = Intent(Intent.ACTION_SEND)
        activity.shareIntent?.setType("text/plain")
        activity.shareIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        activity.shareIntent?.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        // The link is a fixed base address followed by siteUrl; if product data is null, the safe
        // call yields null and the concatenation appends the text "null".
        activity.shareIntent?.putExtra(
            Intent.EXTRA_TEXT,
            "https://www.storefront.example/" + activity.viewModel.productDetailData?.siteUrl
        )
        val bottomSheetDialog = BottomSheetDialog(activity)
        // Inflated with no parent, then set as the content of the sheet.
        activity.shareView = activity.layoutInflater.inflate(R.layout.fragment_social_share_dialog, null)
        if (activity.shareView != null) {
            activity.shareView!!.findViewById<View>(R.id.wpView).setOnClickListener { activity.shareWhatsApp() }
            activity.shareView!!.findViewById<View>(R.id.twView)
                .setOnClickListener { activity.shareTwitter() }
            activity.shareView!!.findViewById<View>(R.id.fbView)
                .setOnClickListener { activity.shareFacebook() }
            activity.shareView!!.findViewById<View>(R.id.emailView).setOnClickListener { activity.shareMail() }
            bottomSheetDialog.setContentView(activity.shareView!!)
            // The sheet is shown only after all four click listeners are attached.
            bottomSheetDialog.show()
        }
    }
}
