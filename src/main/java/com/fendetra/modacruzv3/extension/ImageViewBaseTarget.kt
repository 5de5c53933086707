/*
 * Glide target that shows a loaded drawable in the image view at its original size. It then
 * resumes the activity's postponed enter transition, whether the load succeeds or fails.
 */
package com.fendetra.modacruzv3.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

internal class ImageViewBaseTarget(
    var imageView: ImageView?,
    var activity: FragmentActivity?
) : BaseTarget<Drawable>() {
    /**
     * Dropping both references here means any later result reaches no view or activity, because
     * every use goes through a null-safe call.
     */
    override fun removeCallback(cb: SizeReadyCallback) {
        imageView = null
        activity = null
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView?.setImageDrawable(resource)
        activity?.supportStartPostponedEnterTransition()
    }

    /**
     * A failed load still resumes the transition, so the screen does not wait on an image that
     * never arrives.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        activity?.supportStartPostponedEnterTransition()
    }

    /**
     * Answers at once with SIZE_ORIGINAL instead of measuring the view, so Glide loads the image
     * unscaled.
     */
    override fun getSize(cb: SizeReadyCallback) {
        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }
}
