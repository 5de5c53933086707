/*
 * Feeds a RecyclerView with one header row at adapter position 0 followed by one row per
 * DiscoverAllData, so each list index is the adapter position minus one. getItemViewType turns
 * each entry's viewType string into a layout code and adds TYPE_ITEM to it, onCreateViewHolder
 * removes that offset to choose a layout, and onBindViewHolder loads images through Picasso and
 * sets click listeners that pass the tapped Item to interactor. The header holder builds a slider
 * pager with dot indicators, a notification banner and a special-for-me card from the
 * DiscoverMainData given to setPagerData. Closing the banner or the card stores a flag in PrefUtil
 * that keeps it hidden. setData appends to the list and clearAllData empties it, and both, like
 * setPagerData, refresh every row.
 */
package com.fendetra.modacruzv3.pages.discover

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.extensions.onPageScrolled
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.customViews.viewpager.CruzViewPager
import com.fendetra.modacruzv3.data.model.discover.DiscoverAllData
import com.fendetra.modacruzv3.data.model.discover.DiscoverMainData
import com.fendetra.modacruzv3.data.model.discover.Item
import com.squareup.picasso.Picasso

/**
 * The one Picasso instance passed in is handed to every holder's bind, including the pager adapter
 * the header builds.
 */
class DiscoverPartyListAdapter(private val activity: Activity, private val picasso: Picasso) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type of the header row; item types start at TYPE_ITEM so they never equal it.
     */
    private var TYPE_HEADER = 0
    /**
     * Base added to each layout code, e.g. Tall (1) becomes view type 2.
     */
    private val TYPE_ITEM = 1
    /**
     * Receives the Item behind a tapped list cell; while null, taps do nothing.
     */
    var interactor: DiscoverPartyItemInteractor? = null
    /**
     * Passed to the header holder, which gives it to the pager adapter and calls it for
     * notification deep links and the special-for-me button.
     */
    var interactorPager: DiscoverPagerAdapter.DiscoverPagerItemIntreactor? = null
    /**
     * Header content; while null the header row is still counted but binds nothing.
     */
    private var discoverMainData: DiscoverMainData? = null

    override fun getItemViewType(position: Int): Int {
        // Example: position 3 reads discoverList[2]; an "ImageTall" entry maps to Tall (1) and
        // returns view type 2, while an unknown string maps to 5 and returns 6.
        return if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM + getPartyViewType(position - 1)
    }

    private fun getPartyViewType(position: Int): Int {
        // A null or unrecognized viewType falls to the else branch.
        return when (discoverList[position].viewType) {
            PARTY -> Party
            IMAGE_SHORT -> Short
            IMAGE_LINE -> Line
            IMAGE_TALL -> Tall
            else -> 5
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view: View
        val holder: RecyclerView.ViewHolder
        if (i == TYPE_HEADER) {
            view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_header_discover, viewGroup, false)
            holder = DiscoverTopListViewHolder(view)
        } else {
            // Removes the TYPE_ITEM offset, so view type 2 becomes Tall; code 5 lands in else and
            // reuses the tall layout, as Short does.
            val viewType = i - TYPE_ITEM
            view = when (viewType) {
                Line -> LayoutInflater.from(viewGroup.context).inflate(R.layout.item_discover_party_line, viewGroup, false)
                Tall -> LayoutInflater.from(viewGroup.context).inflate(R.layout.item_discover_party_tall, viewGroup, false)
                Short -> LayoutInflater.from(viewGroup.context).inflate(R.layout.item_discover_party_tall, viewGroup, false)
                Party -> LayoutInflater.from(viewGroup.context).inflate(R.layout.item_discover_party_small_with_text, viewGroup, false)
                else -> LayoutInflater.from(viewGroup.context).inflate(R.layout.item_discover_party_tall, viewGroup, false)
            }
            // All non-header rows share one holder class; only the inflated layout differs.
            holder = DiscoverPartyListViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DiscoverTopListViewHolder) {
            viewHolder.bind(discoverMainData, picasso, interactorPager)
        } else if (viewHolder is DiscoverPartyListViewHolder) {
            // position 0 is the header, so list items are shifted by one
            val myPos = position - 1
            // getPartyViewType tolerates a null viewType, but bind needs the string, so it is
            // asserted non-null here.
            val viewType = discoverList[myPos].viewType
            viewHolder.bind(discoverList[myPos], viewType!!, picasso)
            // Listeners are replaced on every bind, so a recycled view reports the items of its
            // current row through the captured myPos.
            viewHolder.itemView?.let {
                when (getPartyViewType(myPos)) {
                    Line -> {
                        // Line rows show a single image, so a tap anywhere on the row reports
                        // items[0].
                        it.clickWithDebounce {
                            interactor?.onItemClicked(discoverList[myPos].items!![0])

                        }
                    }
                    Tall -> {
                        // The first image slot reports items[0] and the second items[1].
                        it.findViewById<ImageView>(R.id.partyImageTall1).clickWithDebounce {
                            interactor?.onItemClicked(discoverList[myPos].items!![0])
                        }
                        it.findViewById<ImageView>(R.id.partyImageTall2).clickWithDebounce {
                            interactor?.onItemClicked(discoverList[myPos].items!![1])
                        }
                    }
                    Short -> {
                        it.findViewById<ImageView>(R.id.partyImageTall1).clickWithDebounce {
                            interactor?.onItemClicked(discoverList[myPos].items!![0])
                        }
                        it.findViewById<ImageView>(R.id.partyImageTall2).clickWithDebounce {
                            interactor?.onItemClicked(discoverList[myPos].items!![1])
                        }
                    }
                    Party -> {
                        // Party rows take taps on the two image-and-text blocks rather than on the
                        // images alone.
                        it.findViewById<LinearLayout>(R.id.smallPartyLayout1).clickWithDebounce {
                            interactor?.onItemClicked(discoverList[myPos].items!![0])
                        }
                        it.findViewById<LinearLayout>(R.id.smallPartyLayout2).clickWithDebounce {
                            interactor?.onItemClicked(discoverList[myPos].items!![1])
                        }
                    }
                    else -> {
                        // Fallback rows use the tall layout, so the same two image ids exist.
                        it.findViewById<ImageView>(R.id.partyImageTall1).clickWithDebounce {
                            interactor?.onItemClicked(discoverList[myPos].items!![0])
                        }
                        it.findViewById<ImageView>(R.id.partyImageTall2).clickWithDebounce {
                            interactor?.onItemClicked(discoverList[myPos].items!![1])
                        }
                    }
                }
            }

        }
    }

    /**
     * Read-only list that is replaced by a new one on every change, never changed in place.
     */
    private var discoverList = listOf<DiscoverAllData>()

    override fun getItemCount(): Int {
        // The extra one is the header, which is present even when the list is empty.
        return discoverList.size + 1
    }

    fun setData(data: List<DiscoverAllData>) {
        // plus builds a new list with data after the current entries, so repeated calls add up
        // pages; clearAllData is the only reset.
        discoverList = discoverList.plus(data)
        notifyDataSetChanged()

    }

    fun setPagerData(
        discoverMainData: DiscoverMainData,
        listener: DiscoverPagerAdapter.DiscoverPagerItemIntreactor
    ) {
        // Stored for the header holder, which reads it on the rebind the notify below triggers.
        this.discoverMainData = discoverMainData
        this.interactorPager = listener
        notifyDataSetChanged()
    }

    /**
     * Fills images and text for each non-header row; listeners are added by onBindViewHolder, not
     * here.
     */
    class DiscoverPartyListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: DiscoverAllData, viewType: String, picasso: Picasso) {
            // Matches the raw viewType string; an unrecognized string binds nothing and leaves
            // whatever a recycled view already showed.
            when (viewType) {
                PARTY -> {
                    // Both thumbnails are resized to 300x300 and center-cropped to fill square
                    // slots.
                    picasso
                        .load(item.items!![0].imagePath)
                        .resize(300, 300)
                        .centerCrop()
                        .into(itemView.findViewById<ImageView>(R.id.partyImage))
                    picasso
                        .load(item.items!![1].imagePath)
                        .resize(300, 300)
                        .centerCrop()
                        .into(itemView.findViewById<ImageView>(R.id.partyImage2))

                    itemView.findViewById<TextView>(R.id.partyName).text = item.items!![0].title
                    itemView.findViewById<TextView>(R.id.partyCount).text = item.items!![0].subTitle

                    itemView.findViewById<TextView>(R.id.partyName2).text = item.items!![1].title
                    itemView.findViewById<TextView>(R.id.partyCount2).text = item.items!![1].subTitle


                }
                IMAGE_SHORT -> {
                    // Resized without centerCrop, so Picasso scales to exactly 300x300 regardless
                    // of the source aspect ratio.
                    picasso
                        .load(item.items!![0].imagePath)
                        .resize(300, 300)
                        .into(itemView.findViewById<ImageView>(R.id.partyImageTall1))
                    picasso
                        .load(item.items!![1].imagePath)
                        .resize(300, 300)
                        .into(itemView.findViewById<ImageView>(R.id.partyImageTall2))
                }
                IMAGE_LINE -> {
                    picasso
                        .load(item.items!![0].imagePath)
                        .into(itemView.findViewById<ImageView>(R.id.partyLineImage))
                }
                IMAGE_TALL -> {
                    // With null items both tall images keep their previous content.
                    if (item.items != null) {
                        picasso
                            .load(item.items!![0].imagePath)
                            .into(itemView.findViewById<ImageView>(R.id.partyImageTall1))
                        picasso
                            .load(item.items!![1].imagePath)
                            .into(itemView.findViewById<ImageView>(R.id.partyImageTall2))
                    }
                }
            }
        }
    }

    /**
     * Owns the header row; its fields describe the dot indicator of the current slider.
     */
    class DiscoverTopListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned in setIndicatorUI, which bind calls before it registers the page listener that
         * reads them.
         */
        private lateinit var selectedItem: Drawable
        private lateinit var nonSelectedItem: Drawable
        /**
         * Number of slider banners, equal to the length of dots.
         */
        private var dotsCount: Int = 0
        private var dots: Array<ImageView?> = arrayOfNulls(0)

        fun bind(
            item: DiscoverMainData?,
            picasso: Picasso,
            listener: DiscoverPagerAdapter.DiscoverPagerItemIntreactor?
        ) {
            // A null item leaves the header untouched, so setPagerData must run before the header
            // shows content.
            item?.let {
                // A new pager adapter is built on every bind, so slider state is not kept across
                // rebinds.
                val adapter = DiscoverPagerAdapter(picasso)
                adapter.setData(it.sliderBanners!!)
                itemView.findViewById<CruzViewPager>(R.id.discoverViewPager).adapter = adapter
                adapter.listener = listener
                dotsCount = it.sliderBanners!!.size
                setIndicatorUI()
                if (it.notification != null) {
                    // Visible by default until the close button stores false; the key is fixed, so
                    // one close hides every later notification.
                    if (PrefUtil.getBoolean("isVisibleDiscoverNotification", true)) {
                        itemView.findViewById<FrameLayout>(R.id.notificationBannerLayout).visibility = View.VISIBLE

                    } else {
                        itemView.findViewById<FrameLayout>(R.id.notificationBannerLayout).visibility = View.GONE
                    }
                    itemView.findViewById<ImageView>(R.id.closeBannerTextButton).setOnClickListener {

                        itemView.findViewById<FrameLayout>(R.id.notificationBannerLayout).visibility = View.GONE
                        // Storing false keeps the banner hidden on later binds.
                        PrefUtil.putBoolean("isVisibleDiscoverNotification", false)
                    }

                    // Without a background image the text banner is shown; otherwise the image
                    // banner is shown and the text layout hidden.
                    if (it.notification!!.backgroundImage == null) {
                        itemView.findViewById<TextView>(R.id.notificationText).text = it.notification!!.text
                        // backgroundColor must be a string Color.parseColor accepts, such as
                        // "#RRGGBB"; any other string throws IllegalArgumentException.
                        itemView.findViewById<ConstraintLayout>(R.id.notificationBannerTextLayout).setBackgroundColor(
                            Color.parseColor(
                                it.notification!!.backgroundColor
                            )
                        )
                        itemView.findViewById<ConstraintLayout>(R.id.notificationBannerImageLayout).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(R.id.notificationBannerTextLayout).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.imageIcon).setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context!!,
                                R.drawable.ic_noty_warning
                            )
                        )
                        // The tap forwards the deep link only when one is present.
                        itemView.findViewById<ConstraintLayout>(R.id.notificationBannerTextLayout).setOnClickListener { _ ->
                            if (it.notification!!.deepLink != null) {
                                listener?.onItemClicked(it.notification!!.deepLink!!)
                            }
                        }
                    } else {
                        itemView.findViewById<ConstraintLayout>(R.id.notificationBannerTextLayout).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(R.id.notificationBannerImageLayout).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.notificationBackgroundImage).visibility = View.VISIBLE
                        picasso
                            .load(it.notification!!.backgroundImage)
                            .into(itemView.findViewById<ImageView>(R.id.notificationBackgroundImage))
                        itemView.findViewById<ImageView>(R.id.notificationBackgroundImage).setOnClickListener { _ ->
                            if (it.notification!!.deepLink != null) {
                                listener?.onItemClicked(it.notification!!.deepLink!!)
                            }
                        }

                    }
                }

                // Filled only for a logged-in user with specialForMe data; otherwise the card
                // keeps the visibility from the layout or an earlier bind.
                if (CoreApp.isLoggedUser() && it.specialForMe != null) {
                    itemView.findViewById<ConstraintLayout>(R.id.specialForMeLayout).visibility = View.VISIBLE
                    // The stored flag overrides the visible state set just above.
                    if (PrefUtil.getBoolean("isVisibleSpecialForMe", true)) {
                        itemView.findViewById<ConstraintLayout>(R.id.specialForMeLayout).visibility = View.VISIBLE

                    } else {
                        itemView.findViewById<ConstraintLayout>(R.id.specialForMeLayout).visibility = View.GONE
                    }
                    itemView.findViewById<TextView>(R.id.specialForMeText).text = it.specialForMe!!.title
                    itemView.findViewById<Button>(R.id.buttonSpecialForMe).text = it.specialForMe!!.buttonTitle
                    // The deep link is kept as the button's tag; the click handler below calls
                    // onSpecialForMeClicked without passing it.
                    itemView.findViewById<Button>(R.id.buttonSpecialForMe).setTag(it.specialForMe!!.deepLink)

                }
                // These two listeners are set whether or not the card was filled.
                itemView.findViewById<ImageView>(R.id.closeSpecialForMe).setOnClickListener {

                    itemView.findViewById<ConstraintLayout>(R.id.specialForMeLayout).visibility = View.GONE
                    PrefUtil.putBoolean("isVisibleSpecialForMe", false)
                }
                itemView.findViewById<Button>(R.id.buttonSpecialForMe).setOnClickListener {
                    listener?.onSpecialForMeClicked()
                }
                // On each page change every dot is reset, then the dot at the new position is
                // marked selected.
                itemView.findViewById<CruzViewPager>(R.id.discoverViewPager).onPageScrolled { position ->
                    if (dotsCount != 0) {
                        for (i in 0 until dotsCount) {
                            dots[i]!!.setImageDrawable(nonSelectedItem)
                        }

                        // position must be below dotsCount, since dots holds exactly that many
                        // entries.
                        dots[position]!!.setImageDrawable(selectedItem)
                    }
                }
            }
        }

        /**
         * Rebuilds the indicator row with one dot per banner and the first dot selected.
         */
        private fun setIndicatorUI() {
            nonSelectedItem = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.nonselected_dot_item
            )!!
            selectedItem = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.selected_dot_item
            )!!
            dots = arrayOfNulls(dotsCount)
            // Clearing first stops a rebind from adding a second set of dots.
            itemView.findViewById<LinearLayout>(R.id.pagerIndicator).removeAllViews()
            for (i in 0 until dotsCount) {
                dots[i] = ImageView(itemView.context)
                var params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Margins are in pixels, so neighbouring dots sit 20 px apart.
                params.setMargins(10, 0, 10, 0);
                dots[i]!!.setImageDrawable(nonSelectedItem)
                itemView.findViewById<LinearLayout>(R.id.pagerIndicator).addView(dots[i], params)
            }

            // With an empty slider dots has no index 0, so nothing is selected.
            if (dotsCount > 0) {
                dots[0]!!.setImageDrawable(selectedItem)
            }
        }


    }

    /**
     * Callback for taps on list cells, given the Item taken from the row's items.
     */
    interface DiscoverPartyItemInteractor {
        fun onItemClicked(discoverItem: Item)
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    /**
     * Empties the list but keeps the header data, so the header row remains.
     */
    fun clearAllData() {
        discoverList = emptyList()
        notifyDataSetChanged()
    }

    /**
     * Integer layout codes, offset by TYPE_ITEM in view types, and the viewType strings that
     * select them.
     */
    companion object {
        const val Line = 0
        const val Tall = 1
        const val Short = 2
        const val Party = 3
        /**
         * Compared case-sensitively with DiscoverAllData.viewType in getPartyViewType and bind.
         */
        const val PARTY = "Party"
        const val IMAGE_SHORT = "ImageShort"
        const val IMAGE_LINE = "ImageLine"
        const val IMAGE_TALL = "ImageTall"
    }
}
