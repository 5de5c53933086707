package com.fendetra.modacruzv3.pages.messaging.orders;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports each scroll of its content to a callback, so a page can hide or show its
 * bars as the user scrolls. Written in Java so that callers reach View's constants through it
 * (ObservableWebView.SCROLLBARS_INSIDE_OVERLAY).
 */
public class ObservableWebView extends WebView {

    private OnScrollChangedCallback scrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the WebView's own scroll handling is done before the callback sees
        // the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedCallback != null) {
            // t and oldt are the new and previous vertical offsets; t greater than oldt means the
            // content moved up.
            scrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Holds one callback at a time; a later call replaces it, and null stops the reports.
     */
    public void setScrollChangedCallback(OnScrollChangedCallback callback) {
        scrollChangedCallback = callback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
