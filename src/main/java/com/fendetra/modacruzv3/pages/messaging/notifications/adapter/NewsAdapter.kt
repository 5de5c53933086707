/*
 * Feeds a RecyclerView of news notifications, one row per Feed, each showing the detail text
 * stripped of HTML with a relative date, a clickable mention and a rounded product image. setData
 * and refreshData replace the whole list and redraw every row. setData also stores how many
 * leading rows count as new, and bind uses that number to show a highlight background. Taps on the
 * row or its text go to the interactor's notificationClick, while a tap on the mention opens a
 * wardrobe through HomeFragment.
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
import com.fendetra.modacruzv3.core.view.ClickPreventableTextView
import com.fendetra.modacruzv3.core.view.NonUnderlinedClickableSpan
import com.fendetra.modacruzv3.core.view.RoundedTransformation
import com.fendetra.modacruzv3.data.model.newuserfeeds.Feed
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.squareup.picasso.Picasso

class NewsAdapter(private val activity: Activity, private val picasso: Picasso) : RecyclerView.Adapter<NewsAdapter.ListViewHolder>() {

    private val data = ArrayList<Feed>()
    var interactor: NewsNotifyInteractor? = null
    /**
     * Number of rows from the top of the list treated as new; only setData changes it.
     */
    private var notifyCount = 0

    fun setListener(listener: NewsNotifyInteractor) {
        interactor = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_news_list, viewGroup, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ListViewHolder, position: Int) {
        viewHolder.bind(notifyCount, data[position], activity, picasso)
        if (viewHolder.itemView != null) {
            viewHolder.itemView.setOnClickListener {
                interactor?.notificationClick(data[position])
            }
            // Text taps are debounced and passed on as a row click, so tapping the text also
            // reaches notificationClick.
            viewHolder.itemView.findViewById<ClickPreventableTextView>(R.id.tvNewsText).clickWithDebounce {
                viewHolder.itemView.performClick()
            }
        }
    }

    fun setData(data: List<Feed>?, count: Int) {
        // Replaces the list: the pager binds its page again on each answer.
        notifyCount = count
        refreshData(data)
    }

    fun refreshData(data: List<Feed>?) {
        this.data.clear()
        // When data is null, the fallback is this same list, which was just cleared, so the
        // adapter ends up empty.
        this.data.addAll(data?: this.data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface NewsNotifyInteractor {
        fun notificationClick(feed: Feed?)
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(notifyCount: Int, feed: Feed, activity: Activity, picasso: Picasso) {
            // Both feedDate and detail must be non-null, or binding throws.
            val date = TimeUtil.getFriendlyTimeDiff(feed.feedDate!!)
            var text = StringUtils.stripHtml(feed.detail!!) + " " + date
            val spannable = StringUtils.getStyledMentionText(activity, text, date, object : NonUnderlinedClickableSpan.OnTextClickListener {
                override fun onClick() {
                    // The feed is read from the row's tag at click time, and the tag is set at the
                    // end of bind, so the span follows whichever feed the reused row now shows;
                    // without userId or userName it opens id "0" with the name found in the
                    // mention.
                    val feed = this@ListViewHolder.itemView.tag as Feed
                    if(feed.userId != null && feed.userName != null)
                        HomeFragment.openWardropeFragment(feed.userId!!, feed.userName!!)
                    else
                        HomeFragment.openWardropeFragment("0",StringUtils.findStringInMention(feed.detail!!))
                }
            })
            itemView!!.findViewById<ClickPreventableTextView>(R.id.tvNewsText).movementMethod = LinkMovementMethod.getInstance()
            itemView!!.findViewById<ClickPreventableTextView>(R.id.tvNewsText).text = spannable
            var productImage = feed.productImage
            // Image URLs without a scheme get an https prefix
            if(!productImage.isNullOrEmpty() && !productImage!!.startsWith("http") && !productImage!!.startsWith("https")) {
                productImage =  "https:$productImage"
            }
            // An empty string is turned into null because Picasso rejects an empty path; a failed
            // load shows the avatar drawable.
            picasso.load(productImage?.ifEmpty { null })
                .transform(RoundedTransformation(10, 0))
                .fit()
                .centerCrop()
                .error(R.drawable.avatar)
                .into(itemView.findViewById<ImageView>(R.id.imgNews))
            itemView.setTag(feed)

            // With notifyCount 3, positions 0 to 2 show the new-item background and later rows
            // hide it; both branches set visibility because holders are reused.
            if(notifyCount > 0 && adapterPosition <= notifyCount - 1) {
                itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.GONE
            }
        }
    }

}
