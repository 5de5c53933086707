package com.fendetra.modacruzv3.pages

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.profile.ProfileFragment
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profiles (issue "profile"), signed in as ayse: my profile, and following another user. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private lateinit var stub: ApiStub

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

    private fun settle(ms: Long = 2000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Signs in as ayse through the splash and opens the home screen that it starts. */
    private fun homeAsAyse(): HomeActivity {
        PrefUtil.setLoginData("ayse", "Ayse1234")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 8000
        while (next?.component == null && System.currentTimeMillis() < end) {
            settle(50)
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    @Test
    fun myProfileTabShowsItsPages() {
        val home = homeAsAyse()

        home.openProfileFragment()
        settle()

        val page = home.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
        assertTrue(page.requireView().findViewById<ViewPager>(R.id.profile_viewPager).adapter!!.count > 0)
    }

    @Test
    fun followingAnotherUserTurnsTheButtonAndCountsTheFollower() {
        val home = homeAsAyse()

        home.openWardopeFragment("2", "mehmet")
        settle()
        val page = home.supportFragmentManager.findFragmentByTag("UserProfileWardrope") as UserProfileWardrope
        val view = page.requireView()
        assertEquals("mehmet", view.findViewById<TextView>(R.id.wardropeUsername).text.toString())
        val before = view.findViewById<TextView>(R.id.wardropeFollowersCount).text.toString().toInt()
        view.findViewById<Button>(R.id.wardropeFollowButton).performClick()
        settle()

        assertEquals(before + 1, view.findViewById<TextView>(R.id.wardropeFollowersCount).text.toString().toInt())
        assertEquals(home.getString(R.string.wardrope_unfollow), view.findViewById<Button>(R.id.wardropeFollowButton).text.toString())
    }
}
