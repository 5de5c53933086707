/*
 * Shows, in a WebView, the page behind the link that BidViewModel supplies. Once the view exists,
 * the fragment is injected, the WebView is set up, and the view model's link is observed and then
 * requested. On a successful result, the stored auth token is added to the link's query and sent
 * as a Bearer header when the page loads. The inner WebViewClient shows and hides the progress bar
 * around loads and passes matching links to the host HomeActivity. Scrolling the page hides or
 * shows that activity's bottom navigation.
 */
package com.fendetra.modacruzv3.pages.messaging.bid

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.bid.ioc.BidComponent
import com.fendetra.modacruzv3.pages.messaging.bid.viewmodel.BidViewModel
import com.fendetra.modacruzv3.pages.messaging.bid.viewmodel.BidViewModelFactory
import com.fendetra.modacruzv3.pages.messaging.orders.ObservableWebView

import javax.inject.Inject

class BidsFragment : Fragment() {

    companion object {
        fun newInstance(): BidsFragment {
            return BidsFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: BidViewModelFactory

    /**
     * Resolved on first use and calls activity!!, so it must only be read while the fragment is
     * attached, as it is in onViewCreated.
     */
    private val component by lazy { ComponentManager.bidComponent(activity!!) }
    /**
     * Lazy, so the factory is only read on first access, which comes after component.inject has
     * set the lateinit viewModelFactory; reading it earlier throws.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(BidViewModel::class.java)
    }

    /**
     * Set only when the host is a HomeActivity; otherwise it stays null and each homeActivity?.
     * call below does nothing.
     */
    private var homeActivity: HomeActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bids, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before viewModel is first read, because that lazy getter uses viewModelFactory.
        component.inject(this)

        initWebView()
        // The observer is attached before the request below, and it is tied to viewLifecycleOwner
        // so it is removed along with the view.
        observeViewModel()
        viewModel.getMyOfferLink()
    }

    private fun observeViewModel() {
        viewModel.myOfferLink.observe(viewLifecycleOwner, Observer {
            // Only Result.Success loads a page; any other Result leaves the WebView unchanged.
            when (it) {
                is Result.Success -> {
                    val data = it.data
                    // The token goes both into the query and into the Authorization header.
                    // Example: a link "…/offers" becomes "…/offers?auth=TOKEN&app=FendeTra". A
                    // link that already has "?" gets "&auth=TOKEN&app=FendeTra" added at the end,
                    // without the leading "&" when the link already ends in "?" or "&".
                    val url = if (data.contains("?")) {
                        data + (if (data.endsWith("?") || data.endsWith("&")) "" else "&") + "auth=" + PrefUtil.getString("authenticateToken", "") + "&app=FendeTra"
                    } else {
                        data + "?auth=" + PrefUtil.getString("authenticateToken", "") + "&app=FendeTra"
                    }
                    // The token is read from PrefUtil again here, for the header, after being read
                    // for the query above.
                    val header = HashMap<String, String>()
                    header["Authorization"] =
                        "Bearer " + PrefUtil.getString("authenticateToken", "")
                    // The client is set on each success, before loadUrl, so that its callbacks
                    // cover this load.
                    requireView().findViewById<ObservableWebView>(R.id.webView).webViewClient =
                        MyWebViewClient()
                    requireView().findViewById<ObservableWebView>(R.id.webView).loadUrl(
                        url,
                        header
                    )
                }
                else -> {}
            }
        })
    }

    private inner class MyWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            showLoading()
        }

        /**
         * Returns the default result, so requests go through unchanged.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            url: String?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissLoading()
        }

        /**
         * Hides the bar on any reported resource error, which can come from a subresource as well
         * as from the main page.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            dismissLoading()
        }

        /**
         * Always returns true, so the WebView never follows a clicked link itself. A URL that
         * contains the scheme prefix goes to parseDeeplink with the tab label, and any other URL
         * is only logged.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            if (url.contains("fendetra://")) {
                homeActivity?.parseDeeplink(url, "Teklif")
            }

            Log.d("BID_URL", url)
            return true
        }
    }

    /**
     * dismissLoading only hides a visible bar and showLoading only shows a gone one, so repeated
     * events do not flip it back; both leave an INVISIBLE bar alone.
     */
    private fun dismissLoading() {
        if (requireView().findViewById<ProgressBar>(R.id.pbLoading) != null) {
            if (requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility == View.VISIBLE) {
                requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
            }
        }
    }

    private fun showLoading() {
        if (requireView().findViewById<ProgressBar>(R.id.pbLoading) != null) {
            if (requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility == View.GONE) {
                requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
            }
        }
    }

    private fun initWebView() {
        requireView().findViewById<ObservableWebView>(R.id.webView).isFocusable = true
        requireView().findViewById<ObservableWebView>(R.id.webView).isFocusableInTouchMode = true
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.javaScriptEnabled =
            true
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.setRenderPriority(
            WebSettings.RenderPriority.HIGH)
        // No cache mode, together with app cache turned off, makes each load fetch the page again
        // rather than reuse a stored copy.
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.domStorageEnabled =
            true
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.databaseEnabled =
            true
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.setAppCacheEnabled(
            false
        )
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.loadWithOverviewMode =
            true
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.useWideViewPort =
            true
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.domStorageEnabled =
            true
        requireView().findViewById<ObservableWebView>(R.id.webView).settings.loadsImagesAutomatically =
            true
        requireView().findViewById<ObservableWebView>(R.id.webView).scrollBarStyle =
            ObservableWebView.SCROLLBARS_INSIDE_OVERLAY

        // Example: t moving from 100 to 140 is a downward scroll and hides the bottom navigation,
        // 140 to 100 shows it, and equal values change nothing.
        requireView().findViewById<ObservableWebView>(R.id.webView).setScrollChangedCallback(object :
            ObservableWebView.OnScrollChangedCallback {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                if (t > oldt) {
                    homeActivity?.hideBottomNavigationAnimation()
                } else if (t < oldt) {
                    homeActivity?.showBottomNavigationAnimation()
                }
            }
        })
    }

    /**
     * Acts only on URLs that contain "webview" and loads everything after the first slash, so
     * "a/b/webview" loads "b/webview"; a URL with no slash loads nothing.
     */
    private fun initCase(url: String) {
        if (url.contains("webview")) {
            val index = url.indexOf("/")
            if (index != -1) {
                val urlPath = url.substring(index + 1)
                requireView().findViewById<ObservableWebView>(R.id.webView).loadUrl(urlPath)
            }
        }
    }
}
