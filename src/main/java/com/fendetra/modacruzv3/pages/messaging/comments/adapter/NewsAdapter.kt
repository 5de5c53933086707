/*
 * Shows news feed entries as RecyclerView rows with mention-styled text, a relative time, a
 * rounded product image and a highlight for new items. The owner fills rows through setData or
 * refreshData, and the count given to setData marks how many leading rows are highlighted. Row and
 * text taps send the row's Feed to the NewsNotifyInteractor. Mention taps instead read the Feed
 * from the row view's tag, which bind sets.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.adapter

import android.app.Activity
import android.text.SpannableString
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

    private val data: MutableList<Feed> = mutableListOf()
    private var notifyCount = 0
    var interactor: NewsNotifyInteractor? = null

    fun setListener(listener: NewsNotifyInteractor) {
        interactor = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_news_list, viewGroup, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ListViewHolder, position: Int) {
        viewHolder.bind(notifyCount, data[position], activity, picasso)
        viewHolder.itemView?.setOnClickListener {
            interactor?.notificationClick(data[position])
        }
        // Forwards taps on the text to the row's own click listener, so they reach
        // notificationClick too.
        viewHolder.itemView.findViewById<ClickPreventableTextView>(R.id.tvNewsText).clickWithDebounce { viewHolder.itemView.performClick() }
    }

    /**
     * Appends to the existing items rather than replacing them, and replaces the highlight count.
     */
    fun setData(data: List<Feed>?, count: Int) {
        this.data.addAll(data ?: emptyList())
        notifyCount = count
        notifyDataSetChanged()
    }

    fun clearData() {
        data.clear()
    }

    /**
     * Replaces all items; a null list leaves the adapter empty, because the fallback adds the
     * just-cleared list to itself.
     */
    fun refreshData(data: List<Feed>?) {
        this.data.clear()
        this.data.addAll(data ?: this.data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(notifyCount:Int, feed: Feed, activity: Activity, picasso: Picasso) {
            // Needs non-null feedDate and detail; the relative time string ends the displayed text
            // and is also passed to the styling call.
            with(TimeUtil.getFriendlyTimeDiff(feed.feedDate!!)) {
                val completeFeed = StringUtils.stripHtml(feed.detail!!) + " " + this

                val finalFeed: SpannableString = StringUtils.getStyledMentionText(activity,
                    completeFeed, this, object : NonUnderlinedClickableSpan.OnTextClickListener {
                        override fun onClick() {
                            // Reads the tag set at the end of bind, so the Feed used is the one
                            // bound last to this view.
                            with(this@ListViewHolder.itemView.tag as Feed) {
                                if (userId != null && userName != null) {
                                    HomeFragment.openWardropeFragment(userId!!, userName!!)
                                } else {
                                    // Without a user id and name, opens with id "0" and a name
                                    // pulled from the detail text.
                                    HomeFragment.openWardropeFragment("0", StringUtils.findStringInMention(detail!!))
                                }
                            }
                        }
                    })

                itemView.findViewById<ClickPreventableTextView>(R.id.tvNewsText).movementMethod = LinkMovementMethod.getInstance()
                itemView.findViewById<ClickPreventableTextView>(R.id.tvNewsText).text = finalFeed

                // Protocol-relative image URLs get an "https:" scheme
                val productImage = if (!feed.productImage.isNullOrEmpty()) {
                    // Values already beginning with "http" are kept unchanged; a null or empty
                    // value yields null.
                    if (feed.productImage!!.startsWith("http") || feed.productImage!!.startsWith("https")) {
                        feed.productImage
                    } else "https:${feed.productImage}"
                } else null

                // Rounded, center-cropped to fit; the avatar drawable shows if loading fails.
                picasso.load(productImage)
                    .transform(RoundedTransformation(10, 0))
                    .fit()
                    .centerCrop()
                    .error(R.drawable.avatar)
                    .into(itemView.findViewById<ImageView>(R.id.imgNews))

                itemView.tag = feed

                // Highlights the first notifyCount rows: with a count of 3, positions 0, 1 and 2
                // show the background and later ones hide it.
                if (notifyCount > 0 && adapterPosition <= notifyCount - 1) {
                    itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<View>(R.id.llNewFeedBackground).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Receives the Feed of a tapped row; set through setListener or the public interactor field.
     */
    interface NewsNotifyInteractor {
        fun notificationClick(feed: Feed?)
    }
}
