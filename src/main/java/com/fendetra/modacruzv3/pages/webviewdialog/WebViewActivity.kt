/*
 * Loads one page in a JavaScript-enabled WebView, with a spinner that follows page starts and
 * finishes. The title and address come from companion fields that callers set before starting the
 * activity; they keep their values after it closes. When the address shares scheme and host with
 * the API base, the stored auth token goes along as a Bearer Authorization header. Back steps
 * through the page history before leaving the screen.
 */
package com.fendetra.modacruzv3.pages.webviewdialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.utils.PrefUtil

/**
 * A full-screen web page (order details, sold and bought orders). Its title and address are set
 * in the companion before the activity is started; the signed-in user's token goes with the
 * request when the page is on the API's host.
 */
class WebViewActivity : BaseActivity() {

    private lateinit var webView: WebView
    private lateinit var pbLoading: ProgressBar

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        webView = findViewById(R.id.webView)
        pbLoading = findViewById(R.id.pbLoading)
        findViewById<TextView>(R.id.tvHeader).text = headerTitle
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pbLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pbLoading.visibility = View.GONE
            }
        }

        // With no address set, the screen stays open with its header and an empty WebView.
        val url = loadUrl ?: return
        if (isApiHost(url)) {
            webView.loadUrl(url, mapOf("Authorization" to "Bearer " + PrefUtil.getString("authenticateToken", "")))
        } else {
            webView.loadUrl(url)
        }
    }

    /**
     * Only scheme and host are compared, ignoring case: the same host over a different scheme gets
     * no token, while any path on a matching host does.
     */
    private fun isApiHost(url: String): Boolean {
        val target = Uri.parse(url)
        val api = Uri.parse(BuildConfig.API_URL)
        return target.scheme.equals(api.scheme, ignoreCase = true) && target.host.equals(api.host, ignoreCase = true)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Steps back through the page history first, and leaves the screen only when there is
        // none.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    /**
     * Shared across every start of this activity; the JvmName entries give Java callers
     * changeHeaderTitle and changeLoadUrl.
     */
    companion object {
        var headerTitle: String? = null
        var loadUrl: String? = null

        @JvmStatic
        @JvmName("changeHeaderTitle")
        fun setHeaderTitle(title: String?) {
            headerTitle = title
        }

        @JvmStatic
        @JvmName("changeLoadUrl")
        fun setLoadUrl(url: String?) {
            loadUrl = url
        }
    }
}
