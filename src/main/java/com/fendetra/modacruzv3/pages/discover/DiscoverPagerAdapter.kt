/*
 * Pages through slider banners, one full-size ImageView per banner, with images loaded by Picasso.
 * setData replaces the list and clearAllData empties it. Both tell the ViewPager to rebuild its
 * pages. A tap on a page sends that banner's deep link to the listener.
 */
package com.fendetra.modacruzv3.pages.discover

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.data.model.discover.SliderBanner
import com.squareup.picasso.Picasso

class DiscoverPagerAdapter(private val picasso: Picasso) : PagerAdapter() {

    private var data: List<SliderBanner> = emptyList()

    var listener: DiscoverPagerItemIntreactor? = null

    fun setData(data: List<SliderBanner>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun clearAllData() {
        data = emptyList()
        notifyDataSetChanged()
    }

    /**
     * Each page object is the ImageView itself, returned from instantiateItem, so an identity
     * check matches a view to its page.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        (container as ViewPager).removeView(view)
    }

    override fun getCount(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(container.context)
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setOnClickListener {
            // position is captured when the page is built; data may later be replaced by a shorter
            // list, so the index is checked before use.
            if (position < data.size) {
                listener?.onItemClicked(data[position].deepLink!!)
            }
        }
        picasso
            .load(data[position].imagePath)
            .into(view)
        container.addView(view)
        return view
    }

    interface DiscoverPagerItemIntreactor {
        fun onItemClicked(link: String)
        fun onSpecialForMeClicked()
    }

}
