/*
 * Shows a web page inside a dialog, taking the header title, the URL and a header-visibility flag
 * from the fragment arguments. onViewCreated reads those arguments, wires the close button and
 * then sets up the WebView: it copies saved cookies into CookieManager and loads the URL, adding a
 * bearer Authorization header only for API-host targets. Page navigation goes through
 * MyWebViewClient, which toggles the progress bar and passes each URL to initCase. initCase routes
 * the URL to the hosting HomeActivity's deep-link parser, another app, the return-upload screen or
 * an external handler. The page reloads every time the fragment resumes.
 */
package com.fendetra.modacruzv3.pages.webviewdialog

import com.fendetra.modacruzv3.BuildConfig
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.orders.ObservableWebView
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.returnproduct.ReturnProductActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.intentFor

class WebViewDialogFragment : DialogFragment() {

    companion object {
        /**
         * Applies the no-animation dialog style and stores all three arguments; the header stays
         * visible unless the caller passes false.
         */
        fun newInstance(title_str: String,  url: String, isHeaderVisible: Boolean = true): WebViewDialogFragment {
            return WebViewDialogFragment().apply {
                setStyle(STYLE_NORMAL, R.style.DialogFragmentThemeNoAnimation)
                arguments = bundleOf(
                    "title_str" to title_str,
                    "url" to url,
                    "isHeaderVisible" to isHeaderVisible
                )
            }
        }

        /**
         * Sets no style and no "isHeaderVisible" key, and Bundle.getBoolean returns false for a
         * missing key, so dialogs built here always hide the header.
         */
        fun NewInstance(title_str: String, url: String): WebViewDialogFragment {
            return WebViewDialogFragment().apply {
                arguments = bundleOf(
                    "title_str" to title_str,
                    "url" to url
                )
            }
        }
    }

    private lateinit var wvContent: ObservableWebView
    private lateinit var pbLoading: ProgressBar
    private var titleStr: String? = null
    private var url: String? = null

    /**
     * Set by onAttach only when the host is the matching activity, otherwise left null; initCase
     * calls parseDeeplink on homeActivity through ?., so deep links do nothing outside
     * HomeActivity.
     */
    private var homeActivity: HomeActivity? = null
    private var productDetailActivity: Activity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is HomeActivity -> homeActivity = context
            is ProductDetailActivity -> productDetailActivity = context
            else -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web_view_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createInitialObjects(view)
        createDialogConnector(view)
        startWebView(view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated has already
        // started the initial load.
        requireView().findViewById<ObservableWebView>(R.id.webView).reload()
    }

    private fun createDialogConnector(customView: View) {
        customView.findViewById<ImageView>(R.id.closeDialog).setOnClickListener {

            // Pops the back stack when its top entry is named "WebViewDialogFragment", otherwise
            // dismisses; if fragmentManager is null the click does nothing.
            fragmentManager?.let {
                if (it.backStackEntryCount > 0) {
                    val entry = it.getBackStackEntryAt(it.backStackEntryCount - 1)
                    if (entry.name == "WebViewDialogFragment") {
                        it.popBackStack()
                    } else {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun startWebView(customView: View) {
        wvContent = customView.findViewById(R.id.webView)

        // Inside HomeActivity the WebView gets a bottom margin equal to bottom_bar_height; with
        // null layout params the margin step is skipped.
        if (context is HomeActivity) {
            val params = wvContent.layoutParams as RelativeLayout.LayoutParams?
            params?.setMargins(0, 0, 0, resources.getDimension(R.dimen.bottom_bar_height).toInt())
            wvContent.layoutParams = params
            wvContent.requestLayout()
        }

        with(wvContent) {
            isFocusable = true
            isFocusableInTouchMode = true
            settings.javaScriptEnabled = true
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // With caching off, each load and each onResume reload fetches from the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.setAppCacheEnabled(false)
            settings.setLoadWithOverviewMode(true)
            settings.setUseWideViewPort(true)
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is on only in debug builds.
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        }

        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Session cookies are cleared first, then each cookie saved in preferences is set for
        // API_URL and synced one at a time.
        cookieManager.removeSessionCookie()
        val cookies = PrefUtil.getStringSet(PrefUtil.PREF_COOKIE)
        for (cookie in cookies) {
            cookieManager.setCookie(BuildConfig.API_URL, cookie)
            CookieSyncManager.getInstance().sync()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            wvContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // Throws if the arguments held no "url".
        url!!.let {
            val headerMap = mutableMapOf<String, String>()
            headerMap["Authorization"] = "Bearer " + PrefUtil.getString("authenticateToken", "")
            wvContent.webViewClient = MyWebViewClient()
            val target = it.replace("%23", "#")
            // The token header is sent only when the target is on the API host and the raw URL
            // lacks "destek"; a URL on another host or containing "destek" loads with no header.
            if (it.contains("destek") || !isApiHost(target)){
                wvContent.loadUrl(target)
            }else {
                wvContent.loadUrl(target, headerMap)
            }
        }
    }

    private fun isApiHost(url: String): Boolean {
        val target = Uri.parse(url)
        val api = Uri.parse(BuildConfig.API_URL)
        return target.scheme.equals(api.scheme, ignoreCase = true) &&
            target.host.equals(api.host, ignoreCase = true)
    }

    private fun createInitialObjects(customView: View) {
        arguments?.let {
            titleStr = it.getString("title_str")
            url = it.getString("url")
            // Runs from onViewCreated, so requireView already returns the inflated view.
            if(!it.getBoolean("isHeaderVisible")){
                requireView().findViewById<TextView>(R.id.mainHeader).visibility = View.GONE
            }
        }
        pbLoading = customView.findViewById(R.id.pbLoading)
        val tvHeader = customView.findViewById<TextView>(R.id.mainHeader)
        tvHeader.text = titleStr
    }

    private fun dismissLoading() {
        pbLoading.visibility = View.GONE
    }

    private fun showLoading() {
        pbLoading.visibility = View.VISIBLE

    }

    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Both branches route the URL through initCase; returning true for URLs containing
         * "webview" or "profile" stops the WebView from loading them, while every other URL still
         * loads after initCase.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (url.contains("webview") || url.contains("profile")) {
                initCase(url)
                true
            } else {
                initCase(url)
                false
            }
        }

        /**
         * The progress bar shows when any page starts and hides when it finishes or an error is
         * received.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissLoading()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            dismissLoading()
        }
    }

    /**
     * The first matching branch wins, so a URL containing both "cat" and "returnimageupload" only
     * reaches parseDeeplink.
     */
    private fun initCase(url: String) {
        when {
            url.contains("filtered") -> homeActivity?.parseDeeplink(url)
            url.contains("cat") -> homeActivity?.parseDeeplink(url)
            url.contains("chatRoomId") -> homeActivity?.parseDeeplink(url)
            url.contains("intent://play.app.goo.gl") && url.contains("com.bebecruz") -> {
                // Reloads the dialog's own starting URL before handing the intent URL to startApp.
                wvContent.loadUrl(this.url)
                startApp(url)
            }
            url.contains("returnimageupload") -> {
                wvContent.loadUrl(this.url)
                GlobalScope.launch(Dispatchers.Main) {
                    // The return number follows a fixed-length URL prefix
                    val returnNumber = url.substring(29)
                    // The number reaches ReturnProductActivity through its static field, set
                    // before the activity starts; view!! requires the fragment view to still exist
                    // when this coroutine runs on the main thread.
                    ReturnProductActivity.returnNumber = returnNumber
                    startActivity(view!!.context.intentFor<ReturnProductActivity>())
                }
            }

            url.contains("redirect_uri=fendetra://toslaesle") -> {
                wvContent.loadUrl(this.url)
                // Saves a "webview" state marker and the dialog's starting URL (empty if null)
                // before the redirect URL goes to the system.
                PrefUtil.putString("toslaScreenState", "webview")
                PrefUtil.putString("toslaScreenStateUrl", this.url ?: "")
                redirectDeepLink(url)
            }
            // Fallback: any other URL is parsed as a deep link, but only when the host is
            // HomeActivity.
            context is HomeActivity -> homeActivity?.parseDeeplink(url)
            else -> Unit
        }


    }

    /**
     * Launches the installed package with the URL in the "notification_page" extra; when no launch
     * intent exists it opens the store listing through a market URI with the same extra.
     */
    private fun startApp(uriString: String) {

        val context = requireContext()
        var intent = context.packageManager.getLaunchIntentForPackage("com.bebecruz")
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("notification_page", uriString)
            startActivity(intent)
        } else {
            intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("notification_page", uriString)
            intent.data = Uri.parse("market://details?id=com.bebecruz")
            startActivity(intent)
        }
    }

    /**
     * Hands the URL to whatever app handles it; if none does, the exception is ignored and nothing
     * happens.
     */
    private fun redirectDeepLink(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }


}
