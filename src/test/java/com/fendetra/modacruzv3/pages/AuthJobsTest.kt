package com.fendetra.modacruzv3.pages

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.facebook.FacebookSdk
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign in (issue "auth") from the showcase: the form's own checks, the API's answer to a wrong
 * password, and the home screen after a right one. Runs against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private lateinit var stub: ApiStub

    @Before
    fun start() {
        stub = ApiStub.startForApp()
        // What the Facebook package's own start-up provider does in a merged manifest; its
        // background work (which calls Facebook's host) is kept from running.
        FacebookSdk.setExecutor { }
        FacebookSdk.setApplicationId("0")
        FacebookSdk.sdkInitialize(org.robolectric.RuntimeEnvironment.getApplication())
        PrefUtil.setLogOutData()
        CoreApp.saveLoginData(null)
    }

    @After
    fun stop() {
        stub.stop()
    }

    /** The showcase with its sign-in form opened, the name and password typed in. */
    private fun signInForm(userName: String, password: String): ShowcaseActivity {
        val showcase = ScreenRun.start(ShowcaseActivity::class.java)
        ScreenRun.settle(500)
        showcase.findViewById<View>(R.id.btnSignIn).performClick()
        ScreenRun.settle(500)
        showcase.findViewById<EditText>(R.id.etUsername).setText(userName)
        showcase.findViewById<EditText>(R.id.etPassword).setText(password)
        return showcase
    }

    @Test
    fun signingInOpensTheHomeScreenSignedIn() {
        ScreenRun.register("irem_askida", "Irem2024")
        val showcase = signInForm("irem_askida", "Irem2024")

        showcase.findViewById<View>(R.id.lyBtnLogin).performClick()

        assertEquals(HomeActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        assertTrue(CoreApp.isLoggedUser())
        assertEquals("irem_askida", PrefUtil.getString(showcase.getString(R.string.username), ""))
    }

    @Test
    fun aWrongPasswordShowsTheApisMessageUnderThePassword() {
        ScreenRun.register("burak_stil", "Burak2024")
        val showcase = signInForm("burak_stil", "Burak2025")

        showcase.findViewById<View>(R.id.lyBtnLogin).performClick()

        assertNull(ScreenRun.nextStarted(3000))
        val message = showcase.findViewById<TextView>(R.id.tvPasswordValidationMessage)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("Şifreniz hatalı.", message.text.toString())
        assertFalse(CoreApp.isLoggedUser())
    }

    @Test
    fun anEmptyPasswordIsRefusedBeforeAnyRequest() {
        ScreenRun.register("nil_dolap", "Nil2024")
        val showcase = signInForm("nil_dolap", "")

        showcase.findViewById<View>(R.id.lyBtnLogin).performClick()

        assertNull(ScreenRun.nextStarted(2000))
        assertEquals("", PrefUtil.getString("authenticateToken", ""))
    }

    private fun findFragment(manager: FragmentManager, tag: String): Fragment? =
        manager.findFragmentByTag(tag)
            ?: manager.fragments.asSequence().mapNotNull { findFragment(it.childFragmentManager, tag) }.firstOrNull()

    @Test
    fun forgotPasswordSendsTheMailAndShowsTheApisText() {
        ScreenRun.register("defne_vintage", "Defne2024")
        val showcase = signInForm("defne_vintage", "")

        showcase.findViewById<View>(R.id.tvForgotPassword).performClick()
        ScreenRun.settle(500)
        val forgot = findFragment(showcase.supportFragmentManager, "forgot")!!.requireView()
        forgot.findViewById<View>(R.id.btnForgotPassword).performClick()
        ScreenRun.settle(3000)

        assertEquals(View.VISIBLE, forgot.findViewById<View>(R.id.ll_success_popup).visibility)
        assertEquals(
            "Şifre yenileme bağlantısı defne_vintage@posta.example adresine gönderildi.",
            forgot.findViewById<TextView>(R.id.tvEmailSent).text.toString()
        )
    }

    @Test
    fun registeringWithTheFormOpensTheHomeScreenSignedIn() {
        val showcase = ScreenRun.start(ShowcaseActivity::class.java)
        ScreenRun.settle(500)
        showcase.findViewById<View>(R.id.btnRegister).performClick()
        ScreenRun.settle(500)
        val form = findFragment(showcase.supportFragmentManager, "RegisterFragment")!!.requireView()
        form.findViewById<EditText>(R.id.username).setText("ece_retro")
        form.findViewById<EditText>(R.id.email).setText("ece_retro@posta.example")
        form.findViewById<EditText>(R.id.password).setText("Ece2024x")
        form.findViewById<android.widget.CheckBox>(R.id.conditionsOfMembership).isChecked = true

        form.findViewById<View>(R.id.btnRegister).performClick()

        assertEquals(HomeActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        assertTrue(CoreApp.isLoggedUser())
    }
}
