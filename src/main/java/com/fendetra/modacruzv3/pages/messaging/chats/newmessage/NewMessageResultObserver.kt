/*
 * Redraws a new-message screen's product panel from the chat-room detail request's LiveData
 * results. Progress shows the spinner. Success stores the detail, fills messages, sets the action
 * button, price, cargo text and images, then scrolls to the newest message. Failure hides the
 * spinner and posts a logout on HTTP 401. The image click callbacks reach the activity through
 * this observer.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.GeneralUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailResponse
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.adapter.ProductImageListAdapter

internal class NewMessageResultObserver(internal val activity: NewMessageActivity) :
    Observer<Result<ProductChatroomDetailResponse>> {
    /**
     * A null result matches no branch and is ignored. Progress with loading false does nothing,
     * because Success and Failure hide the spinner.
     */
    override fun onChanged(t: Result<ProductChatroomDetailResponse>?) {
        if (t is Result.Progress) {
            if (t.loading) {
                activity.showProgress()
            }
        } else if (t is Result.Success) {
            // Success is expected to carry a non-null body. The panel is filled only when the body
            // has data and succeeded is true; otherwise the first validation message, if any, is
            // shown.
            if (t.data!!.data != null && t.data!!.succeeded) {
                try {
                    val productDetail = t.data!!.data
                    // The detail is stored before any UI work, so productDetailData holds it even
                    // if a later step throws.
                    activity.viewModel.productDetailData = productDetail
                    activity.fillMessageArray(productDetail!!)
                    // Branch order decides the button. A status-1 offer from someone other than
                    // the signed-in uid wins. For example, if offerStatus is 1 but the current
                    // user owns the offer, the code falls through to the productStatus checks,
                    // which compare against CoreApp.user_'s accountId instead.
                    if (null != productDetail!!.activeOffer && productDetail.activeOffer!!.offerStatus == 1 && productDetail.activeOffer!!.offerOwnerGuid != activity.auth.currentUser?.uid
                    ) {
                        activity.findViewById<AppCompatButton>(R.id.btnProduct).text = "Kabul Et"
                        activity.findViewById<AppCompatButton>(R.id.btnProduct)
                            .setBackgroundColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.accent
                                )
                            )
                        activity.findViewById<AppCompatButton>(R.id.btnProduct)
                            .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    } else if (productDetail!!.productStatus == 1) {
                        // For productStatus 1, a non-owner gets the highlighted "Satın Al", while
                        // the owner gets "Düzenle" with default colors.
                        if (productDetail.productOwnerId != CoreApp.user_!!.accountId) {
                            activity.findViewById<AppCompatButton>(R.id.btnProduct).text = "Satın Al"
                            activity.findViewById<AppCompatButton>(R.id.btnProduct)
                                .setBackgroundColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.accent
                                    )
                                )
                            activity.findViewById<AppCompatButton>(R.id.btnProduct)
                                .setTextColor(ContextCompat.getColor(activity, R.color.white))
                        } else {
                            activity.findViewById<AppCompatButton>(R.id.btnProduct).text = "Düzenle"
                        }
                    } else if (productDetail!!.productStatus == 3 && activity.chatUserModel != null && activity.chatUserModel!!.order_item_number == null) {
                        activity.findViewById<AppCompatButton>(R.id.btnProduct).text = "Ürünü Görüntüle"
                        activity.findViewById<AppCompatButton>(R.id.btnProduct).setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.accent
                            )
                        )
                        activity.findViewById<AppCompatButton>(R.id.btnProduct)
                            .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    } else if (activity.chatUserModel != null && activity.chatUserModel!!.order_item_number != null) {
                        activity.findViewById<AppCompatButton>(R.id.btnProduct).text = "Siparişe Git"
                        activity.findViewById<AppCompatButton>(R.id.btnProduct)
                            .setBackgroundColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.accent
                                )
                            )
                        activity.findViewById<AppCompatButton>(R.id.btnProduct)
                            .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    }
                    else {
                        // Every other case, including a null chatUserModel with status other than
                        // 1, hides the button.
                        activity.findViewById<AppCompatButton>(R.id.btnProduct).visibility =
                            View.GONE
                    }
                    val decimalFormat = GeneralUtil.getDecimalFormat()

                    // Price is formatted and suffixed with the lira sign. It is hidden again below
                    // when an image list exists.
                    activity.findViewById<AppCompatTextView>(R.id.textProductPrice).text =
                        (decimalFormat.format(productDetail!!.sellPrice).toString() + " " + UnicodeUtils.turkishLira)
                    // A null cargo text clears the field.
                    activity.findViewById<AppCompatTextView>(R.id.textProductCargoStatu).text =
                        productDetail.cargoInfoText ?: ""
                    // Images come from three sources in order: the productImages list, then
                    // productImageUrl, then the activity's stored thumbnail. Each source gets its
                    // own callback, and only the thumbnail one opens product detail.
                    if (null != productDetail.productImages && productDetail.productImages!!.isNotEmpty()) {
                        activity.findViewById<AppCompatTextView>(R.id.textProductPrice).gone()
                        var adapter = ProductImageListAdapter()
                        adapter.callback = ProductImageListClick(this)

                        adapter.items = productDetail.productImages
                        activity.findViewById<RecyclerView>(R.id.rvProductImages)
                            .setAdapter(adapter)

                    } else {
                        if (null != productDetail.productImageUrl && productDetail.productImageUrl!!.isNotEmpty()) {
                            var adapter = ProductImageListAdapter()

                            adapter.callback = ProductImageUrlClick(this)
                            adapter.items = listOf(productDetail.productImageUrl!!)
                            activity.findViewById<RecyclerView>(R.id.rvProductImages)
                                .setAdapter(adapter)
                            // Storing the URL lets a later result with no images fall back to it.
                            activity.productThumbnailImage =
                                productDetail.productImageUrl!!
                        } else {
                            var adapter = ProductImageListAdapter()

                            adapter.callback = ProductThumbnailClick(this)
                            // This relies on productThumbnailImage already holding a URL.
                            adapter.items = listOf(activity.productThumbnailImage)
                            activity.findViewById<RecyclerView>(R.id.rvProductImages)
                                .setAdapter(adapter)
                        }
                    }
                    // An exception skips this and the scroll, but hideProgress below still runs.
                    activity.findViewById<ConstraintLayout>(R.id.clProductNewMessage).visibility =
                        View.VISIBLE



                        // Uses the count after fillMessageArray ran, so 12 messages scroll to
                        // position 11.
                        activity.findViewById<RecyclerView>(R.id.rvNewMessage).scrollToPosition(
                            activity.messageAdapter.getItemCount() - 1
                        )


                } catch (e: Exception) {
                }
            } else if (t.data!!.validationMessages != null && t.data!!.validationMessages!!.size > 0) {
                // Only the first validation message is shown, anchored to the root layout.
                Snackbar.show(
                    activity.findViewById<ConstraintLayout>(R.id.rootNewMessage),
                    t.data!!.validationMessages!![0].message.toString(),
                    activity
                )
            }
            activity.hideProgress()
        } else if (t is Result.Failure) {
            activity.hideProgress()
            // Only a 401 HttpException posts the sticky LogOut event; other errors just end the
            // spinner.
            t.e?.let {
                if (it is HttpException && it.code() == 401) {
                    LiveBus.setAndSendSticky(LogOut(true))
                }
            }
        }
    }

}
