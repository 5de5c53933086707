/*
 * Shows order notification feeds in a RecyclerView, each row with mention-styled text followed by
 * a relative time, a rounded product image and a highlight for the first notifyCount rows. setData
 * appends items and sets that count, while refreshData replaces the list. Row taps go to the
 * registered OrderNotifyInteractor, and image or mention taps open the wardrobe screen through
 * HomeFragment. bind stores each row's Feed in itemView.tag so the mention span's click handler
 * reads the feed currently bound to that row.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.adapter

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.utils.StringUtils
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.core.view.ClickPreventableTextView
import com.fendetra.modacruzv3.core.view.NonUnderlinedClickableSpan
import com.fendetra.modacruzv3.core.view.RoundedTransformation
import com.fendetra.modacruzv3.data.model.newuserfeeds.Feed
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.squareup.picasso.Picasso

class OrderNotificationsAdapter(private val activity: Activity, private val picasso: Picasso) : androidx.recyclerview.widget.RecyclerView.Adapter<OrderNotificationsAdapter.ListViewHolder>() {

    /**
     * Backing list that both setData and refreshData modify in place.
     */
    private val data: ArrayList<Feed> = ArrayList()

    /**
     * Number of leading rows drawn as new; bind compares it against the row's adapter position.
     */
    private var notifyCount: Int = 0

    /**
     * Optional; row taps do nothing until setListener is called.
     */
    private var interactor: OrderNotifyInteractor? = null

    fun setListener(listener: OrderNotifyInteractor) {
        interactor = listener
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate pages; a null list adds nothing
     * but still updates the count.
     */
    fun setData(data: List<Feed>?, count: Int) {
        this.data.addAll(data ?: emptyList())
        this.notifyCount = count
        notifyDataSetChanged()
    }

    /**
     * A null argument leaves the list empty, because the list has already been cleared when it is
     * re-added to itself.
     */
    fun refreshData(data: List<Feed>?) {
        this.data.clear()
        this.data.addAll(data ?: this.data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_order_list, parent, false)
        return ListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Listeners are reattached on every bind, so each replaces the one set for the row's
        // previous position.
        holder.bind(notifyCount, data[position], activity, picasso)
        holder.itemView?.let {
            it.clickWithDebounce {
                // The position captured here is used to index data when the click fires.
                interactor?.notificationClick(data[position])
            }
            // Forwards taps on the text to the row, so they also reach notificationClick.
            it.findViewById<ClickPreventableTextView>(R.id.tvOrderText).clickWithDebounce {
                holder.itemView.performClick()
            }
            it.findViewById<ImageView>(R.id.imgOrderProduct).clickWithDebounce {
                // Opens the feed owner's wardrobe, using the string that findStringInMention
                // extracts from the detail text.
                if (data[position].detail != null) {
                    HomeFragment.openWardropeFragment(data[position].userId, StringUtils.findStringInMention(data[position].detail!!))
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ListViewHolder(itemview: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemview) {

        /**
         * The feed's feedDate, detail and productImage must be non-null, or bind throws.
         */
        fun bind(notifyCount: Int, feed: Feed, activity: Activity, picasso: Picasso) {

            val timeDiff = TimeUtil.getFriendlyTimeDiff(feed.feedDate!!)
            val text = StringUtils.stripHtml(feed.detail!!) + " " + timeDiff
            val displayText = StringUtils.getStyledMentionText(activity, text,timeDiff,object : NonUnderlinedClickableSpan.OnTextClickListener {
                override fun onClick() {

                    // Reads the tag that is set further down, so a click resolves to the feed
                    // bound at click time.
                    val getFneedData = itemView.tag as Feed
                    if (getFneedData.userId!=null && getFneedData.userName!=null) {
                        HomeFragment.openWardropeFragment(getFneedData.userId!!, getFneedData.userName!!)
                    }
                    else{
                        // Without a user id and name, this falls back to the id "0" and a name
                        // taken from the mention in the detail text.
                        HomeFragment.openWardropeFragment("0",StringUtils.findStringInMention(getFneedData.detail!!))
                    }
                }
            })

            // LinkMovementMethod is needed for the clickable span in the styled text to receive
            // taps.
            itemView.findViewById<ClickPreventableTextView>(R.id.tvOrderText).movementMethod = LinkMovementMethod.getInstance()
            itemView.findViewById<ClickPreventableTextView>(R.id.tvOrderText).text = displayText


            // Image URLs without a scheme get "http:" prepended
            picasso.load(feed.productImage!!.let { if (!it.contains("http")) "http:$it" else it })
                    .transform(RoundedTransformation(10,0))
                    .fit()
                    .centerCrop()
                    .error(R.drawable.avatar)
                    .into(itemView.findViewById<ImageView>(R.id.imgOrderProduct))

            itemView.tag = feed

            // The first notifyCount items are highlighted as new
            if (notifyCount > 0 && adapterPosition <= notifyCount - 1) {
                itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.GONE
            }
        }
    }

    /**
     * Implemented by the screen hosting the list to handle taps on a whole notification row.
     */
    interface OrderNotifyInteractor {
        fun notificationClick(feed: Feed)
    }
}
