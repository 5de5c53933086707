/*
 * Loads a remote discovery page into a WebView and turns custom-scheme links tapped in that page
 * into in-app navigation or a mode switch. When the view is created, the fragment injects its
 * dependencies, observes the view model and requests the discovery link. A non-empty link makes
 * initWebView configure the WebView and load a URL that generateDiscoveryLink builds from the
 * stored token, mode and content version. MyWebViewClient toggles the progress bar around page
 * loads and hands intercepted links to the host HomeActivity. A mode change posts the new root to
 * the view model, shows an overlay with a spinning image, reloads the page and requests tab info,
 * and the tab info result feeds the activity's tab list.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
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
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.newdiscover.categories.ioc.DiscoverCategoriesComponent
import com.fendetra.modacruzv3.pages.newdiscover.categories.viewmodel.DiscoverCategoriesViewModel
import com.fendetra.modacruzv3.pages.newdiscover.categories.viewmodel.DiscoverCategoriesViewModelFactory
import com.fendetra.modacruzv3.pages.search.adapter.OldSearchAdapter
import com.fendetra.modacruzv3.pages.search.adapter.SearchAdapter
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO

import java.io.IOException

import javax.inject.Inject

/**
 * Implements both search-list interactors, but only postClicked acts; the three SearchDbData
 * callbacks are empty.
 */
class NewDiscovercategoriesFragment : BaseFragment(), SearchAdapter.SearchListInteractor,
    OldSearchAdapter.SearchListInteractor {
    /**
     * Full URL last built by generateDiscoveryLink; both load paths read it, so that method has to
     * run before each loadUrl.
     */
    private var loadBaseUrl: String? = null
    /**
     * Base link from the view model, assigned only when a Success result carries a non-empty
     * string.
     */
    private var discoverLink: String? = null
    /**
     * Assigned in onAttach by casting the context, so attaching to any other activity throws
     * ClassCastException.
     */
    private lateinit var homeActivity: HomeActivity
    /**
     * Starts true, becomes false in onViewCreated and onResume and true again in onPause;
     * showLoading and dismissLoading do nothing while it is true.
     */
    private var isPaused: Boolean = true
    /**
     * Handler and runnable are created in onViewCreated; the runnable hides the mode-change
     * overlay and is posted 2000 ms after a mode switch.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    @Inject
    lateinit var viewModelFactory: DiscoverCategoriesViewModelFactory

    /**
     * Lazy, so it is first built inside observe(), which onViewCreated calls after
     * component.injector(this) has set viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DiscoverCategoriesViewModel::class.java)
    }
    private val component: DiscoverCategoriesComponent by lazy {
        ComponentManager.discoverCategoriesComponent()
    }

    /**
     * Forwards the tapped suggestion to HomeActivity to open its product list.
     */
    override fun postClicked(suggestKeywordResultDTO: SuggestKeywordResultDTO) {
        (activity as HomeActivity).openProductListByLiveresult(suggestKeywordResultDTO)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        homeActivity = context as HomeActivity
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_discover_categories, container, false)
    }

    companion object {

        fun newInstance() = NewDiscovercategoriesFragment()

    }

    /**
     * Order matters: the handler exists before any mode switch can post to it, injection precedes
     * observe() because the lazy viewModel needs the factory, and observers are registered before
     * the link is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isPaused = false

        handler = Handler()
        runnable = Runnable {
            requireView().findViewById<View>(R.id.viewAppGenderModeUpdate).visibility =
                View.GONE
        }
        component.injector(this)
        FirebaseLogUtil.event("listing_page_search_result)")
        observe()
        viewModel.getDiscoveryLink()
    }

    private fun observe() {
        // An empty Success leaves the WebView unloaded; a Failure shows a toast whose text depends
        // on whether the cause is an IOException (connectivity) or anything else.
        viewModel.discoveryLink.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    if (it.data.isNotEmpty()) {
                        discoverLink = it.data
                        initWebView()
                    }
                    return@Observer
                }
                is Result.Failure -> {
                    if (it.e is IOException) {
                        val toast = Toast.makeText(
                            context!!,
                            R.string.need_internet_posts,
                            Toast.LENGTH_SHORT
                        )
                        toast.show()


                    } else {
                        val toast = Toast.makeText(
                            context!!,
                            R.string.failed_product_try_again,
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                    }
                    return@Observer
                }

            }
        })


        // Tab info is requested only by reloadWebViewProfileAfterGenderUpdate; only a succeeded
        // response with non-null data reaches setTabList, and failures are ignored.
        viewModel.tabInfoResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    if (it.data.succeeded) {
                        if (it.data.data != null) {
                            homeActivity.setTabList(it.data.data!!)
                        }
                    }

                }
                is Result.Failure -> {

                }
            }
        })

    }

    /**
     * Inner class so its callbacks can reach the fragment's view, loading helpers and
     * homeActivity.
     */
    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Each page start shows the progress bar; onPageFinished and onReceivedError both hide it,
         * so an error does not leave it spinning.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            url: String?
        ): WebResourceResponse? {
            // Passes through to the default, so no request is replaced.
            return super.shouldInterceptRequest(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissLoading()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            dismissLoading()
        }

        /**
         * Links containing either custom scheme are consumed by returning true, so the WebView
         * does not navigate to them; any other URL returns false and loads inside the WebView. The
         * keyword checks are substring tests run in order, so a URL containing both "profile" and
         * "changeRoot" takes the profile branch.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            when {
                url.contains("fendetra://") or url.contains("bebecruz://") -> {
                    // Every branch except changeRoot passes the whole URL to parseDeeplink, and
                    // only when the context is a HomeActivity.
                    if (url.contains("subcat")) {
                        if (context is HomeActivity) {
                            homeActivity.parseDeeplink(url = url)
                        }
                    } else if (url.contains("filtered")) {
                        if (context is HomeActivity) {
                            homeActivity.parseDeeplink(url = url)
                        }
                    } else if (url.contains("profile")) {
                        if (context is HomeActivity) {
                            homeActivity.parseDeeplink(url)
                            // Only the profile branch also hides the bottom navigation, and only
                            // while it is showing.
                            if (homeActivity.isShowingBottomNavigation()) {
                                homeActivity.hideBottomNavigationAnimation()
                            }
                        }
                    } else if (url.contains("changeRoot")) {
                        // The mode branch skips the HomeActivity check and also calls
                        // FilterFragment.updateGenderMode, even when the URL names neither handled
                        // mode.
                        updateApplicationGenderMode(url)
                        FilterFragment.updateGenderMode()
                    } else {
                        if (context is HomeActivity) {
                            homeActivity.parseDeeplink(url = url)
                        }
                    }
                    return true
                }
                else -> {
                    return false
                }
            }

        }
    }

    /**
     * Runs once the discovery link arrives. The client is attached before loadUrl so onPageStarted
     * fires for the first load, and generateDiscoveryLink must run first because loadBaseUrl is
     * null until then.
     */
    private fun initWebView() {

        val myHeaders = HashMap<String, String>()
        requireView().findViewById<WebView>(R.id.webViewCategories).isFocusable = true
        requireView().findViewById<WebView>(R.id.webViewCategories).isFocusableInTouchMode =
            true
        requireView().findViewById<WebView>(R.id.webViewCategories)
            .settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webViewCategories).settings.setRenderPriority(
            WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE makes every load fetch from the network instead of serving a cached copy.
        requireView().findViewById<WebView>(R.id.webViewCategories).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(R.id.webViewCategories).settings.domStorageEnabled =
            true
        requireView().findViewById<WebView>(R.id.webViewCategories).settings.databaseEnabled =
            true
        requireView().findViewById<WebView>(R.id.webViewCategories).settings.setAppCacheEnabled(
            false
        )
        requireView().findViewById<WebView>(R.id.webViewCategories).settings.loadWithOverviewMode =
            true
        requireView().findViewById<WebView>(R.id.webViewCategories).settings.useWideViewPort =
            true
        requireView().findViewById<WebView>(R.id.webViewCategories).settings.domStorageEnabled =
            true
        requireView().findViewById<WebView>(R.id.webViewCategories).settings.loadsImagesAutomatically =
            true
        requireView().findViewById<WebView>(R.id.webViewCategories).scrollBarStyle =
            WebView.SCROLLBARS_INSIDE_OVERLAY


        // The same stored token goes both into this header and into the auth query parameter.
        myHeaders["Authorization"] =
            "Bearer " + PrefUtil.getString("authenticateToken", "")

        requireView().findViewById<WebView>(R.id.webViewCategories)
            .webViewClient = MyWebViewClient()
        generateDiscoveryLink()


        requireView().findViewById<WebView>(R.id.webViewCategories)
            .loadUrl(loadBaseUrl, myHeaders)


    }


    private fun generateDiscoveryLink() {

        loadBaseUrl = if (discoverLink?.contains("?") == true) {
            "$discoverLink&auth=${PrefUtil.getString(
                "authenticateToken",
                ""
            )}&app=FendeTra&root=${PrefUtil.getApplicationGenderMode()}&version=${PrefUtil.getString(
                "discoveryContentVersion",
                ""
            )}"
        } else {
            "$discoverLink?auth=${PrefUtil.getString(
                "authenticateToken",
                ""
            )}&app=FendeTra&root=${PrefUtil.getApplicationGenderMode()}&version=${PrefUtil.getString(
                "discoveryContentVersion",
                ""
            )}"
        }
    }

    /**
     * Hides the bar only when it is visible and the fragment is not paused, so callbacks that
     * arrive while paused leave it as it is.
     */
    private fun dismissLoading() {
        if (requireView().findViewById<ProgressBar>(R.id.pbLoading) != null && !isPaused) {
            if (requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility == View.VISIBLE) {
                requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Mirror of dismissLoading: shows the bar only when it is GONE and the fragment is not paused.
     */
    private fun showLoading() {
        if (requireView().findViewById<ProgressBar>(R.id.pbLoading) != null && !isPaused) {
            if (requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility == View.GONE) {
                requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility =
                    View.VISIBLE
            }
        }
    }

    override fun deleteClicked(searchDbData: SearchDbData) {
    }

    override fun followClicked(searchDbData: SearchDbData) {
    }

    override fun oldSearchPostClicked(data: SearchDbData) {
    }


    /**
     * Removing the pending runnable cancels the overlay hide, so an overlay shown just before
     * pausing stays visible after resume.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        if (handler != null) {
            handler!!.removeCallbacks(runnable)
        }

    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * Only URLs containing "changeRoot/1" or "changeRoot/3" act; any other value changes nothing
     * here. Each branch sends the root to the view model, shows the overlay with a status text and
     * image, and spins the image a full turn around Y over 2000 ms. It then stores the mode,
     * reloads, and schedules the overlay hide after the same 2000 ms.
     */
    private fun updateApplicationGenderMode(url: String) {

        if (url.contains("changeRoot/1")) {
            viewModel.setSelectedApplicationGenderMode(SetSelectedRootRequest(1))
            requireView().findViewById<View>(R.id.viewAppGenderModeUpdate).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.txtModeInProgress).text =
                "Kadın Modu Ayarlanıyor"
            requireView().findViewById<AppCompatImageView>(R.id.imgAnimetedSource)
                .setImageDrawable(resources.getDrawable(R.drawable.female_hoodie))
            ObjectAnimator.ofFloat(
                requireView().findViewById<AppCompatImageView>(R.id.imgAnimetedSource),
                View.ROTATION_Y, 0.0f, 360f
            ).setDuration(2000)
                .start()
            PrefUtil.putBoolean("refresh_tab", true)
            // Must be stored before the reload, because generateDiscoveryLink and getTabInfo both
            // read the mode back from PrefUtil.
            PrefUtil.setApplicationGenderMode(1)
            reloadWebViewProfileAfterGenderUpdate()
            if (handler != null) {
                handler!!.postDelayed(runnable, 2000)
            }
        } else if (url.contains("changeRoot/3")) {
            viewModel.setSelectedApplicationGenderMode(SetSelectedRootRequest(3))
            requireView().findViewById<View>(R.id.viewAppGenderModeUpdate).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.txtModeInProgress).text =
                "Erkek Modu Ayarlanıyor"
            requireView().findViewById<AppCompatImageView>(R.id.imgAnimetedSource)
                .setImageDrawable(resources.getDrawable(R.drawable.male_hoodie))
            ObjectAnimator.ofFloat(
                requireView().findViewById<AppCompatImageView>(R.id.imgAnimetedSource),
                View.ROTATION_Y, 0.0f, 360f
            ).setDuration(2000)
                .start()
            PrefUtil.putBoolean("refresh_tab", true)
            PrefUtil.setApplicationGenderMode(3)
            reloadWebViewProfileAfterGenderUpdate()
            handler?.postDelayed(runnable, 2000)
        }
    }

    /**
     * Rebuilds the header and the link with the newly stored mode, installs a fresh client and
     * reloads. It then requests tab info for that mode, and the !! throws if no mode is stored.
     */
    private fun reloadWebViewProfileAfterGenderUpdate() {

        val myHeaders = HashMap<String, String>()

        myHeaders["Authorization"] =
            "Bearer " + PrefUtil.getString("authenticateToken", "")

        requireView().findViewById<WebView>(R.id.webViewCategories)
            .webViewClient = MyWebViewClient()
        generateDiscoveryLink()

        val myWebView = requireView().findViewById<WebView>(R.id.webViewCategories)
        myWebView.loadUrl(loadBaseUrl, myHeaders)
        viewModel.getTabInfo(PrefUtil.getApplicationGenderMode()!!)
    }


}
