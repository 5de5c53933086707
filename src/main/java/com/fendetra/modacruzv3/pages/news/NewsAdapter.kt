/*
 * Shows news feed items in a RecyclerView, each with mention-styled text, a relative time and a
 * rounded product image loaded by Picasso. setData appends items and sets how many leading items
 * are highlighted as new, while refreshData replaces the list. Taps on an item go to the
 * interactor, and taps on a mention open a wardrobe screen through HomeFragment.
 */
package com.fendetra.modacruzv3.pages.news

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.StringUtils
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.core.view.ClickPreventableTextView
import com.fendetra.modacruzv3.core.view.NonUnderlinedClickableSpan
import com.fendetra.modacruzv3.core.view.RoundedTransformation
import com.fendetra.modacruzv3.data.model.newuserfeeds.Feed
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.squareup.picasso.Picasso

class NewsAdapter(private val activity: Activity, private val picasso: Picasso) : RecyclerView.Adapter<NewsAdapter.ListViewHolder>() {
    /**
     * Backing list. setData appends to it, so pages accumulate until refreshData or clear empties
     * it.
     */
    private var data = ArrayList<Feed>()
    /**
     * Number of leading items drawn with the new-feed background; 0 highlights none.
     */
    private var notifyCount: Int = 0
    /**
     * Optional; while it is null, item taps do nothing.
     */
    var interactor: NewsNotifyInteractor? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_news_list, viewGroup, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ListViewHolder, position: Int) {
        viewHolder.bind(notifyCount, data[position], activity, picasso)
        if(viewHolder.itemView != null){
            viewHolder.itemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    interactor?.notificationClick(data[position])
                }
            })
            // Taps on the text that miss a mention are forwarded to the whole item
            viewHolder.itemView.findViewById<ClickPreventableTextView>(R.id.tvNewsText).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    viewHolder.itemView.performClick()
                }

            })
        }
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(notifyCount: Int, feed: Feed, activity: Activity, picasso: Picasso) {
            // feedDate and detail must be non-null here, or binding throws.
            val timeDiff = TimeUtil.getFriendlyTimeDiff(feed.feedDate!!)
            // The text is the stripped detail, then a space, then the relative time, e.g. "liked
            // your item 2h". The time is also passed on its own to the styling helper.
            val spannableString = StringUtils.getStyledMentionText(activity, StringUtils.stripHtml(feed.detail!!) + " " + timeDiff, timeDiff, object : NonUnderlinedClickableSpan.OnTextClickListener {
                override fun onClick() {
                    // Reads the feed from the tag set at the end of bind, so a mention tap uses
                    // whatever feed this holder was last bound to.
                    val category = itemView.tag as Feed
                    if(category?.userId != null && category?.userName != null){
                        HomeFragment.openWardropeFragment(category.userId!! , category.userName!!)
                    }else{
                        // No user attached to the feed: open the wardrobe by the mentioned name
                        HomeFragment.openWardropeFragment("0", StringUtils.findStringInMention(category.detail!!))
                    }
                }
            })
            // LinkMovementMethod lets the clickable spans in the text receive touches.
            itemView.findViewById<ClickPreventableTextView>(R.id.tvNewsText).movementMethod = LinkMovementMethod.getInstance()

            itemView.findViewById<ClickPreventableTextView>(R.id.tvNewsText).text = spannableString


            picasso.load(if (!feed.productImage!!.contains("http")) "http:" + feed.productImage!! else feed.productImage!!)
                    .transform(RoundedTransformation(10,0)).fit().centerCrop().error(R.drawable.avatar).into(itemView.findViewById<ImageView>(R.id.imgNews))
            itemView.tag = feed
            // The first notifyCount items are new and get highlighted
            if(notifyCount > 0 && adapterPosition <= notifyCount - 1){
                // E.g. with notifyCount 3, positions 0 to 2 reach here and position 3 onward does
                // not.
                itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.VISIBLE
            }else{
                // Set explicitly because a recycled holder may still show the background from an
                // earlier position.
                itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.GONE
            }
        }
    }

    fun setData(data: List<Feed>?, count:Int) {
        // Appends rather than replaces. A null list adds nothing but still updates the count and
        // redraws.
        this.data.addAll(data ?: emptyList())
        this.notifyCount = count
        notifyDataSetChanged()
    }

    fun refreshData(data: List<Feed>?) {
        this.data.clear()
        // On null, this.data is already empty after clear(), so the list ends up empty.
        this.data.addAll(data ?: this.data)
        notifyDataSetChanged()
    }

    fun clear(){
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Implemented by the host to react to a tapped item; it receives the feed at the position
     * bound for that holder.
     */
    interface NewsNotifyInteractor{
        fun notificationClick(feed: Feed?)
    }
}
