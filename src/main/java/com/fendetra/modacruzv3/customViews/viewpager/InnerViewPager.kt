/*
 * Makes a ViewPager hand horizontal drags to a ViewPager nested inside it, both through canScroll
 * and through the child id given to setChildId.
 */
package com.fendetra.modacruzv3.customViews.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class InnerViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var childId: Int = 0

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (childId > 0) {
            // Keep the nested pager in control of its own horizontal swipes
            (findViewById<View>(childId) as? ViewPager)?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // The check against this keeps the pager from blocking its own drags when ViewPager first
        // tests itself.
        return if (v != this && v is ViewPager) {
            true
        } else super.canScroll(v, checkV, dx, x, y)

    }

    fun setChildId(id: Int) {
        childId = id
    }

}
