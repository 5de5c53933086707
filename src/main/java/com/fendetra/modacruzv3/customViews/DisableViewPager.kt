/*
 * ViewPager whose swiping can be switched off at runtime. Both touch entry points check one shared
 * flag. While the flag is false, touches are neither intercepted nor handled, so pages change only
 * from code.
 */
package com.fendetra.modacruzv3.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class DisableViewPager : ViewPager {



    /**
     * Starts true, so the pager swipes normally until setPagingEnabled(false) is called.
     */
    private var isPagingEnabled: Boolean = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.isPagingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.isPagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    fun setPagingEnabled(b: Boolean) {
        this.isPagingEnabled = b
    }

}
