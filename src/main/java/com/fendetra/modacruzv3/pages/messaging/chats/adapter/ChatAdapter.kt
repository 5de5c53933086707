package com.fendetra.modacruzv3.pages.messaging.chats.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.DateUtils
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.messaging.chats.datamodel.ChatUserModel
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.row_item_messaging.view.*

class ChatAdapter(private var items: ArrayList<ChatUserModel> = arrayListOf(), private val listener: ChatListListener) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    interface ChatListListener {
        fun onChatItemSelected(chat: ChatUserModel)
        fun onChatMessageDelete(position: Int)
    }

    class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(chatModel: ChatUserModel, listener: ChatListListener, position: Int) {

            // A null or empty profile_picture_url loads a fixed default avatar instead. The avatar
            // drawable covers both the load and any failure.
            if (chatModel.profile_picture_url.isNullOrEmpty()) {
                Picasso.with(itemView.context)
                        .load("https://images.example/user/no-avatar.jpg")
                        .fit()
                        .centerCrop()
                        .transform(CircleTransform())
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(itemView.chatUserImage)
            } else {
                Picasso.with(itemView.context)
                        .load(chatModel.profile_picture_url)
                        .fit()
                        .centerCrop()
                        .transform(CircleTransform())
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(itemView.chatUserImage)
            }

            itemView.textUserName.text = chatModel.display_name

            // Only "user" and "promotion" rows show plain text. Every other message_type,
            // including null, takes the product-image layout.
            if (chatModel.message_type != "user" && chatModel.message_type != "promotion") {

                if(chatModel.product_thumbnail_images != null && chatModel.product_thumbnail_images!!.isNotEmpty()){

                    // All four slots are hidden first, and then only the ones backed by a
                    // thumbnail are shown again. A recycled row can still carry visibility from an
                    // earlier item, so this reset is what clears it.
                    itemView.llImages.visibility = View.VISIBLE
                    itemView.ivProduct1.gone()
                    itemView.ivProduct2.gone()
                    itemView.ivProduct3.gone()
                    itemView.ivProduct4.gone()

                    if (chatModel.product_thumbnail_images!!.size > 0){
                        Picasso.with(itemView.context)
                                .load(chatModel.product_thumbnail_images!![0])
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.fendetra)
                                .error(R.drawable.fendetra)
                                .into(itemView.ivProduct1)
                        itemView.ivProduct1.visibility = View.VISIBLE
                    }
                    // The fourth slot gets no image load: with more than three thumbnails,
                    // ivProduct4 is only made visible, so it can show overflow rather than a
                    // fourth picture.
                    if (chatModel.product_thumbnail_images!!.size > 1){
                        Picasso.with(itemView.context)
                                .load(chatModel.product_thumbnail_images!![1])
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.fendetra)
                                .error(R.drawable.fendetra)
                                .into(itemView.ivProduct2)
                        itemView.ivProduct2.visibility = View.VISIBLE
                    }
                    if (chatModel.product_thumbnail_images!!.size > 2){
                        Picasso.with(itemView.context)
                                .load(chatModel.product_thumbnail_images!![2])
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.fendetra)
                                .error(R.drawable.fendetra)
                                .into(itemView.ivProduct3)
                        itemView.ivProduct3.visibility = View.VISIBLE
                    }
                    if (chatModel.product_thumbnail_images!!.size > 3){
                        itemView.ivProduct4.visible()
                    }
                    // With a thumbnail list, the images stand in for the last-message text. The
                    // padding is still set so the row matches the single-image layout if it is
                    // shown again.
                    itemView.textLastMessage.gone()
                    itemView.textLastMessage.setPadding(10,0,0,0)
                }else {


                    // If the thumbnail list is null or empty, only the single
                    // product_thumbnail_image is shown in the first slot, next to the last
                    // message.
                    itemView.llImages.visibility = View.VISIBLE

                    itemView.ivProduct1.visibility = View.VISIBLE
                    itemView.ivProduct2.visibility = View.GONE
                    itemView.ivProduct3.visibility = View.GONE
                    itemView.ivProduct4.gone()

                    Picasso.with(itemView.context)
                            .load(chatModel.product_thumbnail_image)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.fendetra)
                            .error(R.drawable.fendetra)
                            .into(itemView.ivProduct1)
                    itemView.textLastMessage.setPadding(10,0,0,0)
                    itemView.textLastMessage.text = chatModel.last_message
                    itemView.textLastMessage.visible()


                }
            } else {

                // This resets the padding and image visibility that a recycled product row may
                // have left set.
                itemView.textLastMessage.text = chatModel.last_message
                itemView.textLastMessage.setPadding(0,0,0,0)
                itemView.textLastMessage.visible()

                itemView.llImages.visibility = View.GONE
                itemView.ivProduct1.visibility = View.GONE
                itemView.ivProduct2.visibility = View.GONE
                itemView.ivProduct3.visibility = View.GONE
                itemView.ivProduct4.gone()
            }

            // Every visual state is set on both branches, because the view holder is reused across
            // items.
            if (chatModel.is_read) {
                itemView.itemChatMessage.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.imageIsRead.visibility = View.GONE
            } else {
                itemView.itemChatMessage.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.not_read))
                itemView.imageIsRead.visibility = View.VISIBLE
            }

            itemView.textLastSeenTime.text = DateUtils.getTimeAgo(chatModel.updated_at, itemView.context)
            // The delete icon is always hidden here. The click listener is attached anyway and
            // reports the position that was captured when the row was bound.
            itemView.ivMessageDelete.visibility = View.GONE
            itemView.ivMessageDelete.setOnClickListener {
                listener.onChatMessageDelete(position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_item_messaging, parent, false)
        return ChatViewHolder(v)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        // The bind-time position can be stale after removeData or restoreItem, which notify
        // single changes without rebinding the other rows, so the row click reads the holder's
        // current adapter position instead.
        if (items.isNotEmpty()) holder.bind(items[position], listener, position)
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION && currentPosition < items.size) {
                listener.onChatItemSelected(items[currentPosition])
            }
        }
    }

    // This replaces the whole list in place and redraws every row. The caller's list is copied in,
    // not kept.
    fun addData(chatData: ArrayList<ChatUserModel>) {
        items.clear()
        items.addAll(chatData)
        notifyDataSetChanged()
    }

    // removeData and restoreItem pair up: passing the same position and item to restoreItem
    // reinserts an item that removeData took out. An out-of-range position throws
    // IndexOutOfBoundsException.
    fun removeData(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun restoreItem(position: Int, item: ChatUserModel) {
        items.add(position, item)
        notifyItemInserted(position)
    }
}
