/*
 * Shows the checkout web page inside a full-screen dialog and turns the page's navigation into
 * native app actions. After injection, onViewCreated observes the view model and then asks it for
 * the checkout link; when that link arrives, startWebView loads it with the stored cookies and a
 * bearer token. MyWebViewClient watches each URL: deep-link schemes go to parseDeeplink and
 * goDeepLink, "navigationback" steps back, "checkout-complete" records the order, and
 * "dismissCheckout" returns home. The host activity recorded in onAttach decides which navigation
 * the back button and dismissal use, and the back key and close icon ask for confirmation before
 * the dialog closes.
 */
package com.fendetra.modacruzv3.pages.cart

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.NotificationUtils
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.data.model.checkout.CheckoutData
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModel
import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.settings.NotificationWarningDialog

import java.math.BigDecimal
import java.util.Calendar
import java.util.Currency

import javax.inject.Inject

import org.jetbrains.anko.intentFor

class PaymentWebFragment : DialogFragment() {

    /**
     * Reads activity!!, so it must first be touched only after the fragment is attached;
     * onViewCreated does that through inject.
     */
    private val component by lazy { ComponentManager.cartComponent(activity!!) }

    @Inject
    lateinit var viewModelFactory: CartViewModelFactory

    /**
     * Built lazily because viewModelFactory is only filled by component.inject, which must run
     * before the first access.
     */
    private val viewModel: CartViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CartViewModel::class.java)
    }

    private var isFromProductDetail: Boolean = false

    /**
     * Read from the arguments in onViewCreated; a missing or null value becomes "", so the query
     * parameter is then left off the checkout link.
     */
    private var offerGuid: String? = null

    private var paymentButton: Button? = null

    /**
     * onAttach sets at most one of these three host fields; the others stay null, and the click
     * and page-finished handlers choose their navigation by checking which one is set.
     */
    private var homeActivity: HomeActivity? = null
    private var productDetailActivity: Activity? = null
    private var newMessageActivity: Activity? = null
    private var pbLoading: ProgressBar? = null

    companion object {
        fun newInstance(isFromProductDetail: Boolean, offerGuid: String? = null) = PaymentWebFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isFromProductDetail", isFromProductDetail)
                putString("offerGuid", offerGuid)
            }
            // Set on the new instance, before any dialog exists, so that the theme passed in
            // onCreateDialog is this no-animation style.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentThemeNoAnimation)
        }
    }

    /**
     * Replaces the default dialog so the hardware back key moves back through the web history
     * first, and only asks to leave checkout once there is no page left to go back to.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(activity, theme) {
            override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

                // Only the key-down event is handled, so a single press is handled once; true
                // consumes it, and other keys fall through to the default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (findViewById<WebView>(R.id.paymentWebView).canGoBack()) {
                                findViewById<WebView>(R.id.paymentWebView).goBack()
                            } else {
                                showBackDialogOnPayment(resources.getString(R.string.checkoutback))
                            }
                            return true
                        }
                    }
                }

                return super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills viewModelFactory; it must come before observeViewModel, which is the first code to
        // touch the lazy viewModel.
        component.inject(this)

        offerGuid = arguments?.getString("offerGuid", "")
        paymentButton = view.findViewById<View>(R.id.paymentBackButton) as Button
        // Observers are registered before the link is requested, so a result that is posted
        // straight away still reaches startWebView.
        observeViewModel()
        viewModel.getCheckOutLink()
        // Sets pbLoading, which showLoading and dismissLoading dereference with !!, so it must be
        // in place before the web view reports its first page.
        createInitialObjects(view)
        createDialogConnector(view)
        FirebaseLogUtil.sendScreen(context as Activity, "begin_checkout")
        FirebaseLogUtil.event("begin_checkout")
        // When the checkout was not opened from product detail, the web view gets a bottom margin
        // of the bottomsize dimension, keeping it above content at the bottom of the screen.
        if (arguments != null && !arguments!!.getBoolean("isFromProductDetail")) {
            val params =  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            params.bottomMargin = activity!!.resources.getDimension(R.dimen.bottomsize_in_dp).toInt();
            requireView().findViewById<WebView>(R.id.paymentWebView).layoutParams = params
        }
        FirebaseLogUtil.event("checkout")
    }

    /**
     * Wires the back button and the close icon. The back button first runs the navigation for the
     * recorded host and then also shows the leave-checkout confirmation.
     */
    private fun createDialogConnector(customView: View) {
        customView.findViewById<View>(R.id.paymentBackButton).setOnClickListener {
            homeActivity?.let {
                HomeFragment.openHomeFragment()
            }

            productDetailActivity?.let {
                // From product detail, home is started with CLEAR_TASK and CLEAR_TOP and the
                // current activity is finished, so product detail is not left on the back stack.
                activity!!.startActivity(activity!!.intentFor<HomeActivity>().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                activity!!.finish()
            }

            newMessageActivity?.let {
                (activity as? HomeActivity)?.openNotificationFragment()
            }

            showBackDialogOnPayment(resources.getString(R.string.checkoutback))
        }

        requireView().findViewById<AppCompatImageView>(R.id.closeDialog).setOnClickListener {
            showBackDialogOnPayment(resources.getString(R.string.checkoutback))
        }
    }

    /**
     * JavaScript, DOM storage and the database are turned on for the checkout page, and
     * LOAD_NO_CACHE makes each load fetch fresh content.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun startWebView(url: String) {
        requireView().findViewById<WebView>(R.id.paymentWebView).isFocusable = true
        requireView().findViewById<WebView>(R.id.paymentWebView).isFocusableInTouchMode = true
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.cacheMode = WebSettings.LOAD_NO_CACHE;
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.databaseEnabled = true
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.setAppCacheEnabled(true);

        requireView().findViewById<WebView>(R.id.paymentWebView).settings.loadWithOverviewMode = true
        requireView().findViewById<WebView>(R.id.paymentWebView).settings.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.paymentWebView).scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        requireView().findViewById<WebView>(R.id.paymentWebView).webViewClient = MyWebViewClient()


        CookieSyncManager.createInstance(context);
        val cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared first, then each cookie saved in preferences is set again
        // for the API URL, so the page starts with the app's stored cookies and no leftover
        // session.
        cookieManager.removeSessionCookie();
        val cookies = PrefUtil.getStringSet(PrefUtil.PREF_COOKIE)

        for (cookie in cookies) {
            cookieManager.setCookie(BuildConfig.API_URL, cookie)
            CookieSyncManager.getInstance().sync()
        }
        val headerMap = HashMap<String, String>()
        // The token is read from preferences, and an empty default gives "Bearer " with nothing
        // after it; loadUrl sends these headers only with this first request.
        headerMap.put("Authorization", "Bearer ${PrefUtil.getString("authenticateToken" ,"")}")
        requireView().findViewById<WebView>(R.id.paymentWebView).webViewClient = MyWebViewClient()

        requireView().findViewById<WebView>(R.id.paymentWebView).loadUrl(url, headerMap)
    }
    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Returns true, so the web view does not load the URL, for deep links and
         * "navigationback"; any other URL, including "checkout-complete", returns false and loads
         * as usual.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            when {
                // App deep links are handled natively instead of being loaded in the web view
                url.contains("fendetra://") || url.contains("bebecruz://")-> {
                    // For "cat" and "filtered" links the host decides the handler: in HomeActivity
                    // the activity parses it, in ProductDetailActivity this fragment does, and
                    // with any other host the link is used up with no action.
                    when {
                        url.contains("cat") -> {
                            when (context) {
                                is HomeActivity -> homeActivity?.parseDeeplink(url)
                                is ProductDetailActivity -> this@PaymentWebFragment.parseDeeplink(url)
                            }
                        }

                        url.contains("filtered") -> {
                            when (context) {
                                is HomeActivity -> homeActivity?.parseDeeplink(url)
                                is ProductDetailActivity -> this@PaymentWebFragment.parseDeeplink(url)
                            }
                        }

                        else -> {
                            parseDeeplink(url)
                        }
                    }
                    return true
                }


                // A page asks to go back: the web history is used first, and the dialog is
                // dismissed only when there is no earlier page.
                url.contains("navigationback") -> {
                    if (view.canGoBack()) {
                        view.goBack()
                    } else {
                        dismiss()
                    }
                    return true
                }


                url.contains("checkout-complete") -> {
                    paymentButton!!.visibility = View.GONE
                    // The order number is the text after the last slash; for example
                    // ".../checkout-complete/98765" gives "98765", which the view model then uses
                    // to record the checkout.
                    val orderNumber = url.substring(url.lastIndexOf("/") + 1)
                    HashMap<String, String>().put("CheckoutNumber", orderNumber)
                    viewModel.checkOut(orderNumber)
                    FirebaseLogUtil.event("success")
                    // The rating prompt appears until "rateMe" is stored as true, and that happens
                    // only when the user taps the rate button.
                    if (!PrefUtil.getBoolean("rateMe", false)){
                        createAppRatingDialog(activity!!.getString(R.string.rate_app_title), activity!!.getString(R.string.rate_app_message)).apply {
                            show()
                            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#222225"))
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#222225"))
                        }
                    }

                    if (!NotificationUtils.isNotificationEnabled(context!!)){
                        val currentDate = Calendar.getInstance().timeInMillis.toString()

                        // The notification warning is shown only while notifications are off and
                        // when TimeUtil reports that at least 3 days separate now from the stored
                        // first-shown date.
                        if( TimeUtil.differencesInDays(currentDate, PrefUtil.getString("firstShowNotificationSettingDate", "")) >= 3 )
                            NotificationWarningDialog(activity!! as Activity, "Stilora bildirimlerini açık tut, siparişin kargoya verildiğinde haberdar ol!").show()
                    }
                }

            }
            return false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, null)
            // Each new page shows the spinner; onPageFinished hides it again.
            showLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // When a finished page's URL contains "dismissCheckout", the same host-based
            // navigation as the back button runs, but without a confirmation dialog.
            if (url!!.contains("dismissCheckout")) {
                homeActivity?.let {
                    HomeFragment.openHomeFragment()
                }

                productDetailActivity?.let {
                    activity!!.startActivity(activity!!.intentFor<HomeActivity>().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    activity!!.finish()
                }
            }
            dismissLoading()
        }
    }

    private fun createInitialObjects(customView: View) {
        pbLoading = customView.findViewById<View>(com.fendetra2.R.id.pbPaymentDialog) as ProgressBar
    }

    private fun dismissLoading() {
        pbLoading!!.visibility = View.GONE
    }

    private fun showLoading() {
        pbLoading!!.visibility = View.VISIBLE
    }

    /**
     * Only Success results are handled; any other result from either live data leaves the screen
     * as it is.
     */
    private fun observeViewModel() {
        viewModel.checkOutLink.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    if (offerGuid.isNullOrEmpty()) {
                        startWebView(it.data)
                    } else {
                        // The offer is added as a query parameter; for example, a link L with
                        // offerGuid "abc" loads "L?offerGuid=abc".
                        startWebView("${it.data}?offerGuid=$offerGuid")
                    }
                }
            }
        })

        viewModel.checkOutProductResult.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    // Purchase reporting runs only when the server marks the checkout as
                    // succeeded, and then data must not be null, because both senders dereference
                    // it with !!.
                    if (it.data.succeeded) {
                        EventManager.getInstance().sendPurchaseEvent(it.data)
                        sendDataToAnalytics(it.data.data!!)
                        sendFacebookAddToCart(it.data.data!!)

                    }
                }
            }

        })
    }

    /**
     * Logs a purchase event to the Facebook SDK with the sell price in the TRY currency code.
     * Content ids and types are sent as JSON arrays in product order; for example, ids 5 and 9
     * become ["5","9"]. Each product must have at least one category name, because the first one
     * is used as its content type.
     */
    @Throws(Exception::class)
    private fun sendFacebookAddToCart(wrapper: CheckoutData) {
        val logger = AppEventsLogger.newLogger(activity)
        val eventParameters = Bundle()
        val contentType = ArrayList<String>();
        val contentId = ArrayList<String>();

        for(i in wrapper.productInfos!!)
        {
            contentType.add(i.categoryName!![0]!!)
            contentId.add(i.productId.toString())
        }
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, Gson().toJson(contentId))
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, Gson().toJson(contentType))

        logger.logPurchase(BigDecimal.valueOf(wrapper.sellprice), Currency.getInstance("TRY"), eventParameters);
    }


    /**
     * Sends the checkout number with the Firebase purchase event; checkoutNumber must not be null,
     * because it is dereferenced with !!.
     */
    @Throws(Exception::class)
    private fun sendDataToAnalytics(wrapper: CheckoutData) {


        var eventParamCheckoutNumber = wrapper.checkoutNumber
            eventParamCheckoutNumber = if (eventParamCheckoutNumber!!.isEmpty()) "" else eventParamCheckoutNumber


        FirebaseLogUtil.event("eccommerce_purchase", FirebaseAnalytics.Event.PURCHASE, eventParamCheckoutNumber)
    }

    /**
     * The rate button opens the store listing and stores "rateMe" as true; "ask later" stores
     * false, so the prompt comes back after the next completed checkout.
     */
    private fun createAppRatingDialog(rateAppTitle: String, rateAppMessage: String): AlertDialog {
        val builder = AlertDialog.Builder(activity)
        builder.setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(getString(R.string.dialog_app_rate)) { _, which ->
                openAppInPlayStore(activity!!)
                PrefUtil.putBoolean("rateMe", true)
            }
            .setNeutralButton(getString(R.string.dialog_ask_later)) { dialog, _ ->
                dialog.dismiss()
                PrefUtil.putBoolean("rateMe", false)
            }
            .setMessage(rateAppMessage)
            .setTitle(rateAppTitle)
        return builder.create()
    }

    /**
     * Opens the store listing with ACTION_VIEW, so any app that handles that link can open it.
     */
    fun openAppInPlayStore(paramContext: Context) {
        paramContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fendetra2")))
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap, so the user must choose: yes
     * dismisses the whole payment fragment, and no closes only the alert.
     */
    fun showBackDialogOnPayment(message: String) {

        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.yes_log_out)) { dialog, _ ->
                    dismiss()
                    dialog.cancel()
                }
                .setNegativeButton(resources.getString(R.string.no_log_out)) { dialog, _ ->
                    dialog.cancel()
                }
        val alert = builder.create()
        alert.show()
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#222225"))
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#262628"))
    }

    /**
     * Host types are tested in order, and only the first match is stored.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            homeActivity = context
        } else if (context is ProductDetailActivity) {
            productDetailActivity = context
        } else if (context is NewMessageActivity) {
            newMessageActivity = context
        }
    }

    private fun parseDeeplink(url: String) {
        if (url.contains("fendetra://")) {

            goDeepLink( url.replace("fendetra://", ""))

        } else if (url.contains("bebecruz://")) {
            goDeepLink( url)
        }
    }

    /**
     * Matches the link against a fixed order of prefixes and substrings and opens the matching
     * screen. In every case the "notification_page" preference is removed at the end.
     */
    fun goDeepLink(pageLink: String?, title: String = "") {
        FirebaseLogUtil.event("click_deeplink_onbasket", "page_link", pageLink!!)
        // In a tracked product link, the id is taken from the text before "?" in the second path
        // segment, which must parse as an integer.
        if (pageLink.startsWith("product") && pageLink.contains("utm_source")) {
            // "product/123?utm_source=x" splits by "/" into "product" and "123?utm_source=x", and
            // the text before "?" gives 123. This branch must come before the plain product
            // branch, because parseInt would throw on the query string.
            val firstSlashIndex = pageLink.indexOf("/")
            if (firstSlashIndex != -1) {
                val withoutSlashArray = pageLink.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val idArray = withoutSlashArray[1].split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val productId = Integer.parseInt(idArray[0])
                val intent = Intent(activity, ProductDetailActivity::class.java)
                intent.putExtra("ProductId", productId)
                startActivity(intent)
            }
        } else if (pageLink.startsWith("product")) {
            val firstSlashIndex = pageLink.indexOf("/")
            if (firstSlashIndex != -1) {
                val withoutSlashArray = pageLink.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The second segment must be a bare integer: "product/7" opens product 7, while a
                // link with no text after the slash fails when index 1 is read.
                val productId = Integer.parseInt(withoutSlashArray[1])
                val intent = Intent(activity, ProductDetailActivity::class.java)
                intent.putExtra("ProductId", productId)
                startActivity(intent)
            }
        } else if (pageLink.startsWith("cat")) {
            val firstSlashIndex = pageLink.indexOf("/")

            if (firstSlashIndex != -1) {
                // Everything after the first slash is the category id; for example, "cat/45" gives
                // "45", and it is shown in a product list dialog with filter type 1 and the given
                // title.
                val categoryId = pageLink.substring(firstSlashIndex + 1)

                val productListBundle = Bundle()
                productListBundle.putInt(getString(R.string.FILTER_TYPE), 1)
                productListBundle.putString(getString(R.string.CATEGORY_ID), categoryId)
                productListBundle.putString(getString(R.string.FILTER_TITLE), title)

                val productListTransaction = fragmentManager!!.beginTransaction()
                val productListFragment = ProductListFragment.newInstance(productListBundle, HashMap<String, Any>(), ProductListFragment.PAGETYPE.PRODUCT_FILTER_LIST).apply {
                    applyFilter = true
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                }
                productListFragment.show(productListTransaction, "PaymentWebFragment")
            }
        } else if (pageLink.contains("chatRoomId")) {
            val firstSlashIndex = pageLink.indexOf("/")
            if (firstSlashIndex != -1) {
                // For example, "chatRoomId/abc" gives the room "abc"; the chat opens only when the
                // id is not empty and a Firebase user is signed in.
                val chatRoomId = pageLink.substring(firstSlashIndex + 1)
                if (chatRoomId.isNotEmpty()) {
                    val firebaseAuth = FirebaseAuth.getInstance()
                    if (firebaseAuth.currentUser != null) {
                        val messageOpenIntent = Intent(context, NewMessageActivity::class.java)
                        messageOpenIntent.putExtra("notifyMessageIntent", chatRoomId)
                        startActivity(messageOpenIntent)
                    }
                }
            }
        } else if (pageLink.contains("bebecruz://")) {
            startAppXXXfromThisFuckinApp(pageLink)
        }

        PrefUtil.removeKey("notification_page")
    }

    /**
     * Looks up the other app's launch intent through homeActivity's package manager and passes the
     * link as "notification_page". When there is no launch intent, because the app is missing or
     * the host is not HomeActivity, its store page is opened instead.
     */
    private fun startAppXXXfromThisFuckinApp(uriString: String) {
        var intent = homeActivity?.packageManager?.getLaunchIntentForPackage("com.bebecruz")
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("notification_page", uriString)
            startActivity(intent)
        } else {
            intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("notification_page", uriString)
            intent.setData(Uri.parse("market://details?id=com.bebecruz"))
            startActivity(intent)
        }
    }
}
