/*
 * Pages through a list of product images in a ViewPager, inflating one page per position from
 * either a thumbnail layout or a zoomable full-screen layout, chosen by isFullScreen at
 * construction. setImageData replaces the list and notifies the pager, so getCount follows the new
 * list. setThumbUrl supplies the placeholder that only the non-full-screen pages use. Each page
 * loads its image through Picasso, hides its progress bar once the load succeeds, and reports taps
 * to the optional listener with the image and its position.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.bm.library.PhotoView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.productdetail.Image
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

class ImagePagerAdapter(private val context: Context, private val picasso: Picasso,
                        private val isFullScreen: Boolean = false) : PagerAdapter() {

    private var data = emptyList<Image>()

    private var cdnUrl: String? = null

    fun setImageData(data: List<Image>, cdnUrl: String?) {
        this.data = data
        this.cdnUrl = cdnUrl
        notifyDataSetChanged()
    }

    /**
     * Read only when a page is instantiated, so setting it later does not change pages already
     * built.
     */
    private var thumburldrawable: Drawable? = null

    fun setThumbUrl(thumburldrawable: Drawable) {
        this.thumburldrawable = thumburldrawable
    }

    interface ImageClickListener {
        fun onImageClick(image: Image, position: Int)
    }

    var listener: ImageClickListener? = null

    /**
     * instantiateItem returns the page's own root view as its key, so a view matches only its own
     * page.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    /**
     * The key object is the page view added by instantiateItem, so removing it detaches that page
     * from the pager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View
        if (!isFullScreen) {
            view = LayoutInflater.from(context).inflate(R.layout.tab_image, container, false) as ViewGroup
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.tab_full_screen_image, container, false) as ViewGroup
        }

        /*detect fullscreen*/
        if (!isFullScreen) {
            // With an empty list getCount is zero, so no page should be requested; the guard also
            // keeps data[position] from being read then.
            if (data.isNotEmpty()) {
                val item = data[position]

                // fit defers loading until the ImageView has been measured; NO_CACHE skips looking
                // the image up in Picasso's memory cache.
                picasso.load(item.mediumImagePath).fit().centerCrop().noFade()
                        .placeholder(thumburldrawable) .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(view.findViewById<ImageView>(R.id.ivProductImage),object : com.squareup.picasso.Callback{
                            override fun onSuccess() {
                                var bar = view.findViewById<ProgressBar>(R.id.progressbar)
                                bar.visibility=View.GONE
                            }

                            override fun onError() {

                            }
                        })

                view.findViewById<ImageView>(R.id.ivProductImage).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // item and position are captured when the page is built, so a tap reports
                        // the image this page shows.
                        listener?.onImageClick(item, position)
                    }
                })
            }
        } else {
            if (data.isNotEmpty()) {
                val item = data[position]
                // This id comes from the com.fendetra2 R class, not this module's, so the
                // full-screen layout must use that id.
                val pv = view.findViewById<PhotoView>(com.fendetra2.R.id.ivProductImage)
                // enable turns on PhotoView's touch zooming; bigImagePath is then loaded
                // centerInside, so the whole image stays visible instead of being cropped.
                pv.enable()
                pv.maxScale = pv.maxScale
                picasso.load(item.bigImagePath).fit().centerInside()
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(pv, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        var bar = view.findViewById<ProgressBar>(R.id.progressbar)
                        bar.visibility=View.GONE
                    }

                    override fun onError() {

                    }
                })

                pv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener?.onImageClick(item, position)
                    }
                })
            }
        }

        container.addView(view)
        return view
    }
}
