/*
 * Drives a sign-up screen that either collects username, email and password or, in email-only
 * mode, just an email, with Facebook and Hi buttons that authenticate and may pass the user on to
 * a separate registration form. Fragment arguments choose the mode and preload Facebook values
 * into the view model. onViewCreated then wires click and text listeners, registers the Facebook
 * callback and subscribes to the view model's LiveData results. On success the observers store the
 * token, decoded payload and login flags in PrefUtil and CoreApp, then finish the activity or open
 * home. authType and isLoaded are shared between the sign-in buttons and the authentication
 * observer.
 */
package com.fendetra.modacruzv3.pages.register

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Base64
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.CallbackManager
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.constants.Constants
import com.fendetra.modacruzv3.core.constants.Url
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.model.AuthenticateMessage
import com.fendetra.modacruzv3.core.model.UserPayload
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DecodeUtils
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.UserValidations
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.register.viewmodel.RegisterViewModel
import com.fendetra.modacruzv3.pages.register.viewmodel.RegisterViewModelFactory
import com.fendetra.modacruzv3.pages.registerwithfb.RegisterWithFBFragment
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.obsalio.Obsalio
import com.obsalio.events.ObsalioEventLogin

import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.regex.Pattern

import javax.inject.Inject

import org.jetbrains.anko.internals.AnkoInternals

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

/**
 * Also acts as the suggestion click listener: onSuggestionClicked receives picks from the
 * RegisterSuggestAdapter that observeViewModel attaches to the autocomplete field.
 */
class RegisterFragment: BaseFragment(), RegisterSuggestAdapter.SuggestionClickListener {

    /**
     * lateinit, and read only by the viewModel delegate. It must be set before viewModel is first
     * read, or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var registerViewModelFactory: RegisterViewModelFactory

    private val component by lazy {
        RegisterComponentProvider()
    }
    /**
     * Kept between startEditTextLoadingAnimation and stopEditTextLoadingAnimation so the stop call
     * reaches the drawable that was started. It stays null until the first start.
     */
    private var editTextLoadingAnimationDrawable: AnimationDrawable? = null

    private val userValidations: UserValidations by lazy {
        UserValidationsProvider()
    }

    private val passwordRegex: String = "^(?=.\\\\d)(?=.[a-zA-Z]).{6,}$"

    /**
     * Kept in a field so onDestroyView can pass the same instance to removeOnGlobalLayoutListener.
     * Removal matches by instance, so a new lambda would not match.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set in onViewCreated and used with !! as the anchor for most snackbars, so those paths need
     * the view to exist. onDestroyView also uses it to tell whether setup got that far.
     */
    internal var rootLayout: ConstraintLayout? = null
    /**
     * Supplied by the host; the authentication observer hands registration data through it. When
     * it is null the call is skipped, though isLoaded is still set to true.
     */
    var needFacebookRregisterListener: NeedFacebookRregisterListener? = null
    /**
     * Read from REGISTER_WITH_ONLY_EMAIL_KEY. It decides which listener set onViewCreated installs
     * and what a successful registerResult does; a missing key reads as false.
     */
    private var registerWithOnlyEmail: Boolean = false
    private var userEmail: String? = null
    /**
     * Decides how authenticateFacebookResult is read: loginWithFacebook sets 1 and
     * onHiRegisterClick sets 2. The observer uses whatever value the field holds when the result
     * arrives.
     */
    var authType: Int =
        1

    /**
     * Created once, on first use. The same instance is registered in initializeFacebook and fed by
     * onActivityResult, and the SDK delivers the login result only when both use it.
     */
    private val callbackManager: CallbackManager by lazy {
        CallbackManagerProvider()
    }

    /**
     * Guards the authentication observer. Once a registration handoff sets it to true, later
     * success results skip both the handoff and the login steps. Progress results show the loading
     * dialog only while it is already true.
     */
    var isLoaded: Boolean = false

    /**
     * Obtained through ViewModelProviders scoped to this fragment, so repeated reads return the
     * same instance. The first read happens in onViewCreated's argument block.
     */
    internal val viewModel: RegisterViewModel by lazy {
        ViewModelProviders.of(this, registerViewModelFactory).get(RegisterViewModel::class.java)
    }

    companion object {
        /**
         * Argument keys written by the two-argument newInstance and read back in onViewCreated.
         */
        const val REGISTER_WITH_ONLY_EMAIL_KEY = "registerWithOnlyEmail"
        const val USER_EMAIL_KEY = "userEmailKey"

        /**
         * No arguments: both argument blocks in onViewCreated are skipped, so the full form is
         * shown and isFbRegistration keeps the view model's current value.
         */
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }

        /**
         * Stores every entry as a string argument. onViewCreated looks values up by the text of
         * R.string.facebookId, facebookAccessTOken, facebookName and IS_FACEBOOK_REGISTRATION, so
         * callers must use those texts as keys. Only the exact value "true" under the last key
         * marks a Facebook registration; "True" does not.
         */
        fun newInstance(map: Map<String, String>): RegisterFragment {
            val registerFragment = RegisterFragment()
            val bundle = Bundle()
            for ((key, value) in map) {
                bundle.putString(key, value)
            }
            registerFragment.arguments = bundle
            return registerFragment
        }

        /**
         * Email-only entry point. A null or empty email leaves the email field as it is laid out.
         */
        fun newInstance(registerWithOnlyEmail: Boolean, email: String?): RegisterFragment {
            val registerFragment = RegisterFragment()
            val bundle = Bundle()
            bundle.putBoolean(REGISTER_WITH_ONLY_EMAIL_KEY, registerWithOnlyEmail)
            bundle.putString(USER_EMAIL_KEY, email)
            registerFragment.arguments = bundle
            return registerFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before the first viewModel access just below; see registerViewModelFactory.
        component.injector(this)

        FirebaseLogUtil.event("signup_page")
        rootLayout = view.findViewById(R.id.registerFragmentLayout)

        // Copies the Facebook values passed by the map form of newInstance. Under the other
        // factories these keys are absent, so the ids become null and isFbRegistration becomes
        // false.
        arguments?.let {
            viewModel.facebookID = it.getString(getString(R.string.facebookId))
            viewModel.facebookToken = it.getString(getString(R.string.facebookAccessTOken))
            viewModel.fbName = it.getString(getString(R.string.facebookName))
            viewModel.isFbRegistration = it.getString(getString(R.string.IS_FACEBOOK_REGISTRATION)) == "true"
        }

        // The Hi button is hidden on every entry, although both action setups still bind its
        // click.
        requireView().findViewById<TextView>(R.id.btnHIRegister).gone()

        // A missing boolean key reads as false, so instances built from a map or with no arguments
        // show the full form.
        arguments?.apply{
            registerWithOnlyEmail = getBoolean(REGISTER_WITH_ONLY_EMAIL_KEY)
            userEmail = getString(USER_EMAIL_KEY)
        }

        // The email is prefilled before the listeners are attached in the branches below, so this
        // text does not fire their afterTextChanged handlers.
        if (userEmail.isNotNullOrEmpty()){
            requireView().findViewById<EditText>(R.id.email).text = Editable.Factory.getInstance().newEditable(userEmail!!)
        }

        // Email-only mode hides the username and password fields and skips the autocomplete and
        // username-suggestion setup that the full form runs.
        if (registerWithOnlyEmail){
            initOnlyEmailMode()
            checkOnlyEmailEmpty()
            registerOnlyEmailChangeListener()
            registerActionsOnlyEmailMode()
        } else {
            registerActions()
            setPasswordInputFilter()
            registerViewChangeListeners()
            checkInputsEmpty()
            viewModel.configureAutoComplete()
            // Asks for a suggested username with an empty hint. A successful
            // suggestedUserNameResult fills the username field.
            viewModel.getSuggestedUserName("")
        }

        // For a Facebook registration, the Facebook button and its separator are removed from the
        // layout.
        if (viewModel.isFbRegistration){
            requireView().findViewById<TextView>(R.id.btnFBRegister).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.orView).visibility = View.GONE
        }

        // The Facebook callback, the observers, the keyboard listener and the agreement text are
        // set up in both modes.
        initializeFacebook()
        observeViewModel()
        registerKeyboardListener()
        createUserAgreementView()

        // Moves the cursor of the autocomplete field to the end of any text it already holds.
        val length = requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.wardropeCompleteText).length()
        Selection.setSelection(requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.wardropeCompleteText).getText(), length)
    }

    /**
     * Only hides the two fields. checkInputsEmpty still reads them, and they stay empty.
     */
    private fun initOnlyEmailMode(){
        requireView().findViewById<EditText>(R.id.username).gone()
        requireView().findViewById<EditText>(R.id.password).gone()
    }

    /**
     * Email-only register tap. It checks the agreement box first, then the email, then builds a
     * request. With isFbRegistration set, the view model's Facebook id and token are sent with
     * type 1 and no email; otherwise only the email is sent with type 0.
     */
    private fun registerActionsOnlyEmailMode(){

        requireView().findViewById<TextView>(R.id.btnRegister).setOnClickListener {

            val email = requireView().findViewById<EditText>(R.id.email).text.toString()

            if (requireView().findViewById<CheckBox>(R.id.conditionsOfMembership).isChecked.not()) {
                Snackbar.show(rootLayout!!,getString(R.string.error_user_aggrement),context)
                return@setOnClickListener
            }

            if (userValidations.checkEmailValid(email, context!!, rootLayout!!).not()) {
                setViewError(requireView().findViewById<EditText>(R.id.email))
                return@setOnClickListener
            } else setViewValid(requireView().findViewById<EditText>(R.id.email))


            if (viewModel.isFbRegistration){
                // Both Facebook values must be non-null here. onViewCreated and the
                // registerFBResult failure branch are where they are filled.
                val rrn = RegisterRequestNew(
                         "",
                         "",
                         "",
                        1,viewModel.facebookID!!,viewModel.facebookToken!!,
                    "", "","",
                )
                viewModel.registerWithFBUser(rrn)
            } else {

                val rrn = RegisterRequestNew(
                        "",
                        "",
                        email,
                        0,
                        "", "", "", "", "",
                )

                viewModel.registerUser(rrn)
            }

            // Logged after the request is handed to the view model, for either request type.
            FirebaseLogUtil.event("register_email_attempt")
        }

        requireView().findViewById<Button>(R.id.btnReturnSignIn).setOnClickListener {
            activity?.onBackPressed()
        }

        // Shows the FAQ page in a dialog. With no fragment manager the tap does nothing.
        requireView().findViewById<TextView>(R.id.supportSigIn).setOnClickListener {
            val dialog = WebViewDialogFragment.newInstance(getString(R.string.faq), getString(R.string.sss_url))

            val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
            transaction?.let {
                dialog.show(it, "support")
            }
        }

        // Hides the keyboard using the tapped view's window token and clears focus from every
        // field before going back.
        requireView().findViewById<ImageView>(R.id.closePage).setOnClickListener { view ->
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            requireView().findViewById<EditText>(R.id.username).clearFocus()
            requireView().findViewById<EditText>(R.id.nameSurname).clearFocus()
            requireView().findViewById<EditText>(R.id.password).clearFocus()
            requireView().findViewById<EditText>(R.id.email).clearFocus()
            activity!!.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.btnFBRegister).setOnClickListener {
            loginWithFacebook()
        }

        requireView().findViewById<TextView>(R.id.btnHIRegister).setOnClickListener {
            onHiRegisterClick()
        }
    }

    /**
     * Full-form setup. It forces the email keyboard on the email field, then binds the register,
     * support, close, show-password, Facebook and Hi buttons and the autocomplete watcher.
     */
    private fun registerActions() {

        requireView().findViewById<EditText>(R.id.email).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        // Checks run in this order and stop at the first failure: username, agreement box, email,
        // password. Each field that passes gets the normal background through setViewValid, which
        // also recomputes the button state.
        requireView().findViewById<TextView>(R.id.btnRegister).setOnClickListener {

            val userName = requireView().findViewById<EditText>(R.id.username).text.toString()

            val userMail = requireView().findViewById<EditText>(R.id.email).text.toString()
            val password = requireView().findViewById<EditText>(R.id.password).text.toString()

            if (userValidations.checkUserNameValid(userName, context!!, rootLayout!!).not()) {
                setViewError(requireView().findViewById<EditText>(R.id.username))
                return@setOnClickListener
            } else setViewValid(requireView().findViewById<EditText>(R.id.username))

            if (requireView().findViewById<CheckBox>(R.id.conditionsOfMembership).isChecked.not()) {
                Snackbar.show(rootLayout!!,getString(R.string.error_user_aggrement),context)
                return@setOnClickListener
            }

            if (userValidations.checkEmailValid(userMail, context!!, rootLayout!!).not()) {
                setViewError(requireView().findViewById<EditText>(R.id.email))
                return@setOnClickListener
            } else setViewValid(requireView().findViewById<EditText>(R.id.email))

            if (userValidations.checkPasswordValid(password, context!!, rootLayout!!).not()) {
                setViewError(requireView().findViewById<EditText>(R.id.password))
                return@setOnClickListener
            } else setViewValid(requireView().findViewById<EditText>(R.id.password))

            // A Facebook registration ignores the typed username, email and password and sends
            // only the Facebook id and token with type 1. A failed registerFBResult can switch
            // isFbRegistration on.
            if (viewModel.isFbRegistration){
                val rrn = RegisterRequestNew(
                        "",
                        "",
                        "",
                        1,viewModel.facebookID!!,viewModel.facebookToken!!,
                        "", "","",
                )
                viewModel.registerWithFBUser(rrn)
            } else {

                // Plain registration sends the typed username, password and email with type 0 and
                // empty values for the remaining fields.
                val rrn = RegisterRequestNew(
                userName,
                password,
                     userMail,
                    0,
                    "", "", "", "","",
                )

                viewModel.registerUser(rrn)
            }

            FirebaseLogUtil.event("register_email_attempt")
        }

        requireView().findViewById<TextView>(R.id.supportSigIn).setOnClickListener {
            val dialog = WebViewDialogFragment.newInstance(getString(R.string.faq), getString(R.string.sss_url))

            val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
            transaction?.let {
                dialog.show(it, "support")
            }
        }

        requireView().findViewById<ImageView>(R.id.closePage).setOnClickListener { view ->
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            requireView().findViewById<EditText>(R.id.username).clearFocus()
            requireView().findViewById<EditText>(R.id.nameSurname).clearFocus()
            requireView().findViewById<EditText>(R.id.password).clearFocus()
            requireView().findViewById<EditText>(R.id.email).clearFocus()
            activity!!.onBackPressed()
        }

        // Toggles masking. A null transformationMethod means the password is shown, so the label
        // switches to hide. In both cases the cursor is put back at the end of the text.
        requireView().findViewById<TextView>(R.id.showPassword).setOnClickListener {

            if (requireView().findViewById<EditText>(R.id.password).transformationMethod != null) {
                requireView().findViewById<EditText>(R.id.password).transformationMethod = null
                requireView().findViewById<TextView>(R.id.showPassword).text = getString(R.string.hide)
                requireView().findViewById<EditText>(R.id.password).setSelection(requireView().findViewById<EditText>(R.id.password).text.length)
            } else {
                requireView().findViewById<EditText>(R.id.password).transformationMethod = PasswordTransformationMethod()
                requireView().findViewById<TextView>(R.id.showPassword).text = getString(R.string.show)
                requireView().findViewById<EditText>(R.id.password).setSelection(requireView().findViewById<EditText>(R.id.password).text.length)
            }
        }

        requireView().findViewById<TextView>(R.id.btnFBRegister).setOnClickListener {
            loginWithFacebook()
        }

        requireView().findViewById<TextView>(R.id.btnHIRegister).setOnClickListener {
            onHiRegisterClick()
        }

        // Only onTextChanged acts. Text containing an @ anywhere triggers a search: "see @an"
        // does, "see an" does not. Results arrive on searchResult.
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.wardropeCompleteText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString()
                if (searchText.indexOf("@") >= 0) {
                    viewModel.getSearchResult(searchText)
                }
            }
        })
    }

    /**
     * Posted to the UI thread. The drawable of imgEditTextLoadingFrameAnimation must be an
     * AnimationDrawable, or the cast throws.
     */
    private fun startEditTextLoadingAnimation() {
        activity!!.runOnUiThread {
            editTextLoadingAnimationDrawable = requireView().findViewById<ImageView>(R.id.imgEditTextLoadingFrameAnimation).drawable as AnimationDrawable
            editTextLoadingAnimationDrawable!!.start()
            requireView().findViewById<ImageView>(R.id.imgEditTextLoadingFrameAnimation).visibility = View.VISIBLE
        }
    }

    /**
     * Hides the icon with INVISIBLE, which keeps its layout space, and stops the drawable only if
     * a start has stored one.
     */
    private fun stopEditTextLoadingAnimation() {
        activity!!.runOnUiThread {
            requireView().findViewById<ImageView>(R.id.imgEditTextLoadingFrameAnimation).visibility = View.INVISIBLE
            if (editTextLoadingAnimationDrawable != null) {
                editTextLoadingAnimationDrawable!!.stop()
            }
        }
    }

    /**
     * Sets authType before starting the SDK login so the authentication observer reads the result
     * as Facebook. The outcome comes back through onActivityResult and the callback registered in
     * initializeFacebook.
     */
    private fun loginWithFacebook() {
        authType =
            1
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    /**
     * Hi (Huawei ID) sign-up: the code and open id that the Hi account host gave are sent to the
     * API as authentication type 2; an account that still needs registering opens the Hi form.
     */
    private fun onHiRegisterClick() {
        // Set before the early return, so a tap with no stored code still switches authType.
        authType = 2
        val hiAuthCode = PrefUtil.getString("hi_auth_code", "")
        // With no stored code, nothing is sent and no message is shown.
        if (hiAuthCode.isEmpty()) return
        // NO_WRAP keeps the encoding on one line, and URL_SAFE uses - and _ in place of + and /.
        val hiAuthCodeBase64 = Base64.encodeToString(hiAuthCode.toByteArray(Charsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE)
        // Reuses the Facebook authentication call with type 2 and the stored open id. The answer
        // is handled by authenticateFacebookResult under authType 2.
        viewModel.authenticateFacebook(FacebookAuthenticateRequest(2, hiAuthCodeBase64, "", PrefUtil.getString("hi_open_id", "")))
    }

    /**
     * On every global layout, unless username or nameSurname has focus, compares the root view
     * height with the visible window frame. A gap over 200 px counts as an open keyboard. For
     * example, height 2000 with a visible frame from 0 to 1200 gives 800, so the form scrolls
     * toward the register button.
     */
    private fun registerKeyboardListener() {
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (requireView().findViewById<EditText>(R.id.username).isFocused.not() &&
                    requireView().findViewById<EditText>(R.id.nameSurname).isFocused.not()) {
                val r = Rect()
                requireView().findViewById<ScrollView>(R.id.scrollViewRegister).getWindowVisibleDisplayFrame(r)
                val screenHeight:Int = requireView().findViewById<ScrollView>(R.id.scrollViewRegister).rootView.height
                val keypadHeight = screenHeight - (r.bottom - r.top)
                if (Math.abs(keypadHeight) > 200)
                    onKeyboardShow()
            }
        }
        requireView().findViewById<ScrollView>(R.id.scrollViewRegister).viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * The null check on the looked-up scroll view guards the scroll call.
     */
    private fun onKeyboardShow() {
        if (requireView().findViewById<ScrollView>(R.id.scrollViewRegister) != null)
            scrollToBottomWithoutFocusChange(requireView().findViewById<ScrollView>(R.id.scrollViewRegister))
    }

    /**
     * Replaces every filter on the password field with the single PasswordInputFilter.
     */
    fun setPasswordInputFilter() {
        requireView().findViewById<EditText>(R.id.password).filters = arrayOf(PasswordInputFilter)
    }

    /**
     * Scrolls by the distance from the current visible bottom (scrollY + height) to the register
     * button's bottom plus the bottom padding. For example, bottom 1500, padding 20, scrollY 200
     * and height 1000 scroll 320 down; a negative result scrolls up.
     */
    private fun scrollToBottomWithoutFocusChange(scrollView: ScrollView) {
        scrollView.smoothScrollBy(0, requireView().findViewById<TextView>(R.id.btnRegister).bottom + scrollView.paddingBottom - (scrollView.scrollY + scrollView.height))
    }

    /**
     * Must run before a Facebook login starts, so the SDK has a callback for the result.
     */
    private fun initializeFacebook() {
        LoginManager.getInstance().registerCallback(
                callbackManager,
                FacebookLoginCallback(this)
        )
    }


    /**
     * In email-only mode the button is refreshed only when the email becomes valid. An invalid
     * email only shows the message.
     */
    private fun registerOnlyEmailChangeListener() {
        requireView().findViewById<EditText>(R.id.email).afterTextChanged {
            if (isValildEmail(it)) {
                requireView().findViewById<TextView>(R.id.tvEmailValidationMessage).gone()
                checkOnlyEmailEmpty()
            } else {
                requireView().findViewById<TextView>(R.id.tvEmailValidationMessage).visible()
            }
        }
    }

    /**
     * Each watcher validates its own field and recomputes the button through checkInputsEmpty only
     * when that field passes. A valid username is also passed to onOmnibarInputStateChanged. The
     * password watcher shows the show-password label only while the field has text.
     */
    private fun registerViewChangeListeners() {
        requireView().findViewById<EditText>(R.id.username).afterTextChanged {
            if (userValidations.checkUserNameValid(it, requireView().findViewById<TextView>(R.id.tvUserNameValidationMessage))) {
                checkInputsEmpty()
                viewModel.onOmnibarInputStateChanged(requireView().findViewById<EditText>(R.id.username).text.toString())
            }
        }

        requireView().findViewById<EditText>(R.id.password).afterTextChanged {
            if (it.isEmpty()) requireView().findViewById<TextView>(R.id.showPassword).visibility = View.GONE
            else requireView().findViewById<TextView>(R.id.showPassword).visibility = View.VISIBLE

            if (userValidations.checkPasswordValid(it, requireView().findViewById<TextView>(R.id.tvPasswordValidationMessage))){
                checkInputsEmpty()
            }
        }
        requireView().findViewById<EditText>(R.id.email).afterTextChanged {
            if (isValildEmail(it)) {
                requireView().findViewById<TextView>(R.id.tvEmailValidationMessage).gone()
                checkInputsEmpty()
            } else {
                requireView().findViewById<TextView>(R.id.tvEmailValidationMessage).visible()
            }
        }
        // Ticking or unticking the agreement box recomputes the button state.
        requireView().findViewById<CheckBox>(R.id.conditionsOfMembership).setOnCheckedChangeListener { _, _ -> checkInputsEmpty() }
    }

    /**
     * Keeps the first entry for each userId, in input order: ids 5, 7, 5 give 5, 7. Each check
     * scans the list built so far.
     */
    private fun getSuggestList(suggestKeywordResultDTOs: ArrayList<SuggestKeywordResultDTO>): ArrayList<SuggestKeywordResultDTO> {
        val suggestedList = ArrayList<SuggestKeywordResultDTO>()

        for (suggestKeywordResultDTO in suggestKeywordResultDTOs) {
            if (suggestedList.firstOrNull { it.userId == suggestKeywordResultDTO.userId } == null) {
                suggestedList.add(suggestKeywordResultDTO)
            }
        }

        return suggestedList

    }

    /**
     * Replaces the whole field text with the picked username and puts the cursor at its end.
     */
    override fun onSuggestionClicked(username: String) {
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.wardropeCompleteText).setText(username)
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.wardropeCompleteText).setSelection(username.length)
    }

    /**
     * All five observers use the fragment as lifecycle owner and map Result.Progress, Success and
     * Failure to UI changes.
     */
    private fun observeViewModel() {
        // Fills the username only when the server succeeded and sent a non-empty name. Failures
        // show a no-connection toast for IOException and a generic toast otherwise.
        viewModel.suggestedUserNameResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {

                }
                is Result.Success -> {
                    if (it.data.succeeded && it.data.userName.isNotNullOrEmpty()) {
                        requireView().findViewById<EditText>(R.id.username).setText(it.data.userName)
                    }
                }
                is Result.Failure -> {
                    if (it.e is IOException) {
                        Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        // Each successful search replaces the field's adapter with a new RegisterSuggestAdapter
        // over the de-duplicated results.
        viewModel.searchResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {

                }
                is Result.Success -> {
                    if (it.data.data != null && it.data.succeeded) {
                        val adapter = RegisterSuggestAdapter(activity!!, R.layout.item_suggestion_comment_list, getSuggestList(ArrayList(it.data.data!!)))
                        adapter.setListener(this)
                        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.wardropeCompleteText).setAdapter(adapter)
                    }
                }
                is Result.Failure -> {
                    if (it.e is IOException) {
                        Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        // Shared by the Facebook and Hi flows. authType picks the branch, and isLoaded stops a
        // second handoff or login.
        viewModel.authenticateFacebookResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading && isLoaded) {
                        showLoading(context)
                    }
                }
                is Result.Success -> {
                    // Success always hides the loading dialog, even when Progress did not show it.
                    hideLoading()
                    if (it.data.succeeded) {
                        if (authType == 1) {
                            // Facebook account that still needs registering: the token and id
                            // stored in PrefUtil, plus the view model's name, email and image, go
                            // to the host under the same keys onViewCreated reads.
                            if (it.data.needRegister && !isLoaded) {
                                val map = mapOf(
                                    getString(R.string.facebookAccessTOken) to PrefUtil.getString(getString(R.string.facebookAccessTOken), ""),
                                    getString(R.string.facebookId) to PrefUtil.getString(getString(R.string.facebookId), ""),
                                    getString(R.string.facebookName) to viewModel.fbName,
                                    getString(R.string.facebookEmail) to viewModel.fbEmail,
                                    getString(R.string.facebookProfileImage) to viewModel.fbImage
                                )
                                isLoaded = true
                                needFacebookRregisterListener?.onNeedFacebookRegister(map)
                            } else if (!isLoaded) {
                                FirebaseLogUtil.event("register_facebook_success")
                                PrefUtil.putString("authenticateToken", it.data.token.orEmpty())

                                val userPayload = SplashActivity.getUserPayload(it.data.token ?: "", context!!)
                                EventManager.getInstance().sendRegisterEvent(userPayload?.accountId.toString())

                                Snackbar.show(requireView().findViewById<ConstraintLayout>(R.id.registerFragmentLayout), getString(R.string.register_success), context)

                                PrefUtil.putBoolean(getString(R.string.autoLoginFacebook), true)

                                FirebaseLogUtil.event("login_facebook_successful")
                                PrefUtil.putBoolean(getString(R.string.isLogged), true)

                                CoreApp.saveLoginData(userPayload)
                                val payloadData = Gson().toJson(userPayload)
                                PrefUtil.saveLoginData(payloadData)
                                // With a pending landingAction, the current activity is closed and
                                // refresh_tab is set instead of opening home.
                                if (CoreApp.landingAction != null) {
                                    activity!!.finish()
                                    PrefUtil.putBoolean("refresh_tab", true)
                                } else
                                    openHome()
                            }
                        } else if (authType == 2 &&!it.data.needRegister && !isLoaded) {
                            FirebaseLogUtil.event("register_huawei_success")
                            PrefUtil.putString("authenticateToken", it.data.token.orEmpty())

                            val userPayload = SplashActivity.getUserPayload(it.data.token ?: "", context!!)
                            EventManager.getInstance().sendRegisterEvent(userPayload?.accountId.toString())

                            Snackbar.show(requireView().findViewById<ConstraintLayout>(R.id.registerFragmentLayout), getString(R.string.register_success), context)
                            PrefUtil.putBoolean("auto_login_huawei", true)
                            FirebaseLogUtil.event("login_huawei_successful")
                            PrefUtil.putBoolean(getString(R.string.isLogged), true)

                            CoreApp.saveLoginData(userPayload)
                            val payloadData = Gson().toJson(userPayload)
                            PrefUtil.saveLoginData(payloadData)
                            if (CoreApp.landingAction != null) {
                                activity!!.finish()
                                PrefUtil.putBoolean("refresh_tab", true)
                            } else
                                openHome()
                        }
                    } else {
                        // For type 2 the needs-registration answer comes with succeeded false. It
                        // goes to onNeedHuaweiRegister with the stored code and open id and the
                        // view model's hi fields.
                        if(authType == 2){
                            if (it.data.needRegister && !isLoaded) {
                                val map = mapOf(
                                        "hi_auth_code" to PrefUtil.getString(
                                                "hi_auth_code",
                                                ""
                                        ),
                                        "hi_open_id" to PrefUtil.getString(
                                                "hi_open_id",
                                                ""
                                        ),
                                        "name" to viewModel.hiName,
                                        "mail" to viewModel.hiMail,
                                        "image" to viewModel.hiImage
                                )
                                isLoaded = true
                                needFacebookRregisterListener?.onNeedHuaweiRegister(map)
                            }
                        } else {
                            // Otherwise shows the first validation message, or a generic text when
                            // there is none.
                            Snackbar.show(requireView().findViewById<ConstraintLayout>(R.id.registerFragmentLayout), it.data.validationMessages?.firstOrNull()?.message?.toString() ?: getString(R.string.failed_post_try_again), context)
                        }

                    }
                }
                is Result.Failure -> {


                }
            }
        })
        // Progress swaps the register button text for a loading animation; Success and Failure
        // restore it.
        viewModel.registerResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    showButtonLoading()
                }
                is Result.Success -> {
                    dismissButtonLoading()
                    if (it.data.succeeded) {

                        // Email-only success shows the confirmation panel with the entered email
                        // and stores no login data.
                        if(registerWithOnlyEmail){
                            requireView().findViewById<LinearLayout>(R.id.ll_success_popup).visible()
                            requireView().findViewById<AppCompatTextView>(R.id.tvRegisterOnlyEmailComplete).text = requireView().findViewById<EditText>(R.id.email).text.toString()

                            FirebaseLogUtil.event("register_only_email_success")
                        } else {

                            FirebaseLogUtil.event("register_email_success")
                            FirebaseLogUtil.event("login_email_successful")
                            AppEventsLogger.newLogger(context!!).logEvent("fb_mobile_complete_registration")

                            // Takes the second dot-separated segment of the token ("a.b.c" gives
                            // "b"). DecodeUtils decodes it to JSON, which is parsed into
                            // UserPayload; the same JSON is stored under userPayload.
                            val userPayload = DecodeUtils(context).getJson(it.data.token?.split(".")?.getOrNull(1))
                            var tmpPayload = Gson().fromJson(userPayload, UserPayload::class.java)

                            EventManager.getInstance().sendRegisterEvent(tmpPayload.accountId.toString())
                            Snackbar.show(rootLayout!!, getString(R.string.register_success), context, false, false)
                            PrefUtil.putBoolean(getString(R.string.isLogged), true)

                            PrefUtil.putString("authenticateToken", it.data.token ?: "")
                            PrefUtil.putString("userPayload", userPayload)
                            PrefUtil.putBoolean(getString(R.string.autoLoginUserId), true)
                            // The typed password is stored under R.string.userPassword and again
                            // through setLoginData with the username. Both are read from the
                            // fields at this moment.
                            PrefUtil.putString(
                                getString(R.string.userPassword),
                                requireView().findViewById<EditText>(R.id.password).text.toString()
                            )
                            PrefUtil.setLoginData(
                                requireView().findViewById<EditText>(R.id.username).text.toString(),
                                requireView().findViewById<EditText>(R.id.password).text.toString()
                            )
                            // Gender mode 1 is saved locally and also sent to the server as the
                            // selected root.
                            PrefUtil.setApplicationGenderMode(1)
                            viewModel.setApplicationGenderMode(SetSelectedRootRequest(1))
                            CoreApp.saveLoginData(tmpPayload)
                            val payloadData = Gson().toJson(tmpPayload)
                            PrefUtil.saveLoginData(payloadData)
                            obsalioLoginEvent(tmpPayload)
                            EventManager.getInstance().sendLoginEvent(tmpPayload.accountId.toString())
                            if (CoreApp.landingAction != null) {
                                activity!!.finish()
                                PrefUtil.putBoolean("refresh_tab", true)
                            } else
                                openHome()
                        }

                    } else {
                        // A failed registration uses the first authenticate message, which may
                        // open a dialog. Otherwise it shows the first validation message or a
                        // generic text.
                        if (it.data.authenticateMessages.isNotEmpty()){
                            parseAuthenticateMessage(it.data.authenticateMessages[0])

                        } else {
                            Snackbar.show(rootLayout!!, it.data.validationMessages?.firstOrNull()?.message?.toString() ?: getString(R.string.failed_post_try_again), context)
                        }
                    }
                }
                is Result.Failure -> {
                    dismissButtonLoading()
                    if (it.e is IOException) {
                        Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context!!, R.string.failed_post_try_again, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        // Result of the Facebook registration request sent from either register tap.
        viewModel.registerFBResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    showButtonLoading()
                }
                is Result.Success -> {
                    dismissButtonLoading()
                    if (it.data.succeeded) {
                        // A succeeded response with a non-empty first validation message only
                        // shows that message. No login or navigation follows.
                        if(it.data.validationMessages!=null && it.data.validationMessages!!.isNotEmpty() &&
                            it.data.validationMessages!![0].message.isNotNullOrEmpty()){
                            Snackbar.show(
                                rootLayout!!,
                                it.data.validationMessages!![0].message.toString(),
                                context
                            )

                        }else if (it.data.needRegister) {
                            // Needs registering: opens RegisterWithFBFragment in
                            // showcaseFragmentContainer with the stored token and id and the view
                            // model's profile fields. This happens only when the Facebook email is
                            // known; without it a failure snackbar is shown.
                            if (viewModel.fbEmail != null) {
                                val map = mapOf(
                                    getString(R.string.facebookAccessTOken) to PrefUtil.getString(
                                        getString(R.string.facebookAccessTOken),
                                        ""
                                    ),
                                    getString(R.string.facebookId) to PrefUtil.getString(
                                        getString(R.string.facebookId),
                                        ""
                                    ),
                                    getString(R.string.facebookName) to viewModel.fbName,
                                    getString(R.string.facebookEmail) to viewModel.fbEmail,
                                    getString(R.string.facebookProfileImage) to viewModel.fbImage
                                )
                                FragmentUtil.changeFragment(
                                    activity,
                                    R.id.showcaseFragmentContainer,
                                    "RegisterWithFBFragment",
                                    RegisterWithFBFragment.newInstance(map)
                                )
                            } else {
                                Snackbar.show(
                                    rootLayout!!,
                                    getString(R.string.fb_login_failure),
                                    context
                                )
                            }
                        } else {
                            FirebaseLogUtil.event("register_facebook_success")
                            PrefUtil.putString("authenticateToken", it.data.token.orEmpty())

                            // Same token decoding as the email registration path.
                            val userPayload = DecodeUtils(context).getJson(it.data.token?.split(".")?.getOrNull(1))
                            PrefUtil.putString("userPayload", userPayload)

                            var tmpPayload = Gson().fromJson(userPayload, UserPayload::class.java)

                            EventManager.getInstance().sendRegisterEvent(tmpPayload.accountId.toString())

                            Snackbar.show(rootLayout!!, getString(R.string.register_success), context)

                            PrefUtil.putBoolean(getString(R.string.autoLoginFacebook), true)

                            FirebaseLogUtil.event("login_facebook_successful")
                            PrefUtil.putBoolean(getString(R.string.isLogged), true)

                            CoreApp.saveLoginData(tmpPayload)
                            val payloadData = Gson().toJson(tmpPayload)
                            PrefUtil.saveLoginData(payloadData)
                            if (CoreApp.landingAction != null) {
                                activity!!.finish()
                                PrefUtil.putBoolean("refresh_tab", true)
                            } else
                                openHome()
                        }
                    } else {
                        // A failed attempt switches the form into Facebook registration and
                        // reloads the id and token from PrefUtil, so the next register tap sends
                        // registerWithFBUser again.
                        viewModel.isFbRegistration = true
                        viewModel.facebookToken = PrefUtil.getString(getString(R.string.facebookAccessTOken), "")
                        viewModel.facebookID = PrefUtil.getString(getString(R.string.facebookId), "")

                        Snackbar.show(rootLayout!!, it.data.validationMessages?.firstOrNull()?.message?.toString() ?: getString(R.string.failed_post_try_again), context)
                    }
                }
                is Result.Failure -> {
                    dismissButtonLoading()
                    if (it.e is IOException) {
                        Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context!!, R.string.failed_post_try_again, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        // Username availability check. Progress starts the loading icon in the field, and every
        // outcome stops it. The result sets viewModel.userNameValid, which checkInputsEmpty
        // requires before enabling the button; a response that did not succeed leaves it
        // unchanged.
        viewModel.usernameCheckResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    startEditTextLoadingAnimation()
                }
                is Result.Success -> {
                    stopEditTextLoadingAnimation()
                    if (it.data.succeeded && !it.data.data) { // if username exist
                        viewModel.userNameValid = false
                        requireView().findViewById<TextView>(R.id.tvUserNameValidationMessage).visible()
                        setViewError(requireView().findViewById<EditText>(R.id.username))
                    } else if (it.data.succeeded) {
                        viewModel.userNameValid = true
                        requireView().findViewById<TextView>(R.id.tvUserNameValidationMessage).gone()
                        setViewValid(requireView().findViewById<EditText>(R.id.username))
                    }
                }
                is Result.Failure -> {
                    stopEditTextLoadingAnimation()
                    if (it.e is IOException) Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                    // A 401 posts a sticky LogOut(true) on LiveBus.
                    if (it.e is HttpException && it.e.code() == 401) LiveBus.setAndSendSticky(LogOut(true))

                }
            }
        })
    }

    /**
     * Only a code equal to the dialog message type opens a dialog; any other code goes to a
     * snackbar.
     */
    private fun parseAuthenticateMessage(authenticateMessage: AuthenticateMessage) {

        if(authenticateMessage.code == Constants.ValidationMessageType.MESSAGE_TYPE_DIALOG.type){
            showAuthenticateMessageDialog(authenticateMessage.message)
        } else {
            Snackbar.show(
                rootLayout!!,
                authenticateMessage.message,
                context
            )
        }


    }

    /**
     * Uses the activity as context, so with no activity nothing is shown. The dismiss button
     * closes the dialog.
     */
    private fun showAuthenticateMessageDialog(message: String){

        activity?.let { context ->
            val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_detail_info, null)

            val dialog = MaterialDialog(context).customView(view = contentView)

            contentView.findViewById<TextView>(R.id.text).text = message

            contentView.findViewById<Button>(R.id.dialog_dismiss).setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

    }

    /**
     * Sends the account id to the analytics SDK as a login event.
     */
    private fun obsalioLoginEvent(tmpPayload: UserPayload){
        val loginEvent = ObsalioEventLogin(tmpPayload.accountId.toString())
        Obsalio.sendEvent(loginEvent)
    }

    /**
     * Starts the button animation and blanks the button text so only the animation shows. The
     * loadingBtn drawable must be an AnimationDrawable.
     */
    private fun showButtonLoading() {
        activity!!.runOnUiThread {
            ((requireView().findViewById<ImageView>(R.id.loadingBtn)).drawable as AnimationDrawable).start()
            requireView().findViewById<ImageView>(R.id.loadingBtn).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btnRegister).text = ""
        }
    }

    /**
     * Hides the animation and restores the button label from R.string.giris_yap.
     */
    private fun dismissButtonLoading() {
        activity!!.runOnUiThread {
            requireView().findViewById<ImageView>(R.id.loadingBtn).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btnRegister).setText(R.string.giris_yap)
        }
    }

    /**
     * Passing results on to callbackManager is what lets the Facebook SDK deliver login results to
     * FacebookLoginCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Error and valid styling both end by recomputing the register button state, so validating a
     * field can enable or disable the button.
     */
    private fun setViewError(view: View) {
        view.background = ContextCompat.getDrawable(context!!, R.drawable.btnroundpink_3)
        checkInputsEmpty()
    }

    private fun setViewValid(view: View) {
        view.background = ContextCompat.getDrawable(context!!, R.drawable.edittext_background_normal)
        checkInputsEmpty()
    }

    /**
     * Active and passive styling also set isEnabled, so a passive button ignores taps.
     */
    private fun setViewActive(view: View) {
        view.background = ContextCompat.getDrawable(context!!, R.drawable.btnroundpink)
        view.isEnabled = true
    }

    private fun setViewPassive(view: View) {
        view.background = ContextCompat.getDrawable(context!!, R.drawable.btnround_cloudy_grey)
        view.isEnabled = false
    }

    /**
     * Enables the register button only when all of these hold: checkStringsEmpty reports false for
     * username, email and password; the agreement box is ticked; viewModel.userNameValid is true;
     * and the email matches the pattern. Failing any of the first three makes the button passive.
     * A non-matching email only shows the email message.
     */
    private fun checkInputsEmpty() {
        val username = requireView().findViewById<EditText>(R.id.username).text.toString()
        val email = requireView().findViewById<EditText>(R.id.email).text.toString()
        val password = requireView().findViewById<EditText>(R.id.password).text.toString()

        if (userValidations.checkStringsEmpty(Arrays.asList(username, email, password)).not() &&
            requireView().findViewById<CheckBox>(R.id.conditionsOfMembership).isChecked &&
            viewModel.userNameValid
        ) {
            if (isValildEmail(email)) {
                setViewActive(requireView().findViewById<TextView>(R.id.btnRegister))
                requireView().findViewById<TextView>(R.id.tvEmailValidationMessage).gone()
            } else {
                requireView().findViewById<TextView>(R.id.tvEmailValidationMessage).visible()
            }
        } else {
            setViewPassive(requireView().findViewById<TextView>(R.id.btnRegister))
        }
    }
        /**
         * Email-only counterpart: any non-empty email enables the button, without checking its
         * format.
         */
        private fun checkOnlyEmailEmpty() {
            val email = requireView().findViewById<EditText>(R.id.email).text.toString()
            if (email.length > 0) {
                setViewActive(requireView().findViewById<TextView>(R.id.btnRegister))
            } else {
                setViewPassive(requireView().findViewById<TextView>(R.id.btnRegister))
                setViewPassive(requireView().findViewById<TextView>(R.id.btnRegister))
            }
    }

    fun isValildEmail(email: String): Boolean = email.isNotNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(
        email
    ).matches()

    fun isValidPassword(password: String): Boolean = Pattern.compile(passwordRegex).matcher(password).matches()

    /**
     * Builds the agreement text in this order: first link, the kullanim_kosullari4 text padded
     * with spaces, second link, then kullanim_kosullari3. Each link is coloured across its whole
     * text and opens a web dialog whose address comes from Url.createUrl with a relative path.
     */
    private fun createUserAgreementView() {
        val acceptSpannable = ViewUtils.makeLinkSpan(getString(R.string.kullanim_kosullari), View.OnClickListener {
            fragmentManager?.let {
                getString(R.string.terms_and_cond_text).let { title ->
                    WebViewDialogFragment.newInstance(
                            title,
                            Url.createUrl("redirect.aspx?page=kosullar&app_platform=android"), false
                    )
                            .show(it, "sozlesme")
                }
            }
        })
        acceptSpannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.discount_text)),
                0,
                getString(R.string.kullanim_kosullari).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val acceptSpannable2 = ViewUtils.makeLinkSpan(getString(R.string.kullanim_kosullari2), View.OnClickListener {
            fragmentManager?.let {
                getString(R.string.terms_and_cond_text).let { title ->
                    WebViewDialogFragment.newInstance(
                            title,
                            Url.createUrl("kisisel-veriler-bilgilendirme?from=redirect"),
                            false
                    )
                            .show(it, "sozlesme")
                }
            }
        })
        acceptSpannable2.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.discount_text)),
                0,
                getString(R.string.kullanim_kosullari2).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.userAggrement).text = acceptSpannable
        requireView().findViewById<TextView>(R.id.userAggrement).append(" " + getString(R.string.kullanim_kosullari4) + " ")
        requireView().findViewById<TextView>(R.id.userAggrement).append(acceptSpannable2)
        requireView().findViewById<TextView>(R.id.userAggrement).append(getString(R.string.kullanim_kosullari3))
        ViewUtils.makeLinksFocusable(requireView().findViewById<TextView>(R.id.userAggrement))
    }


    /**
     * Starts HomeActivity with the HOME_ACTIVITY extra set to true, then finishes this activity so
     * back does not return to sign-up.
     */
    private fun openHome() {
        val intent = AnkoInternals.createIntent(context!!, HomeActivity::class.java, arrayOf(getString(R.string.HOME_ACTIVITY) to true))
        intent.run { startActivity(intent) }
        activity!!.finish()
    }

    override fun onDestroyView() {
        // rootLayout is set in onViewCreated, so null means setup never reached that point.
        if (rootLayout != null) {
            // the fragment manager takes the view out of the window before this call, so the
            // listener is removed from the window's observer, where it was merged
            requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        }

        super.onDestroyView()
    }

    /**
     * Implemented by the host. Each method receives the values needed to prefill the matching
     * registration form, and map values may be null.
     */
    interface NeedFacebookRregisterListener {
        fun onNeedFacebookRegister(data: Map<String, String?>)
        fun onNeedHuaweiRegister(data: Map<String, String?>)
    }

}
