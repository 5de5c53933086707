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
}
