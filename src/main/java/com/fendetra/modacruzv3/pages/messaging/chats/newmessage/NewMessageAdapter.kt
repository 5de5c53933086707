/*
 * Renders a chat conversation in a RecyclerView and picks one of seven row layouts for each
 * message: text, image and offer rows, each in a sent and a received form, plus an info row.
 * getItemViewType sorts each NewMessage by comparing its user id or action-owner id with the
 * signed-in Firebase user. onCreateViewHolder then inflates the matching layout, and
 * onBindViewHolder casts the holder back by the same view type and fills it. Each text, image and
 * offer row also reads the item at position - 1 from the shared items list to decide whether to
 * show a day header, so that list must stay in display order; addData replaces it as a whole. Taps
 * are passed on to the NewMessageListener through per-row click listener objects that are handed
 * the holder, the item and the position.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.DateUtils
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.inflate
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel.NewMessage
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.MaskTransformation
import java.text.SimpleDateFormat

/**
 * items is the one list behind every row, and addData changes it in place. listener is passed into
 * each holder's bind and from there into the click listener objects.
 */
class NewMessageAdapter(
    private var items: ArrayList<NewMessage> = arrayListOf(),
    private val listener: NewMessageListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Filled once in init with the uid of whoever is signed in when the adapter is built, or null
     * if nobody is. It is not refreshed if the signed-in user changes later.
     */
    var userId:String? = null

    init {
        val currentUser = FirebaseAuth.getInstance().currentUser
        val userID = currentUser?.uid
        this.userId = userID
    }

    /**
     * Maps each view-type constant to its layout and holder class. Any value not listed here,
     * including VIEW_TYPE_MESSAGE_INFO, falls to the info row. These pairs must match the casts in
     * onBindViewHolder, or the cast there throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            VIEW_TYPE_MESSAGE_SEND -> SendMessageViewHolder(parent.inflate(R.layout.row_item_message_sent))
            VIEW_TYPE_MESSAGE_RECEIVED -> ReceivedMessageViewHolder(parent.inflate(R.layout.row_item_message_received))
            VIEW_TYPE_MESSAGE_SEND_IMAGE -> SendImageViewHolder(parent.inflate(R.layout.row_item_send_image))
            VIEW_TYPE_MESSAGE_RECEIVED_IMAGE -> ReceivedImageViewHolder(parent.inflate(R.layout.row_item_received_image))
            VIEW_TYPE_MESSAGE_SEND_OFFER -> SendOfferViewHolder(parent.inflate(R.layout.row_item_sent_offer))
            VIEW_TYPE_MESSAGE_RECEIVED_OFFER -> ReceivedOfferViewHolder(parent.inflate(R.layout.row_item_received_offer))
            else -> MessageInfoViewHolder(parent.inflate(R.layout.row_item_message_info))
        }
    }

    /**
     * Switches on holder.itemViewType, which RecyclerView takes from getItemViewType when it
     * creates the holder, so each cast meets the class that onCreateViewHolder built for that
     * type. Every bind except the info row's also gets the position, so it can compare the item
     * with the one before it for the day header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            VIEW_TYPE_MESSAGE_SEND -> (holder as SendMessageViewHolder).bind(items[position],listener, position)
            VIEW_TYPE_MESSAGE_RECEIVED -> (holder as ReceivedMessageViewHolder).bind(items[position],listener, position)
            VIEW_TYPE_MESSAGE_SEND_IMAGE -> (holder as SendImageViewHolder).bind(items[position],listener, position)
            VIEW_TYPE_MESSAGE_RECEIVED_IMAGE -> (holder as ReceivedImageViewHolder).bind(items[position],listener, position)
            VIEW_TYPE_MESSAGE_SEND_OFFER -> (holder as SendOfferViewHolder).bind(items[position],listener, position)
            VIEW_TYPE_MESSAGE_RECEIVED_OFFER -> (holder as ReceivedOfferViewHolder).bind(items[position],listener, position)
            else -> (holder as MessageInfoViewHolder).bind(items[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The order of the checks matters. An item whose user_id is "0" becomes an info row even
        // if its type is "offer", and an offer is sorted by action_owner_guid before user_id is
        // looked at.
        val item = items[position]

        // Determine the view type based on the item properties
        if (item.user_id == "0"){
            return VIEW_TYPE_MESSAGE_INFO
        }

        // Offers are split by whoever took the last action, not by the message's user_id. For
        // example, an offer whose action_owner_guid equals the signed-in uid gets type 5 (sent
        // offer) even when user_id belongs to the other party.
        if(item.type == "offer"){
            Log.d("OFFER_TYPE","action owner guid: ${item.action_owner_guid
            }, offer owner guid: ${item.offer_owner_guid}, user ui: ${FirebaseAuth.getInstance().currentUser?.uid}")
            return if (item.action_owner_guid == FirebaseAuth.getInstance().currentUser?.uid) {
                VIEW_TYPE_MESSAGE_SEND_OFFER
            }else{
                VIEW_TYPE_MESSAGE_RECEIVED_OFFER
            }
        }
        // For non-offer items, user_id decides the side. When nobody is signed in, the uid is
        // null, so only items whose user_id is also null end up on the sent side.
        return if (item.user_id == FirebaseAuth.getInstance().currentUser?.uid) {
            // Only the exact string "text" gives a text row; any other type, null or unknown, is
            // shown as an image row. Example: type "image" from the signed-in user returns 2, and
            // the same item from anyone else returns 3.
            if (item.type == "text"){
                VIEW_TYPE_MESSAGE_SEND
            }else{
                VIEW_TYPE_MESSAGE_SEND_IMAGE
            }
        } else {
            if (item.type == "text"){
                VIEW_TYPE_MESSAGE_RECEIVED
            }else{
                VIEW_TYPE_MESSAGE_RECEIVED_IMAGE
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the whole list instead of appending: the old items are cleared and the new ones are
     * copied in, in the given order.
     */
    fun addData(data:ArrayList<NewMessage>){
        items.clear()
        items.addAll(data)
        // Rebinds every row rather than only the changed ones. That keeps the day headers correct,
        // since each row's header depends on the item before it.
        notifyDataSetChanged()
    }

    /**
     * Text row for a message from the signed-in user. It shows the user's own avatar, the body, a
     * read-status label, the time and an optional day header.
     */
    inner class SendMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewMessage, listener: NewMessageListener, position: Int) {
            itemView.apply {
                // The avatar comes from CoreApp, not from the item. It is loaded only when
                // CoreApp.user_ is non-null and CoreApp.profilePicture is neither null nor empty;
                // both other cases load the fixed no-avatar address. CircleTransform crops it
                // round, fit() waits until the view has a size, and the avatar drawable shows
                // while loading and on failure.
                if (CoreApp.user_ != null) {
                    if (CoreApp.profilePicture.isNotNullOrEmpty()) {
                        Picasso.with(context).load(CoreApp.profilePicture).fit()
                            .centerCrop().transform(CircleTransform()).placeholder(R.drawable.avatar)
                            .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivSendProfile))
                    } else {
                        Picasso.with(context).load("https://cdn.example/user/no-avatar.jpg").fit()
                            .centerCrop().transform(CircleTransform()).placeholder(R.drawable.avatar)
                            .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivSendProfile))
                    }
                }else{
                    Picasso.with(context).load("https://cdn.example/user/no-avatar.jpg").fit()
                        .centerCrop().transform(CircleTransform()).placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivSendProfile))
                }
                // The click listener object is built fresh on each bind with this holder, the
                // listener, the item and the position at bind time.
                findViewById<ImageView>(R.id.ivSendProfile).setOnClickListener(SendMessageOwnWardrobeClickListener(this@SendMessageViewHolder,listener,item,position))
                findViewById<TextView>(R.id.textMessageBodySend).text = item.text
                // is_read must be non-null for sent rows, because `!!` throws NullPointerException
                // on null. true selects the first status label and false the second.
                if (item.is_read!!){
                    findViewById<TextView>(R.id.textMessageStatuSend).text = "okundu"
                }else{
                    findViewById<TextView>(R.id.textMessageStatuSend).text = "iletildi"
                }
                // DateUtils.getHour turns created_at into the short time label under the bubble.
                findViewById<TextView>(R.id.textMessageTimeSend).text = DateUtils.getHour(item.created_at)
                // Day-header logic, repeated in every content holder. The created_at values of
                // this item and the previous one are formatted as day/month/year strings, with the
                // default locale and time zone, and compared as text. Example: messages at 09:10
                // and 23:50 on the same day give equal strings, so the header is hidden; a message
                // at 00:05 the next day gives a different string, so the header shows.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                // Position 0 has no previous item, so the first row always shows its date header.
                if (position > 0){
                    val currentDate = dateFormat.format(items[position].created_at)
                    val previousDate = dateFormat.format(items[position - 1].created_at)
                    // compareTo returns 0 only for equal strings. Both branches set visibility
                    // explicitly because a recycled holder may still carry the visibility from the
                    // row it showed before.
                    if (currentDate.compareTo(previousDate)==0){
                        findViewById<AppCompatTextView>(R.id.textMessageDate).visibility = View.GONE
                    }else{
                        findViewById<AppCompatTextView>(R.id.textMessageDate).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.textMessageDate).text = dateFormat.format(
                            items[position].created_at).toString()
                    }
                }else{
                    findViewById<AppCompatTextView>(R.id.textMessageDate).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.textMessageDate).text = dateFormat.format(
                        items[position].created_at).toString()
                }
            }
        }
    }

    /**
     * Text row for a message from the other party. Its avatar comes from item.profileUrl, and the
     * fixed no-avatar address is used when that is null or empty; progress_animation shows while
     * loading and avatar on failure.
     */
    inner class ReceivedMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewMessage, listener: NewMessageListener, position: Int) {
            itemView.apply {
                if (item.profileUrl.isNullOrEmpty()){
                    Picasso.with(context).load("https://cdn.example/user/no-avatar.jpg").fit()
                        .centerCrop().transform(CircleTransform()).placeholder(R.drawable.progress_animation)
                        .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivMessageReceived))
                }else{
                    Picasso.with(context).load(item.profileUrl).fit()
                        .centerCrop().transform(CircleTransform()).placeholder(R.drawable.progress_animation)
                        .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivMessageReceived))
                }
                findViewById<TextView>(R.id.textMessageBodyReceived).text = item.text
                findViewById<TextView>(R.id.textMessageTimeReceived).text = DateUtils.getHour(item.created_at)
                // Tapping the sender's avatar goes through a listener object built with this
                // holder, the item, the listener and the position.
                findViewById<ImageView>(R.id.ivMessageReceived).setOnClickListener(ReceivedMessageWardrobeClickListener(this@ReceivedMessageViewHolder,item,listener,position))
                // Same day comparison as the sent text row, written into textMessageDateReceived.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                if (position > 0){
                    val currentDate = dateFormat.format(items[position].created_at)
                    val previousDate = dateFormat.format(items[position - 1].created_at)
                    if (currentDate.compareTo(previousDate)==0){
                        findViewById<AppCompatTextView>(R.id.textMessageDateReceived).visibility = View.GONE
                    }else{
                        findViewById<AppCompatTextView>(R.id.textMessageDateReceived).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.textMessageDateReceived).text = dateFormat.format(
                            items[position].created_at).toString()
                    }
                }else{
                    findViewById<AppCompatTextView>(R.id.textMessageDateReceived).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.textMessageDateReceived).text = dateFormat.format(
                        items[position].created_at).toString()
                }
            }
        }
    }
    /**
     * Image row sent by the signed-in user. The picture is clipped by a mask drawable, and the own
     * avatar follows the same CoreApp rules as the sent text row.
     */
    inner  class SendImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewMessage, listener: NewMessageListener, position: Int) {
            itemView.apply {
                // MaskTransformation clips the loaded bitmap to the shape of bg_message_image_send
                // and is created anew on each bind. Picasso applies it after fit() and
                // centerCrop() have sized the image to the view.
                val maskTransformation =
                    MaskTransformation(context, R.drawable.bg_message_image_send)

                // With no image_url, the fixed no-avatar address is loaded into the picture slot,
                // so the slot gets a new load either way instead of keeping a recycled row's
                // picture. kalp_post_holder serves as both the placeholder and the error image.
                if (item.image_url.isNullOrEmpty()){
                    Picasso.with(context)
                        .load("https://cdn.example/user/no-avatar.jpg")
                        .placeholder(R.drawable.kalp_post_holder)
                        .error(R.drawable.kalp_post_holder)
                        .fit().centerCrop().transform(maskTransformation)
                        .into(findViewById<AppCompatImageView>(R.id.ivSendImage))
                }else{
                    Picasso.with(context)
                        .load(item.image_url)
                        .placeholder(R.drawable.kalp_post_holder)
                        .error(R.drawable.kalp_post_holder)
                        .fit().centerCrop().transform(maskTransformation)
                        .into(findViewById<AppCompatImageView>(R.id.ivSendImage))
                }
                findViewById<AppCompatTextView>(R.id.textImageTimeSend).text = DateUtils.getHour(item.created_at)
                // Same non-null requirement on is_read as in the sent text row.
                if (item.is_read!!){
                    findViewById<TextView>(R.id.textImageStatu).text = "okundu"
                }else{
                    findViewById<TextView>(R.id.textImageStatu).text = "iletildi"
                }

                // Same three-way choice as the sent text row: CoreApp.profilePicture is used only
                // when CoreApp.user_ is set and the picture is not empty.
                if (CoreApp.user_ != null) {
                    if (CoreApp.profilePicture.isNotNullOrEmpty()) {
                        Picasso.with(context).load(CoreApp.profilePicture).fit()
                            .centerCrop().transform(CircleTransform()).placeholder(R.drawable.avatar)
                            .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivSendImageProfile))
                    } else {
                        Picasso.with(context).load("https://cdn.example/user/no-avatar.jpg").fit()
                            .centerCrop().transform(CircleTransform()).placeholder(R.drawable.avatar)
                            .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivSendImageProfile))
                    }
                }else{
                    Picasso.with(context).load("https://cdn.example/user/no-avatar.jpg").fit()
                        .centerCrop().transform(CircleTransform()).placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivSendImageProfile))
                }

                // Two separate tap targets: the avatar and the picture each get their own listener
                // object, both built with the holder, the item, the listener and the position.
                findViewById<ImageView>(R.id.ivSendImageProfile).setOnClickListener(SendImageOwnWardrobeClickListener(this@SendImageViewHolder,item,listener,position))
                findViewById<AppCompatImageView>(R.id.ivSendImage).setOnClickListener(SendImageFullScreenClickListener(this@SendImageViewHolder,item,listener,position))
                // Same day comparison, written into textMessageDateSendImage.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                if (position > 0){
                    val currentDate = dateFormat.format(items[position].created_at)
                    val previousDate = dateFormat.format(items[position - 1].created_at)
                    if (currentDate.compareTo(previousDate)==0){
                        findViewById<AppCompatTextView>(R.id.textMessageDateSendImage).visibility = View.GONE
                    }else{
                        findViewById<AppCompatTextView>(R.id.textMessageDateSendImage).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.textMessageDateSendImage).text = dateFormat.format(
                            items[position].created_at).toString()
                    }
                }else{
                    findViewById<AppCompatTextView>(R.id.textMessageDateSendImage).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.textMessageDateSendImage).text = dateFormat.format(
                        items[position].created_at).toString()
                }
            }
        }
    }
    /**
     * Image row from the other party. The avatar comes from item.profileUrl, the picture from
     * image_url clipped with the received-side mask, and it has the same two tap targets as the
     * sent image row.
     */
    inner class ReceivedImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewMessage, listener: NewMessageListener, position: Int) {
            itemView.apply {
                if (item.profileUrl.isNullOrEmpty()){
                    Picasso.with(context).load("https://cdn.example/user/no-avatar.jpg").fit()
                        .centerCrop().transform(CircleTransform()).placeholder(R.drawable.progress_animation)
                        .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivReceivedProfile))
                }else{
                    Picasso.with(context).load(item.profileUrl).fit()
                        .centerCrop().transform(CircleTransform()).placeholder(R.drawable.progress_animation)
                        .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivReceivedProfile))
                }

                // The mask drawable differs from the sent side's, so received pictures take the
                // received bubble's shape.
                val maskTransformation =
                    MaskTransformation(context, R.drawable.bg_message_image_received)
                // Here fit and centerCrop are called before placeholder and error, unlike in the
                // sent image row. This makes no difference, because the Picasso builder collects
                // all options before the load starts.
                if (item.image_url.isNullOrEmpty()){
                    Picasso.with(context)
                        .load("https://cdn.example/user/no-avatar.jpg")
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.kalp_post_holder)
                        .error(R.drawable.kalp_post_holder)
                        .transform(maskTransformation)
                        .into(findViewById<AppCompatImageView>(R.id.ivReceivedImage))
                }else{
                    Picasso.with(context)
                        .load(item.image_url)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.kalp_post_holder)
                        .error(R.drawable.kalp_post_holder)
                        .transform(maskTransformation)
                        .into(findViewById<AppCompatImageView>(R.id.ivReceivedImage))
                }

                findViewById<AppCompatTextView>(R.id.textImageTimeReceived).text = DateUtils.getHour(item.created_at)
                findViewById<ImageView>(R.id.ivReceivedProfile).setOnClickListener(ReceivedImageWardrobeClickListener(this@ReceivedImageViewHolder,item,listener,position))
                findViewById<AppCompatImageView>(R.id.ivReceivedImage).setOnClickListener(ReceivedImageFullScreenClickListener(this@ReceivedImageViewHolder,item,listener,position))
                // Same day comparison, written into textMessageDateReceivedImage.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                if (position > 0){
                    val currentDate = dateFormat.format(items[position].created_at)
                    val previousDate = dateFormat.format(items[position - 1].created_at)
                    if (currentDate.compareTo(previousDate)==0){
                        findViewById<AppCompatTextView>(R.id.textMessageDateReceivedImage).visibility = View.GONE
                    }else{
                        findViewById<AppCompatTextView>(R.id.textMessageDateReceivedImage).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.textMessageDateReceivedImage).text = dateFormat.format(
                            items[position].created_at).toString()
                    }
                }else{
                    findViewById<AppCompatTextView>(R.id.textMessageDateReceivedImage).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.textMessageDateReceivedImage).text = dateFormat.format(
                        items[position].created_at).toString()
                }
            }
        }
    }

    /**
     * Holder for items whose user_id is "0", and the one onCreateViewHolder builds for any view
     * type it does not list. Its bind gets only the item, with no listener or position, so this
     * row takes no part in the day comparison.
     */
    inner class MessageInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewMessage) {
            itemView.apply {

            }
        }
    }

    /**
     * Offer row where the signed-in user is the action owner. It shows the own avatar, the offer
     * text for the viewer's role, an optional end-date line, and a set of buttons chosen by
     * offer_status and by how the viewer relates to the offer.
     */
    inner class SendOfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewMessage, listener: NewMessageListener,position: Int) {
            itemView.apply {

                Log.d("NewMessageAdapter","Buyer Text: ${item.buyer_text}")
                Log.d("NewMessageAdapter","Seller Text: ${item.seller_text}")
                // Unlike the sent text row, this does not check CoreApp.user_; the fallback
                // address is used only when profilePicture is null or empty.
                val imageUrl = CoreApp.profilePicture
                if (imageUrl.isNullOrEmpty()) {
                    Picasso.with(context).load("https://cdn.example/user/no-avatar.jpg")
                        .fit().centerCrop().transform(CircleTransform())
                        .placeholder(R.drawable.progress_animation).error(R.drawable.avatar)
                        .into(findViewById<ImageView>(R.id.ivSendProfile))
                } else {
                    Picasso.with(context).load(CoreApp.profilePicture).fit()
                        .centerCrop().transform(CircleTransform()).placeholder(R.drawable.progress_animation)
                        .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivSendProfile))
                }

                findViewById<TextView>(R.id.textMessageTimeSendOffer).text = DateUtils.getHour(item.created_at)

                // Hide the status text initially
                findViewById<TextView>(R.id.textMessageStatuSendOffer).gone()
                // Check if offer_end_date is available
                val offerEndDate = item.offer_end_date?.toDate()

                // offer_end_date is turned into a Date with toDate(); when it is null, no end-date
                // text is built. Otherwise it is formatted with day, month, year, hours and
                // minutes. offer_status 4 selects the second sentence, and any other status,
                // including null, selects the first.
                val expiredDate = if (offerEndDate != null) {
                    val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")
                    val formattedDate = dateFormat.format(offerEndDate)
                    if (item.offer_status != 4) {
                        "Bu teklif $formattedDate tarihinde sona erecektir"
                    } else {
                        "Bu teklif $formattedDate tarihinde sona ermiştir"
                    }
                } else {
                    null
                }

                // Set the expired date in the UI
                if (expiredDate != null) {
                    // The status view was hidden just above, so this branch is the only way it
                    // becomes visible; when expiredDate is null it stays hidden.
                    findViewById<TextView>(R.id.textMessageStatuSendOffer).text = expiredDate
                    findViewById<TextView>(R.id.textMessageStatuSendOffer).visible()
                } else {
                    findViewById<TextView>(R.id.textMessageStatuSendOffer).gone()
                }

                // The body shows seller_text when the viewer is the seller and buyer_text for
                // anyone else, so the same item reads differently on each side.
                if (item.seller_guid == FirebaseAuth.getInstance().currentUser?.uid){
                    findViewById<TextView>(R.id.textMessageBodySend).text = item.seller_text
                }else{
                    findViewById<TextView>(R.id.textMessageBodySend).text = item.buyer_text
                }
                // Two separate checks drive the buttons. isOfferOwner compares offer_owner_guid,
                // and currentUser is true when seller_guid equals the signed-in uid. Neither looks
                // at action_owner_guid, which only chose this holder.
                val isOfferOwner = item.offer_owner_guid == FirebaseAuth.getInstance().currentUser?.uid
                val currentUser = item.seller_guid == FirebaseAuth.getInstance().currentUser?.uid
                    Log.d("NewMessageAdapter", "Offer Owner Guid: ${item.offer_owner_guid}, Current User Uid: ${FirebaseAuth.getInstance().currentUser?.uid}, offerStatus: ${item.offer_status}")
                    // The branches are tried top to bottom and the first match wins. Example:
                    // offer_status 1 with is_expired_from_client 1 takes the first branch, while
                    // offer_status 4 with the same flag takes the third, because that is tested
                    // before the status-4 branch. A status outside 1 to 4 with the flag not 1
                    // matches no branch, so these views keep their current visibility.
                    when {
                        // Status 1: the offer owner sees no buttons; the other party sees approve
                        // and reject, with sentDivider1 between them.
                        item.offer_status == 1 -> {
                            if (isOfferOwner) {
                                findViewById<LinearLayout>(R.id.llSentOfferButtons).gone()
                                findViewById<View>(R.id.sentTopDivider).gone()
                            } else {
                                findViewById<LinearLayout>(R.id.llSentOfferButtons).visible()
                                findViewById<AppCompatButton>(R.id.btnSentApproveOffer).visible()
                                findViewById<AppCompatButton>(R.id.btnSentRejectOffer).visible()
                                findViewById<AppCompatButton>(R.id.btnSentAgainstOffer).gone()
                                findViewById<AppCompatButton>(R.id.btnSentBuy).gone()
                                findViewById<View>(R.id.sentDivider1).visible()
                                findViewById<View>(R.id.sentDivider2).gone()
                                findViewById<View>(R.id.sentDivider3).gone()
                                findViewById<View>(R.id.sentTopDivider).visible()
                            }
                        }
                        // Status 2: the seller sees no buttons; anyone else sees only btnSentBuy.
                        item.offer_status == 2 -> {
                                if (currentUser) {
                                    findViewById<LinearLayout>(R.id.llSentOfferButtons).gone()
                                    findViewById<View>(R.id.sentTopDivider).gone()
                                } else {
                                    findViewById<LinearLayout>(R.id.llSentOfferButtons).visible()
                                    findViewById<AppCompatButton>(R.id.btnSentBuy).visible()
                                    findViewById<AppCompatButton>(R.id.btnSentApproveOffer).gone()
                                    findViewById<AppCompatButton>(R.id.btnSentRejectOffer).gone()
                                    findViewById<AppCompatButton>(R.id.btnSentAgainstOffer).gone()
                                    findViewById<View>(R.id.sentDivider1).gone()
                                    findViewById<View>(R.id.sentDivider2).gone()
                                    findViewById<View>(R.id.sentDivider3).gone()
                                    findViewById<View>(R.id.sentTopDivider).visible()
                                }
                        }
                        // Status 3, or is_expired_from_client equal to 1: the offer owner sees no
                        // buttons; the other party sees only btnSentAgainstOffer.
                        item.offer_status == 3 || item.is_expired_from_client == 1 -> {
                            if (isOfferOwner) {
                                findViewById<LinearLayout>(R.id.llSentOfferButtons).gone()
                                findViewById<View>(R.id.sentTopDivider).gone()
                            } else {
                                findViewById<LinearLayout>(R.id.llSentOfferButtons).visible()
                                findViewById<AppCompatButton>(R.id.btnSentAgainstOffer).visible()
                                findViewById<AppCompatButton>(R.id.btnSentBuy).gone()
                                findViewById<AppCompatButton>(R.id.btnSentApproveOffer).gone()
                                findViewById<AppCompatButton>(R.id.btnSentRejectOffer).gone()
                                findViewById<View>(R.id.sentDivider1).gone()
                                findViewById<View>(R.id.sentDivider2).gone()
                                findViewById<View>(R.id.sentDivider3).gone()
                                findViewById<View>(R.id.sentTopDivider).visible()
                            }
                        }
                        // Status 4 hides the button strip and its top divider for every viewer,
                        // whatever their role.
                        item.offer_status == 4 -> {
                            findViewById<LinearLayout>(R.id.llSentOfferButtons).gone()
                            findViewById<View>(R.id.sentTopDivider).gone()
                            }
                    }

                // Same day comparison, written into the offer layout's textMessageDate.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                if (position > 0){
                    val currentDate = dateFormat.format(items[position].created_at)
                    val previousDate = dateFormat.format(items[position - 1].created_at)
                    if (currentDate.compareTo(previousDate)==0){
                        findViewById<AppCompatTextView>(R.id.textMessageDate).visibility = View.GONE
                    }else{
                        findViewById<AppCompatTextView>(R.id.textMessageDate).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.textMessageDate).text = dateFormat.format(
                            items[position].created_at).toString()
                    }
                }else{
                    findViewById<AppCompatTextView>(R.id.textMessageDate).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.textMessageDate).text = dateFormat.format(
                        items[position].created_at).toString()
                }

                // Set the click listeners for the offer buttons
                findViewById<AppCompatButton>(R.id.btnSentAgainstOffer).setOnClickListener(SendOfferAgainstClickListener(this@SendOfferViewHolder,item,position,listener))
                // All four buttons get listeners on every bind, visible or not; a button set to
                // gone cannot be tapped, so only the buttons the status logic shows can respond.
                // These listener objects take the item before the position and the listener,
                // unlike those of the text and image rows.
                findViewById<AppCompatButton>(R.id.btnSentBuy).setOnClickListener(SendOfferBuyClickListener(this@SendOfferViewHolder,item,position,listener))
                findViewById<AppCompatButton>(R.id.btnSentApproveOffer).setOnClickListener(SendOfferApproveClickListener(this@SendOfferViewHolder,item,position,listener))
                findViewById<AppCompatButton>(R.id.btnSentRejectOffer).setOnClickListener(SendOfferRejectClickListener(this@SendOfferViewHolder,item,position,listener))
            }
        }
    }

    /**
     * Offer row where someone else is the action owner. Apart from the avatar, which comes from
     * item.profileUrl, it repeats the sent offer row step for step with the received-side view
     * ids, so the two holders must change together for the status rules to stay alike.
     */
    inner class ReceivedOfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewMessage, listener: NewMessageListener,position: Int) {
            itemView.apply {
                if (item.profileUrl.isNullOrEmpty()){
                    Picasso.with(context).load("https://cdn.example/user/no-avatar.jpg").fit()
                        .centerCrop().transform(CircleTransform()).placeholder(R.drawable.progress_animation)
                        .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivMessageReceived))
                }else{
                    Picasso.with(context).load(item.profileUrl).fit()
                        .centerCrop().transform(CircleTransform()).placeholder(R.drawable.progress_animation)
                        .error(R.drawable.avatar).into(findViewById<ImageView>(R.id.ivMessageReceived))
                }
                findViewById<TextView>(R.id.textMessageTimeReceivedOffer).text = DateUtils.getHour(item.created_at)

                // Hide the status text initially
                findViewById<TextView>(R.id.textMessageStatuReceivedOffer).gone()
                // Check if offer_end_date is available
                val offerEndDate = item.offer_end_date?.toDate()

                // Same end-date text as the sent offer row: nothing when offer_end_date is null,
                // the second sentence for offer_status 4 and the first for any other status.
                val expiredDate = if (offerEndDate != null) {
                    val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")
                    val formattedDate = dateFormat.format(offerEndDate)
                    if (item.offer_status != 4) {
                        "Bu teklif $formattedDate tarihinde sona erecektir"
                    } else {
                        "Bu teklif $formattedDate tarihinde sona ermiştir"
                    }
                } else {
                    null
                }

                // Set the expired date in the UI
                if (expiredDate != null) {
                    findViewById<TextView>(R.id.textMessageStatuReceivedOffer).text = expiredDate
                    findViewById<TextView>(R.id.textMessageStatuReceivedOffer).visible()
                } else {
                    findViewById<TextView>(R.id.textMessageStatuReceivedOffer).gone()
                }

                // As in the sent offer row, currentUser is true when seller_guid equals the
                // signed-in uid, and isOfferOwner compares offer_owner_guid.
                val currentUser = item.seller_guid == FirebaseAuth.getInstance().currentUser?.uid
                val isOfferOwner = item.offer_owner_guid == FirebaseAuth.getInstance().currentUser?.uid

                    // Text choice by role: seller_text for the seller and buyer_text for anyone
                    // else.
                    if (item.seller_guid == FirebaseAuth.getInstance().currentUser?.uid){
                        findViewById<TextView>(R.id.textMessageBodyReceived).text = item.seller_text
                    }else{
                        findViewById<TextView>(R.id.textMessageBodyReceived).text = item.buyer_text
                    }

                when {
                    // Same first-match order as the sent offer row: statuses 1 and 2 are tested
                    // before the combined branch for status 3 or expired, and status 4 comes last.
                    item.offer_status == 1 -> {
                        if (isOfferOwner) {
                            findViewById<LinearLayout>(R.id.llReceivedOfferButtons).gone()
                            findViewById<View>(R.id.receivedTopDivider).gone()
                        } else {
                            findViewById<LinearLayout>(R.id.llReceivedOfferButtons).visible()
                            findViewById<AppCompatButton>(R.id.btnReceivedApproveOffer).visible()
                            findViewById<AppCompatButton>(R.id.btnReceivedRejectOffer).visible()
                            findViewById<AppCompatButton>(R.id.btnReceivedAgainstOffer).gone()
                            findViewById<AppCompatButton>(R.id.btnReceivedBuy).gone()
                            findViewById<View>(R.id.receivedDivider1).visible()
                            findViewById<View>(R.id.receivedDivider2).gone()
                            findViewById<View>(R.id.receivedDivider3).gone()
                            findViewById<View>(R.id.receivedTopDivider).visible()
                        }
                    }
                    item.offer_status == 2 -> {
                        if (currentUser) {
                            findViewById<LinearLayout>(R.id.llReceivedOfferButtons).gone()
                            findViewById<View>(R.id.receivedTopDivider).gone()
                        } else {
                            findViewById<LinearLayout>(R.id.llReceivedOfferButtons).visible()
                            findViewById<AppCompatButton>(R.id.btnReceivedBuy).visible()
                            findViewById<AppCompatButton>(R.id.btnReceivedApproveOffer).gone()
                            findViewById<AppCompatButton>(R.id.btnReceivedRejectOffer).gone()
                            findViewById<AppCompatButton>(R.id.btnReceivedAgainstOffer).gone()
                            findViewById<View>(R.id.receivedDivider1).gone()
                            findViewById<View>(R.id.receivedDivider2).gone()
                            findViewById<View>(R.id.receivedDivider3).gone()
                            findViewById<View>(R.id.receivedTopDivider).visible()
                        }
                    }
                    // Example: offer_status 2 with is_expired_from_client 1 still shows only the
                    // buy button to a non-seller, because the status-2 branch matches first.
                    item.offer_status == 3 || item.is_expired_from_client == 1 -> {
                        if (isOfferOwner) {
                            findViewById<LinearLayout>(R.id.llReceivedOfferButtons).gone()
                            findViewById<View>(R.id.receivedTopDivider).gone()
                        } else {
                            findViewById<LinearLayout>(R.id.llReceivedOfferButtons).visible()
                            findViewById<AppCompatButton>(R.id.btnReceivedAgainstOffer).visible()
                            findViewById<AppCompatButton>(R.id.btnReceivedBuy).gone()
                            findViewById<AppCompatButton>(R.id.btnReceivedApproveOffer).gone()
                            findViewById<AppCompatButton>(R.id.btnReceivedRejectOffer).gone()
                            findViewById<View>(R.id.receivedDivider1).gone()
                            findViewById<View>(R.id.receivedDivider2).gone()
                            findViewById<View>(R.id.receivedDivider3).gone()
                            findViewById<View>(R.id.receivedTopDivider).visible()
                        }
                    }
                    // Hides the buttons for every viewer, as in the sent offer row.
                    item.offer_status == 4 -> {
                            findViewById<LinearLayout>(R.id.llReceivedOfferButtons).gone()
                            findViewById<View>(R.id.receivedTopDivider).gone()
                    }
                }

                // Same day comparison, written into textMessageDateReceived of the received offer
                // layout.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                if (position > 0){
                    val currentDate = dateFormat.format(items[position].created_at)
                    val previousDate = dateFormat.format(items[position - 1].created_at)
                    if (currentDate.compareTo(previousDate)==0){
                        findViewById<AppCompatTextView>(R.id.textMessageDateReceived).visibility = View.GONE
                    }else{
                        findViewById<AppCompatTextView>(R.id.textMessageDateReceived).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.textMessageDateReceived).text = dateFormat.format(
                            items[position].created_at).toString()
                    }
                }else{
                    findViewById<AppCompatTextView>(R.id.textMessageDateReceived).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.textMessageDateReceived).text = dateFormat.format(
                        items[position].created_at).toString()
                }

                // Set the click listeners for the offer buttons
                findViewById<AppCompatButton>(R.id.btnReceivedAgainstOffer).setOnClickListener(ReceivedOfferAgainstClickListener(this@ReceivedOfferViewHolder,item,position,listener))
                // Same listener wiring as the sent offer row, with the received-side button ids
                // and the same argument order.
                findViewById<AppCompatButton>(R.id.btnReceivedBuy).setOnClickListener(ReceivedOfferBuyClickListener(this@ReceivedOfferViewHolder,item,position,listener))
                findViewById<AppCompatButton>(R.id.btnReceivedApproveOffer).setOnClickListener(ReceivedOfferApproveClickListener(this@ReceivedOfferViewHolder,item,position,listener))
                findViewById<AppCompatButton>(R.id.btnReceivedRejectOffer).setOnClickListener(ReceivedOfferRejectClickListener(this@ReceivedOfferViewHolder,item,position,listener))
            }
        }
    }

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct, and a new type needs a branch in all three
     * places, or it is built and bound as an info row.
     */
    companion object{
        const val VIEW_TYPE_MESSAGE_SEND = 0
        const val VIEW_TYPE_MESSAGE_RECEIVED = 1
        const val VIEW_TYPE_MESSAGE_SEND_IMAGE = 2
        const val VIEW_TYPE_MESSAGE_RECEIVED_IMAGE = 3
        /**
         * Has no branch of its own in onCreateViewHolder or onBindViewHolder; it reaches the info
         * holder through their else branches.
         */
        const val VIEW_TYPE_MESSAGE_INFO = 4
        const val VIEW_TYPE_MESSAGE_SEND_OFFER = 5
        const val VIEW_TYPE_MESSAGE_RECEIVED_OFFER = 6
    }
}
