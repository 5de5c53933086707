/*
 * Shows a web page in a WebView and turns the page's final app link into an activity result.
 * onCreate injects the factory and sets up the close button and the WebView client. It then
 * observes the view model's validateLink and requests it. When a link arrives, it is loaded with
 * the stored token as a bearer header. Every navigation goes through handleResultLink, which lets
 * http and https pages load normally and catches the result link, storing the outcome under
 * is_phone_validated before finishing.
 */
package com.fendetra.modacruzv3.pages.phonevalidate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.phonevalidate.ioc.PhoneValidateComponent
import com.fendetra.modacruzv3.pages.phonevalidate.viewmodel.PhoneValidateViewModel
import com.fendetra.modacruzv3.pages.phonevalidate.viewmodel.PhoneValidateViewModelFactory
import javax.inject.Inject

/**
 * Phone validation: the page at the validate link of the init data sends a code to the user's
 * phone and verifies it. The page hands the outcome back with an app link
 * (…://phonevalidate/success or …://phonevalidate/fail); a success marks the phone validated
 * and ends with RESULT_OK.
 */
class PhoneValidateActivity : BaseActivity() {

    /**
     * Set by component.injector in onCreate. It must be set before viewModel is first read,
     * because the lazy view model builds its provider from it.
     */
    @Inject
    lateinit var viewModelFactory: PhoneValidateViewModelFactory

    private val component: PhoneValidateComponent by lazy { ComponentManager.phoneValidateComponent() }

    private val viewModel: PhoneValidateViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PhoneValidateViewModel::class.java)
    }

    private lateinit var webView: WebView
    private lateinit var pbLoading: ProgressBar

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before anything reads viewModel, so the lazy provider
        // finds viewModelFactory already set.
        component.injector(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_validate)

        webView = findViewById(R.id.wvPhoneValidate)
        pbLoading = findViewById(R.id.pbPhoneValidateLoading)
        // Closing by hand ends with RESULT_CANCELED and leaves the stored is_phone_validated flag
        // as it was.
        findViewById<ImageView>(R.id.ivPhoneValidateClose).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // JavaScript and DOM storage are turned on for the loaded page; the SuppressLint on
        // onCreate silences the lint warning for the first of these.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL, so the result link is never
            // loaded as a page; false lets navigation continue as usual.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                handleResultLink(url)

            // The spinner follows each page load, shown on start and hidden on finish. This is
            // separate from the Progress states of the link request handled below.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pbLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pbLoading.visibility = View.GONE
            }
        }

        // Progress toggles the spinner. Success loads the received link with an Authorization
        // header built from the authenticateToken preference. Failure hides the spinner and shows
        // a long toast.
        viewModel.validateLink.observe(this, Observer {
            when (it) {
                is Result.Progress -> pbLoading.visibility = if (it.loading) View.VISIBLE else View.GONE
                is Result.Success -> webView.loadUrl(
                    it.data,
                    mapOf("Authorization" to "Bearer " + PrefUtil.getString("authenticateToken", ""))
                )
                is Result.Failure -> {
                    pbLoading.visibility = View.GONE
                    Toast.makeText(this, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                }
            }
        })
        // The link is requested on each onCreate; its Progress, Success and Failure states arrive
        // through the observer registered just above.
        viewModel.getValidateLink()
    }

    /**
     * True when the link is the page's answer to the app, which ends the validation.
     */
    private fun handleResultLink(url: String): Boolean {
        val uri = Uri.parse(url)
        // Ordinary web navigation is left to the WebView; only links with another scheme can be
        // the result.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        // A non-web link without phonevalidate in it is not treated as the result, and the WebView
        // is left to handle it.
        if (!url.contains("phonevalidate")) return false
        // Any last segment other than success counts as failed. For a link ending in /fail, false
        // is stored and the activity finishes with RESULT_CANCELED.
        val validated = uri.lastPathSegment == "success"
        PrefUtil.putBoolean("is_phone_validated", validated)
        setResult(if (validated) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
        return true
    }

    companion object {
        /**
         * Launches the page with plain startActivity from any Context, so the result code set on
         * finish reaches only callers that start it for a result.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneValidateActivity::class.java))
        }
    }
}
