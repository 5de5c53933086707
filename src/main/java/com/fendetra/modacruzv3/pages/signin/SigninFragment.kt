/*
 * Drives the sign-in screen, which offers a username/password login and a Facebook login. Both go
 * through SignInViewModel, and their results come back through its LiveData. onViewCreated wires
 * views, listeners and observers, then prefills stored credentials. The form path runs from the
 * button click through checkAndRequest and viewModel.authenticate to the authenticateResult
 * observer. The Facebook path runs from loginWithFacebook through the SDK activity result, a
 * GraphRequest profile fetch and authenticateFacebook to the authenticateFacebookResult observer.
 * The shared fields authType and isLoaded decide which branch a Facebook result takes, and
 * successful logins persist a decoded UserPayload and then finish the activity or open
 * HomeActivity.
 */
package com.fendetra.modacruzv3.pages.signin

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.constants.Constants
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.model.AuthenticateMessage
import com.fendetra.modacruzv3.core.model.UserPayload
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DecodeUtils
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.UserValidations
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.registerwithfb.RegisterWithFBFragment
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModel
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.obsalio.Obsalio
import com.obsalio.events.ObsalioEventLogin

import java.io.IOException
import java.io.StringReader

import javax.inject.Inject

import org.json.JSONException

/**
 * Also acts as ForgotPasswordFragment's email listener, so that dialog's callback can be forwarded
 * to the host through onForgotemailClicked.
 */
class SigninFragment : BaseFragment(),
    ForgotPasswordFragment.ForgotEmailClickListener {

    /**
     * Kept in a field so onDestroyView can detach the same instance that registerKeyboardListener
     * attached.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Filled by component.inject in onViewCreated; reading viewModel before that throws because
     * this lateinit is still unset.
     */
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory
    private val component by lazy { ComponentManager.signInComponent() }
    /**
     * One manager is shared by the callback registered in initializeFacebook and by
     * onActivityResult, which hands it the login result.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }
    private val userValidations by lazy { UserValidations() }

    private var etUsername: EditText? = null
    private var etPassword: EditText? = null
    private var tvShowPassword: TextView? = null
    /**
     * Chooses the branch in the authenticateFacebookResult observer; within this class only
     * loginWithFacebook writes it, and always to 1.
     */
    var authType = 1 //1 facebook ; 2 huawei
    /**
     * One-shot guard for the Facebook path. onSuccess resets it to false before the profile
     * request, and a registration hand-off sets it to true. After that, observer branches that
     * require !isLoaded ignore further results.
     */
    var isLoaded = false

    /**
     * Supplied by the host; while it is null, forgot-username and registration requests are
     * dropped without any message.
     */
    var forgotUserNameClickListener: ForgotUserNameClickListener? = null
    internal var rootLayout: ScrollView? = null

    /**
     * Created on first use with the injected factory, so it must not be touched before
     * component.inject runs.
     */
    internal val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SignInViewModel::class.java)
    }

    /**
     * Host callbacks: one for forgot-username with an optional prefilled email, and two for
     * registration hand-offs that carry the profile map built in the observer.
     */
    interface ForgotUserNameClickListener {
        fun onForgotUserNameClicked(email: String?)
        fun onNeedFacebookRegister(data: Map<String, String?>)
        fun onNeedHuaweiRegister(data: Map<String, String?>)
    }

    companion object {
        fun newInstance() = SigninFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_signin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before registerActions and observeViewModel, which reach viewModel and
        // therefore viewModelFactory.
        component.inject(this)
        FirebaseLogUtil.event("login_page")
        etUsername = view.findViewById(R.id.etUsername)
        etPassword = view.findViewById(R.id.etPassword)
        tvShowPassword = view.findViewById(R.id.tvShowPassword)
        // rootLayout has to be set before registerKeyboardListener, which dereferences it with !!.
        rootLayout = view.findViewById(R.id.signInFragmentLayout)
        registerActions()
        registerViewChangeListeners()
        registerKeyboardListener()
        initializeFacebook()
        observeViewModel()

        // Prefills the form and enables the login button only when both stored values are
        // non-empty. Otherwise the button starts disabled until checkInputsEmpty enables it.
        val username = PrefUtil.getString(getString(R.string.username), "")
        val password = PrefUtil.getString(getString(R.string.userPassword), "")
        if (username != "" && password != "") {
            etUsername!!.setText(username)
            etPassword!!.setText(password)
            tvShowPassword!!.visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.lyBtnLogin).isEnabled = true

        } else {
            requireView().findViewById<RelativeLayout>(R.id.lyBtnLogin).isEnabled = false
        }
        val flSignInWithHuawei = requireView().findViewById<FrameLayout>(R.id.flSignInWithHuawei)
        // The alternative sign-in frame is always hidden on this screen.
        flSignInWithHuawei.gone()

        // Focus and the soft keyboard request are posted with a 100 ms delay instead of running
        // inline; the safe call tolerates etUsername being null by then.
        etUsername!!.postDelayed({
            etUsername?.requestFocusFromTouch()
            val f = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            f.showSoftInput(etUsername, 0)
        }, 100)

    }

    /**
     * Registers the Facebook SDK callback on each view creation. Login results reach it only
     * through onActivityResult forwarding to callbackManager.
     */
    private fun initializeFacebook() {
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The token and user id are written through setFacebookLoginData and again as
                    // string prefs; the string prefs are what the registration map and
                    // checkFacebookIdStatus read back.
                    PrefUtil.setFacebookLoginData(loginResult.accessToken.token,
                        loginResult.accessToken.userId)

                    PrefUtil.putString(getString(R.string.facebookAccessTOken), loginResult.accessToken.token)
                    PrefUtil.putString(getString(R.string.facebookId), loginResult.accessToken.userId)

                    // The response lambda runs only after executeAsync completes, so the isLoaded
                    // reset and the parameters set below take effect before it.
                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { _, response ->
                        try {
                            // A missing body or field throws JSONException, which is caught.
                            // fbName, fbEmail and fbImage then keep whatever they held before, and
                            // the flow still continues to authentication below.
                            val json = response.jsonObject ?: throw JSONException("empty profile response")
                            viewModel.fbName = json.getString("name")
                            viewModel.fbEmail = json.getString("email")
                            viewModel.fbImage = "https://graph.facebook.com/me/picture?access_token=${loginResult.accessToken.token}"
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        FirebaseLogUtil.event("register_facebook_attempt")
                        val facebookId = loginResult.accessToken.userId
                        val facebookToken = loginResult.accessToken.token
                        viewModel.isFacebookLogin = true
                        // isLoaded was reset to false just before the request was sent. This
                        // branch therefore runs only if something set it to true before the
                        // response arrived; otherwise the Facebook token and id are sent for
                        // authentication.
                        if (isLoaded) {
                            val auth = mapOf(
                                getString(R.string.facebookAccessTOken) to PrefUtil.getString(getString(R.string.facebookAccessTOken), ""),
                                getString(R.string.facebookId) to PrefUtil.getString(getString(R.string.facebookId), ""),
                                getString(R.string.facebookName) to viewModel.fbName,
                                getString(R.string.facebookEmail) to viewModel.fbEmail,
                                getString(R.string.facebookProfileImage) to viewModel.fbImage
                            )
                            isLoaded = true
                            FragmentUtil.changeFragment(
                                activity,
                                R.id.showcaseFragmentContainer,
                                "RegisterWithFBFragment",
                                RegisterWithFBFragment.newInstance(auth)
                            )
                        } else
                            viewModel.authenticateFacebook(FacebookAuthenticateRequest(1 ,facebookToken, facebookId, ""))
                    }
                    // Reset before executeAsync so the response lambda starts out heading for the
                    // authentication branch.
                    isLoaded = false
                    val parameters = Bundle()
                    // Requests the profile fields that the response lambda reads; only name and
                    // email are taken from the result there.
                    parameters.putString(
                        "fields",
                        "id,name,first_name,last_name,email,picture,link")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    Snackbar.show(rootLayout!!, getString(R.string.fb_login_cancel), context)
                }

                override fun onError(exception: FacebookException) {
                    Snackbar.show(rootLayout!!, getString(R.string.fb_login_error), context)
                }
            }
        )
    }

    /**
     * Logging out first clears any cached SDK session, so the permission request starts from a
     * fresh login.
     */
    private fun loginWithFacebook() {
        authType = 1
        LoginManager.getInstance().logOut()

        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    /**
     * Enables the login button with the pink background only when checkStringsEmpty reports false
     * for the current username and password. Otherwise the button turns grey and is disabled.
     */
    private fun checkInputsEmpty() {
        val usernameStr = etUsername!!.text.toString()
        val passwordStr = etPassword!!.text.toString()

        if (userValidations.checkStringsEmpty(
                listOf(
                    usernameStr, passwordStr
                )
            )
        ) {
            requireView().findViewById<RelativeLayout>(R.id.lyBtnLogin).setViewPassive()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.lyBtnLogin).setViewActive()
        }
    }

    /**
     * Both extensions need an attached fragment, since context!! throws when the context is null.
     */
    private fun View.setViewActive() {
        this.background =
            ContextCompat.getDrawable(this@SigninFragment.context!!, R.drawable.btnroundpink)
        this.isEnabled = true
    }

    private fun View.setViewPassive() {
        this.background =
            ContextCompat.getDrawable(this@SigninFragment.context!!, R.drawable.btnround_cloudy_grey)
        this.isEnabled = false
    }

    /**
     * Forwards every activity result to callbackManager; this is how the Facebook login result
     * reaches the callback in initializeFacebook.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Detects the soft keyboard by comparing the root view height with the visible window frame.
     * Example: a root height of 1920 and a visible frame from 0 to 1100 give a difference of 820,
     * above the 200 px threshold, so onKeyboardShow scrolls. Without a keyboard the difference
     * stays small and nothing happens. The check fires on every global layout pass, so the scroll
     * repeats while the keyboard stays open.
     */
    private fun registerKeyboardListener() {
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootLayout!!.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootLayout!!.rootView.height

            if (Math.abs(screenHeight - (r.bottom - r.top)) > 200) {
                onKeyboardShow()
            }
        }
        rootLayout!!.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    private fun onKeyboardShow() = rootLayout?.scrollToBottomWithoutFocusChange()

    /**
     * Scrolls just far enough to bring the login button's bottom edge plus the bottom padding into
     * view. Example: button bottom 1500, padding 20, scrollY 200 and height 1000 give 1520 - 1200
     * = 320 px down; a negative result scrolls up instead.
     */
    private fun ScrollView.scrollToBottomWithoutFocusChange() {
        val lastChild = requireView().findViewById<RelativeLayout>(R.id.lyBtnLogin)
        smoothScrollBy(0, lastChild.bottom + paddingBottom - (scrollY + height))
    }

    /**
     * Sends the given Facebook id together with the stored access token, which is empty when no
     * Facebook login has stored one.
     */
    fun checkFacebookIdStatus(facebookId: String){
        val facebook = hashMapOf<String, String>()
        facebook["FacebookId"] = facebookId
        facebook["FacebookAccessToken"] = PrefUtil.getString(getString(R.string.facebookAccessTOken), "")
        viewModel.checkFBIdStatus(facebook)
    }

    /**
     * Both loading helpers post to the UI thread, so callers need not be on it as long as the
     * activity is attached. Clearing the button text leaves only the animation visible.
     */
    private fun showButtonLoading() {
        activity!!.runOnUiThread {
            (requireView().findViewById<ImageView>(R.id.loadingSignInBtn)
                .drawable as AnimationDrawable).start()
            requireView().findViewById<ImageView>(R.id.loadingSignInBtn).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btnLogin).text = ""
        }
    }

    private fun dismissButtonLoading() {
        activity!!.runOnUiThread {
            requireView().findViewById<ImageView>(R.id.loadingSignInBtn).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btnLogin).setText(R.string.giris_yap)
        }
    }

    /**
     * Trims every character up to and including the space, control characters too, from both ends
     * before storing the values in the view model and preferences.
     */
    private fun checkAndRequest(){

        val username = etUsername!!.text.toString().trim { it <= ' '}
        val password = etPassword!!.text.toString().trim { it <= ' '}

        viewModel.username =username
        viewModel.password =password

        PrefUtil.putString(getString(R.string.username), username)
        PrefUtil.putString(getString(R.string.userPassword), password)

        val firebaseToken = PrefUtil.getString("firebaseToken", "")
        val authenticateRequestMap = mutableMapOf<String, Any>().apply {
            put("Username", viewModel.username!!)
            put("Password", viewModel.password!!)
            put("Token", firebaseToken)
            put("Light", 1)
            put("PushNotificationStatus",if (NotificationManagerCompat.from(context!!).areNotificationsEnabled()) 1 else 0)
            if (firebaseToken.isNotEmpty()) {
                put("Token", firebaseToken)
                put("FCMToken", firebaseToken)
            }
        }

        // Only the trimmed username and password from the view model go into the request; the
        // answer arrives through authenticateResult.
        viewModel.authenticate(AuthenticateRequest(viewModel.username!!, viewModel.password!!))
    }

    /**
     * Any edit clears that field's error styling and message and re-evaluates the login button.
     * The show/hide label is visible only while the password is non-empty.
     */
    private fun registerViewChangeListeners() {
        etPassword!!.afterTextChanged {
            etPassword!!.background =
                ContextCompat.getDrawable(context!!, R.drawable.edittext_background_normal)
            requireView().findViewById<AppCompatTextView>(R.id.tvPasswordValidationMessage).gone()
            if (it.isEmpty()) tvShowPassword!!.visibility = View.GONE
            else tvShowPassword!!.visibility = View.VISIBLE
            checkInputsEmpty()
        }
        etUsername?.afterTextChanged {
            requireView().findViewById<AppCompatTextView>(R.id.tvEmailOrUserNameValidationMessage).gone()
            etUsername?.background =
                ContextCompat.getDrawable(context!!, R.drawable.edittext_background_normal)
            checkInputsEmpty()
        }
    }

    private fun registerActions() {
        // Opens the forgot-password dialog prefilled with the current username text; nothing is
        // shown when fragmentManager is null.
        requireView().findViewById<TextView>(R.id.tvForgotPassword).setOnClickListener {
            val transaction = fragmentManager?.beginTransaction()
            val forgotPasswordFragment =
                ForgotPasswordFragment.newInstance(
                    etUsername!!.text.toString()
                )
            // Routes the dialog's email callback back through onForgotemailClicked to the host.
            forgotPasswordFragment.forgotEmailClickListener = this
            transaction?.let {
                forgotPasswordFragment.show(transaction, "forgot")
            }
        }

        requireView().findViewById<TextView>(R.id.tvForgotEmailOrUsername).setOnClickListener {
            val email = if (etUsername?.text.toString().contains("@"))
                etUsername?.text.toString()
            else ""
            forgotUserNameClickListener?.onForgotUserNameClicked(email)
        }

        // Clears focus from both fields and toggles the soft keyboard before leaving through the
        // activity's back handling.
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            etUsername!!.clearFocus()
            etPassword!!.clearFocus()
            val mMgr = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            activity!!.onBackPressed()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnSignInFBLogin).setOnClickListener {

            loginWithFacebook()
        }

        requireView().findViewById<FrameLayout>(R.id.flSignInWithHuawei).setOnClickListener {
        }

        // Checks the username first, then the password, and marks only the first empty field with
        // a pink background and a snackbar; with both filled, checkAndRequest sends the request.
        requireView().findViewById<RelativeLayout>(R.id.lyBtnLogin).setOnClickListener {

            // Marks the attempt as a form login before any validation or request happens.
            viewModel.isFacebookLogin = false

            if (etUsername!!.text.toString() == "") {
                etUsername!!.background = ContextCompat
                    .getDrawable(context!!, R.drawable.btnroundpink_3)
                Snackbar.show(rootLayout!!, getString(R.string.warning_empty_username), context)
            } else if (etPassword!!.text.toString() == "") {
                etPassword!!.background = ContextCompat
                    .getDrawable(context!!, R.drawable.btnroundpink_3)
                Snackbar.show(rootLayout!!, getString(R.string.warning_empty_password), context)
            } else {
                checkAndRequest()
            }
        }

        tvShowPassword!!.setOnClickListener {
            // A non-null transformation method means the password is currently masked; removing it
            // reveals the text, and the label switches to the hide string.
            if (etPassword!!.transformationMethod != null) {
                etPassword!!.transformationMethod = null
                tvShowPassword!!.text = getString(R.string.hide)
                etPassword!!.setSelection(etPassword!!.text.length)// set cursor to end of text
            } else {
                etPassword!!.transformationMethod = PasswordTransformationMethod()
                tvShowPassword!!.text = getString(R.string.show)
                etPassword!!.setSelection(etPassword!!.text.length)
            }
        }

        // Opens the FAQ page in a web view dialog, shown only when fragmentManager is available.
        requireView().findViewById<TextView>(R.id.tvSupportSigIn).setOnClickListener {
            val transaction = fragmentManager?.beginTransaction()
            WebViewDialogFragment
                .newInstance(getString(R.string.faq), getString(R.string.sss_url))
                .also { f ->
                    transaction?.let {
                        f.show(transaction, "support")
                    }
                }
        }
    }

    /**
     * Routes a server message by its code to a dialog, the username field or the password field; a
     * code matching none of the three shows nothing.
     */
    private fun parseAuthenticateMessage(authenticateMessage: AuthenticateMessage) =
        with(authenticateMessage) {
            if (code == Constants.ValidationMessageType.MESSAGE_TYPE_DIALOG.type)
                showLoginTryLimitDialog(message)
            else if (code == Constants.ValidationMessageType.MESSAGE_TYPE_USER_NAME_FIELD.type)
                showEmailOrUsernameValidationMessage(message)
            else if (code == Constants.ValidationMessageType.MESSAGE_TYPE_PASSWORD_FIELD.type)
                showPasswordValidationMessage(message)
        }

    private fun showPasswordValidationMessage(message: String?) {
        requireView().findViewById<AppCompatTextView>(R.id.tvPasswordValidationMessage).apply {
            text = message
            visible()
        }
        etPassword?.background = ContextCompat.getDrawable(context!!, R.drawable.edittext_background_pink)
    }

    private fun showEmailOrUsernameValidationMessage(message: String?) {
        requireView().findViewById<AppCompatTextView>(R.id.tvEmailOrUserNameValidationMessage).apply {
            text = message
            visible()
        }
        etUsername?.background = ContextCompat.getDrawable(context!!, R.drawable.edittext_background_pink)
    }

    /**
     * Reuses a general info layout with a single dismiss button, and does nothing when the
     * fragment has no activity.
     */
    private fun showLoginTryLimitDialog(message: String?) {
        activity?.let { activity ->
            val dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_order_detail_info, null)
            MaterialDialog(activity)
                .customView(view = dialogLayout).also { dialog ->
                    dialogLayout.findViewById<TextView>(R.id.text).text = message
                    dialogLayout.findViewById<Button>(R.id.dialog_dismiss).setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK makes HomeActivity the only activity in a fresh task, and the
     * current activity is also finished explicitly.
     */
    private fun openHome() {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity!!.startActivity(intent)
        activity!!.finish()
    }

    /**
     * Sends the account id from the decoded payload as the login event's identifier; a null
     * accountId becomes the text "null" through the string template.
     */
    private fun obsalioLoginEvent(userPayload: UserPayload) {
        Obsalio.sendEvent(
            ObsalioEventLogin(
                "${userPayload.accountId}"
            )
        )
    }

    /**
     * Both observers are registered with the fragment itself as lifecycle owner, each time
     * onViewCreated runs.
     */
    private fun observeViewModel() {
        viewModel.authenticateResult.observe(this,
            Observer {
                when (it) {
                    is Result.Progress ->
                        showButtonLoading()

                    is Result.Success -> {
                        dismissButtonLoading()
                        // On success the token is stored, decoded into a UserPayload and persisted
                        // both in CoreApp and as JSON in preferences. With a landingAction
                        // pending, the activity just finishes and sets refresh_tab; otherwise
                        // openHome replaces the task.
                        if (it.data.succeeded) {
                            PrefUtil.putBoolean(getString(R.string.isLogged), true)
                            val token = it.data.token
                            PrefUtil.putString("authenticateToken", token.orEmpty())
                            PrefUtil.setLoginData(viewModel.username!!, viewModel.password!!)

                            FirebaseLogUtil.event("login_email_successful")

                            // getUserPayload also stores the raw payload JSON under "userPayload"
                            // as a side effect.
                            val userPayload = getUserPayload(token.orEmpty(), context!!)
                            userPayload?.let {
                                obsalioLoginEvent(userPayload)
                            }
                            CoreApp.saveLoginData(userPayload)
                            val json = Gson().toJson(userPayload)
                            PrefUtil.saveLoginData(json)
                            if (CoreApp.landingAction != null) {
                                activity!!.finish()
                                PrefUtil.putBoolean("refresh_tab", true)
                            } else openHome()
                        } else {
                            // The first server message takes priority over validation messages;
                            // with neither present, the generic failed_signin text is shown.
                            if (it.data.authenticateMessages.isNotEmpty()) {
                                val authenticateMessage = it.data.authenticateMessages[0]
                                parseAuthenticateMessage(authenticateMessage)
                            } else Snackbar.show(
                                rootLayout!!,
                                it.data.validationMessages?.firstOrNull()?.message?.toString()
                                    ?: getString(R.string.failed_signin),
                                context
                            )
                        }
                    }

                    is Result.Failure ->{
                        dismissButtonLoading()
                        // An IOException is treated as a connectivity problem and gets its own
                        // message; every other failure shows failed_signin.
                        if (it.e is IOException) {
                            Toast.makeText(context, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                            return@Observer
                        }
                        Toast.makeText(context, R.string.failed_signin, Toast.LENGTH_LONG).show()
                    }
                }
            })

        viewModel.authenticateFacebookResult.observe(this, Observer {
            when (it) {
                is Result.Progress ->
                    if (it.loading && !isLoaded) {
                        showButtonLoading()
                    }

                is Result.Success -> {
                    dismissButtonLoading()
                    if (it.data.succeeded) {
                        // With authType 1, a result that needs registration hands the Facebook
                        // profile to the host. Otherwise the token is accepted as a login and
                        // persisted the same way as on the form path, with Facebook auto-login
                        // flagged as well.
                        if (authType == 1) {
                            if (it.data.needRegister && !isLoaded) {
                                val auth = mapOf(
                                    getString(R.string.facebookAccessTOken) to PrefUtil.getString(getString(R.string.facebookAccessTOken), ""),
                                    getString(R.string.facebookId) to PrefUtil.getString(getString(R.string.facebookId), ""),
                                    getString(R.string.facebookName) to viewModel.fbName,
                                    getString(R.string.facebookEmail) to viewModel.fbEmail,
                                    getString(R.string.facebookProfileImage) to viewModel.fbImage
                                )
                                // Set before the callback, so repeated results take neither of
                                // these branches again.
                                isLoaded = true
                                forgotUserNameClickListener?.onNeedFacebookRegister(auth)
                            } else if (!isLoaded) {
                                FirebaseLogUtil.event("register_facebook_success")

                                PrefUtil.putString("authenticateToken", it.data.token.orEmpty())
                                val userPayload = getUserPayload(it.data.token.orEmpty(), context!!)
                                // With a null payload, the register event receives the text
                                // "null".
                                EventManager.getInstance().sendRegisterEvent("${userPayload?.accountId}")
                                Snackbar.show(
                                    requireView().findViewById(R.id.signInFragmentLayout), getString(R.string.register_success),
                                    context
                                )

                                PrefUtil.putBoolean(getString(R.string.autoLoginFacebook), true)
                                FirebaseLogUtil.event("login_facebook_successful")

                                PrefUtil.putBoolean(getString(R.string.isLogged), true)
                                CoreApp.saveLoginData(userPayload)
                                val json = Gson().toJson(userPayload)
                                PrefUtil.saveLoginData(json)
                                if (CoreApp.landingAction != null) {
                                    activity!!.finish()
                                    PrefUtil.putBoolean("refresh_tab", true)
                                } else openHome()
                            }
                        } else if(authType == 2){
                            if (!it.data.needRegister && !isLoaded) {
                                FirebaseLogUtil.event("register_huawei_success")

                                PrefUtil.putString("authenticateToken", it.data.token.orEmpty())
                                val userPayload = getUserPayload(it.data.token.orEmpty(), context!!)
                                EventManager.getInstance().sendRegisterEvent("${userPayload?.accountId}")
                                Snackbar.show(
                                    requireView().findViewById(R.id.signInFragmentLayout), getString(R.string.register_success),
                                    context
                                )

                                PrefUtil.putBoolean("auto_login_huawei", true)
                                FirebaseLogUtil.event("login_huawei_successful")

                                PrefUtil.putBoolean(getString(R.string.isLogged), true)
                                CoreApp.saveLoginData(userPayload)
                                val json = Gson().toJson(userPayload)
                                PrefUtil.saveLoginData(json)
                                if (CoreApp.landingAction != null) {
                                    activity!!.finish()
                                    PrefUtil.putBoolean("refresh_tab", true)
                                } else openHome()
                            }
                        }
                    }
                    else {
                        // With authType 2, a failed result that needs registration hands the
                        // stored codes and view-model profile fields to the host, while one that
                        // does not need it shows nothing. Failed results under any other authType
                        // show the first validation message or failed_signin.
                        if (authType == 2) {
                            if (it.data.needRegister && !isLoaded) {
                                val auth = mapOf(
                                    "hi_auth_code" to PrefUtil.getString("hi_auth_code", ""),
                                    "hi_open_id" to PrefUtil.getString("hi_open_id",""),
                                    "name" to viewModel.hiName,
                                    "mail" to viewModel.hiMail,
                                    "image" to viewModel.hiImage
                                )
                                isLoaded = true
                                forgotUserNameClickListener?.onNeedHuaweiRegister(auth)
                            }
                        } else {
                            Snackbar.show(
                                requireView().findViewById(R.id.signInFragmentLayout), it.data
                                    .validationMessages?.firstOrNull()?.message?.toString()
                                    ?: getString(R.string.failed_signin),
                                context
                            )
                        }
                    }
                }

                is Result.Failure -> {
                    dismissButtonLoading()
                    if (it.e is IOException) {
                        Toast.makeText(context, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                        return@Observer
                    }
                    Toast.makeText(context, R.string.failed_signin, Toast.LENGTH_LONG).show()
                }

            }
        })
    }

    /**
     * Takes the second dot-separated segment of the token (index 1), so the token must contain at
     * least one dot or the index access throws. DecodeUtils.getJson turns that segment into JSON
     * text, which Gson parses. If that parse throws, it is retried through a JsonReader with
     * setLenient(true), and a second failure propagates to the caller.
     */
    private fun getUserPayload(token: String, context: Context): UserPayload? {
        val splitToken = token.trim().split(".")
        val userJson = DecodeUtils(context).getJson(splitToken[1]).trim()
        val userPayload: UserPayload? = try {
            Gson().fromJson(userJson, UserPayload::class.java)
        } catch (e: Exception) {
            val r = JsonReader(StringReader(userJson))
            r.setLenient(true)
            Gson().fromJson(r, UserPayload::class.java)
        }
        // Reached only after parsing returns, since a failure above leaves the method before this
        // line.
        PrefUtil.putString("userPayload", userJson)
        return userPayload
    }

    /**
     * Removing the layout listener here keeps it from running after the view is gone, when
     * rootLayout!! and requireView would fail.
     */
    override fun onDestroyView() {
        rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onDestroyView()
    }

    /**
     * Passes the forgot-password dialog's email on to the host unchanged.
     */
    override fun onForgotemailClicked(email: String?) {
        forgotUserNameClickListener?.onForgotUserNameClicked(email)
    }
}
