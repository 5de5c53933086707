package com.fendetra.modacruzv3.pages.messaging.orders

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that reports each scroll of its content to a callback, so a page can hide or show
 * its bars as the user scrolls.
 */
class ObservableWebView : WebView {

    private var scrollChangedCallback: OnScrollChangedCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedCallback?.onScroll(l, t, oldl, oldt)
    }

    fun setScrollChangedCallback(callback: OnScrollChangedCallback?) {
        scrollChangedCallback = callback
    }

    interface OnScrollChangedCallback {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
