/*
 * Runs the onboarding screen: a showcase pager that advances on its own, plus entry points for
 * guest access, Facebook login, registration and sign-in. A Facebook login starts in
 * faceBookLogin, comes back through onActivityResult into the callback set in initializeFacebook,
 * and then goes to viewModel.authenticateFacebook. The view model's LiveData results are handled
 * in observeViewModel, which either opens a registration screen or stores the token and decoded
 * user payload and then leaves for HomeActivity. Injection through component.injector must run
 * before anything reads viewModel, showCaseAdapter or viewModelFactory. The fields authType and
 * isLoaded are shared by the callbacks and observers and decide which branch runs.
 */
package com.fendetra.modacruzv3.pages.showcase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.model.AuthenticateResponse
import com.fendetra.modacruzv3.core.model.UserPayload
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DecodeUtils
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.register.RegisterFragment
import com.fendetra.modacruzv3.pages.registerwithfb.RegisterWithFBFragment
import com.fendetra.modacruzv3.pages.registerwithhi.RegisterWithHiFragment
import com.fendetra.modacruzv3.pages.signin.SigninFragment
import com.fendetra.modacruzv3.pages.signin.ioc.SignInComponent
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModel
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType
import java.io.IOException
import java.io.StringReader
import java.util.Arrays
import javax.inject.Inject
import org.json.JSONException
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import timber.log.Timber

/**
 * Implements the two listener interfaces so that SigninFragment and RegisterFragment, opened from
 * here, can call back to open the username-recovery or social registration screens.
 */
class ShowcaseFragment : BaseFragment(),
    SigninFragment.ForgotUserNameClickListener,
    RegisterFragment.NeedFacebookRregisterListener {

    /**
     * Filled by component.injector in onViewCreated, so it must not be read before that call.
     */
    @Inject
    lateinit var showCaseAdapter: ShowCasePageAdapter

    /**
     * The same lazy instance is passed to registerCallback and to onActivityResult, so results
     * from the Facebook activity reach the callback registered in initializeFacebook.
     */
    private val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    private val component: SignInComponent by lazy {
        ComponentManager.signInComponent()
    }

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    companion object {
        fun newInstance() = ShowcaseFragment()
    }

    /**
     * Lazy and reads viewModelFactory, so the first access must come after injection. It is scoped
     * to this fragment, so the Facebook callback and the observers share fbName, fbEmail, fbImage,
     * fbId and fbToken through it.
     */
    val viewModel: SignInViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SignInViewModel::class.java]
    }

    /**
     * Assigned at the end of buttonActions and restarted from onPageSelected, so each page change
     * starts a new three-second countdown.
     */
    private lateinit var timer: CountDownTimer

    /**
     * Chooses the branch in the authenticateFacebookResult observer: 1 takes the Facebook path, 2
     * takes the other social path. faceBookLogin sets it to 1.
     */
    private var authType: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.showcase_fragment, container, false)

    /**
     * The order matters: injection first, then buttonActions (reads showCaseAdapter), then
     * observeViewModel (reads viewModel), then initializeFacebook.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component.injector(this)
        // Logs the onboarding event each time the view is created, not once per fragment.
        FirebaseLogUtil.event("onboarding")


        val huaweiSignupLayout =
            requireView().findViewById<FrameLayout>(R.id.flSignUpWithHuawei)
        // The layout is hidden here, and its click listener in buttonActions does nothing.
        huaweiSignupLayout.gone()
        buttonActions()
        observeViewModel()
        initializeFacebook()
    }

    private var isHuaweiLoaded = false
    /**
     * Set to true just before a registration screen is opened. Later results and callbacks check
     * it so they do not navigate a second time. It is reset only in onDestroy, so it stays true
     * while the same fragment instance lives.
     */
    var isLoaded = false
    /**
     * Wires all click handlers, attaches the adapter and page indicator to the pager, and starts
     * the auto-advance timer.
     */
    private fun buttonActions() {
        requireView().findViewById<LinearLayout>(R.id.btnSkip).setOnClickListener {
            // The response arrives through guestTokenResult in observeViewModel and is not
            // returned here.
            viewModel.guestToken()
        }
        requireView().findViewById<RelativeLayout>(R.id.btnFBLoginLayout).setOnClickListener {
            faceBookLogin()
        }

        requireView().findViewById<FrameLayout>(R.id.flSignUpWithHuawei).setOnClickListener {
        }
        requireView().findViewById<Button>(R.id.btnRegister).setOnClickListener {
            openRegister()
        }
        requireView().findViewById<TextView>(R.id.btnSignIn).setOnClickListener {
            openSigInClass()
        }
        // Keeps one page on each side of the current page alive.
        requireView().findViewById<ViewPager>(R.id.vpShowcasePager).offscreenPageLimit = 1
        requireView().findViewById<ViewPager>(R.id.vpShowcasePager).adapter = showCaseAdapter
        // Binds the indicator to the same pager so the selected dot follows the current page.
        requireView().findViewById<PageIndicatorView>(R.id.showcasePageIndicator)
            .setViewPager(requireView().findViewById(R.id.vpShowcasePager))
        requireView().findViewById<PageIndicatorView>(R.id.showcasePageIndicator)
            .setSelectedColor(ContextCompat.getColor(requireContext(), R.color.indicactor_color_1))
        requireView().findViewById<PageIndicatorView>(R.id.showcasePageIndicator)
            .setUnselectedColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.indicactor_color_2
                )
            )
        requireView().findViewById<PageIndicatorView>(R.id.showcasePageIndicator)
            .setAnimationType(AnimationType.WORM)
        requireView().findViewById<ViewPager>(R.id.vpShowcasePager)
            ?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Runs for a swipe and for a timer-driven change alike. Cancelling before starting
                // means a manual swipe resets the wait to a full three seconds before the next
                // automatic advance.
                override fun onPageSelected(position: Int) {
                    timer.cancel()
                    timer.start()
                }
            })
        // Runs 3000 ms in total with 1000 ms ticks that do nothing, so only onFinish acts. It is
        // started once here, and every later run comes from onPageSelected.
        timer =
            object : CountDownTimer(
                3000, 1000
            ) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // view can be null once the fragment's view is destroyed, and requireView
                    // would throw then. This check makes a late onFinish do nothing.
                    if (view?.findViewById<ViewPager>(R.id.vpShowcasePager) != null) {
                        // Wraps at the end: with 4 pages, item 3 goes to 0 and item 1 goes to 2.
                        // Each resulting page selection restarts the timer, so the pager keeps
                        // cycling.
                        if (requireView().findViewById<ViewPager>(R.id.vpShowcasePager).currentItem == showCaseAdapter.count - 1) {
                            requireView().findViewById<ViewPager>(R.id.vpShowcasePager)
                                .setCurrentItem(0)
                        } else {
                            requireView().findViewById<ViewPager>(R.id.vpShowcasePager)
                                .setCurrentItem(
                                    requireView().findViewById<ViewPager>(R.id.vpShowcasePager).currentItem + 1
                                )
                        }
                    }
                }
            }.start()
    }

    private fun observeViewModel() {
        // Observers use the view lifecycle as owner, so they stop with the view and are not
        // added twice when the view is recreated.
        viewModel.guestTokenResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    // A Progress with loading false does nothing. The dialog is hidden in the
                    // Success and Failure branches and in onPause.
                    if (result.loading) {
                        showLoading(this.context)
                    }
                }
                is Result.Success -> {
                    hideLoading()
                    // read before userLogout, which sets it back to true
                    val fromSplash = CoreApp.isFromSplash
                    // When a Facebook auto-login was stored earlier, the SDK session is ended too
                    // before the app login is cleared.
                    if (PrefUtil.getBoolean(
                            getString(R.string.autoLoginFacebook),
                            false
                        )
                    ) LoginManager.getInstance().logOut()
                    CoreApp.userLogout()
                    // The guest token is stored under the same key that the login paths use; a
                    // null token is stored as an empty string.
                    PrefUtil.putString("authenticateToken", result.data.token ?: "")
                    // Coming from the splash screen, HomeActivity opens as a fresh task. Otherwise
                    // the user returns to the screen that opened onboarding.
                    if (fromSplash) {
                        openHome()
                    } else {
                        requireActivity().onBackPressed()
                    }
                }
                is Result.Failure -> {
                    hideLoading()
                    // A failed guest token request shows a message; the user can tap skip again.
                    Toast.makeText(requireContext(), R.string.failed_post_try_again, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Decision table for a Success. If succeeded and authType 1, needRegister opens
        // RegisterWithFBFragment, and otherwise the login is completed. If succeeded and authType
        // is not 1, only authType 2 without needRegister completes the login. If not succeeded and
        // authType 2, needRegister opens RegisterWithHiFragment. If not succeeded with any other
        // authType, the first validation message is shown. Every navigation also requires isLoaded
        // to be false.
        viewModel.authenticateFacebookResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading) {
                        showLoading(this.context)
                    }
                }
                is Result.Failure -> {

                }
                is Result.Success -> {
                    hideLoading()
                    if (result.data.succeeded) {
                        if (authType == 1) {
                            if (result.data.needRegister && !isLoaded) {
                                // The token and id are read back from prefs, where onSuccess wrote
                                // them. Name, email and image come from the view model, which the
                                // asynchronous Graph request fills, so these values are typed
                                // String? and may be null.
                                val fields =
                                    mapOf(getString(R.string.facebookAccessTOken) to PrefUtil.getString(
                                        getString(
                                            R.string.facebookAccessTOken
                                        ), ""
                                    ),
                                        getString(R.string.facebookId) to PrefUtil.getString(
                                            getString(R.string.facebookId),
                                            ""
                                        ),
                                        getString(R.string.facebookName) to viewModel.fbName,
                                        getString(R.string.facebookEmail) to viewModel.fbEmail,
                                        getString(R.string.facebookProfileImage) to viewModel.fbImage)
                                // Set before navigating, so the last Success that LiveData
                                // delivers again to a new observer after view recreation does not
                                // open the registration screen twice.
                                isLoaded = true
                                FragmentUtil.changeFragment(
                                    activity,
                                    R.id.showcaseFragmentContainer,
                                    "RegisterWithFBFragment",
                                    RegisterWithFBFragment.newInstance(fields)
                                )
                            } else if (!isLoaded) {
                                // Completes the login: stores the token, decodes the payload,
                                // sends the register event, shows a snackbar, sets the auto-login
                                // and logged-in flags, saves the payload in memory and as JSON,
                                // then leaves the screen.
                                FirebaseLogUtil.event("register_facebook_success")
                                PrefUtil.putString(
                                    "authenticateToken",
                                    result.data.token ?: ""
                                )
                                // getUserPayload may return null. In that case
                                // payload?.accountId.toString() sends the text "null" as the
                                // account id.
                                val payload = getUserPayload(
                                    result.data.token ?: "",
                                    requireContext()
                                )

                                EventManager.getInstance()
                                    .sendRegisterEvent(payload?.accountId.toString())
                                Snackbar.show(
                                    requireView().findViewById(R.id.showcaseFragmentLayout),
                                    getString(R.string.register_success),
                                    context
                                )
                                // The guest-token branch reads this flag to decide whether to log
                                // out of the Facebook SDK.
                                PrefUtil.putBoolean(getString(R.string.autoLoginFacebook), true)
                                FirebaseLogUtil.event("login_facebook_successful")
                                PrefUtil.putBoolean(getString(R.string.isLogged), true)
                                CoreApp.saveLoginData(payload)
                                PrefUtil.saveLoginData(Gson().toJson(payload))
                                // With a pending landingAction, only this activity finishes and
                                // refresh_tab is set for the screen underneath. Otherwise openHome
                                // replaces the whole task.
                                if (CoreApp.landingAction != null) {
                                    requireActivity().finish()
                                    PrefUtil.putBoolean(
                                        "refresh_tab",
                                        true
                                    )
                                } else {
                                    openHome()
                                }
                            }
                        } else {
                            // Any other authType value falls through with no action and no
                            // message.
                            if (authType == 2 && !result.data.needRegister && !isLoaded) {
                                FirebaseLogUtil.event("register_huawei_success")
                                PrefUtil.putString(
                                    "authenticateToken",
                                    result.data.token ?: ""
                                )
                                val payload = getUserPayload(
                                    result.data.token ?: "",
                                    requireContext()
                                )
                                EventManager.getInstance()
                                    .sendRegisterEvent(payload?.accountId.toString())
                                Snackbar.show(
                                    requireView().findViewById(R.id.showcaseFragmentLayout),
                                    getString(R.string.register_success),
                                    context
                                )
                                // Uses a literal key here, while the Facebook path uses a string
                                // resource for its flag.
                                PrefUtil.putBoolean("auto_login_huawei", true)
                                FirebaseLogUtil.event("login_huawei_successful")
                                PrefUtil.putBoolean(getString(R.string.isLogged), true)
                                CoreApp.saveLoginData(payload)
                                PrefUtil.saveLoginData(Gson().toJson(payload))
                                if (CoreApp.landingAction != null) {
                                    requireActivity().finish()
                                    PrefUtil.putBoolean(
                                        "refresh_tab",
                                        true
                                    )
                                } else {
                                    openHome()
                                }
                            }
                        }
                    } else {
                        // An unsuccessful response can still carry needRegister. For authType 2 it
                        // leads to registration and not to an error message.
                        if (authType == 2) {
                            if (result.data.needRegister && !isLoaded) {
                                // These keys are literals written elsewhere in prefs. The Facebook
                                // map builds its keys from string resources.
                                val fields =
                                    mapOf("hi_auth_code" to PrefUtil.getString("hi_auth_code", ""),
                                        "hi_open_id" to PrefUtil.getString("hi_open_id", ""),
                                        "name" to viewModel.hiName,
                                        "mail" to viewModel.hiMail,
                                        "image" to viewModel.hiImage
                                    )
                                isLoaded = true
                                FragmentUtil.changeFragment(
                                    activity,
                                    R.id.showcaseFragmentContainer,
                                    "RegisterWithHIFragment",
                                    RegisterWithHiFragment.newInstance(fields)
                                )
                            }
                        } else {
                            // With no validation messages, firstOrNull gives null and orEmpty
                            // turns it into an empty snackbar text.
                            Snackbar.show(
                                requireView().findViewById(R.id.showcaseFragmentLayout),
                                result.data.validationMessages?.firstOrNull()?.message.orEmpty(),
                                context
                            )
                        }
                    }
                }
            }
        }

        // Unlike the authenticate observer, this one checks neither authType nor isLoaded and does
        // not set isLoaded before navigating.
        viewModel.registerFBResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading) {
                        showLoading(this.context)
                    }
                }
                is Result.Success -> {
                    hideLoading()
                    if (result.data.succeeded) {
                        if (result.data.needRegister) {
                           // Registration cannot go ahead without an email, so a missing email
                           // leads to the failure snackbar.
                           if ( viewModel.fbEmail != null) {
                               val fields =
                                   mapOf(getString(R.string.facebookAccessTOken) to PrefUtil.getString(
                                       getString(
                                           R.string.facebookAccessTOken
                                       ), ""
                                   ),
                                       getString(R.string.facebookId) to PrefUtil.getString(
                                           getString(R.string.facebookId),
                                           ""
                                       ),
                                       getString(R.string.facebookName) to viewModel.fbName,
                                       getString(R.string.facebookEmail) to viewModel.fbEmail,
                                       getString(R.string.facebookProfileImage) to viewModel.fbImage)
                               FragmentUtil.changeFragment(
                                   activity,
                                   R.id.showcaseFragmentContainer,
                                   "RegisterWithFBFragment",
                                   RegisterWithFBFragment.newInstance(fields)
                               )
                           } else {
                               Snackbar.show(
                                       requireView().findViewById(R.id.showcaseFragmentLayout),
                                   getString(R.string.fb_login_failure),
                                   context
                               )

                           }
                        } else {
                            // Same completion sequence as the authenticate path: token, payload,
                            // event, snackbar, flags, saved login data, then finish or openHome.
                            FirebaseLogUtil.event("register_facebook_success")
                            PrefUtil.putString(
                                "authenticateToken",
                                result.data.token ?: ""
                            )
                            val payload = getUserPayload(
                                result.data.token ?: "",
                                requireContext()
                            )
                            EventManager.getInstance().sendRegisterEvent(payload?.accountId.toString())
                            Snackbar.show(
                                requireView().findViewById(R.id.showcaseFragmentLayout),
                                getString(R.string.register_success),
                                context
                            )
                            PrefUtil.putBoolean(getString(R.string.autoLoginFacebook), true)
                            FirebaseLogUtil.event("login_facebook_successful")
                            PrefUtil.putBoolean(getString(R.string.isLogged), true)
                            CoreApp.saveLoginData(payload)
                            PrefUtil.saveLoginData(Gson().toJson(payload))
                            if (CoreApp.landingAction != null) {
                                requireActivity().finish()
                                PrefUtil.putBoolean(
                                    "refresh_tab",
                                    true
                                )
                            } else {
                                openHome()
                            }
                        }
                    } else {
                        // The server answered but did not succeed. Its first validation message is
                        // shown, or an empty string if there is none.
                        Snackbar.show(
                            requireView().findViewById(R.id.showcaseFragmentLayout),
                            result.data.validationMessages?.firstOrNull()?.message.orEmpty(),
                            context
                        )

                    }
                }
                is Result.Failure -> {
                    hideLoading()
                    // An IOException is treated as a connectivity problem and gets a long toast.
                    // Any other error gets the generic short toast.
                    if (result.e is IOException) {
                        Toast.makeText(requireContext(), R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(requireContext(), R.string.failed_post_try_again, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only resets the duplicate-navigation guard when the fragment itself is destroyed, not
        // when only its view is.
        isLoaded = false
    }

    // Decodes the middle part of the token into the user payload and stores the raw JSON
    private fun getUserPayload(
        token: String,
        context: Context
    ): UserPayload? {
        // Expects a token with at least two dot-separated segments and decodes the second one. For
        // "a.b.c", parts[1] is "b". A token without a dot, including the empty string used for a
        // null token, makes parts[1] throw.
        val parts = token.trim().split(".")
        val secondPart = DecodeUtils(context).getJson(parts[1])
        val decodetoken = secondPart.trim()

        var userPayload: UserPayload? = null;
        // Tries strict parsing first. On any exception it retries with a lenient JsonReader, which
        // accepts malformed JSON such as unquoted names. An exception from the lenient parse
        // reaches the caller.
        try {
            userPayload = Gson().fromJson(decodetoken, UserPayload::class.java)
        } catch (e: Exception) {
            val reader = JsonReader(StringReader(decodetoken))
            reader.isLenient = true;
            userPayload = Gson().fromJson(reader, UserPayload::class.java)
        }
        // The decoded JSON is stored even when parsing returns null, which Gson does for empty
        // input.
        PrefUtil.putString(
            "userPayload",
            decodetoken
        )
        return userPayload
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the LoginManager callback registered in initializeFacebook
        // would never receive the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Registers the callback on the LoginManager singleton and runs on every onViewCreated.
     * onSuccess stores the credentials, starts the profile request and then either authenticates
     * or opens registration.
     */
    private fun initializeFacebook() {

        val logger = AppEventsLogger.newLogger(requireActivity())

        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // These prefs entries are read back when building the field maps for
                    // RegisterWithFBFragment.
                    PrefUtil.putString(
                        getString(R.string.facebookAccessTOken),
                        loginResult.accessToken.token
                    )
                    PrefUtil.putString(
                        getString(R.string.facebookId),
                        loginResult.accessToken.userId
                    )

                    // Runs asynchronously, so the view-model fields may still be unset when
                    // authenticateFacebook below is called. as? String yields null for a missing
                    // or non-string field. Only JSONException is caught.
                    val request =
                        GraphRequest.newMeRequest(loginResult.accessToken) { _, response ->
                            try {
                                viewModel.fbName = response.jsonObject?.get("name") as? String
                                viewModel.fbEmail = response.jsonObject?.get("email") as? String
                                // The picture URL is built from the access token and does not use
                                // the requested picture field.
                                viewModel.fbImage =
                                    "https://graph.facebook.com/me/picture?access_token=${loginResult.accessToken.token}"

                            } catch (e: JSONException) {
                                Timber.e(e)
                            }
                        }


                    val parameters = Bundle()
                    // Limits the Graph response to these profile fields.
                    parameters.putString("fields", "id,name,first_name,last_name,email,picture,link")
                    request.setParameters(parameters)
                    request.executeAsync()

                    logger.logEvent("register_facebook_attempt")
                    FirebaseLogUtil.event("register_facebook_attempt")
                    // Assigned just before the !! uses below, so those cannot fail here.
                    viewModel.fbId = loginResult.accessToken.userId
                    viewModel.fbToken = loginResult.accessToken.token
                    val model = FacebookAuthenticateRequest(
                        1,
                        viewModel.fbToken!!,
                        viewModel.fbId!!,
                        ""
                    )
                    // When isLoaded is already true, the server call is skipped and
                    // RegisterWithFBFragment opens directly with the stored values. Otherwise the
                    // result comes back through authenticateFacebookResult.
                    if (isLoaded) {
                        val fields =
                            mapOf(getString(R.string.facebookAccessTOken) to PrefUtil.getString(
                                getString(
                                    R.string.facebookAccessTOken
                                ), ""
                            ),
                                getString(R.string.facebookId) to PrefUtil.getString(
                                    getString(R.string.facebookId),
                                    ""
                                ),
                                getString(R.string.facebookName) to viewModel.fbName,
                                getString(R.string.facebookEmail) to viewModel.fbEmail,
                                getString(R.string.facebookProfileImage) to viewModel.fbImage)
                        isLoaded = true
                        FragmentUtil.changeFragment(
                            activity,
                            R.id.showcaseFragmentContainer,
                            "RegisterWithFBFragment",
                            RegisterWithFBFragment.newInstance(fields)
                        )
                    } else {
                        viewModel.authenticateFacebook(model)

                    }
                }

                // Only a snackbar is shown; authType and isLoaded stay as they were.
                override fun onCancel() {
                    Snackbar.show(
                        requireView().findViewById(R.id.showcaseFragmentLayout),
                        getString(R.string.fb_login_cancel),
                        context
                    )

                }

                // Shows a snackbar; the exception itself is neither logged nor inspected.
                override fun onError(exception: FacebookException) {
                    Snackbar.show(
                        requireView().findViewById(R.id.showcaseFragmentLayout),
                        getString(R.string.fb_login_error),
                        context
                    )
                }
            })

    }


    private fun faceBookLogin() {
        // Set before the login starts, so the authenticate observer later takes the Facebook
        // branch. The result returns through onActivityResult, not as a return value.
        authType = 1
        LoginManager.getInstance()
            .logInWithReadPermissions(
                this,
                Arrays.asList("public_profile", "email")
            )
    }

    /**
     * The listener is set on the instance so RegisterFragment can call onNeedFacebookRegister or
     * onNeedHuaweiRegister back into this fragment.
     */
    private fun openRegister() {
        val fragment = RegisterFragment.newInstance()
        fragment.needFacebookRregisterListener = this
        FragmentUtil.addFragment(
            activity,
            R.id.showcaseFragmentContainer,
            "RegisterFragment",
            fragment, true
        )
    }

    /**
     * Sets this fragment as the forgot-username listener before adding SigninFragment to the
     * container.
     */
    private fun openSigInClass() {
        val fragment = SigninFragment.newInstance()
        fragment.forgotUserNameClickListener = this
        FragmentUtil.addFragment(
            activity,
            R.id.showcaseFragmentContainer,
            "SignInFragment",
            fragment, true
        )
    }

    /**
     * Hides any loading dialog left over from a Progress result before the fragment pauses.
     */
    override fun onPause() {
        hideLoading()

        super.onPause()
    }

    /**
     * clearTask with clearTop makes HomeActivity the root of a new task. Finishing this activity
     * as well keeps onboarding from staying on the back stack.
     */
    private fun openHome() {
        requireActivity().startActivity(
            requireActivity().intentFor<HomeActivity>()
                .clearTask()
                .clearTop()
        )
        requireActivity().finish()
    }

    /**
     * Called from SigninFragment. It opens RegisterFragment with the given email and sets the
     * listener again on the new instance.
     */
    override fun onForgotUserNameClicked(email: String?) {
        val fragment = RegisterFragment.newInstance(true, email)

        fragment.needFacebookRregisterListener = this
        FragmentUtil.addFragment(
            activity,
            R.id.showcaseFragmentContainer,
            "RegisterFragment",
            fragment, true
        )
    }

    /**
     * Called back by RegisterFragment with a ready field map, which is passed on unchanged to
     * RegisterWithFBFragment.
     */
    override fun onNeedFacebookRegister(data: Map<String, String?>) {
        FragmentUtil.changeFragment(
            activity,
            R.id.showcaseFragmentContainer,
            "RegisterWithFBFragment",
            RegisterWithFBFragment.newInstance(data)
        )
    }

    /**
     * Called back by RegisterFragment. It opens RegisterWithHiFragment in the same container with
     * the data it receives.
     */
    override fun onNeedHuaweiRegister(data: Map<String, String?>) {
        FragmentUtil.changeFragment(
            activity,
            R.id.showcaseFragmentContainer,
            "RegisterWithFBFragment",
            RegisterWithHiFragment.newInstance(data)
        )
    }
}
