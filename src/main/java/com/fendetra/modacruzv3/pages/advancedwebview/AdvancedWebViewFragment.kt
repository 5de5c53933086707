/*
 * Shows a web page inside a fragment and loads it lazily. onCreate reads the title and URL from
 * the arguments. onActivityCreated configures the web view and seeds it with stored cookies. The
 * page loads the first time the fragment is both set up and visible, whichever of
 * onActivityCreated or setUserVisibleHint sees that first. The nested client keeps the content
 * hosts inside the view, hands every other link to the host activity's deeplink parser, and shows
 * or hides the progress bar around each load.
 */
package com.fendetra.modacruzv3.pages.advancedwebview

import com.fendetra.modacruzv3.BuildConfig
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity

class AdvancedWebViewFragment : Fragment() {

    private var title_str: String? = ""
    private var isShowSearchBar: Boolean? = null

    /**
     * Set once the URL has been loaded, so later visibility changes do not reload it; both
     * onActivityCreated and setUserVisibleHint read and set it.
     */
    private var isLoaded = false

    private var url: String? = ""
    private var screenName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The title and URL are read under keys taken from string resources, while newInstance
            // writes literal keys, so those resources must resolve to the same literals for the
            // values to arrive; a key that is not found leaves the field null.
            title_str = it.getString(getString(R.string.STATIC_CONTENT_TITLE))
            url = it.getString(getString(R.string.STATIC_WEB_URL))
            isShowSearchBar = it.getBoolean("isShowSearchBar")
        }

        // With no title, the event is logged without the screen_name parameter.
        if (title_str != null)
            FirebaseLogUtil.event("web_screen_view", "screen_name", title_str!!)
        else FirebaseLogUtil.event("web_screen_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_advanced_web_view, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<WebView>(R.id.wvContent).isFocusable = true
        requireView().findViewById<WebView>(R.id.wvContent).isFocusableInTouchMode = true
        requireView().findViewById<WebView>(R.id.wvContent).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.wvContent).settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        requireView().findViewById<WebView>(R.id.wvContent).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(R.id.wvContent).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.wvContent).settings.databaseEnabled = true
        requireView().findViewById<WebView>(R.id.wvContent).settings.setAppCacheEnabled(false)

        requireView().findViewById<WebView>(R.id.wvContent).settings.loadWithOverviewMode = true
        requireView().findViewById<WebView>(R.id.wvContent).settings.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.wvContent).setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)

        CookieSyncManager.createInstance(context)

        val cookieManager = CookieManager.getInstance()

        cookieManager.setAcceptCookie(true)
        // Session cookies are cleared before the saved cookies are applied, so the page sees only
        // the cookies PrefUtil stored plus any persistent ones.
        cookieManager.removeSessionCookie()

        val sp = PrefUtil.getStringSet(PrefUtil.PREF_COOKIE)

        // Each saved cookie string is set for the API base URL and synced right away; an empty set
        // adds no app cookies to the web view.
        for (c in sp) {
            cookieManager.setCookie(BuildConfig.API_URL, c)
            CookieSyncManager.getInstance().sync()
        }

        // KITKAT and later draw the page with a hardware layer; older releases use software
        // rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            requireView().findViewById<WebView>(R.id.wvContent)
                .setLayerType(View.LAYER_TYPE_HARDWARE, null)
         else
            requireView().findViewById<WebView>(R.id.wvContent)
                .setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        requireView().findViewById<WebView>(R.id.wvContent).webViewClient = MyWebViewClient()

        // The URL argument must be present here, since a null URL throws at this point.
        screenName = if (url!!.contains("kesfet-android")) {
            "Keşfet"
        } else{
            "Dergi"
        }

        // If the fragment is already visible, the page loads now; otherwise setUserVisibleHint
        // loads it when the fragment becomes visible.
        if (userVisibleHint) {
            requireView().findViewById<WebView>(R.id.wvContent).loadUrl(url)
            isLoaded = true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isAdded keeps this from touching the view before the fragment is attached, and isLoaded
        // stops a second visibility change from reloading the page.
        if (isVisibleToUser && !isLoaded && isAdded) {
            requireView().findViewById<WebView>(R.id.wvContent).loadUrl(url)
            isLoaded = true
        }
    }

    private var homeActivity: HomeActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the fragment is attached to any activity other
        // than HomeActivity.
        homeActivity = context as HomeActivity
    }
    @Suppress("OverridingDeprecatedMember")
    private inner class MyWebViewClient : WebViewClient() {

        // Only the content pages stay in the web view; other links go to the app's deeplink handling.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (url.contains("www.storefront.example/kesfet-android")
                || url.contains("dergi.storefront.example")
            ) {
                // The base WebViewClient returns false, so the web view loads the link itself, for
                // example any URL containing dergi.storefront.example; returning true below
                // cancels the load once the deeplink parser has the URL.
                super.shouldOverrideUrlLoading(view, url)
            } else {
                homeActivity?.parseDeeplink(url)
                true
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shown on every page start, including redirects, and hidden again by onPageFinished
            // or onReceivedError.
            requireView().findViewById<ProgressBar>(R.id.pbAdvancedWebViewLoading)
                ?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            requireView().findViewById<ProgressBar>(R.id.pbAdvancedWebViewLoading)
                ?.visibility = View.GONE
        }

        /**
         * On a load error only the spinner is hidden; the load is not retried.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            requireView().findViewById<ProgressBar>(R.id.pbAdvancedWebViewLoading)
                ?.visibility = View.GONE
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, url: String, isShowSearchBar: Boolean?,) : AdvancedWebViewFragment {
            val fragment = AdvancedWebViewFragment()
            val bundle = Bundle()
            bundle.putString("staticcontent", title)
            bundle.putString("staticweburl", url)
            // isShowSearchBar must be non-null, because a null value throws while the bundle is
            // built.
            bundle.putBoolean("isShowSearchBar", isShowSearchBar!!)
            fragment.arguments = bundle
            return fragment
        }
    }
}
