/*
 * Wires the bottom navigation to one content frame. Tab pages replace one another and clear any
 * pages stacked over them, search and list pages are added on a back stack, and most other screens
 * open as dialogs or activities. Intent data, push and landing extras, and web links resolved by
 * the API all end in parseDeeplink, which picks the page from the first path segment. Pages that
 * need an account go through openForLoggedUser, which sends a guest to sign in and records a
 * landing page for handleIntent to open afterwards. The view model's results are observed once in
 * observeViewModel and stored in preferences, DataManager, CoreApp or the LiveBus.
 */
package com.fendetra.modacruzv3.pages.homepage

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.data.model.tablist.TabListData
import com.fendetra.modacruzv3.data.request.model.AppOpenRequest
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.ResetPasswordRequest
import com.fendetra.modacruzv3.data.request.model.tosla.PairingToslaRequest
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.extension.UpdateBadgeEvent
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.brandlist.BrandTabListFragment
import com.fendetra.modacruzv3.pages.cart.CartFragment
import com.fendetra.modacruzv3.pages.cart.PaymentWebFragment
import com.fendetra.modacruzv3.pages.categorytablist.CategoryTabListFragment
import com.fendetra.modacruzv3.pages.famouswardrope.FamousWardropeListFragment
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.ioc.HomePageComponent
import com.fendetra.modacruzv3.pages.homepage.viewmodel.HomePageViewModel
import com.fendetra.modacruzv3.pages.homepage.viewmodel.HomePageViewModelFactory
import com.fendetra.modacruzv3.pages.messaging.MessagingFragment
import com.fendetra.modacruzv3.pages.messaging.notifications.NotificationsFragment
import com.fendetra.modacruzv3.pages.newdiscover.NewDiscoverFragment
import com.fendetra.modacruzv3.pages.partydetail.PartyDetailFragment
import com.fendetra.modacruzv3.pages.partylist.PartyListFragment
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.profile.ProfileFragment
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ProfileCreateDiscountFragment
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.search.SearchFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderDialogFragment
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.SellOrderDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.AddressDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.BlockUserDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ChangePasswordDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.InvoiceFragmentDialog
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.NotificationSettingDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ProfileSettingActivity
import com.fendetra.modacruzv3.pages.settings.specialforme.SpecialForMeActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.signin.ReNewPasswordFragment
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.fendetra.modacruzv3.pages.zendesk.SupportActivity
import java.util.HashMap
import javax.inject.Inject

/**
 * The home screen: a content frame for the pages and a bottom navigation with the home feed,
 * discover, add product, messaging and profile. Deep links, push pages and the landing page that
 * the splash or a sign-in carries are opened here, and the other screens reach the navigation
 * through its public members.
 */
class HomeActivity : BaseActivity() {

    @Inject
    lateinit var scheduler: Scheduler

    /**
     * Injected in onCreate. The lazy viewModel reads this factory, so nothing may touch viewModel
     * before component.injector runs.
     */
    @Inject
    lateinit var viewModelFactory: HomePageViewModelFactory

    private val component: HomePageComponent by lazy(HomePageComponentProvider)

    /**
     * Scoped to the activity, so its LiveData and tabListData survive a configuration change.
     */
    private val viewModel: HomePageViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(HomePageViewModel::class.java)
    }

    /**
     * bottomNavigation tracks the selected item; bottomNavigationLayout is the container that is
     * hidden, shown and slid.
     */
    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var bottomNavigationLayout: View

    /**
     * True while an item is selected by code, so that the listener does not open the page twice.
     */
    private var selectingByCode = false

    /**
     * The tab list that HomeFragment builds its pages from, kept on the view model so that it
     * outlives a recreated fragment or activity.
     */
    var tabList: TabListData?
        get() = viewModel.tabListData
        set(value) {
            viewModel.tabListData = value
        }

    /**
     * Replaces the cached tab list, e.g. after the gender mode changed; HomeFragment rebuilds its
     * tabs from it when it resumes with refresh_tab set.
     */
    @JvmName("replaceTabList")
    fun setTabList(data: TabListData) {
        // Goes through the property, so the value lands on the view model. The JvmName keeps this
        // method apart from the property's own JVM setter, which has the same signature.
        tabList = data
    }

    private val logOutObserver = Observer<LogOut> {
        // The event is sticky: a guest home screen receives the last one again and ignores it.
        if (it != null && it.makeLogout && CoreApp.isLoggedUser()) finishLogout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so fragments restored during that call already
        // find the injected fields.
        component.injector(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        bottomNavigation = findViewById(R.id.bottomNavigation)
        bottomNavigationLayout = findViewById(R.id.bottomNavigationLayout)
        initBottomNavigation()
        observeViewModel()
        // A LogOut posted before this screen existed is delivered here at once, which is why
        // logOutObserver checks the login state.
        LiveBus.get(LogOut::class.java).observeForeverSticky(logOutObserver)

        // On recreation the fragment manager restores the shown page, so the home page is added
        // only on first creation.
        if (savedInstanceState == null) openHomeFragment()

        // A guest's home screen makes none of these requests.
        if (CoreApp.isLoggedUser()) {
            viewModel.getOrderDetailLink()
            viewModel.getOrderSoldLink()
            viewModel.getCheckOutLink()
            viewModel.extendProfile()
            viewModel.getWalletAmount()
            updateCartBadgeCount()
            updateNotificationBadgeCount()
            loginFirebase()
            // The profile is fetched only while no picture is cached; getMeResult then stores the
            // picture.
            if (CoreApp.profilePicture.isNullOrEmpty()) viewModel.getMe()
        }

        // Runs after the home page's transaction is queued, so any pages the intent opens are
        // committed over it.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this intent, whose values handleIntent then clears just
        // as it did for the first one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        LoginManager(this).startValidations(LoginActionIgnorer)
    }

    override fun onDestroy() {
        // observeForever has no lifecycle to end it, so without this removal the finished activity
        // would keep receiving LogOut events.
        LiveBus.get(LogOut::class.java).removeObserver(logOutObserver)
        super.onDestroy()
    }

    /**
     * Opens what the intent names: a push or deep-link page, the splash's landing page, a return
     * page, or the page that a guest was sent to sign in from.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        // an app link that reaches the home screen itself (the Tosla pairing's redirect)
        intent.data?.let {
            // Each value is cleared as soon as it is read. A recreated activity calls handleIntent
            // on the same intent, and clearing keeps it from opening the page a second time.
            intent.data = null
            parseDeeplink(it.toString())
        }
        intent.getStringExtra("notification_page")?.let {
            intent.removeExtra("notification_page")
            // A blank page is removed from the intent but opens nothing.
            if (it.isNotBlank()) parseDeeplink(it)
        }
        intent.getStringExtra("land_page")?.let {
            intent.removeExtra("land_page")
            if (it.isNotBlank()) parseDeeplink(it)
        }
        intent.getStringExtra("returnProductPage")?.let {
            intent.removeExtra("returnProductPage")
            // The return page's value goes straight to a web dialog, not through parseDeeplink.
            showDialogPage(WebViewDialogFragment.newInstance(getString(R.string.return_product_title), it), "WebViewDialogFragment")
        }
        // Example: a guest taps the profile tab, and openForLoggedUser stores 503 and opens the
        // showcase. Once a signed-in home screen handles an intent, it opens the profile and
        // resets the value to 0. LANDING_NONE is 0, so it opens nothing here.
        if (CoreApp.isLoggedUser() && CoreApp.landingPage != 0) {
            when (CoreApp.landingPage) {
                LANDING_CART -> openCartFragment()
                LANDING_PROFILE -> openProfileFragment()
            }
            CoreApp.landingPage = 0
        }
    }

    private fun initBottomNavigation() {
        // The return value decides whether the tapped item is shown as selected. It is true for
        // the pages opened here and false for add product. For a guest it is also false for
        // messaging and profile, whose tap opens the showcase instead.
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            if (selectingByCode) return@setOnNavigationItemSelectedListener true
            when (item.itemId) {
                R.id.navigation_home -> {
                    showTabPage(HomeFragment.newInstance(), TAG_HOME)
                    true
                }
                R.id.navigation_discover -> {
                    showTabPage(NewDiscoverFragment.newInstance(), TAG_DISCOVER)
                    true
                }
                R.id.navigation_add_product -> {
                    openAddProduct()
                    // The add product page is its own activity, so the selection stays where it was.
                    false
                }
                R.id.navigation_messaging -> {
                    if (openForLoggedUser(LANDING_NONE)) showTabPage(MessagingFragment(), TAG_MESSAGING)
                    CoreApp.isLoggedUser()
                }
                R.id.navigation_profile -> {
                    if (openForLoggedUser(LANDING_PROFILE)) showTabPage(ProfileFragment.newInstance(), TAG_PROFILE)
                    CoreApp.isLoggedUser()
                }
                else -> false
            }
        }
    }

    /**
     * A guest is sent to the showcase to sign in; the landing page is opened after the sign-in.
     */
    private fun openForLoggedUser(landingPage: Int): Boolean {
        if (CoreApp.isLoggedUser()) return true
        CoreApp.isFromSplash = false
        CoreApp.landingPage = landingPage
        startActivity(Intent(this, ShowcaseActivity::class.java))
        // False tells the caller not to open the page.
        return false
    }

    /**
     * Replaces the content with a page of the bottom navigation and drops the pages that were
     * opened over the previous one.
     */
    private fun showTabPage(fragment: Fragment, tag: String) {
        val fm = supportFragmentManager
        // POP_BACK_STACK_INCLUSIVE with a null name pops every entry, so pages added with addPage
        // over the old tab are gone before that tab is replaced.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // commitAllowingStateLoss lets a tab change that comes after the state was saved go
        // through instead of throwing. Such a change is lost if the activity is later restored.
        fm.beginTransaction()
            .replace(R.id.flContent, fragment, tag)
            .commitAllowingStateLoss()
        // Every tab page starts with the navigation shown and in place.
        showBottomNavigation()
    }

    private fun selectTab(itemId: Int) {
        // Setting selectedItemId calls the item listener synchronously. The flag makes the
        // listener return at once, so the caller, which shows the page itself, does not get a
        // second page.
        selectingByCode = true
        bottomNavigation.selectedItemId = itemId
        selectingByCode = false
    }

    /**
     * Adds a page over the current one, so back returns to it.
     */
    private fun addPage(fragment: Fragment, tag: String) {
        // add keeps the current page underneath it, and the back-stack entry is named by the tag.
        supportFragmentManager.beginTransaction()
            .add(R.id.flContent, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    private fun showDialogPage(fragment: DialogFragment, tag: String) {
        // DialogFragment.show commits a transaction, which throws once the state is saved, so such
        // a request is dropped instead.
        if (supportFragmentManager.isStateSaved) return
        fragment.show(supportFragmentManager.beginTransaction(), tag)
    }

    fun openHomeFragment() {
        selectTab(R.id.navigation_home)
        // selectTab only moves the highlight; the page itself is shown here.
        showTabPage(HomeFragment.newInstance(), TAG_HOME)
    }

    fun openNewDiscoverFragment() {
        selectTab(R.id.navigation_discover)
        showTabPage(NewDiscoverFragment.newInstance(), TAG_DISCOVER)
    }

    fun openProfileFragment() {
        if (!openForLoggedUser(LANDING_PROFILE)) return
        selectTab(R.id.navigation_profile)
        showTabPage(ProfileFragment.newInstance(), TAG_PROFILE)
    }

    fun openMessagingFragment() {
        if (!openForLoggedUser(LANDING_NONE)) return
        selectTab(R.id.navigation_messaging)
        showTabPage(MessagingFragment(), TAG_MESSAGING)
    }

    /**
     * Notifications share the messaging tab's highlight.
     */
    fun openNotificationFragment() {
        if (!openForLoggedUser(LANDING_NONE)) return
        selectTab(R.id.navigation_messaging)
        showTabPage(NotificationsFragment.newInstance(), TAG_NOTIFICATIONS)
    }

    fun openSearchFragment() {
        // Search is stacked over the current tab page, so back returns to that page.
        addPage(SearchFragment.newInstance(), TAG_SEARCH)
    }

    fun openCartFragment() {
        if (!openForLoggedUser(LANDING_CART)) return
        // A guest is sent to sign in with LANDING_CART, so the cart opens once the user is signed
        // in.
        showDialogPage(CartFragment.newInstance(false).apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme) }, TAG_CART)
    }

    fun openBrandList() {
        showDialogPage(BrandTabListFragment.newInstance(false), "BrandTabListFragment")
    }

    fun openOrderFragment() {
        if (!openForLoggedUser(LANDING_NONE)) return
        startActivity(Intent(this, OrderPagerActivity::class.java))
    }

    fun openHomePayment(bundle: Bundle) {
        // The caller's bundle becomes the page's arguments as it is.
        val fragment = PaymentWebFragment().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            arguments = bundle
        }
        showDialogPage(fragment, "PaymentWebFragment")
    }

    /**
     * The wardrobe of the user with this number; the signed-in user's own number opens the profile.
     */
    fun openWardopeFragment(userNo: String?, userName: String?) {
        // The id is compared as text with the signed-in account id. Because isLoggedUser is
        // checked first, a guest always gets the wardrobe dialog.
        if (CoreApp.isLoggedUser() && userNo == CoreApp.user_!!.accountId.toString()) {
            openProfileFragment()
            return
        }
        val fragment = UserProfileWardrope.newInstance(userNo, userName)
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        showDialogPage(fragment, "UserProfileWardrope")
    }

    /**
     * A search suggestion opens the product list that it names: a user opens the wardrobe, an
     * item with ids opens the list filtered by them, any other the search results for its title.
     */
    fun openProductListByLiveresult(result: SuggestKeywordResultDTO) {
        // A user suggestion wins over any ids it carries. Example: userId 42 opens the wardrobe of
        // "42" under the suggestion's title.
        if (result.userId != null && result.userId != 0) {
            openWardopeFragment(result.userId.toString(), result.title)
            return
        }
        val args = Bundle()
        args.putBoolean(HomeFragment.FROM_VIEWPAGER, false)
        args.putString(getString(R.string.FILTER_TITLE), result.title)
        // Example: categoryId 5 and brandId 0 give FILTER_TYPE 9 with only "category" = "5". If
        // every id is null or 0, the result is type 3 with the title as SEARCH_KEY.
        if (hasId(result.categoryId) || hasId(result.subCategoryId) || hasId(result.brandId) || hasId(result.colorId)) {
            args.putInt(getString(R.string.FILTER_TYPE), 9)
            if (hasId(result.categoryId)) args.putString("category", result.categoryId.toString())
            if (hasId(result.subCategoryId)) args.putString("sub_category", result.subCategoryId.toString())
            if (hasId(result.brandId)) args.putString("brand", result.brandId.toString())
            if (hasId(result.colorId)) args.putString("color", result.colorId.toString())
        } else {
            args.putInt(getString(R.string.FILTER_TYPE), 3)
            args.putString(getString(R.string.SEARCH_KEY), result.title)
        }
        openProductList(args, "SearchProductList")
    }

    /**
     * 0 counts as no id, just as null does.
     */
    private fun hasId(id: Int?) = id != null && id != 0

    /**
     * Every product list opens as a dialog with an empty extra map and applyFilter set.
     */
    private fun openProductList(args: Bundle, tag: String) {
        showDialogPage(
            ProductListFragment.newInstance(args, HashMap<String, Any?>(), ProductListFragment.PAGETYPE.PRODUCT_FILTER_LIST)
                .apply { applyFilter = true },
            tag
        )
    }

    fun openAddProduct() {
        if (!openForLoggedUser(LANDING_NONE)) return
        startActivity(Intent(this, AddProductActivity::class.java))
    }

    /**
     * Opens the page that a deep link names. The scheme, if any, is dropped; the first path
     * segment names the page and the next ones its ids. A web link of the site is first turned
     * into an app link by the API.
     */
    fun parseDeeplink(url: String?, title: String? = null) {
        if (url.isNullOrBlank()) return
        // Such a link is sent to the API, and deepLinkResult passes the answer back into this
        // method.
        if (url.startsWith("http") && url.contains("fashionstore.example")) {
            viewModel.getDeepLinkUrl(url)
            return
        }
        // The pairing link carries a code, taken from its code query parameter or, failing that,
        // from the text after the pairing path. An empty code sends nothing.
        if (url.startsWith("tosla://") || url.contains("toslaesle")) {
            val code = Uri.parse(url).getQueryParameter("code") ?: url.substringAfter("toslaesle/", "")
            if (code.isNotEmpty()) viewModel.pairingTosla(PairingToslaRequest(code))
            return
        }
        val link = if (url.contains("://")) url.substringAfter("://") else url
        val segments = link.split("/")
        // A query after the page is cut off, so "search?q=a" still names search.
        val page = segments[0].substringBefore("?")
        // id is null when the link has only the page segment.
        val id = segments.getOrNull(1)?.substringBefore("?")

        // A page name not listed here opens nothing.
        when (page) {
            "profile", "profiledetail" -> openWardopeFragment(id, title)
            "myprofile" -> openProfileFragment()
            "celebritylist" -> addPage(FamousWardropeListFragment.newInstance(false), "FamousWardropeListFragment")
            "product" -> id?.toIntOrNull()?.let {
                // A missing or non-numeric id opens nothing.
                startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("ProductId", it))
            }
            "order", "orderlist" -> openOrderFragment()
            "soldItems" -> if (openForLoggedUser(LANDING_NONE)) showDialogPage(SellOrderDialogFragment.NewInstance(), "soldItems")
            "purchasedItems" -> if (openForLoggedUser(LANDING_NONE)) showDialogPage(BuyOrderDialogFragment.NewInstance(), "purchasedItems")
            "partylist" -> addPage(PartyListFragment.newInstance(), "PartyListFragment")
            "party", "partydetail" -> addPage(
                PartyDetailFragment.newInstance(Bundle().apply {
                    putBoolean(HomeFragment.FROM_VIEWPAGER, false)
                    // ShowroomId is null when the link has no id.
                    putString("ShowroomId", id)
                }), "PartyDetailFragment"
            )
            "catlist" -> addPage(CategoryTabListFragment.newInstance(false), "CategoryTabListFragment")
            "cat", "rootcat" -> openProductList(Bundle().apply {
                // Each product-list link sets its own FILTER_TYPE: 1 for cat, 2 for brand and
                // catbrand, 7 for newfreeship, 8 for filtered and 5 for favourites. The title is
                // added only when one is given.
                putInt(getString(R.string.FILTER_TYPE), 1)
                putString(getString(R.string.CATEGORY_ID), id)
                title?.let { putString(getString(R.string.FILTER_TITLE), it) }
            }, "CategoryProductList")
            "brandlist" -> openBrandList()
            "brand" -> openProductList(Bundle().apply {
                putInt(getString(R.string.FILTER_TYPE), 2)
                putString(getString(R.string.BRAND_ID), id)
                title?.let { putString(getString(R.string.FILTER_TITLE), it) }
            }, "BrandProductList")
            "catbrand" -> openProductList(Bundle().apply {
                putInt(getString(R.string.FILTER_TYPE), 2)
                putString(getString(R.string.BRAND_CATEGORY_ID), id)
                // The brand id is the third segment, taken as it stands.
                putString(getString(R.string.BRAND_ID), segments.getOrNull(2))
                title?.let { putString(getString(R.string.FILTER_TITLE), it) }
            }, "BrandProductList")
            "newfreeship" -> openProductList(Bundle().apply {
                putInt(getString(R.string.FILTER_TYPE), 7)
                title?.let { putString(getString(R.string.FILTER_TITLE), it) }
            }, "FreeShippingProductList")
            "filtered" -> openProductList(filteredArguments(segments.drop(1), title), "FilteredProductList")
            "myfavs" -> if (openForLoggedUser(LANDING_NONE)) openProductList(Bundle().apply {
                putInt(getString(R.string.FILTER_TYPE), 5)
                putBoolean(HomeFragment.FROM_VIEWPAGER, false)
                // Favourites are always the signed-in user's own; a guest never reaches this line,
                // because openForLoggedUser returns false.
                putString(getString(R.string.USERNO), CoreApp.user_!!.accountId.toString())
            }, "favorites")
            "financial" -> if (openForLoggedUser(LANDING_NONE))
                startActivity(Intent(this, MoneyTransactionPagerActivity::class.java))
            "search" -> openSearchFragment()
            "addproduct" -> openAddProduct()
            "basket" -> openCartFragment()
            "feeds" -> openNotificationFragment()
            "messages", "offer", "chatRoom", "chatRoomId" -> openMessagingFragment()
            "activityFeed", "activityPost" -> SocialActivity.start(this)
            "maintabs" -> openHomeFragment()
            "editprofile" -> if (openForLoggedUser(LANDING_NONE))
                startActivity(Intent(this, ProfileSettingActivity::class.java))
            "editpass" -> if (openForLoggedUser(LANDING_NONE)) showDialogPage(ChangePasswordDialogFragment.NewInstance(), "editpass")
            "editaddress" -> if (openForLoggedUser(LANDING_NONE)) showDialogPage(AddressDialogFragment.NewInstance(), "editaddress")
            "editbill" -> if (openForLoggedUser(LANDING_NONE)) showDialogPage(InvoiceFragmentDialog.NewInstance(), "editbill")
            "editnotif" -> if (openForLoggedUser(LANDING_NONE))
                showDialogPage(NotificationSettingDialogFragment.NewInstance(), "editnotif")
            "blocklist" -> if (openForLoggedUser(LANDING_NONE)) showDialogPage(BlockUserDialogFragment.NewInstance(), "blocklist")
            "discountedUsers", "applyDiscount" -> if (openForLoggedUser(LANDING_NONE))
                showDialogPage(ProfileCreateDiscountFragment.newInstance(), "ProfileCreateDiscountFragment")
            "mysizes" -> if (openForLoggedUser(LANDING_NONE))
                startActivity(Intent(this, SpecialForMeActivity::class.java))
            "support", "help" -> startActivity(Intent(this, SupportActivity::class.java))
            "webview" -> {
                // Everything after the first slash is the page, with later slashes and the query
                // included: "webview/a/b?c=1" gives "a/b?c=1".
                val page = link.substringAfter("/", "")
                if (page.isNotEmpty()) showDialogPage(WebViewDialogFragment.newInstance(title ?: "", page), "WebViewDialogFragment")
            }
            "rateapp" -> showRateAppDialog()
            // the links of the password mail: its one-time code renews the password or signs in
            "renewpassword" -> id?.let { showDialogPage(ReNewPasswordFragment.newInstance(it), "ReNewPasswordFragment") }
            "magiclink" -> id?.let { viewModel.authenticateWithMagicLink(ResetPasswordRequest(it)) }
        }
    }

    /**
     * The segments of a filtered link in order: category, sub-categories, brands, price segments,
     * free shipping, new, colours, listing order and special filters; "*" marks an empty one.
     */
    private fun filteredArguments(values: List<String>, title: String?): Bundle {
        // The order of these keys is the order of the link's segments.
        val keys = listOf(
            getString(R.string.CATEGORY_ID),
            getString(R.string.CATEGORY_SUBCAT),
            getString(R.string.BRAND_ID),
            "priceSegment",
            "isFreeShipping",
            "isNew",
            "color",
            "ListingOrderType",
            getString(R.string.SPECIAL_FILTER)
        )
        return Bundle().apply {
            putInt(getString(R.string.FILTER_TYPE), 8)
            keys.forEachIndexed { index, key -> values.getOrNull(index)?.let { putString(key, Uri.decode(it)) } }
            title?.let { putString(getString(R.string.FILTER_TITLE), it) }
        }
    }

    private fun showRateAppDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.rate_app_title)
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(R.string.rate_app_positive) { dialog, _ ->
                dialog.dismiss()
                // Opens the address in the g_play_link resource with whatever app handles
                // ACTION_VIEW.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.g_play_link))))
            }
            .setNegativeButton(R.string.rate_app_negative, RateMeDismissListener)
            .show()
    }

    /**
     * Asks before signing out; the sign-out clears the saved login and starts again as a guest.
     */
    fun showLogoutDialog(message: String, cancelable: Boolean) {
        // cancelable decides whether back or a tap outside can close the dialog without an answer.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.yes_log_out) { dialog, _ ->
                dialog.dismiss()
                // Only sends the request; the logOutResul observer runs finishLogout whether the
                // request succeeds or fails.
                logout()
            }
            .setNegativeButton(R.string.no_log_out, LogoutCancelListener)
            .show()
    }

    private fun logout() {
        val firebaseToken = PrefUtil.getString("firebaseToken", "")
        viewModel.getLogOut(
            LogoutRequest(
                firebaseToken,
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                firebaseToken,
                PrefUtil.getString("authenticateToken", "")
            )
        )
    }

    private fun finishLogout() {
        // The Facebook session is ended only when the saved autoLoginFacebook flag is set.
        if (PrefUtil.getBoolean(getString(R.string.autoLoginFacebook), false)) {
            com.facebook.login.LoginManager.getInstance().logOut()
        }
        // Both the in-memory user and the saved login are cleared before the splash starts.
        CoreApp.userLogout()
        PrefUtil.saveLoginData("")
        // handled: the sticky event would sign out the next user's home screen too
        LiveBus.get(LogOut::class.java).value = null
        // NEW_TASK with CLEAR_TASK removes every activity of the old session, so back cannot
        // return to them.
        startActivity(
            Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /**
     * Reports the app's opening and the device's push token for a signed-in user.
     */
    fun callStartService() {
        val firebaseToken = PrefUtil.getString("firebaseToken", "")
        // The API gets "1" when notifications are allowed for the app and "0" otherwise.
        val pushStatus = if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "1" else "0"
        viewModel.appOpen(AppOpenRequest(firebaseToken, pushStatus))
        // Without a saved push token, only the app opening is reported.
        if (firebaseToken.isNotEmpty()) {
            viewModel.sendPushId(hashMapOf("Token" to firebaseToken, "FCMToken" to firebaseToken))
        }
    }

    /**
     * Signs in to Firebase with the chat token, asking the API for one first when none is saved.
     */
    private fun loginFirebase() {
        val chatToken = PrefUtil.getString(getString(R.string.initializeChatToken), "")
        // With no saved token, a device whose initializeChat flag is already set only
        // authenticates, and any other device initialises. Either answer reaches saveChatToken
        // through its observer.
        if (chatToken.isEmpty()) {
            if (PrefUtil.getBoolean(getString(R.string.initializeChat), false)) viewModel.authenticateChat(JsonObject())
            else viewModel.initializeChat(JsonObject())
            return
        }
        // Already signed in to Firebase: nothing more to do.
        if (FirebaseAuth.getInstance().currentUser != null) return
        FirebaseAuth.getInstance().signInWithCustomToken(chatToken)
            .addOnSuccessListener { LoginManager(this).startValidations(LoginFirebaseActionIgnorer) }
            .addOnFailureListener(FirebaseTokenFailureListener)
    }

    /**
     * Saves the token and sets the initialised flag before signing in, so the next loginFirebase
     * signs in with the saved token directly.
     */
    private fun saveChatToken(token: String, action: (LoginManager.ACTION_TYPE) -> Unit) {
        PrefUtil.putString(getString(R.string.initializeChatToken), token)
        PrefUtil.putBoolean(getString(R.string.initializeChat), true)
        FirebaseAuth.getInstance().signInWithCustomToken(token)
            .addOnSuccessListener { LoginManager(this).startValidations(action) }
            .addOnFailureListener(FirebaseTokenFailureListener)
    }

    /**
     * Guests make no request, so their badges keep the values they had.
     */
    fun updateCartBadgeCount() {
        if (CoreApp.isLoggedUser()) viewModel.getBasketCount()
    }

    fun updateNotificationBadgeCount() {
        if (CoreApp.isLoggedUser()) viewModel.getUnReadFeedCount()
    }

    private fun setNotificationBadge(count: Int) {
        findViewById<TextView>(R.id.tvNotificationBadge)?.apply {
            // If the view is missing from the layout, nothing happens; a count of 0 or less hides
            // the badge.
            text = count.toString()
            visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewModel() {
        viewModel.refreshTokenResult.observe(this, AuthenticateTokenObserver)
        viewModel.exTendProfile.observe(this, ExtendedProfileObserver)
        viewModel.checkOutLink.observe(this, PaymentWebUrlObserver)
        viewModel.pairingToslaResult.observe(this, HomeActivityResultObserver(this))

        viewModel.orderDetailLink.observe(this, Observer {
            // The link is kept in DataManager under the orderDetailLink key, and the sold-orders
            // link below under orderSoldLink.
            if (it is Result.Success) DataManager.put(getString(R.string.orderDetailLink), it.data)
        })
        viewModel.orderSoldLink.observe(this, Observer {
            if (it is Result.Success) DataManager.put(getString(R.string.orderSoldLink), it.data)
        })

        viewModel.basketCountResult.observe(this, Observer {
            // The count is kept on the user and posted sticky, so a badge observed later still
            // gets the last count.
            if (it is Result.Success && it.data.succeeded) {
                CoreApp.user_?.basketCount = it.data.data
                LiveBus.setAndSendSticky(UpdateBadgeEvent(it.data.data))
            }
        })

        viewModel.unReadFeedCountResult.observe(this, Observer {
            if (it is Result.Success && it.data.succeeded) {
                // The payload is read as any Number; anything else shows 0, which hides the badge.
                setNotificationBadge((it.data.data as? Number)?.toInt() ?: 0)
            }
        })

        viewModel.walletAmountResult.observe(this, Observer {
            if (it is Result.Success && it.data.succeeded) {
                // Stored as text in the private preferences file, under user_wallet_amount.
                getSharedPreferences("com.fendetra", Context.MODE_PRIVATE).edit()
                    .putString("user_wallet_amount", it.data.amount.toString())
                    .apply()
            }
        })

        viewModel.deepLinkResult.observe(this, Observer {
            if (it is Result.Success && it.data.succeeded) {
                // Only an app link is parsed. An answer that is again a web link is dropped, which
                // keeps parseDeeplink from asking the API in a loop.
                it.data.data?.url?.let { appLink -> if (!appLink.startsWith("http")) parseDeeplink(appLink) }
            }
        })

        viewModel.logOutResul.observe(this, Observer {
            when (it) {
                is Result.Progress -> if (it.loading) showLoading(this) else hideLoading()
                is Result.Success -> {
                    hideLoading()
                    finishLogout()
                }
                is Result.Failure -> {
                    // The saved login is cleared even when the API can't be reached.
                    hideLoading()
                    finishLogout()
                }
            }
        })

        viewModel.authenticateWithMagicLinkResult.observe(this, Observer {
            if (it is Result.Success && it.data.succeeded) {
                // The token is saved and the user payload is decoded from it. The payload is
                // stored both in CoreApp and as JSON, and the home screen then starts over in a
                // new task as a signed-in user.
                val token = it.data.token
                PrefUtil.putString("authenticateToken", token)
                PrefUtil.putBoolean(getString(R.string.isLogged), true)
                val userPayload = SplashActivity.getUserPayload(token, this)
                CoreApp.saveLoginData(userPayload)
                PrefUtil.saveLoginData(Gson().toJson(userPayload))
                startActivity(
                    Intent(this, HomeActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            } else if (it is Result.Success) {
                // An answer that did not succeed shows only its first validation message; a failed
                // request shows nothing.
                it.data.validationMessages.firstOrNull()?.message?.let { message ->
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
            }
        })

        viewModel.initializeChatResult.observe(this, Observer {
            if (it is Result.Success && it.data.succeeded) saveChatToken(it.data.token, ChatInitializeActionIgnorer)
        })
        viewModel.authenticateChatResult.observe(this, Observer {
            if (it is Result.Success && it.data.succeeded) saveChatToken(it.data.token, ChatAuthenticateActionIgnorer)
        })
        viewModel.getMeResult.observe(this, Observer {
            if (it is Result.Success && it.data.succeeded) {
                // A missing picture URL leaves the cached picture as it was.
                it.data.data?.loggedUser?.profilePictureUrl?.let { url -> CoreApp.profilePicture = url }
                LoginManager(this).startValidations(GetMeActionIgnorer)
            }
        })
    }

    fun showBottomNavigation() {
        bottomNavigationLayout.animate().cancel()
        // Resetting translationY undoes a slide made by hideBottomNavigationAnimation.
        bottomNavigationLayout.translationY = 0f
        bottomNavigationLayout.visibility = View.VISIBLE
    }

    fun hideBottomNavigation() {
        bottomNavigationLayout.animate().cancel()
        // GONE frees the bar's space, unlike the slide, which leaves the bar VISIBLE but off
        // screen.
        bottomNavigationLayout.visibility = View.GONE
    }

    /**
     * A bar slid away is still VISIBLE, so the offset is checked too.
     */
    fun isShowingBottomNavigation(): Boolean =
        bottomNavigationLayout.visibility == View.VISIBLE && bottomNavigationLayout.translationY == 0f

    fun showBottomNavigationAnimation() {
        if (isShowingBottomNavigation()) return
        bottomNavigationLayout.visibility = View.VISIBLE
        // Animates from wherever the bar is now, so a bar that is half slid out comes back without
        // a jump.
        ObjectAnimator.ofFloat(bottomNavigationLayout, View.TRANSLATION_Y, bottomNavigationLayout.translationY, 0f)
            .setDuration(BOTTOM_NAVIGATION_ANIMATION_MS)
            .start()
    }

    fun hideBottomNavigationAnimation() {
        if (bottomNavigationLayout.visibility != View.VISIBLE) return
        // The slide distance is the bar's own height. Before layout that height is 0, and with
        // translationY also 0 the early return below leaves the bar in place.
        val height = bottomNavigationLayout.height.toFloat()
        if (bottomNavigationLayout.translationY == height) return
        ObjectAnimator.ofFloat(bottomNavigationLayout, View.TRANSLATION_Y, bottomNavigationLayout.translationY, height)
            .setDuration(BOTTOM_NAVIGATION_ANIMATION_MS)
            .start()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Added pages are popped first. Example: on the discover tab with no added page, back
        // opens home; on home, back leaves as usual.
        when {
            supportFragmentManager.backStackEntryCount > 0 -> super.onBackPressed()
            supportFragmentManager.findFragmentByTag(TAG_HOME)?.isVisible != true -> openHomeFragment()
            else -> super.onBackPressed()
        }
    }

    companion object {
        /**
         * These tags name both the fragments and, for added pages, their back-stack entries.
         */
        private const val TAG_HOME = "HomeFragment"
        private const val TAG_DISCOVER = "NewDiscoverFragment"
        private const val TAG_MESSAGING = "MessagingFragment"
        private const val TAG_NOTIFICATIONS = "NotificationsFragment"
        private const val TAG_PROFILE = "ProfileFragment"
        private const val TAG_SEARCH = "SearchFragment"
        private const val TAG_CART = "CartFragment"
        /**
         * Used for both the show slide and the hide slide.
         */
        private const val BOTTOM_NAVIGATION_ANIMATION_MS = 200L

        /**
         * The pages that a guest sent to sign in returns to (CoreApp.landingPage, also set by the
         * cart and profile pages).
         */
        const val LANDING_NONE = 0
        /**
         * handleIntent opens a page only for LANDING_CART and LANDING_PROFILE, and it resets the
         * value to 0 afterwards.
         */
        const val LANDING_CART = 500
        const val LANDING_PROFILE = 503
    }
}
