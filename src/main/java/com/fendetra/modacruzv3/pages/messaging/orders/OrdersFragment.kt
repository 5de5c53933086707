/*
 * Shows the user's bought-orders page in a WebView. Once the view exists, it reads the orders link
 * from the local settings database, appends the stored auth token and opens the link with a bearer
 * header. The WebView client toggles the progress bar as pages load and hands app deeplinks to the
 * home activity. Scrolling hides or shows that activity's bottom navigation.
 */
package com.fendetra.modacruzv3.pages.messaging.orders

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The orders tab of the messaging page: the user's bought orders page, from the link the init
 * data stored, shown signed in with the user's token.
 */
class OrdersFragment : Fragment() {

    companion object {
        fun newInstance(): OrdersFragment {
            return OrdersFragment()
        }
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null when the host is not a HomeActivity; then deeplinks and bottom bar changes are
     * skipped.
     */
    private var homeActivity: HomeActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_orders, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView(view.findViewById(R.id.webView))
        // The WebView is set up before the link is read, so its client is already in place for the
        // first load.
        loadOrders()
    }

    /**
     * Reads the orders link from the stored general settings and opens it.
     */
    private fun loadOrders() {
        val fendetraDb = Room.databaseBuilder(requireContext().applicationContext, FendetraDb::class.java, "fendetra_db")
                .fallbackToDestructiveMigration().build()
        // firstElement takes only the first value of the settings stream, so a later change to the
        // link does not reload the page; if the stream ends empty, neither handler runs. The read
        // runs on the io scheduler, and the result comes back on the main thread, where the
        // WebView is used.
        compositeDisposable.add(fendetraDb.generalSettingsDao().getOrderBoughtLink()
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ link -> openLink(link) }, { dismissLoading() }))
    }

    private fun openLink(link: String) {
        // The view may be gone when the link arrives; then nothing is loaded.
        val webView = view?.findViewById<ObservableWebView>(R.id.webView) ?: return
        val token = PrefUtil.getString("authenticateToken", "")
        // Example: a link with no query gets ?auth=T&app=FendeTra appended, and one that already
        // ends in ?x=1 gets &auth=T&app=FendeTra after it, where T is the stored token.
        val url = if (link.contains("?")) "$link&auth=$token&app=FendeTra" else "$link?auth=$token&app=FendeTra"
        val header = HashMap<String, String>()
        header["Authorization"] = "Bearer $token"
        webView.loadUrl(url, header)
    }

    private fun initWebView(webView: ObservableWebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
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

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("fendetra://")) {
                    homeActivity?.parseDeeplink(url, "Sipariş")
                    return true
                }
                return false
            }
        }
        webView.setScrollChangedCallback(object : ObservableWebView.OnScrollChangedCallback {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                // t is the new vertical scroll offset: a growing offset hides the bottom bar, a
                // shrinking one shows it, and an unchanged one does nothing.
                if (t > oldt) {
                    homeActivity?.hideBottomNavigationAnimation()
                } else if (t < oldt) {
                    homeActivity?.showBottomNavigationAnimation()
                }
            }
        })
    }

    private fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.VISIBLE
    }

    private fun dismissLoading() {
        view?.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view's loadOrders can
        // add its read to it again.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
