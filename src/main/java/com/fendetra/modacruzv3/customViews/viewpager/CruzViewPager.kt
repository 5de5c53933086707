package com.fendetra.modacruzv3.customViews.viewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Index of the last page, or null when no adapter is set; an empty adapter gives -1 (count 0 minus
 * 1).
 */
val ViewPager.lastItem: Int? get() = this.adapter?.count?.minus(1)

/**
 * The view pager of the discover page's party rows.
 */
class CruzViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
