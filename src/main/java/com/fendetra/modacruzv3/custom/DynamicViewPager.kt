/*
 * Extends ViewPager so that its height comes from its children rather than from the parent's
 * height limit. Only measuring is changed; paging and adapters work as in ViewPager.
 */
package com.fendetra.modacruzv3.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class DynamicViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // Sizes the pager to the height of its tallest child
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val childCount = childCount
        var maxHeight = 0
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            // Each child is measured with the pager's width spec and an UNSPECIFIED height, so it
            // reports its natural height. For example, pages of 300px and 450px give maxHeight
            // 450.
            v.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = v.measuredHeight
            if (h > maxHeight) maxHeight = h
        }
        // With no children, maxHeight stays 0 and the pager measures to zero height.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
