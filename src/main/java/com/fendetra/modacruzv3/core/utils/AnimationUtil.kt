/*
 * Plays one-shot view animations: each public slide method only picks an animation resource and
 * hands it to one private helper, which loads it, starts it on the view and reports its end
 * through the nested single-method listener, or not at all when the listener is null.
 */
package com.fendetra.modacruzv3.core.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.fendetra.modacruzv3.R

object AnimationUtil {

    fun slideInFromLeft(context: Context, view: View, listener: AnimationListener?) {
        runSimpleAnimation(context, view, R.anim.slide_page_left, listener)
    }

    fun slideOutToLeft(context: Context, view: View, listener: AnimationListener?) {
        runSimpleAnimation(context, view, R.anim.slide_page_out_left, listener)
    }

    fun slideInFromRight(context: Context, view: View, listener: AnimationListener?) {
        runSimpleAnimation(context, view, R.anim.slide_page_right, listener)
    }

    fun slideOutToRight(context: Context, view: View, listener: AnimationListener?) {
        // Unlike the other three, this one uses the platform's built-in slide-out resource instead
        // of one from the app's own resources.
        runSimpleAnimation(context, view, android.R.anim.slide_out_right, listener)
    }

    private fun runSimpleAnimation(
        context: Context,
        view: View,
        animationId: Int,
        listener: AnimationListener?
    ) {
        val animation = AnimationUtils.loadAnimation(context, animationId)

        view.startAnimation(animation)

        animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Only the end event is passed on; the start and repeat callbacks are left
                    // empty.
                    listener?.onFinish()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            }
        )
    }

    interface AnimationListener {
        fun onFinish()
    }
}
