/*
 * Runs a sign-up screen that finishes registration for a user who arrives with Facebook data
 * passed in as fragment arguments. onViewCreated injects dependencies, wires listeners and
 * observers, reads the arguments into the header and avatar, and asks the view model for a user
 * name seeded from the Facebook name. The view model publishes Result values for the suggested
 * name, the username check, search and registration. The observers turn these into loading
 * animations, field backgrounds, toasts and, after a successful registration, stored login data
 * and navigation. The continue button is switched active only by checkInputsEmpty, which re-runs
 * whenever the name, the terms box or the username check changes.
 */
package com.fendetra.modacruzv3.pages.registerwithfb

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.constants.Url
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.model.UserPayload
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DecodeUtils
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.UserValidations
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.register.RegisterSuggestAdapter
import com.fendetra.modacruzv3.pages.registerwithfb.viewmodel.RegisterWithFBViewModel
import com.fendetra.modacruzv3.pages.registerwithfb.viewmodel.RegisterWithFBViewModelFactory
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.squareup.picasso.Picasso
import org.jetbrains.anko.internals.AnkoInternals
import java.io.IOException
import javax.inject.Inject

/**
 * Implements the suggestion listener so the search observer can pass this fragment to
 * RegisterSuggestAdapter.setListener.
 */
class RegisterWithFBFragment : BaseFragment(), RegisterSuggestAdapter.SuggestionClickListener {

    /**
     * Filled by component.injector(this) in onViewCreated, so it must not be read before that
     * call.
     */
    @Inject
    lateinit var picasso: Picasso

    /**
     * Also injected in onViewCreated. The lazy viewModel below reads it, so the view model must
     * not be touched before injection.
     */
    @Inject
    lateinit var registerWithFBViewModelFactory: RegisterWithFBViewModelFactory

    /**
     * Lazy so the factory is read on first use, which in onViewCreated always comes after
     * injection. The view model is scoped to this fragment through ViewModelProviders.of(this,
     * ...).
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, registerWithFBViewModelFactory).get(RegisterWithFBViewModel::class.java)
    }
    private val component by lazy { ComponentManager.registerWithFBComponent() }

    /**
     * Starts false and is changed only by the usernameCheckResult observer. Until a check succeeds
     * with a positive answer, checkInputsEmpty keeps the continue button passive.
     */
    private var userNameValid = false
    private val userValidations by lazy { UserValidations() }
    private lateinit var profilePicture: ImageView
    /**
     * Kept so stopEditTextLoadingAnimation stops the same instance that was started. It stays null
     * until the first start, so an earlier stop only hides the image.
     */
    private var editTextLoadingAnimationDrawable: AnimationDrawable? = null
    /**
     * These five values are copied from the arguments in loadFacebookData. Each stays null when
     * the arguments or its key are missing.
     */
    private var facebookID: String? = null
    private var facebookToken: String? = null
    private var fbName: String? = null
    private var fbEmail: String? = null
    private var fbImage: String? = null

    /**
     * Stored so onDestroyView can remove exactly the listener instance that was added.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Detects the soft keyboard by comparing the root view height with the visible window frame.
     * For example, a root height of 1920 and a visible frame of 0..1100 give 820, which is over
     * the threshold, so the screen scrolls. The listener fires on every global layout pass, so the
     * scroll repeats while the keyboard stays open.
     */
    private fun registerKeyboardListener() {
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout).getWindowVisibleDisplayFrame(r)
            val screenHeight = requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout).rootView.height
            val keypadHeight = Math.abs(screenHeight - (r.bottom - r.top))

            // Height differences of 200 pixels or less are treated as no keyboard.
            if (keypadHeight > 200) {
                onKeyboardShow()
            }
        }
        requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout).viewTreeObserver.addOnGlobalLayoutListener(
            keyboardLayoutListener
        )
    }

    private fun onKeyboardShow() {
        if (requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout) != null) {
            requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout).scrollToBottomWithoutFocusChange()
        }
    }

    /**
     * Scrolls by the gap between the bottom of lyContinue (plus bottom padding) and the bottom of
     * the visible scroll window. For example, bottom 1500 + padding 20, scrollY 400 and height 900
     * give a delta of 220, so it scrolls down 220. A negative delta scrolls up. Focus is not
     * requested, so the edit text keeps the keyboard.
     */
    private fun ScrollView.scrollToBottomWithoutFocusChange() {
        val lastChild = requireView().findViewById<RelativeLayout>(R.id.lyContinue)
        val bottom = lastChild.bottom + paddingBottom
        val delta = bottom - (scrollY + height)
        smoothScrollBy(0, delta)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is passed only for layout params. Attaching is left to the fragment
        // framework, hence false.
        return inflater.inflate(R.layout.fragment_register_with_fb, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because picasso and the view model are used by every later
        // step.
        component.injector(this)
        // Assigned before loadFacebookData, which loads the avatar into it.
        profilePicture = view.findViewById(R.id.imgProfilePicture)
        registerTextChanged()
        // Observers are registered before the suggested-name request at the end of this method is
        // made.
        observeViewModel()
        registerActions()
        registerKeyboardListener()
        createUserAgreementView()
        loadFacebookData()
        viewModel.configureAutoComplete()
        // Whitespace is stripped from the Facebook name before it is sent as the seed, e.g. "Ab
        // Cd" becomes "AbCd". No request is made when there is no name.
        fbName?.replace("\\s".toRegex(), "")
            ?.let { viewModel.getSuggestedUserName(it) }
    }

    /**
     * The bundle keys are string resource values, so they must match the keys the caller put into
     * newInstance's map. The header becomes the welcome text, a space, then the name if present.
     * The avatar is cropped to a circle and fitted to the view.
     */
    private fun loadFacebookData() {
        arguments?.let {
            facebookID = it.getString(getString(R.string.facebookId))
            facebookToken = it.getString(getString(R.string.facebookAccessTOken))
            fbEmail = it.getString(getString(R.string.facebookEmail))
            fbName = it.getString(getString(R.string.facebookName))
            fbImage = it.getString(getString(R.string.facebookProfileImage))
            requireView().findViewById<TextView>(R.id.tvFbSignupHeader).text = getString(R.string.wellcome_text)
            requireView().findViewById<TextView>(R.id.tvFbSignupHeader).append(" ")
            fbName?.let { name ->
                requireView().findViewById<TextView>(R.id.tvFbSignupHeader).append(name)
            }
            fbImage?.let { pictureUrl ->
                picasso.load(pictureUrl).transform(CircleTransform())
                    .fit().into(profilePicture)
            }
        }
    }

    /**
     * Wires the continue button and the terms checkbox.
     */
    private fun registerActions() {
        requireView().findViewById<RelativeLayout>(R.id.lyContinue).setOnClickListener {
            // The local name validation gets the context and the scroll view along with the text.
            // Only a passing name leads to the network request.
            if (userValidations.checkUserNameValid(
                    requireView().findViewById<EditText>(R.id.etWardropeName).text.toString(),
                    requireContext(), requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout)
                )
            ) {
                // Sends the typed name, the constant 1, and the Facebook id and token, with the
                // other fields left as empty strings. facebookID and facebookToken must have been
                // supplied in the arguments, because the !! assertions throw when either is null.
                viewModel.registerUserWithFacebook(
                    RegisterRequestNew(
                        requireView().findViewById<EditText>(R.id.etWardropeName).text.toString(),
                        "",
                        "",
                        1,
                        facebookID!!,
                        facebookToken!!,
                        "",
                        "",
                        ""
                    )
                )
            } else {
                // Only the field background changes here. The button state is left as it is.
                setViewError(requireView().findViewById<EditText>(R.id.etWardropeName))
            }
        }

        // Checking the box re-runs the full check in checkInputsEmpty. Unchecking disables the
        // button directly, since an unchecked box alone is enough to block it.
        requireView().findViewById<CheckBox>(R.id.cbTermsOfMembership)
            .setOnCheckedChangeListener { _, isCheck ->
                if (isCheck)
                    checkInputsEmpty()
                else setViewPassive(requireView().findViewById<RelativeLayout>(R.id.lyContinue))
            }

    }

    /**
     * Every edit both recomputes the button state and hands the new text to the view model.
     */
    private fun registerTextChanged() {
        requireView().findViewById<EditText>(R.id.etWardropeName).afterTextChanged {
            checkInputsEmpty()
            viewModel.onOmnibarInputStateChanged(it)
        }
    }

    /**
     * Builds the agreement line from two clickable spans joined by a plain connector string, then
     * adds a trailing string. Each span opens WebViewDialogFragment with the terms title and a URL
     * from Url.createUrl. If fragmentManager is null, the click does nothing.
     */
    private fun createUserAgreementView() {
        val textKullanimKosullari = getString(R.string.kullanim_kosullari)
        val spannableKullanimKosullari = ViewUtils.makeLinkSpan(textKullanimKosullari, View.OnClickListener {
            fragmentManager?.let { manager ->
                WebViewDialogFragment.newInstance(
                    getString(R.string.terms_and_cond_text),
                    Url.createUrl("redirect.aspx?page=kosullar&app_platform=android")
                ).show(manager, "sozlesme")
            }
        })
        // The color covers the whole span text, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
        // stops text appended later from taking on the color.
        spannableKullanimKosullari.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.discount_text)),
            0,
            getString(R.string.kullanim_kosullari).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val textKullanimKosullari2 = getString(R.string.kullanim_kosullari2)
        val spannableKullanimKosullari2 = ViewUtils.makeLinkSpan(textKullanimKosullari2, View.OnClickListener {
            fragmentManager?.let { manager ->
                WebViewDialogFragment.newInstance(
                    getString(R.string.terms_and_cond_text),
                    Url.createUrl("kisisel-veriler-bilgilendirme?from=redirect")
                ).show(manager, "sozlesme")
            }
        })
        spannableKullanimKosullari2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.discount_text)),
            0,
            getString(R.string.kullanim_kosullari2).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The first span is set as the text and the rest is appended, so each span keeps its own
        // range in the final text.
        requireView().findViewById<TextView>(R.id.tvUserAgreement).text = spannableKullanimKosullari
        requireView().findViewById<TextView>(R.id.tvUserAgreement)
            .append(" " + getString(R.string.kullanim_kosullari4) + " ")
        requireView().findViewById<TextView>(R.id.tvUserAgreement).append(spannableKullanimKosullari2)
        requireView().findViewById<TextView>(R.id.tvUserAgreement).append(getString(R.string.kullanim_kosullari3))
        // Without this, the link spans in the TextView would not receive clicks.
        ViewUtils.makeLinksFocusable(requireView().findViewById<TextView>(R.id.tvUserAgreement))
    }

    /**
     * Posts to the UI thread, so observers may call it from any thread. The cast requires
     * imgLoadingFrameAnimation to hold an AnimationDrawable.
     */
    private fun startEditTextLoadingAnimation() {
        requireActivity().runOnUiThread {
            editTextLoadingAnimationDrawable = requireView().findViewById<ImageView>(R.id.imgLoadingFrameAnimation).drawable as AnimationDrawable
            editTextLoadingAnimationDrawable?.start()
            requireView().findViewById<ImageView>(R.id.imgLoadingFrameAnimation).setVisibility(View.VISIBLE)
        }
    }

    /**
     * Hides the image before stopping the stored drawable. It relies on start having stored the
     * instance first.
     */
    private fun stopEditTextLoadingAnimation() {
        requireActivity().runOnUiThread {
            requireView().findViewById<ImageView>(R.id.imgLoadingFrameAnimation).setVisibility(View.INVISIBLE)
            editTextLoadingAnimationDrawable?.stop()
        }
    }

    /**
     * Any one failing condition makes the button passive and disabled. Examples are an empty name,
     * an unchecked terms box, or userNameValid still false. For instance, the name "abc" with the
     * box checked but no successful username check still leaves the button passive.
     */
    private fun checkInputsEmpty() {
        if (userValidations.checkStringsEmpty(
                listOf(
                    requireView().findViewById<EditText>(R.id.etWardropeName).text.toString()
                )
            )
            || !requireView().findViewById<CheckBox>(R.id.cbTermsOfMembership).isChecked
            || !userNameValid
        ) {
            setViewPassive(requireView().findViewById<RelativeLayout>(R.id.lyContinue))
            return
        }
        setViewActive(requireView().findViewById<RelativeLayout>(R.id.lyContinue))
    }

    /**
     * Active and passive each set the background and the enabled flag together, so the look always
     * matches clickability.
     */
    private fun setViewActive(view: View) {
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.btnroundpink)
        view.isEnabled = true
    }

    private fun setViewPassive(view: View) {
        view.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.btnround_cloudy_grey)
        view.isEnabled = false
    }

    /**
     * Error and valid change only the background. They are applied to the name field, not to the
     * button.
     */
    private fun setViewError(view: View) {
        view.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.btnroundpink_3)
    }

    private fun setViewValid(view: View) {
        view.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.edittext_background_normal)
    }

    /**
     * All observers use the fragment itself as lifecycle owner.
     */
    private fun observeViewModel() {
        viewModel.suggestedUserNameResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    startEditTextLoadingAnimation()
                }
                is Result.Success -> {
                    stopEditTextLoadingAnimation()
                    // The suggested name replaces the field text only when the call succeeded and
                    // the name is non-empty. Otherwise the field is left untouched.
                    if (it.data.succeeded && it.data.userName.isNotNullOrEmpty()) {
                        requireView().findViewById<EditText>(R.id.etWardropeName)
                            .setText(it.data.userName)
                    }
                }
                is Result.Failure -> {
                }
            }
        })
        viewModel.registerResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    // Progress swaps the continue label for the button animation. Every Success
                    // and Failure branch below hides it again.
                    showLoading()
                }
                is Result.Success -> {
                    hideLoading()
                    if (it.data.succeeded) {
                        FirebaseLogUtil.event("register_facebook_success")
                        AppEventsLogger.newLogger(requireContext()).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)
                        // The token is split on dots and the second segment (index 1) is decoded,
                        // e.g. "a.b.c" gives "b". A null token, or one with fewer than two
                        // segments, passes null to getJson.
                        val decodedPayload = DecodeUtils(requireContext()).getJson(
                            it.data.token?.split(".")?.getOrNull(1)
                        )
                        val gson = Gson()
                        // The decoded JSON becomes a UserPayload. Its accountId is then used for
                        // both the register and the login events.
                        val payload = gson.fromJson(decodedPayload, UserPayload::class.java)
                        // A missing token is stored as an empty string. The raw decoded JSON is
                        // stored alongside it.
                        PrefUtil.putString("authenticateToken", it.data.token ?: "")
                        PrefUtil.putString("userPayload", decodedPayload)
                        EventManager.getInstance().sendRegisterEvent(payload.accountId.toString())
                        Snackbar.show(
                            requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout),
                            getString(R.string.register_success),
                            requireContext(),
                            false,
                            false
                        )
                        PrefUtil.putBoolean(getString(R.string.autoLoginFacebook), true)
                        PrefUtil.putBoolean(getString(R.string.isLogged), true)
                        EventManager.getInstance().sendLoginEvent(payload.accountId.toString())
                        CoreApp.saveLoginData(payload)
                        val userPayloadJson = gson.toJson(payload)
                        PrefUtil.saveLoginData(userPayloadJson)
                        FirebaseLogUtil.event("login_facebook_successful")
                        // When a landing action is pending, only the hosting activity is finished
                        // and refresh_tab is set. Otherwise HomeActivity is opened.
                        if (CoreApp.landingAction != null) {
                            requireActivity().finish()
                            PrefUtil.putBoolean("refresh_tab", true)
                        } else openHome()
                    } else Snackbar.show( //Show snackhata mesajı - sunucudan gelen mesaj kullanılacak
                        requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout),
                        it.data.validationMessages?.firstOrNull()?.message ?: getString(R.string.failed_post_try_again),
                        requireContext()
                    )
                }
                is Result.Failure -> {
                    // A 401 publishes a sticky LogOut(true) on LiveBus. The loading state is still
                    // cleared and a toast still follows.
                    if (it.e is HttpException && it.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    hideLoading()
                    // Network IOExceptions get the long connectivity toast. Every other error gets
                    // the short generic one.
                    when (it.e) {
                        is IOException -> {
                            Toast.makeText(requireContext(), R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                        }

                        else -> {
                            Toast.makeText(requireContext(), R.string.failed_post_try_again, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })

        // Username check results feed userNameValid and the name field's appearance.
        viewModel.usernameCheckResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    startEditTextLoadingAnimation()
                }
                is Result.Success -> {
                    stopEditTextLoadingAnimation()
                    // A successful call with data false marks the name as invalid: the message
                    // shows and the field gets the error background. Success with data true marks
                    // it valid. An unsuccessful response leaves the flag as it was.
                    if (it.data.succeeded && !it.data.data) {
                        userNameValid = false
                        requireView().findViewById<AppCompatTextView>(R.id.tvWardrobeNameValidMessage).visible()
                        setViewError(requireView().findViewById<EditText>(R.id.etWardropeName))
                    } else if (it.data.succeeded) {
                        userNameValid = true
                        requireView().findViewById<AppCompatTextView>(R.id.tvWardrobeNameValidMessage).gone()
                        setViewValid(requireView().findViewById<EditText>(R.id.etWardropeName))
                    }
                    // The button is recomputed on every success, whatever the answer was.
                    checkInputsEmpty()
                }
                is Result.Failure -> {
                    // A failure leaves userNameValid unchanged. Only IOExceptions produce a toast
                    // here, and a 401 also triggers logout.
                    if (it.e is HttpException && it.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    stopEditTextLoadingAnimation()
                    if (it.e is IOException) {
                        Toast.makeText(requireContext(), R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })

        // A successful search with non-null data builds a RegisterSuggestAdapter from the
        // deduplicated list and sets this fragment as its listener.
        viewModel.searchResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                }
                is Result.Success -> {
                    result.data.data?.let {
                        if (result.data.succeeded) {
                            val suggestionCommentAdapter =
                                RegisterSuggestAdapter(
                                    requireActivity(), R.layout.item_suggestion_comment_list,
                                    getSuggestList(
                                        ArrayList(it)
                                    )
                                )
                            suggestionCommentAdapter.setListener(this)
                        }
                    }
                }
                is Result.Failure -> {
                    if (result.e is HttpException && result.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    when (result.e) {
                        is IOException -> {
                            Toast.makeText(requireContext(), R.string.need_internet_posts, Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            Toast.makeText(requireContext(), R.string.failed_product_try_again, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }

    /**
     * Keeps the first entry for each userId and preserves the input order, e.g. ids [5, 7, 5] give
     * [5, 7]. Each item is checked against the list built so far, so the cost grows quadratically
     * with size. An empty input returns an empty list.
     */
    private fun getSuggestList(list: ArrayList<SuggestKeywordResultDTO>): ArrayList<SuggestKeywordResultDTO> {
        val suggestList = arrayListOf<SuggestKeywordResultDTO>()
        for (listData in list) {
            val peopleList = suggestList.firstOrNull { it.userId == listData.userId }
            if (peopleList == null) {
                suggestList.add(listData)
            }
        }
        return suggestList
    }

    /**
     * Opens HomeActivity with a boolean extra, keyed by the HOME_ACTIVITY string, set to true. The
     * current activity is then finished, so Back does not return to this screen.
     */
    private fun openHome() {
        startActivity(
            AnkoInternals.createIntent(
                requireContext(),
                HomeActivity::class.java,
                arrayOf(getString(R.string.HOME_ACTIVITY) to true)
            )
        )
        requireActivity().finish()
    }


    /**
     * Starts the button animation and clears the label so only the animation shows. The cast
     * requires imgButtonLoadingFrameAnimation to hold an AnimationDrawable.
     */
    override fun showLoading(context: Context?) {
        requireActivity().runOnUiThread {
            (requireView().findViewById<ImageView>(R.id.imgButtonLoadingFrameAnimation).drawable as AnimationDrawable).start()
            requireView().findViewById<ImageView>(R.id.imgButtonLoadingFrameAnimation).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btnContinue).text = ""
        }
    }

    /**
     * Hides the button animation and puts back the label from R.string.giris_yap.
     */
    override fun hideLoading() {
        requireActivity().runOnUiThread {
            requireView().findViewById<ImageView>(R.id.imgButtonLoadingFrameAnimation).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.btnContinue).setText(R.string.giris_yap)
        }
    }

    /**
     * Removes the keyboard listener while the view still exists, so no layout callbacks reach a
     * destroyed view.
     */
    override fun onDestroyView() {
        if (requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout) != null) {
            requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout).viewTreeObserver?.removeOnGlobalLayoutListener(
                keyboardLayoutListener
            )
        }
        super.onDestroyView()
    }

    override fun onSuggestionClicked(username: String) {
    }

    companion object {
        /**
         * Each map entry becomes a string argument, and null values are stored as null. The keys
         * must be the same string resource values that loadFacebookData reads.
         */
        fun newInstance(map: Map<String, String?>): RegisterWithFBFragment {
            val args = Bundle().apply {
                for ((key, value) in map) {
                    putString(key, value)
                }
            }

            val fragment = RegisterWithFBFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
