/*
 * Shows product images full screen in a cancelable dialog whose ViewPager uses an
 * ImagePagerAdapter in full-screen mode, all created once at construction. setData hands the list
 * to the adapter and then moves the pager to the requested page; show, dismiss and the back button
 * all act on that same dialog.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.productdetail.Image
import com.squareup.picasso.Picasso

class ImagePagerDialog(private val context: Context, private val picasso: Picasso) {

    private lateinit var dialog: Dialog
    private lateinit var imagePager: ViewPager
    private lateinit var pagerAdapter: ImagePagerAdapter
    private lateinit var ibBack: ImageButton

    init {
        init()
    }

    private fun init() {
        dialog = Dialog(context, R.style.DialogFragmentTheme)

        dialog.setContentView(R.layout.layout_image_pager)

        dialog.setCancelable(true)

        imagePager = dialog.findViewById<ViewPager>(R.id.vpFullScreen)
        pagerAdapter = ImagePagerAdapter(context, picasso, true)
        imagePager.adapter = pagerAdapter

        // ibBack is resolved through com.fendetra2.R, so layout_image_pager must define it under
        // that id.
        ibBack = dialog.findViewById<ImageButton>(com.fendetra2.R.id.ibBack)

        ibBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

    }

    /**
     * The adapter is notified before setCurrentItem, so the pager already knows the new count when
     * it moves; ViewPager clamps a position past the end to the last page.
     */
    fun setData(data: List<Image>, position: Int, cdnUrl: String?) {
        pagerAdapter.setImageData(data, cdnUrl)
        imagePager.setCurrentItem(position)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        dialog.show()
    }
}
