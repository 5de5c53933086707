/*
 * Drives a sign-up screen that registers a new account from identity data passed in as fragment
 * arguments: an auth code, open id, name, mail and image. The user confirms or edits a username,
 * which the view model checks, and accepts the terms before the continue button becomes active.
 * The view model's LiveData results drive UI changes through the observers set up in
 * observeViewModel: a suggested username, username availability, search suggestions and the
 * register call. On a successful register, the JWT-style token's payload is decoded and stored in
 * preferences and CoreApp. The app then either finishes the activity or opens HomeActivity.
 */
package com.fendetra.modacruzv3.pages.registerwithhi

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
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
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.ComponentManager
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
import com.fendetra.modacruzv3.pages.registerwithhi.viewmodel.RegisterWithHiViewModel
import com.fendetra.modacruzv3.pages.registerwithhi.viewmodel.RegisterWithHiViewModelFactory
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.squareup.picasso.Picasso

import java.io.IOException

import javax.inject.Inject

import org.jetbrains.anko.intentFor

import retrofit2.HttpException

class RegisterWithHiFragment : BaseFragment(), RegisterSuggestAdapter.SuggestionClickListener {

    /**
     * Held in a field so onDestroyView can remove the same listener instance it added to the
     * scroll view's tree observer.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Filled by component.injector in onViewCreated, so the lazy viewModel below must not be
     * touched before injection.
     */
    @Inject
    lateinit var registerWithHiViewModelFactory: RegisterWithHiViewModelFactory

    private val component by lazy { ComponentManager.registerWithHiComponent() }

    /**
     * Created on first access with the injected factory. Any use before onViewCreated has run
     * component.injector would hit an uninitialized lateinit.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, registerWithHiViewModelFactory)
            .get(RegisterWithHiViewModel::class.java)
    }

    @Inject
    lateinit var picasso: Picasso
    /**
     * Set only by the usernameCheckResult observer. It stays false until a check succeeds, so the
     * continue button cannot be enabled before the name has been confirmed.
     */
    private var userNameValid = false
    private lateinit var profilePicture: ImageView
    /**
     * Kept so stopEditTextLoadingAnimation stops the same drawable that
     * startEditTextLoadingAnimation started.
     */
    private var editTextLoadingAnimationDrawable: AnimationDrawable? = null


    private val userValidations by lazy { UserValidations() }

    /**
     * These five values are read from the fragment arguments in loadFacebookData. Any key missing
     * from the bundle leaves its field null.
     */
    private var hiName: String? = null
    private var hiAuthCode: String? = null
    private var hiOpenId: String? = null
    private var hiImage: String? = null
    private var hiEmail: String? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first: the viewModel and picasso used by the calls below depend on
        // the injected fields.
        component.injector(this@RegisterWithHiFragment)
        profilePicture = view.findViewById(R.id.imgProfilePicture)
        registerTextChanged()
        observeViewModel()
        registerActions()
        registerKeyboardListener()
        createUserAgreementView()
        // Runs before the username suggestion below because it is what fills hiName. Without it
        // the let block would always see null.
        loadFacebookData()
        viewModel.configureAutoComplete()
        hiName?.let {
            // All whitespace is stripped before asking for a suggestion, e.g. a name "Ada
            // Lovelace" is sent as "AdaLovelace".
            viewModel.getSuggestedUserName(it.replace("\\s".toRegex(), ""))
        }
    }

    private fun registerKeyboardListener() {
        // On each layout pass, the visible window frame is compared with the root view height to
        // infer whether the soft keyboard is open.
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout)
                .getWindowVisibleDisplayFrame(r)

            val screenHeight = requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout).rootView.height

            // For example, a root height of 2000 with a visible frame from top 0 to bottom 1200
            // gives 800. That is above the 200 threshold, so the view scrolls. When the keyboard
            // is closed the difference stays near zero.
            val keypadHeight = screenHeight - (r.bottom - r.top)

            if (Math.abs(keypadHeight) > 200) {
                onKeyboardShow()
            }
        }
        requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout).viewTreeObserver
            .addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    private fun onKeyboardShow() {
        if (requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout) != null) {
            val scrollView = requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout)
            scrollToBottomWithoutFocusChange(scrollView)
        }
    }

    private fun scrollToBottomWithoutFocusChange(scrollView: ScrollView) {
        // The scroll amount is the distance from the current bottom of the visible area to the
        // bottom of the continue layout plus padding. For example, bottom 1500 plus padding 20
        // with scrollY 300 and height 1000 scrolls down by 220; a negative result scrolls up.
        scrollView.smoothScrollBy(
            0,
            requireView().findViewById<RelativeLayout>(R.id.lyContinue).bottom + scrollView.paddingBottom - (scrollView.getScrollY() + scrollView.height)
        )
    }

    override fun onDestroyView() {
        // Detaches the keyboard listener registered in registerKeyboardListener before the view is
        // torn down, so later layout passes do not call back into this fragment.
        if (requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout) != null)
            requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout).viewTreeObserver
                .removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_register_with_fb, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("SetTextI18n")
    private fun loadFacebookData() {
        // The argument keys read here match the map keys that callers pass to newInstance. Each
        // value becomes the matching hi* field.
        if (arguments != null) {
            hiAuthCode = arguments!!.getString("hi_auth_code")
            hiOpenId = arguments!!.getString("hi_open_id")
            hiName = arguments!!.getString("name")
            hiEmail = arguments!!.getString("mail")
            hiImage = arguments!!.getString("image")
            // The header is built as the welcome string, a space, and then the name if one was
            // given.
            requireView().findViewById<TextView>(R.id.tvFbSignupHeader).text =
                getString(R.string.wellcome_text)
            requireView().findViewById<TextView>(R.id.tvFbSignupHeader).append(" ")
            hiName?.let { requireView().findViewById<TextView>(R.id.tvFbSignupHeader).append(it) }
            // The image is loaded only when a URL string is present. It is cropped to a circle and
            // fitted to the profile ImageView.
            if (hiImage.isNotNullOrEmpty()) {
                picasso.load(hiImage).transform(CircleTransform()).fit().into(profilePicture)
            }
        }
    }

    private fun registerActions() {
        requireView().findViewById<RelativeLayout>(R.id.lyContinue).setOnClickListener {
            // Pressing continue first runs the local username check against the field text. A
            // failure only marks the field with the error background and sends no request.
            if (!userValidations.checkUserNameValid(
                    requireView().findViewById<EditText>(R.id.etWardropeName).text.toString(),
                    requireContext(),
                    requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout)
                )
            ) {
                setViewError(requireView().findViewById<EditText>(R.id.etWardropeName))
            } else viewModel.registerUserWithHuawei(RegisterRequestNew(
                requireView().findViewById<EditText>(R.id.etWardropeName).text.toString(), "", hiEmail ?: "",
                2, "", "", hiAuthCode ?: "", hiImage, hiOpenId ?: ""))
        }
        // Unchecking the terms box always disables the continue button. Checking it re-runs the
        // full enable check rather than enabling directly.
        requireView().findViewById<CheckBox>(R.id.cbTermsOfMembership)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    checkInputsEmpty()
                } else {
                    setViewPassive(requireView().findViewById<RelativeLayout>(R.id.lyContinue))
                }
            }
    }

    private fun registerTextChanged() {
        // Every edit re-evaluates the button state and forwards the new text to the view model.
        requireView().findViewById<EditText>(R.id.etWardropeName).afterTextChanged { s ->
            checkInputsEmpty()
            viewModel.onOmnibarInputStateChanged(s)
        }
    }

    /**
     * Used as the flags argument for both colour spans set in createUserAgreementView.
     */
    private val SPAN_EXCLUSIVE_EXCLUSIVE = 0x00000021

    /**
     * Builds the agreement line as: first link, a space, the kullanim_kosullari4 text, a space,
     * the second link, then kullanim_kosullari3.
     */
    private fun createUserAgreementView() {
        val uyelik = getString(R.string.kullanim_kosullari)
        // Each link opens a WebViewDialogFragment with the same title but a different URL path,
        // shown with the tag "sozlesme". Nothing happens if fragmentManager is null.
        val spanUyelik = ViewUtils.makeLinkSpan(uyelik, View.OnClickListener {
            val fragmantManager = fragmentManager
            fragmantManager?.let {
                val titleString1 = getString(R.string.terms_and_cond_text)
                val webUrl1 = Url.createUrl("redirect.aspx?page=kosullar&app_platform=android")
                val webViewDialogFragment =
                    WebViewDialogFragment.newInstance(titleString1, webUrl1)
                webViewDialogFragment.show(fragmantManager, "sozlesme")
            }
        })
        val beforeTextLength1 = getString(R.string.kullanim_kosullari).length
        // The colour span covers the whole link text, from 0 up to the length of the same string
        // resource the link was built from.
        spanUyelik.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.discount_text
                )
            ), 0, beforeTextLength1, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val aydinlatmaMetni = getString(R.string.kullanim_kosullari2)
        val spanAydinlatmaMetni = ViewUtils.makeLinkSpan(aydinlatmaMetni, View.OnClickListener {
            val fragmantManager = fragmentManager
            fragmantManager?.let {
                val titleString1 = getString(R.string.terms_and_cond_text)
                val webUrl1 =
                    Url.createUrl("kisisel-veriler-bilgilendirme?from=redirect")
                val webViewDialogFragment =
                    WebViewDialogFragment.newInstance(titleString1, webUrl1)
                webViewDialogFragment.show(fragmantManager, "sozlesme")
            }
        })
        val beforeTextLength2 = getString(R.string.kullanim_kosullari2).length
        spanAydinlatmaMetni.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.discount_text
                )
            ), 0, beforeTextLength2, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tvUserAgreement).text = spanUyelik
        requireView().findViewById<TextView>(R.id.tvUserAgreement).append(" ${getString(R.string.kullanim_kosullari4)} ")
        requireView().findViewById<TextView>(R.id.tvUserAgreement).append(spanAydinlatmaMetni)
        requireView().findViewById<TextView>(R.id.tvUserAgreement)
            .append(getString(R.string.kullanim_kosullari3))
        // Applied after all parts are appended, so it acts on the finished agreement text.
        ViewUtils.makeLinksFocusable(requireView().findViewById<TextView>(R.id.tvUserAgreement))
    }

    /**
     * Both the start and stop helpers post to the UI thread. The ImageView's drawable must be an
     * AnimationDrawable, or the cast throws.
     */
    private fun startEditTextLoadingAnimation() {
        activity!!.runOnUiThread {
            editTextLoadingAnimationDrawable =
                requireView().findViewById<ImageView>(R.id.imgLoadingFrameAnimation).drawable as AnimationDrawable
            editTextLoadingAnimationDrawable?.start()
            requireView().findViewById<ImageView>(R.id.imgLoadingFrameAnimation).visibility = View.VISIBLE
        }
    }

    private fun stopEditTextLoadingAnimation() {
        activity!!.runOnUiThread {
            requireView().findViewById<ImageView>(R.id.imgLoadingFrameAnimation).visibility =
                View.INVISIBLE
            if (editTextLoadingAnimationDrawable != null) editTextLoadingAnimationDrawable?.stop()
        }
    }

    /**
     * The continue button is enabled only when three things hold together: checkStringsEmpty
     * reports false for the name, the terms box is checked, and the server check has set
     * userNameValid. In every other case it is disabled.
     */
    private fun checkInputsEmpty() {
        if (!userValidations.checkStringsEmpty(listOf(requireView().findViewById<EditText>(R.id.etWardropeName).text.toString()))
            && requireView().findViewById<CheckBox>(R.id.cbTermsOfMembership).isChecked && userNameValid
        )
            setViewActive(requireView().findViewById<RelativeLayout>(R.id.lyContinue)) else setViewPassive(
            requireView().findViewById<RelativeLayout>(R.id.lyContinue)
        )
    }

    /**
     * The active and passive states change both the background and isEnabled, so a passive
     * continue layout ignores clicks.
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
     * Only the background changes here; the enabled state is left as it is.
     */
    private fun setViewError(view: View) {
        view.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.btnroundpink_3)
    }

    private fun setViewValid(view: View) {
        view.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.edittext_background_normal)
    }

    private fun observeViewModel() {
        // A successful suggestion replaces the field text only when the response succeeded and
        // carries a non-empty username. Failures are ignored.
        viewModel.suggestedUserNameResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    startEditTextLoadingAnimation()
                }

                is Result.Success -> {
                    stopEditTextLoadingAnimation()
                    if (result.data.succeeded && result.data.userName.isNotNullOrEmpty()) {
                        requireView().findViewById<EditText>(R.id.etWardropeName).setText(result.data.userName)
                    }

                }
                is Result.Failure -> {

                }
            }
        })
        // Register results toggle the button spinner. On success the token and user data are saved
        // before navigation.
        viewModel.registerResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    showLoading()
                }
                is Result.Success -> {
                    hideLoading()
                    if (it.data.succeeded) {
                        FirebaseLogUtil.event("register_huawei_success")
                        AppEventsLogger.newLogger(requireContext()).logEvent(
                            AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION
                        )

                        // The token's payload part holds the user data
                        val payload1 =
                            it.data.token?.split(".")?.getOrNull(1)
                        val payloadRaw1 = DecodeUtils(requireContext()).getJson(payload1)
                        val gson = Gson()

                        val loginResponse1 = gson.fromJson(payloadRaw1, UserPayload::class.java)
                        // The raw token and the decoded JSON are both stored, and the parsed
                        // payload is also saved in CoreApp and as re-serialized JSON.
                        PrefUtil.putString("authenticateToken", it.data.token ?: "")
                        PrefUtil.putString("userPayload", payloadRaw1)
                        EventManager.getInstance().sendRegisterEvent(loginResponse1.accountId.toString())
                        Snackbar.show(
                            requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout),
                            getString(R.string.register_success),
                            requireContext(),
                            false,
                            false
                        )
                        PrefUtil.putBoolean("auto_login_huawei", true)
                        PrefUtil.putBoolean(getString(R.string.isLogged), true)
                        EventManager.getInstance().sendLoginEvent(loginResponse1.accountId.toString())
                        CoreApp.saveLoginData(loginResponse1)
                        val json = gson.toJson(loginResponse1)
                        PrefUtil.saveLoginData(json)
                        FirebaseLogUtil.event("login_huawei_successful")
                        // When CoreApp holds a landingAction, the activity just finishes and sets
                        // refresh_tab. Otherwise HomeActivity is opened.
                        if (CoreApp.landingAction != null) {
                            activity!!.finish()
                            PrefUtil.putBoolean("refresh_tab", true)
                        } else {
                            openHome()
                        }
                    } else {
                        // The first server validation message is shown if there is one; otherwise
                        // the generic retry text is shown.
                        Snackbar.show(
                            requireView().findViewById<ScrollView>(R.id.registerWithFacebookLayout),
                            it.data.validationMessages?.firstOrNull()?.message?.toString()
                                ?: getString(R.string.failed_post_try_again),
                            context
                        )
                    }
                }
                is Result.Failure -> {
                    // A 401 posts a sticky LogOut event on LiveBus. The toast after it still runs:
                    // a long one for IOException and a short one for anything else.
                    if (it.e is HttpException && it.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    hideLoading()
                    if (it.e is IOException) Toast.makeText(
                        requireContext(),
                        R.string.need_internet_posts, Toast.LENGTH_LONG
                    ).show()
                    else Toast.makeText(
                        requireContext(),
                        R.string.failed_post_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        // Availability result: succeeded with data false means the name is taken, so the message
        // and error background are shown. Succeeded with data true clears them. A response that
        // did not succeed changes neither state, and checkInputsEmpty always runs afterwards.
        viewModel.usernameCheckResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    startEditTextLoadingAnimation()
                }
                is Result.Success -> {
                    stopEditTextLoadingAnimation()
                    when {
                        it.data.succeeded && !it.data.data -> {
                            userNameValid = false
                            requireView().findViewById<AppCompatTextView>(R.id.tvWardrobeNameValidMessage).visible()
                            setViewError(requireView().findViewById<EditText>(R.id.etWardropeName))
                        }
                        it.data.succeeded -> {
                            userNameValid = true
                            requireView().findViewById<AppCompatTextView>(R.id.tvWardrobeNameValidMessage).gone()
                            setViewValid(requireView().findViewById<EditText>(R.id.etWardropeName))
                        }
                    }
                    checkInputsEmpty()
                }
                is Result.Failure -> {
                    // Unlike the register observer, only IOException produces a toast here. Other
                    // failures just stop the spinner.
                    if (it.e is HttpException && it.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    stopEditTextLoadingAnimation()
                    if (it.e is IOException) Toast.makeText(
                        requireContext(),
                        R.string.need_internet_posts, Toast.LENGTH_LONG
                    ).show()
                }
            }
        })

        viewModel.searchResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {

                }

                is Result.Success -> {

                    // A suggestion list is turned into an adapter only when both the list is
                    // non-null and the response succeeded.
                    it.data.data?.let { suggestKeywordList ->
                        if (it.data.succeeded) {

                            // Duplicates by userId are removed first, so each user appears once in
                            // the adapter.
                            val uniquelist = getSuggestList(ArrayList(suggestKeywordList))

                            val adapter =
                                RegisterSuggestAdapter(
                                    requireActivity(),
                                    R.layout.item_suggestion_comment_list,
                                    uniquelist
                                )
                            adapter.setListener(this)
                        }

                    }

                }
                is Result.Failure -> {
                    if (it.e is HttpException && it.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    if (it.e is IOException) Toast.makeText(
                        requireContext(),
                        R.string.need_internet_posts, Toast.LENGTH_SHORT
                    ).show()
                    else Toast.makeText(
                        requireContext(),
                        R.string.failed_product_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Keeps the first item for each userId and preserves order, e.g. entries with ids 1, 2, 1
     * become 1, 2. Each item is compared against the list built so far, so the cost grows with the
     * square of the input size.
     */
    private fun getSuggestList(keywordItems: ArrayList<SuggestKeywordResultDTO>): ArrayList<SuggestKeywordResultDTO> {

        val uniqueList = ArrayList<SuggestKeywordResultDTO>()
        for (item in keywordItems) {
            var checkObject: SuggestKeywordResultDTO? = null
            for (item2 in uniqueList) {
                if (item2.userId == item.userId) {
                    checkObject = item2
                    break
                }
            }
            if (checkObject == null)
                uniqueList.add(item)
        }
        return uniqueList
    }

    private fun openHome() {
        // The extra uses the HOME_ACTIVITY string resource as its key with value true. The current
        // activity is finished after the start call.
        startActivity(
            requireContext().intentFor<HomeActivity>(
                getString(R.string.HOME_ACTIVITY) to true
            )
        )
        activity!!.finish()
    }

    @SuppressLint("SetTextI18n")
    override fun showLoading(context: Context?) {
        activity!!.runOnUiThread {
            val animation =
                requireView().findViewById<ImageView>(R.id.imgButtonLoadingFrameAnimation).drawable as AnimationDrawable
            animation.start()
            requireView().findViewById<ImageView>(R.id.imgButtonLoadingFrameAnimation).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.btnContinue).text = ""
        }
    }

    override fun hideLoading() {
        activity!!.runOnUiThread {
            requireView().findViewById<ImageView>(R.id.imgButtonLoadingFrameAnimation).visibility =
                View.INVISIBLE
            requireView().findViewById<TextView>(R.id.btnContinue).setText(R.string.giris_yap)
        }
    }

    companion object {
        /**
         * Every map entry becomes a string argument, with null values kept as null.
         * loadFacebookData reads the keys hi_auth_code, hi_open_id, name, mail and image.
         */
        fun newInstance(map: Map<String, String?>): RegisterWithHiFragment {
            val fragment = RegisterWithHiFragment()
            val bundle = Bundle()
            map.forEach { (k, v) ->
                bundle.putString(k, v)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Required by RegisterSuggestAdapter.SuggestionClickListener, which the search observer
     * registers this fragment as.
     */
    override fun onSuggestionClicked(username: String) {

    }
}
