package com.fendetra.modacruzv3.pages

import android.content.Intent
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.model.PushData
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start (issue "start"): the splash loads the init data and signs in with the saved login or
 * as a guest, the home screen opens the pages that links and pushes name, and logging out starts
 * again as a guest. Runs against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private lateinit var stub: ApiStub
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        stub = ApiStub.startForApp()
        PrefUtil.setLogOutData()
        CoreApp.saveLoginData(null)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun saveLogin(userName: String, password: String) {
        PrefUtil.setLoginData(userName, password)
    }

    @Test
    fun aFirstStartIsAGuestsAndOpensTheShowcase() {
        ScreenRun.start(SplashActivity::class.java)

        val next = ScreenRun.nextStarted()

        assertEquals(ShowcaseActivity::class.java.name, next?.component?.className)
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
        assertEquals("deniz_gardrop", CoreApp.user_!!.userName)
    }

    @Test
    fun aWrongSavedPasswordSendsToTheShowcaseToSignInAgain() {
        ScreenRun.register("ece_dolap", "Ece2024")
        saveLogin("ece_dolap", "yanlis-sifre")
        ScreenRun.start(SplashActivity::class.java)

        val next = ScreenRun.nextStarted()

        assertEquals(ShowcaseActivity::class.java.name, next?.component?.className)
        assertFalse(CoreApp.isLoggedUser())
    }

    @Test
    fun withoutAConnectionTheSplashStopsBeforeAnyRequest() {
        val connectivity = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null)
        ScreenRun.start(SplashActivity::class.java)

        assertNull(ScreenRun.nextStarted(2000))
        assertEquals("", PrefUtil.getString("authenticateToken", ""))
    }

    @Test
    fun anOpenedPushMessageOpensThePageThatItNames() {
        ScreenRun.register("selin_moda", "Selin2024")
        saveLogin("selin_moda", "Selin2024")
        CoreApp.savePushData(PushData("fashionstore://product/2"))
        ScreenRun.start(SplashActivity::class.java)

        val home = ScreenRun.nextStarted()
        assertEquals("fashionstore://product/2", home?.getStringExtra("notification_page"))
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
        assertEquals(HomeActivity.LANDING_CART, CoreApp.landingPage)
    }

    @Test
    fun loggingOutClearsTheSavedLoginAndStartsAgainAsAGuest() {
        ScreenRun.register("kaan_vitrin", "Kaan2024")
        saveLogin("kaan_vitrin", "Kaan2024")
        ScreenRun.start(SplashActivity::class.java)
        val homeIntent = ScreenRun.nextStarted()
        val home = ScreenRun.start(HomeActivity::class.java, homeIntent)

        home.showLogoutDialog(app.getString(R.string.hesaptan_cik_uyari), true)
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

        assertEquals(SplashActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        assertFalse(CoreApp.isLoggedUser())
        assertEquals("", PrefUtil.getString(app.getString(R.string.username), ""))
        assertEquals("", PrefUtil.getString("authenticateToken", ""))
    }

    @Test
    fun aFilteredLinkOpensTheListWithItsFilters() {
        val home = ScreenRun.start(HomeActivity::class.java)

        home.parseDeeplink("fendetra://filtered/12/*/5,7")
        ScreenRun.settle()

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

        home.parseDeeplink("fashionstore://product/")
        home.parseDeeplink("fashionstore://nosuchpage/3")

        assertNull(ScreenRun.nextStarted(1000))
    }
}
