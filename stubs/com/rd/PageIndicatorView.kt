// Stand-in for PageIndicatorView (com.rd.PageIndicatorView, com.romandanylyk:pageindicatorview, served by no
// registry here): one dot per page of a ViewPager, the current page's dot in the selected colour; it follows the
// pager as it scrolls and when its adapter's page count changes.
package com.rd

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rd.animation.type.AnimationType
import com.rd.utils.DensityUtils

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val radius = DensityUtils.dpToPx(4).toFloat()
    private val spacing = DensityUtils.dpToPx(8).toFloat()

    private var selectedColor = Color.parseColor("#FFFFFF")
    private var unselectedColor = Color.parseColor("#33FFFFFF")
    private var animationType = AnimationType.NONE

    private var viewPager: ViewPager? = null
    private var count = 0
    private var selection = 0
    private var offset = 0f
    private var scrollState = ViewPager.SCROLL_STATE_IDLE

    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() = readCount()
    }
    private var observedAdapter: androidx.viewpager.widget.PagerAdapter? = null

    fun setViewPager(pager: ViewPager?) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        viewPager = pager
        pager?.addOnPageChangeListener(this)
        pager?.addOnAdapterChangeListener(adapterChangeListener)
        watchAdapter()
        selection = pager?.currentItem ?: 0
        offset = 0f
        readCount()
    }

    private val adapterChangeListener = ViewPager.OnAdapterChangeListener { _, _, _ -> watchAdapter(); readCount() }

    private fun watchAdapter() {
        observedAdapter?.unregisterDataSetObserver(adapterObserver)
        observedAdapter = viewPager?.adapter
        observedAdapter?.registerDataSetObserver(adapterObserver)
    }

    private fun readCount() {
        count = viewPager?.adapter?.count ?: 0
        if (selection >= count) selection = (count - 1).coerceAtLeast(0)
        requestLayout()
        invalidate()
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setUnselectedColor(color: Int) {
        unselectedColor = color
        invalidate()
    }

    fun setAnimationType(type: AnimationType?) {
        animationType = type ?: AnimationType.NONE
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        selection = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (animationType == AnimationType.NONE || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            selection = position
            offset = 0f
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = if (count == 0) 0 else (count * radius * 2 + (count - 1) * spacing).toInt()
        val width = resolveSize(wanted + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize((radius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val total = count * radius * 2 + (count - 1) * spacing
        val left = paddingLeft + ((width - paddingLeft - paddingRight) - total) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        fun cx(i: Int) = left + radius + i * (radius * 2 + spacing)

        paint.color = unselectedColor
        for (i in 0 until count) canvas.drawCircle(cx(i), cy, radius, paint)

        paint.color = selectedColor
        if (animationType == AnimationType.WORM && offset > 0f && selection + 1 < count) {
            // The worm: its head reaches the next dot in the first half of the scroll, its tail follows in the second.
            val from = cx(selection)
            val to = cx(selection + 1)
            val head = from + (to - from) * (offset * 2).coerceAtMost(1f)
            val tail = from + (to - from) * ((offset - 0.5f) * 2).coerceAtLeast(0f)
            rect.set(tail - radius, cy - radius, head + radius, cy + radius)
            canvas.drawRoundRect(rect, radius, radius, paint)
        } else {
            val current = if (offset > 0.5f && selection + 1 < count) selection + 1 else selection
            canvas.drawCircle(cx(current), cy, radius, paint)
        }
    }
}
