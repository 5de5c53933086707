/*
 * Shows a scrolling list of news feed entries, each with a styled text line, a rounded main image
 * and up to five product thumbnails. Callers fill the backing list through setData or refreshData
 * together with a count of new entries, and onBindViewHolder passes each Feed with that count to
 * the holder's bind method. Bind fills the views and stores the Feed as the row's tag. The click
 * listeners set at bind time report row, text and thumbnail taps to the interactor. Tapping the
 * mention inside the text opens the wardrobe screen through HomeFragment instead.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.adapter

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.utils.StringUtils
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.core.view.NonUnderlinedClickableSpan
import com.fendetra.modacruzv3.core.view.RoundedTransformation
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct
import com.fendetra.modacruzv3.data.model.newuserfeeds.Feed
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.invisible
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.rd.utils.DensityUtils
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_news_list.view.*

class NewsAdapter(
        private val activity: Activity,
        private val picasso: Picasso
) : RecyclerView.Adapter<NewsAdapter.ListViewHolder>() {

    // Receives row and product taps; while it is null, taps are silently ignored.
    var interactor: NewsNotifyInteractor? = null
    // How many rows, counted from position 0, are highlighted as new; set only by setData.
    private var notifyCount: Int = 0
    // Backing list read by getItemCount and by every bind and click listener.
    private val data = ArrayList<Feed>()

    // Same effect as assigning interactor directly; a later call replaces the earlier listener.
    fun setListener(listener: NewsNotifyInteractor) {
        interactor = listener
    }

    // Holds one row and rebuilds all of its views on each bind, because recycled rows keep the
    // visibility left by a previous feed.
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Both feed.feedDate and feed.detail are force-unwrapped, so a Feed missing either throws
         * here instead of showing an empty row.
         */
        fun bind(
                notifyCount: Int,
                feed: Feed,
                activity: Activity,
                picasso: Picasso
        ) {
            val time = TimeUtil.getFriendlyTimeDiff(feed.feedDate!!)

            // The HTML-free detail text and the friendly time are joined by one space, and the
            // time is also passed on its own so the styling helper can pick it out of the combined
            // string.
            val mentionedText =
                    StringUtils.stripHtml(feed.detail!!) + " " + time
            val textToDisplay =
                    StringUtils.getStyledMentionText(
                            activity,
                            mentionedText,
                            time,
                            object : NonUnderlinedClickableSpan.OnTextClickListener {
                                // Reads the Feed from the row tag at tap time rather than
                                // capturing it, so the tap always refers to the feed last bound to
                                // this recycled row.
                                override fun onClick() {
                                    val tag = itemView.tag as Feed
                                    if (tag.userId != null && tag.userName != null) {
                                        // With both id and name present the real user id is used;
                                        // if either is missing, the fallback below passes "0" with
                                        // the name pulled from the mention in the detail text.
                                        HomeFragment.openWardropeFragment(
                                                tag.userId!!,
                                                tag.userName!!
                                        )
                                    } else {
                                        HomeFragment.openWardropeFragment(
                                                "0",
                                                StringUtils.findStringInMention(tag.detail!!)
                                        )
                                    }
                                }
                            }
                    )
            // Without a link movement method the clickable spans in the styled text would not
            // react to taps.
            itemView.tvNewsText.movementMethod = LinkMovementMethod.getInstance()
            itemView.tvNewsText.text = textToDisplay

            val requestCreator = picasso.load(
                    if (!feed.productImage.isNullOrEmpty() &&
                            (!feed.productImage!!.startsWith("http") &&
                                    !feed.productImage!!.startsWith("https"))
                    )
                        "https:" + feed.productImage
                    else
                        feed.productImage?.ifEmpty { null }
            )
                    .transform(RoundedTransformation(10, 0))
                    .fit()
                    .centerCrop()
                    .error(R.drawable.avatar)

            requestCreator
                    .into(itemView.imgNews)

            // Set after the text is built; the mention click above depends on this tag being the
            // current Feed.
            itemView.tag = feed

            // Highlights the first notifyCount rows: with notifyCount 3, positions 0, 1 and 2 show
            // the background and position 3 onward hide it. A count of 0 hides it everywhere.
            if (notifyCount > 0 &&
                    adapterPosition <= notifyCount - 1) {
                itemView.llNewFeedBackground.visibility = View.VISIBLE
            } else {
                itemView.llNewFeedBackground.visibility = View.GONE
            }

            val products = feed.products
            // Null or empty product lists hide the whole product strip.
            if (products.isNullOrEmpty()) {
                itemView.llProductsContent.gone()
            } else {
                // Reset everything to hidden first; each loop step then reveals one more slot.
                itemView.llProductsContent.visible()
                itemView.ivPreview1.invisible()
                itemView.ivPreview2.invisible()
                itemView.ivPreview3.invisible()
                itemView.ivPreview4.invisible()
                itemView.flPreview5.gone()

                // Each step shows its own thumbnail and moves the single see-all button to that
                // slot, hiding the earlier ones. With 3 products the loop leaves previews 1 to 3
                // visible, flSeeAllButton3 visible, preview 4 invisible and preview 5 gone.
                // Products past index 4 are never drawn.
                for (index in 0 until products.size) {
                    when (index) {
                        0 -> {
                            val oneProductRequestCreator = picasso.load(products[index].imageUrl)
                                    .transform(
                                            RoundedTransformation(
                                                    DensityUtils.dpToPx(5),
                                                    0
                                            )
                                    )
                                    .fit()
                                    .centerCrop()
                                    .error(R.drawable.fendetra)

                            oneProductRequestCreator
                                    .into(itemView.ivPreview1)

                            itemView.ivPreview1.visible()
                            itemView.flSeeAllButton1.visible()
                            itemView.flSeeAllButton2.gone()
                            itemView.flSeeAllButton3.gone()
                            itemView.flSeeAllButton4.gone()
                            itemView.ivPreview2.invisible()
                            itemView.ivPreview3.invisible()
                            itemView.ivPreview4.invisible()
                            itemView.flPreview5.gone()
                        }
                        1 -> {
                            val twoProductsRequestCreator = picasso.load(products[index].imageUrl)
                                    .transform(RoundedTransformation(DensityUtils.dpToPx(5), 0))
                                    .fit()
                                    .centerCrop()
                                    .error(R.drawable.fendetra)

                            twoProductsRequestCreator
                                    .into(itemView.ivPreview2)

                            itemView.ivPreview2.visible()
                            itemView.flSeeAllButton1.gone()
                            itemView.flSeeAllButton2.visible()
                            itemView.flSeeAllButton3.gone()
                            itemView.flSeeAllButton4.gone()
                            itemView.ivPreview3.invisible()
                            itemView.ivPreview4.invisible()
                            itemView.flPreview5.gone()
                        }
                        2 -> {
                            val threeProductsRequestCreator = picasso.load(products[index].imageUrl)
                                    .transform(RoundedTransformation(DensityUtils.dpToPx(5), 0))
                                    .fit()
                                    .centerCrop()
                                    .error(R.drawable.fendetra)

                            threeProductsRequestCreator
                                    .into(itemView.ivPreview3)

                            itemView.ivPreview3.visible()
                            itemView.flSeeAllButton1.gone()
                            itemView.flSeeAllButton2.gone()
                            itemView.flSeeAllButton3.visible()
                            itemView.flSeeAllButton4.gone()
                            itemView.ivPreview4.invisible()
                            itemView.flPreview5.gone()
                        }
                        3 -> {
                            val fourProductsRequestCreator = picasso.load(products[index].imageUrl)
                                    .transform(RoundedTransformation(DensityUtils.dpToPx(5), 0))
                                    .fit()
                                    .centerCrop()
                                    .error(R.drawable.fendetra)
                            fourProductsRequestCreator.into(itemView.ivPreview4)

                            itemView.ivPreview4.visible()
                            itemView.flSeeAllButton1.gone()
                            itemView.flSeeAllButton2.gone()
                            itemView.flSeeAllButton3.gone()
                            itemView.flSeeAllButton4.visible()
                            itemView.flPreview5.gone()
                        }
                        // A fifth product shows the fifth preview frame and removes every see-all
                        // button, so no button remains visible when five or more products exist.
                        4 -> {
                            val fiveProductsRequestCreator = picasso.load(products[index].imageUrl)
                                    .transform(RoundedTransformation(DensityUtils.dpToPx(5), 0))
                                    .fit()
                                    .centerCrop()
                                    .error(R.drawable.fendetra)
                            fiveProductsRequestCreator
                                    .into(itemView.ivPreview5)

                            itemView.flPreview5.visible()
                            //Hide all see all buttons if there are more products
                            itemView.flSeeAllButton1.gone()
                            itemView.flSeeAllButton2.gone()
                            itemView.flSeeAllButton3.gone()
                            itemView.flSeeAllButton4.gone()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    // Inflates the row layout without attaching it; the RecyclerView adds it itself.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_news_list, viewGroup, false)
        return ListViewHolder(view)
    }

    // All listeners are set again on each bind, and each closure keeps the position it was bound
    // with and reads data[position] when tapped.
    override fun onBindViewHolder(viewHolder: ListViewHolder, position: Int) {
        viewHolder.bind(notifyCount, data[position], activity, picasso)
        // Listeners are attached after bind has run, and bind only fills views.
        viewHolder.itemView?.run {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    interactor?.notificationClick(data[position])
                }
            })
            // Each preview reports the product at its slot index; the list is force-unwrapped and
            // indexed directly, so it depends on bind having hidden slots that have no product.
            ivPreview1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    interactor?.onProductClicked(
                            data[position]
                                    .products!![0]
                    )
                }
            })
            ivPreview2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    interactor?.onProductClicked(
                            data[position]
                                    .products!![1]
                    )
                }
            })
            ivPreview3.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    interactor?.onProductClicked(
                            data[position]
                                    .products!![2]
                    )
                }
            })
            ivPreview4.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    interactor?.onProductClicked(
                            data[position]
                                    .products!![3]
                    )
                }
            })

            // A debounced tap on the text is forwarded to the row's own click listener, so it
            // reports notificationClick like a tap elsewhere on the row.
            tvNewsText.clickWithDebounce {
                viewHolder.itemView.performClick()
            }
        }
    }

    // Counts only what is in the backing list; notifyCount does not change the number of rows.
    override fun getItemCount() = data.size

    fun setData(data: List<Feed>?, notifyCount: Int) {
        // A null list adds nothing; a non-null list is appended, never replacing what is already
        // shown.
        this.data.addAll(data ?: emptyList())
        // Replaces the previous count rather than adding to it. It still counts from position 0 of
        // the whole list, including rows appended earlier.
        this.notifyCount = notifyCount
        notifyDataSetChanged()
    }

    // Only empties the backing list; nothing here tells the RecyclerView to redraw.
    fun clearData() {
        data.clear()
    }

    // A non-null list replaces the current contents completely, and the whole list is redrawn;
    // notifyCount keeps its previous value.
    fun refreshData(data: List<Feed>?) {
        this.data.clear()
        this.data.addAll(data ?: this.data)
        notifyDataSetChanged()
    }

    // Implemented by the screen hosting the list; notificationClick receives the whole Feed for a
    // row or text tap, and onProductClicked receives one product from the feed's list.
    interface NewsNotifyInteractor {
        fun notificationClick(feed: Feed?)
        fun onProductClicked(product: WardrobeProduct)
    }
}
