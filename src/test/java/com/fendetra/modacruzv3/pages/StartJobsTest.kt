/*
 * Robolectric tests that drive the app's start screens through ScreenRun and check the outcome.
 * Most tests start an activity, take the next intent that screen starts with nextStarted, and pass
 * that intent on to the next start to follow the chain from splash to showcase or home. Each test
 * then checks the started class, the extras, CoreApp's signed-in state and the "authenticateToken"
 * value in PrefUtil. Where a saved login is used, ScreenRun.register and saveLogin must come
 * before the splash starts, because the splash reads the saved login as it starts.
 */
package com.fendetra.modacruzv3.pages

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.model.PushData
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.data.model.tablist.Tab
import com.fendetra.modacruzv3.data.model.tablist.TabListData
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.advancedwebview.AdvancedWebViewFragment
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.home.HomePagerAdapter
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.MessagingFragment
import com.fendetra.modacruzv3.pages.messaging.notifications.NotificationsFragment
import com.fendetra.modacruzv3.pages.newdiscover.NewDiscoverFragment
import com.fendetra.modacruzv3.pages.profile.ProfileFragment
import com.fendetra.modacruzv3.pages.search.SearchFragment
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start (issue "start"): the splash loads the init data and signs in with the saved login or
 * as a guest, the showcase goes on as a guest, the home screen's navigation opens its pages and
 * the pages that links and pushes name, the web pages load their addresses, and logging out
 * starts again as a guest. Runs against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule
    val run = ScreenRun.Process()
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only stores the pair in PrefUtil; whether the splash accepts it depends on what was
     * registered with ScreenRun (compare the right and wrong passwords in the tests below).
     */
    private fun saveLogin(userName: String, password: String) {
        PrefUtil.setLoginData(userName, password)
    }

    /** A new user's saved login, signed in by the splash, on the home screen that it opens. */
    private fun signedInHome(userName: String, password: String): HomeActivity {
        ScreenRun.register(userName, password)
        return ScreenRun.homeAs(userName, password)
    }

    private fun tabTitles(home: HomeActivity): List<String> {
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /**
     * The fragment now in the flContent container, which the bottom navigation and the open*
     * methods of HomeActivity replace.
     */
    private fun page(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.flContent)

    /** The home feed's first tab shows the rows of its list on screen. */
    private fun firstTabShowsItsRows(home: HomeActivity) {
        // requireView throws if the first tab's fragment has no view yet, so this must run after
        // the home screen has settled.
        val tab = (home.findViewById<ViewPager>(R.id.mainViewPager).adapter as HomePagerAdapter).getItem(0).requireView()
        // The rows come from a request, so this waits for itemCount above zero before checking
        // that the list is shown; adapter!! fails at once if no adapter is set.
        ScreenRun.settleUntil { tab.findViewById<RecyclerView>(R.id.productListRecylerView).adapter!!.itemCount > 0 }
        ScreenRun.shown(tab, R.id.productListRecylerView)
    }

    /**
     * Robolectric's WebView shadow records the last URL and headers passed to loadUrl without
     * loading anything.
     */
    private fun webViewOf(dialog: DialogFragment) = shadowOf(dialog.requireView().findViewById<WebView>(R.id.webView))

    @Test
    fun aFirstStartIsAGuestsAndOpensTheShowcase() {
        ScreenRun.start(SplashActivity::class.java)

        val next = ScreenRun.nextStarted()

        assertEquals(ShowcaseActivity::class.java.name, next?.component?.className)
        // With no saved login the splash still leaves a non-empty token, the guest's; the ""
        // default makes a missing key count as empty.
        assertNotEquals("", PrefUtil.getString("authenticateToken", ""))
        assertFalse(CoreApp.isLoggedUser())
    }

    @Test
    fun theSavedLoginSignsInAndOpensTheHomeScreen() {
        ScreenRun.register("deniz_gardrop", "Deniz2024")
        saveLogin("deniz_gardrop", "Deniz2024")
        ScreenRun.start(SplashActivity::class.java)

        val next = ScreenRun.nextStarted()

        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(CoreApp.isLoggedUser())
        // user_!! throws if the sign-in left no user, so a missing user fails here rather than on
        // the name.
        assertEquals("deniz_gardrop", CoreApp.user_!!.userName)
    }

    @Test
    fun aWrongSavedPasswordSendsToTheShowcaseToSignInAgain() {
        ScreenRun.register("ece_dolap", "Ece2024")
        // The user exists but the saved password differs, so the sign-in fails and the splash
        // falls back to the showcase.
        saveLogin("ece_dolap", "yanlis-sifre")
        ScreenRun.start(SplashActivity::class.java)

        val next = ScreenRun.nextStarted()

        assertEquals(ShowcaseActivity::class.java.name, next?.component?.className)
        assertFalse(CoreApp.isLoggedUser())
    }

    @Test
    fun withoutAConnectionTheSplashStopsBeforeAnyRequest() {
        val connectivity = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // A null active network makes ConnectivityManager report no connection to the splash.
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null)
        ScreenRun.start(SplashActivity::class.java)

        assertNull(ScreenRun.nextStarted(2000))
        // The token stays empty, so no guest or user token was stored.
        assertEquals("", PrefUtil.getString("authenticateToken", ""))
    }

    @Test
    fun anOpenedPushMessageOpensThePageThatItNames() {
        ScreenRun.register("selin_moda", "Selin2024")
        saveLogin("selin_moda", "Selin2024")
        // Saved before the splash starts: the splash hands it to home as the "notification_page"
        // extra, and home turns "product/2" into ProductDetailActivity with ProductId 2.
        CoreApp.savePushData(PushData("fashionstore://product/2"))
        ScreenRun.start(SplashActivity::class.java)

        val home = ScreenRun.nextStarted()
        assertEquals("fashionstore://product/2", home?.getStringExtra("notification_page"))
        // The splash's intent is passed on, so HomeActivity starts with the extra that the splash
        // set.
        ScreenRun.start(HomeActivity::class.java, home)
        val page = ScreenRun.nextStarted()

        assertEquals(ProductDetailActivity::class.java.name, page?.component?.className)
        assertEquals(2, page?.getIntExtra("ProductId", 0))
        assertFalse(CoreApp.isObsalioNotNull())
    }

    @Test
    fun aGuestAskingForTheCartIsSentToSignInAndComesBackToIt() {
        val home = ScreenRun.start(HomeActivity::class.java)

        home.openCartFragment()

        assertEquals(ShowcaseActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        // The cart is recorded as the landing page, so the sign-in flow knows which page to come
        // back to.
        assertEquals(HomeActivity.LANDING_CART, CoreApp.landingPage)
    }

    @Test
    fun loggingOutClearsTheSavedLoginAndStartsAgainAsAGuest() {
        val home = signedInHome("kaan_vitrin", "Kaan2024")

        home.showLogoutDialog(app.getString(R.string.hesaptan_cik_uyari), true)
        // Robolectric keeps the last AlertDialog shown; clicking its positive button confirms the
        // logout.
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

        assertEquals(SplashActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        assertFalse(CoreApp.isLoggedUser())
        // The saved user name is read under the key held in R.string.username, so an empty value
        // means the saved login was removed.
        assertEquals("", PrefUtil.getString(app.getString(R.string.username), ""))
        assertEquals("", PrefUtil.getString("authenticateToken", ""))
    }

    @Test
    fun aFilteredLinkOpensTheListWithItsFilters() {
        val home = ScreenRun.start(HomeActivity::class.java)

        // Traced: "12" becomes CATEGORY_ID, "*" CATEGORY_SUBCAT, "5,7" BRAND_ID, and the filtered
        // list gets FILTER_TYPE 8.
        home.parseDeeplink("fendetra://filtered/12/*/5,7")
        ScreenRun.settle()

        // !! fails the test at once if no fragment was added under this tag.
        val list = home.supportFragmentManager.findFragmentByTag("FilteredProductList")!!
        val args = list.requireArguments()
        assertEquals(8, args.getInt(app.getString(R.string.FILTER_TYPE)))
        assertEquals("12", args.getString(app.getString(R.string.CATEGORY_ID)))
        assertEquals("*", args.getString(app.getString(R.string.CATEGORY_SUBCAT)))
        assertEquals("5,7", args.getString(app.getString(R.string.BRAND_ID)))
    }

    @Test
    fun aLinkWithoutAnIdOrOfAnUnknownPageOpensNothing() {
        val home = ScreenRun.start(HomeActivity::class.java)

        // An empty id and an unknown page name are both dropped, so neither call starts a screen.
        home.parseDeeplink("fashionstore://product/")
        home.parseDeeplink("fashionstore://nosuchpage/3")

        assertNull(ScreenRun.nextStarted(1000))
    }

    @Test
    fun theShowcasesPagesGoOnToTheHomeScreenAsAGuest() {
        ScreenRun.start(SplashActivity::class.java)
        // The splash's next intent is passed on, as the real start does.
        val showcase = ScreenRun.start(ShowcaseActivity::class.java, ScreenRun.nextStarted())
        ScreenRun.settle(500)

        val titles = app.resources.getStringArray(R.array.showcase_titles)
        // The pager has three pages, and the title shown first is the first entry of
        // showcase_titles.
        assertEquals(3, showcase.findViewById<ViewPager>(R.id.vpShowcasePager).adapter!!.count)
        assertEquals(titles[0], showcase.findViewById<TextView>(R.id.tvShowcaseTitle).text.toString())
        showcase.findViewById<View>(R.id.btnSkip).performClick()

        assertEquals(HomeActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        // Skipping both starts home and finishes the showcase, so back does not return to it.
        assertTrue(showcase.isFinishing)
        assertNotEquals("", PrefUtil.getString("authenticateToken", ""))
        assertFalse(CoreApp.isLoggedUser())
    }

    @Test
    fun aGuestSentToSignInWhoGoesOnAsAGuestReturnsToTheScreenHeCameFrom() {
        // Marks the showcase as not opened by the splash; its skip then only finishes and starts
        // nothing.
        CoreApp.isFromSplash = false
        val showcase = ScreenRun.start(ShowcaseActivity::class.java)

        showcase.findViewById<View>(R.id.btnSkip).performClick()

        assertNull(ScreenRun.nextStarted(2000))
        assertTrue(showcase.isFinishing)
    }

    @Test
    fun theBottomNavigationOpensEachPageOfTheHomeScreen() {
        val home = signedInHome("defne_butik", "Defne2024")
        ScreenRun.settle()
        val navigation = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)

        assertTrue(page(home) is HomeFragment)
        // A signed-in user gets five tabs; the guest test below gets only the first three.
        assertEquals(listOf("Yeni Gelenler", "Keşfet", "Popüler", "Haberler", "Favorilerim"), tabTitles(home))
        firstTabShowsItsRows(home)
        val tabs = home.findViewById<ViewPager>(R.id.mainViewPager)
        // Moves through every tab in turn; with five tabs the pager ends on index 4.
        for (i in 0 until tabs.adapter!!.count) {
            tabs.currentItem = i
            ScreenRun.settle(500)
        }
        assertEquals(4, tabs.currentItem)
        // Home is last, so the loop also checks that the home page comes back after the others.
        for ((item, pageClass) in listOf(
            R.id.navigation_discover to NewDiscoverFragment::class.java,
            R.id.navigation_messaging to MessagingFragment::class.java,
            R.id.navigation_profile to ProfileFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java
        )) {
            navigation.selectedItemId = item
            ScreenRun.settle(500)
            // The message holds the fragment's toString, so a failure shows which page was open.
            assertTrue("${page(home)}", pageClass.isInstance(page(home)))
        }
        // Add product starts an activity instead of replacing the page, and the selection goes
        // back to home.
        navigation.selectedItemId = R.id.navigation_add_product

        assertEquals(AddProductActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        assertEquals(R.id.navigation_home, navigation.selectedItemId)
    }

    @Test
    fun aHomeFeedOfThreeTabsOpensOnItsActiveTab() {
        val home = signedInHome("ece_vintage", "Ece2024")
        ScreenRun.settle()
        val filter = "{\"RootCategoryId\":[1],\"ListingOrderType\":\"Yeniden Eskiye\"}"
        // Only Keşfet, at index 1, is built with true as its last argument, and the pager opens at
        // 1; the tab list must be set before openHomeFragment rebuilds the feed.
        home.tabList = TabListData(listOf(
            Tab("Yeni Gelenler", "productlist", filter, "", 1, "productlist?TabId=1", false),
            Tab("Keşfet", "discover", null, "", 2, "", true),
            Tab("Popüler", "productlist", filter, "", 3, "productlist?TabId=3", false)
        ))

        home.openHomeFragment()
        ScreenRun.settle(500)

        assertEquals(listOf("Yeni Gelenler", "Keşfet", "Popüler"), tabTitles(home))
        assertEquals(1, home.findViewById<ViewPager>(R.id.mainViewPager).currentItem)
    }

    @Test
    fun aGuestsHomeFeedHasNoSignedInTabsAndItsProfileSendsToSignIn() {
        // The splash run leaves a guest token; its next intent is read only to clear it, and home
        // is started without it.
        ScreenRun.start(SplashActivity::class.java)
        ScreenRun.nextStarted()
        val home = ScreenRun.start(HomeActivity::class.java)
        ScreenRun.settle()
        val navigation = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)

        assertEquals(listOf("Yeni Gelenler", "Keşfet", "Popüler"), tabTitles(home))
        firstTabShowsItsRows(home)
        // As a guest, profile sends to the showcase, records LANDING_PROFILE and leaves both the
        // selection and the page on home.
        navigation.selectedItemId = R.id.navigation_profile

        assertEquals(ShowcaseActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        assertEquals(HomeActivity.LANDING_PROFILE, CoreApp.landingPage)
        assertEquals(R.id.navigation_home, navigation.selectedItemId)
        assertTrue(page(home) is HomeFragment)
    }

    @Test
    fun theEntryPointsOfOtherScreensOpenSearchNotificationsAndTheCart() {
        val home = signedInHome("mert_aski", "Mert2024")
        val pages = home.supportFragmentManager

        home.openNotificationFragment()
        ScreenRun.settle(500)
        assertTrue(page(home) is NotificationsFragment)
        // Notifications open under the messaging item of the bottom navigation.
        assertEquals(R.id.navigation_messaging, home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        home.openSearchFragment()
        ScreenRun.settle(500)
        assertTrue(page(home) is SearchFragment)
        home.openCartFragment()
        ScreenRun.settle(500)
        assertNotNull(pages.findFragmentByTag("CartFragment"))
        home.openHomeFragment()
        ScreenRun.settle(500)

        assertTrue(page(home) is HomeFragment)
        // Going back to home leaves no fragment under the "SearchFragment" tag.
        assertNull(pages.findFragmentByTag("SearchFragment"))
    }

    @Test
    fun aSearchSuggestionOpensTheListOfItsIdsOrElseOfItsWords() {
        val home = ScreenRun.start(HomeActivity::class.java)

        // A suggestion with ids gives FILTER_TYPE 9 with "category" "1" and "brand" "2", and no
        // "sub_category" because none was given; one with only a title gives FILTER_TYPE 3 with
        // the title as SEARCH_KEY.
        home.openProductListByLiveresult(SuggestKeywordResultDTO(categoryId = 1, brandId = 2, title = "Zara elbise"))
        home.openProductListByLiveresult(SuggestKeywordResultDTO(title = "keten gömlek"))
        ScreenRun.settle(500)

        // The lists are filtered in the fragment manager's order, so index 0 is the one opened by
        // the first call.
        val lists = home.supportFragmentManager.fragments.filter { it.tag == "SearchProductList" }.map { it.requireArguments() }
        assertEquals(9, lists[0].getInt(app.getString(R.string.FILTER_TYPE)))
        assertEquals("1", lists[0].getString("category"))
        assertEquals("2", lists[0].getString("brand"))
        assertNull(lists[0].getString("sub_category"))
        assertEquals(3, lists[1].getInt(app.getString(R.string.FILTER_TYPE)))
        assertEquals("keten gömlek", lists[1].getString(app.getString(R.string.SEARCH_KEY)))
    }

    @Test
    fun anAppLinkASiteLinkAndALandingPageOpenThePagesThatTheyName() {
        ScreenRun.register("lale_stil", "Lale2024")
        saveLogin("lale_stil", "Lale2024")
        // The link is the data of a VIEW intent; the splash passes it on to home, which opens
        // product 3.
        ScreenRun.start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("fashionstore://product/3")))
        ScreenRun.start(HomeActivity::class.java, ScreenRun.nextStarted())

        assertEquals(3, ScreenRun.nextStarted()?.getIntExtra("ProductId", 0))
        // a site link of a product, turned into an app link by the API
        ScreenRun.start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://fashionstore.example/urun/6")))
        ScreenRun.start(HomeActivity::class.java, ScreenRun.nextStarted())
        assertEquals(6, ScreenRun.nextStarted()?.getIntExtra("ProductId", 0))
        // A "land_page" extra gives the page's path without a scheme, and "product/4" opens
        // product 4.
        ScreenRun.start(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("land_page", "product/4"))
        assertEquals(4, ScreenRun.nextStarted()?.getIntExtra("ProductId", 0))
    }

    @Test
    fun aWebLinkLoadsItsPageWithTheTokenOnlyOnTheApisHost() {
        val home = ScreenRun.start(HomeActivity::class.java)
        // Set after home has started, so the web page must read the token at load time to send
        // this value.
        PrefUtil.putString("authenticateToken", "misafir-1")
        val apiPage = BuildConfig.API_URL + "App/sss"

        home.parseDeeplink("fashionstore://webview/$apiPage", "SSS")
        ScreenRun.settle(500)
        val apiDialog = home.supportFragmentManager.findFragmentByTag("WebViewDialogFragment") as DialogFragment
        assertEquals(apiPage, webViewOf(apiDialog).lastLoadedUrl)
        assertEquals("Bearer misafir-1", webViewOf(apiDialog).lastAdditionalHttpHeaders["Authorization"])
        // Both dialogs use the same tag, so the first is dismissed and settled before the second
        // is looked up.
        apiDialog.dismiss()
        ScreenRun.settle(300)
        home.parseDeeplink("fashionstore://webview/file:///android_asset/yardim.html", "Yardım")
        ScreenRun.settle(500)
        val localDialog = home.supportFragmentManager.findFragmentByTag("WebViewDialogFragment") as DialogFragment

        assertEquals("file:///android_asset/yardim.html", webViewOf(localDialog).lastLoadedUrl)
        // ?. allows for no header map at all, which the shadow records when loadUrl is called
        // without headers.
        assertNull(webViewOf(localDialog).lastAdditionalHttpHeaders?.get("Authorization"))
    }

    @Test
    fun theWebPageScreenLoadsTheAddressThatItIsGiven() {
        // Static fields, set before the start, since the screen reads them when it is created.
        WebViewActivity.headerTitle = "Sipariş detayı"
        WebViewActivity.loadUrl = BuildConfig.API_URL + "App/order/7"

        val screen = ScreenRun.start(WebViewActivity::class.java)

        assertEquals(BuildConfig.API_URL + "App/order/7", shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Sipariş detayı", screen.findViewById<TextView>(R.id.tvHeader).text.toString())
    }

    @Test
    fun aWebTabLoadsItsAddressOnlyWhenItIsShown() {
        val home = ScreenRun.start(HomeActivity::class.java)
        val url = BuildConfig.API_URL + "App/kesfet-android"
        val tab = AdvancedWebViewFragment.newInstance("Keşfet", url, false)
        // Marked hidden before it is added, so creating its view loads nothing.
        tab.userVisibleHint = false
        // commitNow adds the fragment at once, so requireView below has a view to return.
        home.supportFragmentManager.beginTransaction().add(R.id.flContent, tab).commitNow()
        val web = shadowOf(tab.requireView().findViewById<WebView>(R.id.wvContent))

        assertNull(web.lastLoadedUrl)
        tab.userVisibleHint = true
        // No settle between, so making the tab visible loads the address at once.
        assertEquals(url, web.lastLoadedUrl)
    }
}
