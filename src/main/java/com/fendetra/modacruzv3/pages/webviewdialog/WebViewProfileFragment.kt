/*
 * Shows a profile web page inside a full-screen dialog and turns certain links clicked in it into
 * native app actions. onViewCreated injects dependencies, reads the URL and page type from the
 * arguments, configures the WebView with stored cookies and a bearer header, and starts observing
 * tab info. Every navigation passes through MyWebViewClient, which either switches the app's
 * gender mode or hands the URL to initCase. initCase opens native dialogs or activities, or
 * forwards the link to the host HomeActivity, and usually reloads the starting URL. The start URL,
 * the WebView, the loading bar and the delayed overlay-hiding runnable are kept in fields shared
 * by these steps.
 */
package com.fendetra.modacruzv3.pages.webviewdialog

import com.fendetra.modacruzv3.BuildConfig
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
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
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.NotificationUtils
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.home.viewmodel.HomeViewModel
import com.fendetra.modacruzv3.pages.home.viewmodel.HomeViewModelFactory
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.returnproduct.ReturnProductActivity
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.AddressDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.BlockUserDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ChangePasswordDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.InvoiceFragmentDialog
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ProfileSettingActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.profile.ProfileActivity
import com.fendetra.modacruzv3.pages.zendesk.SupportActivity
import im.getsocial.sdk.GetSocial
import javax.inject.Inject
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor

class WebViewProfileFragment : DialogFragment() {
    /**
     * Set by component.injectorWebView in onViewCreated, so the lazy viewModel must not be read
     * before that call.
     */
    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory

    private val component by lazy {
        ComponentManager.homeComponent()
    }

    /**
     * Created on first use with the injected factory and scoped to this fragment; used for the
     * gender-mode request and for tab info.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    /**
     * Set only when the host activity is a HomeActivity, so every homeActivity?.parseDeeplink call
     * does nothing under any other host.
     */
    private var homeActivity: HomeActivity? = null
    private var productDetailActivity: Activity? = null
    /**
     * The URL from the "url" argument, read in createInitialObjects; many branches of initCase
     * reload it after handling a link.
     */
    private var loadBaseUrl: String? = null

    /**
     * Both are created in onViewCreated; the runnable hides the gender-mode overlay when posted
     * 2000 ms after a mode change, and onPause removes it again.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * Stays FROM_WEB_VIEW_PROFILE_FRAGMENT unless the arguments carry a PageType under
     * PAGE_TYPE_KEY.
     */
    private var pagetype: PageType? = PageType.FROM_WEB_VIEW_PROFILE_FRAGMENT

    private var pbLoading: ProgressBar? = null

    private lateinit var wvContent: WebView

    /**
     * Passed as a Serializable in the arguments; only FROM_USER_WARDROBE_FRAGMENT changes the
     * layout.
     */
    enum class PageType(val type: Int) {
        FROM_WEB_VIEW_PROFILE_FRAGMENT(0),
        FROM_USER_WARDROBE_FRAGMENT(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web_view_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because the lazy viewModel needs the injected factory and
        // observeViewModel reads it below.
        component.injectorWebView(this)


        // Reading the key twice keeps the default page type when the argument is absent, as in the
        // one-argument newInstance.
        arguments?.let {
            if (it.getSerializable(PAGE_TYPE_KEY) != null) {
                pagetype = it.getSerializable(PAGE_TYPE_KEY) as PageType?
            }
        }

        // For the wardrobe page the WebView's margins are set to zero; the cast assumes its parent
        // is a RelativeLayout, and null params are skipped by lp?.
        if (pagetype == PageType.FROM_USER_WARDROBE_FRAGMENT) {
            val webViewProfile = requireView().findViewById(R.id.webViewProfile) as WebView

            val lp = webViewProfile.layoutParams as RelativeLayout.LayoutParams?

            lp?.setMargins(0, 0, 0, 0)

            webViewProfile.layoutParams = lp
            requireView().findViewById<WebView>(R.id.webViewProfile).requestLayout()
        }

        handler = Handler()

        // Looks the overlay up again from requireView when it runs, so it relies on the view still
        // existing 2000 ms after it was posted.
        runnable = Runnable {
            val viewAppGenderModeUpdate = requireView().findViewById(R.id.viewAppGenderModeUpdate) as View
            viewAppGenderModeUpdate.visibility = View.GONE
        }

        // Order matters: createInitialObjects sets loadBaseUrl and pbLoading, and both are used
        // once startWebView sets the client and loads the page.
        createInitialObjects(view)
        startWebView(view)
        observeViewModel()
    }

    /**
     * Tab info is requested in reloadWebViewProfileAfterGenderUpdate, and the result arrives here.
     * The tab list is passed on only when the response succeeded and carries data, and failures
     * are ignored.
     */
    private fun observeViewModel() {
        viewModel.tabInfoResult.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    if (it.data.succeeded && it.data.data != null) {
                        homeActivity?.setTabList(it.data.data!!)
                    }
                }
                is Result.Failure -> {

                }
            }
        })
    }

    companion object {
        const val PAGE_TYPE_KEY = "pageType"
        const val SUPPORT_MAIL = "destek@shop.example"

        /**
         * Omits the page type, so onViewCreated keeps the default FROM_WEB_VIEW_PROFILE_FRAGMENT.
         */
        fun newInstance(url: String): WebViewProfileFragment {
            return WebViewProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            }
        }

        fun newInstance(url: String, pageType: PageType): WebViewProfileFragment {
            return WebViewProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putSerializable(PAGE_TYPE_KEY, pageType)
                }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            }
        }
    }

    /**
     * Shows the progress bar while a page loads and hides it when loading finishes or fails; URL
     * routing happens in shouldOverrideUrlLoading.
     */
    private inner class MyWebViewClient : WebViewClient() {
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

        /**
         * Any URL containing "changeRoot" is consumed here, and every other URL goes to initCase
         * first. The return value then decides loading: true only for the five natively shown edit
         * and block pages, and false for the rest, so the WebView goes on to load the clicked URL.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("changeRoot"))
            {
                updateApplicationGenderMode(url)
                FilterFragment.updateGenderMode()
                return true
            }
            else
            {
                initCase(url)
            }
            // these pages are shown natively, so the WebView does not load them
            return url.contains("editprofile") || url.contains("editpass") || url.contains("editaddress") || url.contains("editbill") || url.contains("blocklist")
        }
    }

    /**
     * Sets up the WebView and loads loadBaseUrl with the stored session. JavaScript, DOM storage
     * and databases are on, while the cache is off and every load goes to the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun startWebView(customView: View) {
        wvContent = customView.findViewById(R.id.webViewProfile) as WebView
        wvContent.isFocusable = true
        wvContent.isFocusableInTouchMode = true
        wvContent.settings.javaScriptEnabled = true
        wvContent.settings.javaScriptCanOpenWindowsAutomatically = true
        wvContent.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wvContent.settings.domStorageEnabled = true
        wvContent.settings.databaseEnabled = true
        wvContent.settings.setAppCacheEnabled(false)
        wvContent.settings.loadWithOverviewMode = true
        wvContent.settings.useWideViewPort = true
        wvContent.settings.domStorageEnabled = true
        wvContent.settings.loadsImagesAutomatically = true
        wvContent.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // On API 19 and above, remote debugging of web content follows the app's debuggable flag,
        // so it is on only in debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val isDebuggable = (customView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            WebView.setWebContentsDebuggingEnabled(isDebuggable)
        }

        // Session cookies are cleared, and then each cookie saved under PrefUtil.PREF_COOKIE is
        // set for BuildConfig.API_URL. This way the page loads with the app's API session.
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()


        val cookies = PrefUtil.getStringSet(PrefUtil.PREF_COOKIE)
        for (cookie in cookies) {
            cookieManager.setCookie(BuildConfig.API_URL, cookie)
            CookieSyncManager.getInstance().sync()

        }

        // Hardware layers are used from API 19 up and software rendering below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            wvContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // The saved authenticateToken is sent as a bearer Authorization header on this first load
        // only. Later loads in initCase pass no headers.
        val headerList = HashMap<String, String>()
        headerList["Authorization"] = "Bearer " + PrefUtil.getString("authenticateToken", "")

        wvContent.webViewClient = MyWebViewClient()
        wvContent.loadUrl(loadBaseUrl, headerList)
    }

    private fun createInitialObjects(customView: View) {
        arguments?.let {
            loadBaseUrl = it.getString("url")
        }

        pbLoading = customView.findViewById(R.id.pbLoading) as ProgressBar
    }

    /**
     * pbLoading is non-null once createInitialObjects has run. Only GONE and VISIBLE are switched,
     * so an INVISIBLE bar is left as it is.
     */
    private fun dismissLoading() {
        if (pbLoading!!.visibility == View.VISIBLE) {
            pbLoading!!.visibility = View.GONE
        }
    }

    private fun showLoading() {
        if (pbLoading!!.visibility == View.GONE) {
            pbLoading!!.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending overlay-hiding runnable so that it cannot run while the fragment is
        // paused.
        handler?.removeCallbacks(runnable)
    }

    /**
     * Only "changeRoot/1" and "changeRoot/3" do anything here, and any other changeRoot URL is
     * still consumed without effect. For "changeRoot/1", mode 1 is sent to the server, the female
     * drawable spins once over 2000 ms, mode 1 is saved, and the overlay is hidden 2000 ms later.
     */
    private fun updateApplicationGenderMode(url: String) {
        if (url.contains("changeRoot/1")) {
            viewModel.setSelectedApplicationGenderMode(
                SetSelectedRootRequest(
                    1
                )
            )
            (requireView().findViewById(R.id.viewAppGenderModeUpdate) as View).visibility = View.VISIBLE

            (requireView().findViewById(R.id.txtModeInProgress) as AppCompatTextView).text = "Kadın Modu Ayarlanıyor"
            (requireView().findViewById(R.id.imgAnimetedSource) as AppCompatImageView).setImageDrawable(
                resources.getDrawable(R.drawable.female_hoodie)
            )
            ObjectAnimator.ofFloat(requireView().findViewById(R.id.imgAnimetedSource) as AppCompatImageView, View.ROTATION_Y, 0f, 360f).setDuration(
                2000
            ).start()

            // Saved before the reload, so the "refresh_tab" flag is already true for any code that
            // reads it afterwards.
            PrefUtil.putBoolean("refresh_tab", true)

            // Must come before the reload, because reloadWebViewProfileAfterGenderUpdate reads the
            // mode back from PrefUtil to request tab info.
            PrefUtil.setApplicationGenderMode(1)

            reloadWebViewProfileAfterGenderUpdate()

            // The delay matches the 2000 ms animation, so the overlay disappears as the spin ends.
            handler?.postDelayed(runnable, 2000)
        }

        else if (url.contains("changeRoot/3")) {
            viewModel.setSelectedApplicationGenderMode(
                SetSelectedRootRequest(
                    3
                )
            )
            (requireView().findViewById(R.id.viewAppGenderModeUpdate) as View).visibility = View.VISIBLE

            (requireView().findViewById(R.id.txtModeInProgress) as AppCompatTextView).text = "Erkek Modu Ayarlanıyor"
            (requireView().findViewById(R.id.imgAnimetedSource) as AppCompatImageView).setImageDrawable(
                resources.getDrawable(R.drawable.male_hoodie)
            )
            // Same sequence as mode 1, with mode 3 and the male drawable.
            ObjectAnimator.ofFloat(requireView().findViewById(R.id.imgAnimetedSource) as AppCompatImageView, View.ROTATION_Y, 0f, 360f).setDuration(
                2000
            ).start()

            PrefUtil.putBoolean("refresh_tab", true)

            PrefUtil.setApplicationGenderMode(3)

            reloadWebViewProfileAfterGenderUpdate()

            handler?.postDelayed(runnable, 2000)
        }
    }

    /**
     * Puts a new MyWebViewClient in place and reloads the start URL with the bearer header. It
     * then asks for tab info for the mode just saved, and observeViewModel delivers the result to
     * HomeActivity.
     */
    private fun reloadWebViewProfileAfterGenderUpdate() {
        val headerList = HashMap<String, String>()
        headerList["Authorization"] = "Bearer " + PrefUtil.getString("authenticateToken", "")

        wvContent.webViewClient = MyWebViewClient()
        wvContent.loadUrl(loadBaseUrl, headerList)
        // The !! assumes a mode has been stored, which updateApplicationGenderMode does just
        // before calling this.
        val applicationGenderMode = PrefUtil.getApplicationGenderMode()!!
        viewModel.getTabInfo(applicationGenderMode)
    }

    /**
     * Checks are substring matches tried in order, and the first match wins. For example,
     * "myprofile" and "editprofile" are tested before the general "profile", and "product" comes
     * before later keys. Most branches log the click to Firebase, reload the start URL and then
     * act natively.
     */
    private fun initCase(url: String) {
        if (url.contains("myprofile")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            wvContent.loadUrl(loadBaseUrl)
            // Uses fragmentManager!!, so this needs the fragment to be attached, which holds while
            // the WebView is calling back into it.
            val transaction = fragmentManager!!.beginTransaction()
            MyWardrobeFragment.newInstance().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                show(transaction, "myprofile")
            }
        } else if (url.contains("editprofile")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            startActivity(Intent(context, ProfileSettingActivity::class.java))
        } else if (url.contains("myfavs")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            wvContent.loadUrl(loadBaseUrl)
            // Needs a signed-in user in CoreApp.user_; its account id is sent as USERNO with
            // filter type 5 to open the product list.
            val username = CoreApp.user_!!.accountId.toString()
            val favoriteFragmentParams = Bundle()
            favoriteFragmentParams.putInt(getString(R.string.FILTER_TYPE), 5)
            favoriteFragmentParams.putBoolean(HomeFragment.FROM_VIEWPAGER, false)
            favoriteFragmentParams.putString(getString(R.string.USERNO), username)
            val transaction = fragmentManager!!.beginTransaction()
            ProductListFragment.newInstance(favoriteFragmentParams, HashMap(), ProductListFragment.PAGETYPE.PRODUCT_FILTER_LIST)
                .show(transaction, "favorites")
        } else if (url.contains("applyDiscount")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("logout")) {
            wvContent.loadUrl(loadBaseUrl)
            EventManager.getInstance().sendMenuItemEvent("Çıkış")
            homeActivity?.showLogoutDialog(resources.getString(R.string.hesaptan_cik_uyari), true)
        } else if (url.contains("returnimageupload")) {
            // Everything from character 29 onward is taken as the return number, which is stored
            // statically for ReturnProductActivity to read. A URL shorter than 29 characters
            // throws here.
            val number = url.substring(29)
            ReturnProductActivity.returnNumber = number
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            wvContent.loadUrl(loadBaseUrl)
            EventManager.getInstance().sendMenuItemEvent("returnimageupload")
            startActivity(context?.intentFor<ReturnProductActivity>())
        } else if (url.contains("komisyon")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("mysizes")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("webview")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("product")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("tosla://")) {
            PrefUtil.putString("toslaScreenState", "profile")
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("redirect_uri=fendetra://toslaesle")) {
            PrefUtil.putString("toslaScreenState", "profile")
            wvContent.loadUrl(loadBaseUrl)
            redirectDeepLink(url)
        } else if (url.contains("editpass")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            val transaction = fragmentManager!!.beginTransaction()
            ChangePasswordDialogFragment.NewInstance().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                show(transaction, "editpass")
            }
        } else if (url.contains("editaddress")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            val transaction = fragmentManager!!.beginTransaction()
            AddressDialogFragment.NewInstance().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                show(transaction, "editaddress")
            }
        } else if (url.contains("editbill")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            val transaction = fragmentManager!!.beginTransaction()
            InvoiceFragmentDialog.NewInstance().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                show(transaction, "editbill")
            }
        } else if (url.contains("blocklist")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            val transaction = fragmentManager!!.beginTransaction()
            BlockUserDialogFragment.NewInstance().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                show(transaction, "blocklist")
            }
        } else if (url.contains("enabledevicepush")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            wvContent.loadUrl(loadBaseUrl)
            // If opening the settings screen throws, the start URL is loaded once more and the
            // error is dropped.
            try {
                NotificationUtils.openNotificationSetting(context!!)
            } catch (e: Exception) {
                wvContent.loadUrl(loadBaseUrl)
            }

        } else if (url.contains("support")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            wvContent.loadUrl(loadBaseUrl)
            EventManager.getInstance().sendMenuItemEvent("Destek")
            startActivity(Intent(context, SupportActivity::class.java))
        } else if (url.contains("mailto:$SUPPORT_MAIL")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            wvContent.loadUrl(loadBaseUrl)
            EventManager.getInstance().sendMenuItemEvent("Destek")
            startActivity(Intent(context, SupportActivity::class.java))
        } else if (url.contains("filtered")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("profile")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("basket")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("cat")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("chatRoomId")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("bebecruz://")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            wvContent.loadUrl(loadBaseUrl)
            startBebecruz(url)
        } else if (url.contains("intent://play.app.goo.gl") && url.contains("com.bebecruz")) {
            FirebaseLogUtil.event("click_deeplink", "page_link", url)
            wvContent.loadUrl(loadBaseUrl)
            startBebecruz(url)
        } else if (url.contains("rateapp")) {
            wvContent.loadUrl(loadBaseUrl)
            homeActivity?.parseDeeplink(url)
        } else if (url.contains("activityFeed")) {
            wvContent.loadUrl(loadBaseUrl)
            // Opens the social profile of GetSocial's current user by display name and id, only
            // while a context is attached.
            this@WebViewProfileFragment.context?.let {
                val user = GetSocial.getCurrentUser()
                ProfileActivity.start(it, user.displayName, user.id)
            }
        }
    }

    /**
     * Opens the app with the package named here, passing the clicked URL as "notification_page".
     * If that package has no launch intent, it opens its store listing through a market: URI
     * instead.
     */
    private fun startBebecruz(uriString: String) {
        val bebeCruzAppContext = context!!
        val bebeCruzLaunchIntent = bebeCruzAppContext.packageManager.getLaunchIntentForPackage("com.bebecruz")

        if (bebeCruzLaunchIntent != null) {
            bebeCruzLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            bebeCruzLaunchIntent.putExtra("notification_page", uriString)
            startActivity(bebeCruzLaunchIntent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("notification_page", uriString)
            intent.data = Uri.parse("market://details?id=com.bebecruz")
            startActivity(intent)
        }
    }

    /**
     * Steps back through the WebView history when it can and returns true. It returns false when
     * there is no earlier page.
     */
    fun goBack(): Boolean {
        if (wvContent.canGoBack()) {
            wvContent.goBack()
            return true
        }
        return false
    }

    /**
     * Hands the URL to any app that can view it, and if none exists the exception is caught and
     * nothing happens.
     */
    private fun redirectDeepLink(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (noActivityFoundException: ActivityNotFoundException) {

        }
    }

    /**
     * Keeps a reference to the host only when it is a HomeActivity or a ProductDetailActivity.
     * When no user is logged in, it restarts at ShowcaseActivity with the task cleared and marks
     * the profile as the landing page.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HomeActivity) {
            homeActivity = context
        } else if (context is ProductDetailActivity) {
            productDetailActivity = context
        }

        if (!CoreApp.isLoggedUser()) {
            activity!!.run {
                startActivity(intentFor<ShowcaseActivity>().clearTask().clearTop())
                CoreApp.isFromSplash = false
                CoreApp.landingPage = HomeActivity.LANDING_PROFILE
            }
        }
    }
}
