/*
 * Shows a list of feed notifications, each with a user avatar, mention-styled text ending in a
 * relative time and, for non-follow items, a product thumbnail. Callers fill it through setData or
 * refreshData, which replace the whole list and redraw it. setListener supplies the
 * CommentNotyInteractor that receives taps on a row or its product image, while taps on the avatar
 * or a mention go straight to HomeFragment.openWardropeFragment. The first notifyCount rows get a
 * highlighted background.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.adapter

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.utils.StringUtils
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.core.view.ClickPreventableTextView
import com.fendetra.modacruzv3.core.view.NonUnderlinedClickableSpan
import com.fendetra.modacruzv3.core.view.RoundedTransformation
import com.fendetra.modacruzv3.data.model.newuserfeeds.Feed
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.messaging.notifications.model.FeedType
import com.squareup.picasso.Picasso

class CommentNotificationsAdapter(
    private val activity: Activity,
    private val picasso: Picasso
) : RecyclerView.Adapter<CommentNotificationsAdapter.ListViewHolder>() {

    private val data = mutableListOf<Feed>()
    /**
     * Number of rows at the top of the list drawn as new; 0 highlights none.
     */
    private var notifyCount: Int = 0
    /**
     * Stays null until setListener is called, and row or product taps do nothing until then.
     */
    private var interactor: CommentNotyInteractor? = null

    fun setListener(listener: CommentNotyInteractor) {
        interactor = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_noty_comment_list, viewGroup, false)
        return ListViewHolder(view)
    }

    fun setData(data: List<Feed>?, count: Int) {
        // Replaces the list: the pager binds its page again on each of its answers.
        this.notifyCount = count
        refreshData(data)
    }

    fun refreshData(data: List<Feed>?) {
        this.data.clear()
        // The list was just cleared, so a null argument leaves it empty rather than keeping the
        // old rows.
        this.data.addAll(data ?: this.data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ListViewHolder, position: Int) {
        viewHolder.bind(notifyCount, data[position], activity, picasso)

        // Handlers are set again on every bind because holders are reused for other positions.
        viewHolder.itemView?.let {
            it.clickWithDebounce {
                interactor?.notificationClick(data[position])
            }
            // Text taps are forwarded to the row itself, so they reach the same notificationClick
            // handler as a tap on the row.
            it.findViewById<ClickPreventableTextView>(R.id.tvFeed).clickWithDebounce {
                viewHolder.itemView.performClick()
            }
            it.findViewById<ImageView>(R.id.imgFeedProduct).clickWithDebounce {
                interactor?.notificationClick(data[position])
            }
            it.findViewById<ImageView>(R.id.imgFeedUser).clickWithDebounce {
                // The wardrobe opens only when the feed has both an id and a name; otherwise the
                // avatar tap is ignored.
                if (data[position].userId != null && data[position].userName != null) {
                    HomeFragment.openWardropeFragment(data[position].userId!!, data[position].userName!!)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(notifyCount: Int, feed: Feed, activity: Activity, picasso: Picasso) {

            val friendlyDate = TimeUtil.getFriendlyTimeDiff(feed.feedDate!!)
            var feedDetailString = (StringUtils.stripHtml(feed.detail!!) + " " + friendlyDate)

            val styledMentionText = StringUtils.getStyledMentionText(itemView.context,
                feedDetailString,
                friendlyDate,
                object : NonUnderlinedClickableSpan.OnTextClickListener {
                    override fun onClick() {

                        // Reads the feed from the view tag at tap time. The tag is set further
                        // down in bind, before any tap can happen, so it matches the row currently
                        // shown.
                        val feed: Feed = itemView.tag as Feed
                        if (feed.userId != null && feed.userName != null)
                            HomeFragment.openWardropeFragment(feed.userId!!, feed.userName!!)
                        else
                            HomeFragment.openWardropeFragment("0", StringUtils.findStringInMention(feed.detail!!))
                    }
                })

            itemView.findViewById<ClickPreventableTextView>(R.id.tvFeed).movementMethod = LinkMovementMethod.getInstance()
            itemView.findViewById<ClickPreventableTextView>(R.id.tvFeed).text = styledMentionText
            // Hidden first because a recycled holder may still show an earlier row's product
            // image, and follow items must not show one.
            itemView.findViewById<ImageView>(R.id.imgFeedProduct).visibility = View.GONE
            // Protocol-relative image URLs get an "http:" prefix
            picasso
                .load(if (feed.userImage!!.contains("http")) feed.userImage else "http:" + feed.userImage)
                .fit()
                .centerCrop()
                .error(R.drawable.avatar)
                .transform(CircleTransform())
                .into(itemView.findViewById(R.id.imgFeedUser) as ImageView)


            if (feed.feedType != FeedType.FOLLOW.type) {

                val feedProductImage =
                    if (feed.productImage!!.contains("http")) feed.productImage else "http:" + feed.productImage
                itemView.findViewById<ImageView>(R.id.imgFeedProduct).visibility = View.VISIBLE

                picasso
                    .load(feedProductImage)
                    .transform(RoundedTransformation(10, 0))
                    .fit()
                    .centerCrop()
                    .error(R.drawable.avatar)
                    .into(itemView.findViewById(R.id.imgFeedProduct) as ImageView)
            }

            itemView.tag = feed

            // With notifyCount 3, positions 0, 1 and 2 are highlighted and position 3 onward is
            // not.
            if (notifyCount > 0 && adapterPosition <= notifyCount - 1) {
                itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.GONE
            }
        }
    }

    /**
     * Called with the feed of the row whose body or product image was tapped.
     */
    interface CommentNotyInteractor {
        fun notificationClick(feed: Feed)
    }
}
