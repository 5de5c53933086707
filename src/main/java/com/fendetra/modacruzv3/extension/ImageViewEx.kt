package com.fendetra.modacruzv3.extension

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide

/**
 * Loads the image at full size; when an activity is given, its postponed enter transition
 * resumes once the image is in (or failed).
 */
fun ImageView.load(url: String, activity: FragmentActivity? = null) {
    // A custom target instead of into(this), so the activity can hear when loading ends.
    Glide.with(context).load(url).into(ImageViewBaseTarget(this, activity))
}

/**
 * Loads the image fitted to the view.
 */
fun ImageView.loadFromUrl(url: String) {
    // into(this) lets Glide size the request to the view.
    Glide.with(context).load(url).into(this)
}
