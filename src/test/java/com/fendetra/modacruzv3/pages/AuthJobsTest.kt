/*
 * Drives the sign-in and registration screens end to end under Robolectric. Activities are started
 * through ScreenRun, views found by id are clicked and typed into, and the test waits with settle
 * or settleUntil before reading results. Some checks go around the app with a plain OkHttpClient
 * to BuildConfig.API_URL to confirm what the server stored. run.stub exposes the messages the
 * server sent, and the reset link and phone code are read from those. Success is judged by the
 * next started activity, CoreApp's login state and the saved preferences.
 */
package com.fendetra.modacruzv3.pages

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.internal.CallbackManagerImpl
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.ScreenRun.settleUntil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseFragment
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sign in (issue "auth") from the showcase: the form's own checks, the API's answer to a wrong
 * password, and the home screen after a right one. Runs against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * Wraps each test; its stub field is what the mail and phone checks read sent messages from.
     */
    @get:Rule
    val run = ScreenRun.Process()

    /** The showcase with its sign-in form opened, the name and password typed in. */
    private fun signInForm(userName: String, password: String): ShowcaseActivity {
        val showcase = ScreenRun.start(ShowcaseActivity::class.java)
        ScreenRun.settle(500)
        // Each settle lets the showcase, and then the opened form, finish appearing before views
        // are looked up by id.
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

        // The next started activity must be the home screen, and the user name must be saved under
        // its resource key.
        assertEquals(HomeActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        assertTrue(CoreApp.isLoggedUser())
        assertEquals("irem_askida", PrefUtil.getString(showcase.getString(R.string.username), ""))
    }

    @Test
    fun aWrongPasswordShowsTheApisMessageUnderThePassword() {
        ScreenRun.register("burak_stil", "Burak2024")
        val showcase = signInForm("burak_stil", "Burak2025")

        showcase.findViewById<View>(R.id.lyBtnLogin).performClick()

        // No activity starts after the refusal. The API's message appears under the password field
        // instead.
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

        // No screen opens and authenticateToken stays empty, so the form stops the empty password
        // itself.
        assertNull(ScreenRun.nextStarted(2000))
        assertEquals("", PrefUtil.getString("authenticateToken", ""))
    }

    /**
     * Looks up the tag in this manager first, then depth-first in each fragment's child manager.
     * The first match wins, and null means there is none anywhere.
     */
    private fun findFragment(manager: FragmentManager, tag: String): Fragment? =
        manager.findFragmentByTag(tag)
            ?: manager.fragments.asSequence().mapNotNull { findFragment(it.childFragmentManager, tag) }.firstOrNull()

    @Test
    fun forgotPasswordSendsTheMailAndShowsTheApisText() {
        ScreenRun.register("defne_vintage", "Defne2024")
        // The password is left empty, since the forgot-password step is reached without it.
        val showcase = signInForm("defne_vintage", "")

        showcase.findViewById<View>(R.id.tvForgotPassword).performClick()
        ScreenRun.settle(500)
        val forgot = findFragment(showcase.supportFragmentManager, "forgot")!!.requireView()
        forgot.findViewById<View>(R.id.btnForgotPassword).performClick()
        // The success popup shows the API's text naming the registered mail address.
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
        // The register form is found by its tag and filled with a name, mail, password and a
        // ticked terms box.
        val form = findFragment(showcase.supportFragmentManager, "RegisterFragment")!!.requireView()
        form.findViewById<EditText>(R.id.username).setText("ece_retro")
        form.findViewById<EditText>(R.id.email).setText("ece_retro@posta.example")
        form.findViewById<EditText>(R.id.password).setText("Ece2024x")
        form.findViewById<android.widget.CheckBox>(R.id.conditionsOfMembership).isChecked = true

        // This one click must both register and sign in, judged by the home screen and the login
        // state.
        form.findViewById<View>(R.id.btnRegister).performClick()

        assertEquals(HomeActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        assertTrue(CoreApp.isLoggedUser())
    }

    /**
     * A plain GET outside the app, with the optional token sent as a bearer header. The !! fails
     * the test when there is no body.
     */
    private fun get(url: String, token: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(url).apply { if (token != null) header("Authorization", "Bearer $token") }.build()
    ).execute().body()!!.string()

    /** Sends a page's form as a browser would: its action, its hidden token and the given field. */
    private fun submit(page: String, name: String, value: String): String {
        // Takes the first action attribute and hidden token on the page. Because each answer is
        // itself the page with the next form, calls can be chained.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val token = Regex("name=\"token\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val body = FormBody.Builder().add("token", token).add(name, value).build()
        return OkHttpClient().newCall(Request.Builder().url(action).post(body).build()).execute().body()!!.string()
    }

    /** Whether the API signs the user in with this password. */
    private fun signsIn(userName: String, password: String): Boolean = OkHttpClient().newCall(
        Request.Builder().url(BuildConfig.API_URL + "api/auth/Authenticate").post(
            FormBody.Builder().add("username", userName).add("password", password).build()
        ).build()
    ).execute().body()!!.string().contains("\"succeeded\":true")

    /**
     * Waits for the fragment's view, not only the fragment, because its views are read right
     * after.
     */
    private fun registerForm(): Pair<ShowcaseActivity, View> {
        val showcase = ScreenRun.start(ShowcaseActivity::class.java)
        ScreenRun.settle(500)
        showcase.findViewById<View>(R.id.btnRegister).performClick()
        settleUntil { findFragment(showcase.supportFragmentManager, "RegisterFragment")?.view != null }
        return showcase to findFragment(showcase.supportFragmentManager, "RegisterFragment")!!.requireView()
    }

    @Test
    fun theRegisterFormSuggestsAFreeNameAndTurnsDownATakenOne() {
        val (_, form) = registerForm()
        val userName = form.findViewById<EditText>(R.id.username)
        val message = form.findViewById<TextView>(R.id.tvUserNameValidationMessage)
        val button = form.findViewById<View>(R.id.btnRegister)

        // The form fills in a suggested name on its own, so the test waits for it and expects uye.
        settleUntil { userName.text.isNotEmpty() }
        assertEquals("uye", userName.text.toString())
        form.findViewById<EditText>(R.id.email).setText("ayse2@posta.example")
        form.findViewById<EditText>(R.id.password).setText("Ayse2024x")
        form.findViewById<CheckBox>(R.id.conditionsOfMembership).isChecked = true
        // The name ayse brings up the message and keeps the register button disabled.
        userName.setText("ayse")
        settleUntil { message.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("Bu kullanıcı adı alınmış.", message.text.toString())
        assertFalse(button.isEnabled)

        // A free name hides the message again and re-enables the button once its check returns.
        userName.setText("ayse_ikinci")
        settleUntil { button.isEnabled }
        assertEquals(View.GONE, message.visibility)
        assertTrue(button.isEnabled)
    }

    @Test
    fun theAgreementsLinksOpenTheTermsPagesThatTheApiServes() {
        val (showcase, form) = registerForm()
        val agreement = form.findViewById<TextView>(R.id.userAggrement)
        val text = agreement.text as Spanned
        // The spans are sorted by start offset so the titles come out in reading order.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(2, links.size)

        // For each link: click it, wait for the sozlesme dialog and read the URL its WebView last
        // loaded. The dialog is dismissed and settled before the next link reuses the tag. That
        // URL is then fetched directly and its h1 is taken.
        val titles = links.map { link ->
            link.onClick(agreement)
            settleUntil { showcase.supportFragmentManager.findFragmentByTag("sozlesme") != null }
            val dialog = showcase.supportFragmentManager.findFragmentByTag("sozlesme") as DialogFragment
            val url = shadowOf(dialog.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
            dialog.dismiss()
            ScreenRun.settle(300)
            Regex("<h1>(.*)</h1>").find(get(url))!!.groupValues[1]
        }

        assertEquals(listOf("Üyelik Koşulları", "Kişisel Verilerin Korunması Hakkında Bilgilendirme"), titles)
    }

    @Test
    fun theMailsLinkRenewsThePasswordOnceBothFieldsAgree() {
        ScreenRun.register("seda_yeni", "Seda2024")
        ScreenRun.start(SplashActivity::class.java) // the guest's first start saves a guest token
        ScreenRun.started(ShowcaseActivity::class.java)
        val showcase = signInForm("seda_yeni", "")
        showcase.findViewById<View>(R.id.tvForgotPassword).performClick()
        ScreenRun.settle(500)
        findFragment(showcase.supportFragmentManager, "forgot")!!.requireView()
            .findViewById<View>(R.id.btnForgotPassword).performClick()
        // Waits until a message to the user's mail is recorded, then takes the first link in it
        // that matches the site's pattern.
        settleUntil { run.stub.lastMessageTo("seda_yeni@posta.example") != null }
        val link = Regex("https://fashionstore\\.example/\\S+").find(run.stub.lastMessageTo("seda_yeni@posta.example")!!)!!.value

        // the guest opens the mail's link: the splash has the site's link turned into the app's
        ScreenRun.start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // The link opens the splash, which hands over to home, and home must show
        // ReNewPasswordFragment.
        val home = ScreenRun.follow(HomeActivity::class.java)
        settleUntil { home.supportFragmentManager.findFragmentByTag("ReNewPasswordFragment")?.view != null }
        val page = (home.supportFragmentManager.findFragmentByTag("ReNewPasswordFragment") as DialogFragment).requireView()
        page.findViewById<EditText>(R.id.etReNewPassword).setText("Seda2025")
        // The two fields differ, so a snackbar reports the mismatch and the old password still
        // signs in.
        page.findViewById<EditText>(R.id.etReNewPasswordAgain).setText("Seda2052")
        page.findViewById<View>(R.id.btnReNewPassword).performClick()
        settleUntil { page.rootView.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        val snack = page.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Şifreler birbirini tutmuyor.", snack.text.toString())
        assertTrue(signsIn("seda_yeni", "Seda2024"))

        page.findViewById<EditText>(R.id.etReNewPasswordAgain).setText("Seda2025")
        page.findViewById<View>(R.id.btnReNewPassword).performClick()
        // Waits until the snackbar text differs from the mismatch message, which marks the second
        // answer.
        settleUntil {
            page.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() != snack.text.toString()
        }

        // Afterwards the new password signs in and the old one no longer does.
        assertTrue(signsIn("seda_yeni", "Seda2025"))
        assertFalse(signsIn("seda_yeni", "Seda2024"))
    }

    @Test
    fun phoneValidationSendsACodeAndAcceptsOnlyThatCode() {
        ScreenRun.register("cem_telefon", "Cem2024")
        // The app is signed in first, because the validation page is opened with the user's token.
        ScreenRun.signIn("cem_telefon", "Cem2024")

        val validate = ScreenRun.start(PhoneValidateActivity::class.java)
        val web = shadowOf(validate.findViewById<WebView>(R.id.wvPhoneValidate))
        settleUntil { web.lastLoadedUrl != null }
        // The token the WebView sent is reused for the direct requests, so they act as the same
        // user.
        val token = web.lastAdditionalHttpHeaders["Authorization"]!!.removePrefix("Bearer ")
        assertEquals(BuildConfig.API_URL + "web/hesap-dogrula", web.lastLoadedUrl)
        // The phone is entered with a leading 0 and spaces, and the code is then read from the
        // message sent to the ten digits without them.
        val codePage = submit(get(web.lastLoadedUrl, token), "phone", "0532 123 45 67")
        val code = Regex("\\d{6}").find(run.stub.lastMessageTo("5321234567")!!)!!.value

        // Any six digits other than the real code are sent, using 654321 only when the real code
        // is 123456.
        val wrong = submit(codePage, "code", if (code == "123456") "654321" else "123456")
        assertTrue(wrong.contains("Kod hatalı."))
        val done = submit(wrong, "code", code)
        val result = Regex("href=\"(fashionstore://[^\"]+)\"").find(done)!!.groupValues[1]
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(validate.findViewById(R.id.wvPhoneValidate), result))

        // Taking it over finishes the activity with RESULT_OK and sets is_phone_validated, and the
        // API reports the phone as validated too.
        assertTrue(validate.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(validate).resultCode)
        assertTrue(PrefUtil.getBoolean("is_phone_validated", false))
        assertTrue(get(BuildConfig.API_URL + "api/user/GetAccountValidationStatus", token).contains("\"phoneValidated\":true"))
    }

    @Test
    fun facebookGoesToItsSignInHostAndWithATokenTheFormRegisters() {
        val showcase = ScreenRun.start(ShowcaseActivity::class.java)
        ScreenRun.settle(500)
        showcase.findViewById<View>(R.id.btnFBLoginLayout).performClick()
        // The click starts the Facebook SDK's FacebookActivity, whose intent carries the login
        // request.
        val host = ScreenRun.nextStarted()!!
        assertEquals("com.facebook.FacebookActivity", host.component!!.className)

        // what the host hands back: a token for the request it was given
        val request = host.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        // Builds an access token as the host would hand it back for that request.
        val token = AccessToken("fb-jeton-1", "0", "1029384756", listOf("public_profile", "email"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // createTokenResult is reached by reflection with isAccessible set; the Parcelable it
        // returns goes into the result intent.
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        // The result is delivered to the ShowcaseFragment with the SDK's login request code, as
        // the host's answer would be.
        showcase.supportFragmentManager.fragments.first { it is ShowcaseFragment }.onActivityResult(
            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", result)
        )
        // After the token result the RegisterWithFBFragment form appears and takes a wardrobe name
        // and the terms tick.
        settleUntil { findFragment(showcase.supportFragmentManager, "RegisterWithFBFragment")?.view != null }
        val form = findFragment(showcase.supportFragmentManager, "RegisterWithFBFragment")!!.requireView()
        form.findViewById<EditText>(R.id.etWardropeName).setText("kerem_fb")
        form.findViewById<CheckBox>(R.id.cbTermsOfMembership).isChecked = true
        // Waits until Continue is enabled, because clicking it earlier would not register.
        settleUntil { form.findViewById<View>(R.id.lyContinue).isEnabled }
        form.findViewById<View>(R.id.lyContinue).performClick()

        assertEquals(HomeActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        assertTrue(CoreApp.isLoggedUser())
        // The signed-in user carries the wardrobe name typed into the form.
        assertEquals("kerem_fb", CoreApp.user_!!.userName)
    }

    @Test
    fun hiWithTheCodeItsHostGaveOpensItsFormThatRegisters() {
        val (showcase, form) = registerForm()
        // what the Hi account host leaves after its sign-in
        PrefUtil.putString("hi_auth_code", "hi-kod-77")
        PrefUtil.putString("hi_open_id", "hi-openid-77")
        // With the code and open id stored, the Hi register button opens the same
        // RegisterWithFBFragment form.
        form.findViewById<View>(R.id.btnHIRegister).performClick()
        settleUntil { findFragment(showcase.supportFragmentManager, "RegisterWithFBFragment")?.view != null }

        val hiForm = findFragment(showcase.supportFragmentManager, "RegisterWithFBFragment")!!.requireView()
        hiForm.findViewById<CheckBox>(R.id.cbTermsOfMembership).isChecked = true
        hiForm.findViewById<EditText>(R.id.etWardropeName).setText("zeynep")
        // zeynep brings up the wardrobe-name message and keeps Continue disabled; lale_hi then
        // enables it.
        settleUntil { hiForm.findViewById<View>(R.id.tvWardrobeNameValidMessage).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, hiForm.findViewById<View>(R.id.tvWardrobeNameValidMessage).visibility)
        assertFalse(hiForm.findViewById<View>(R.id.lyContinue).isEnabled)
        hiForm.findViewById<EditText>(R.id.etWardropeName).setText("lale_hi")
        settleUntil { hiForm.findViewById<View>(R.id.lyContinue).isEnabled }
        assertTrue(hiForm.findViewById<View>(R.id.lyContinue).isEnabled)
        hiForm.findViewById<View>(R.id.lyContinue).performClick()

        assertEquals(HomeActivity::class.java.name, ScreenRun.nextStarted()?.component?.className)
        // Registering through this form signs in under the typed name.
        assertEquals("lale_hi", CoreApp.user_!!.userName)
    }
}
