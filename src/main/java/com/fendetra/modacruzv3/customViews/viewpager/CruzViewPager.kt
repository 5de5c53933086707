package com.fendetra.modacruzv3.customViews.viewpager

import androidx.viewpager.widget.ViewPager

/**
 * Index of the last page, or null when no adapter is set; an empty adapter gives -1 (count 0 minus
 * 1).
 */
val ViewPager.lastItem: Int? get() = this.adapter?.count?.minus(1)
