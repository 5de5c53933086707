/*
 * Shows a password-reset dialog where the user enters a mail address or user name and submits it
 * through the sign-in view model. newInstance puts an optional prefilled name into the arguments,
 * and onViewCreated injects dependencies, reads that name, subscribes to the send result and wires
 * the click and text listeners. The send button is enabled only while the field is non-empty. The
 * observed result drives the progress bar, a success panel, or either an error dialog or an inline
 * field error. Injection must run before anything touches viewModel, because its lazy initializer
 * reads the injected factory.
 */
package com.fendetra.modacruzv3.pages.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.constants.Constants
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.model.AuthenticateMessage
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.UserValidations
import com.fendetra.modacruzv3.data.request.model.ForgotPasswordRequest
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.signin.ioc.SignInComponent
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModel
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory

import java.util.Arrays

import javax.inject.Inject

class ForgotPasswordFragment : DialogFragment() {
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory
    private val component: SignInComponent by lazy { ComponentManager.signInComponent() }
    /**
     * Built lazily on first use and scoped to this fragment, so viewModelFactory must already be
     * injected at that point or the lateinit read throws.
     */
    private val viewModel: SignInViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(SignInViewModel::class.java) }
    private val userValidations: UserValidations by lazy { UserValidations() }
    private var userName: String? = null
    /**
     * Set by the host; while it is null, tapping the forgot-email link only dismisses the dialog.
     */
    var forgotEmailClickListener: ForgotEmailClickListener? = null

    companion object {
        const val FORGOT_PASS_USER_NAME_KEY = "userNameKey"

        /**
         * A null userName is stored as-is and later leaves the field empty; the dialog style is
         * applied here, before the fragment is shown.
         */
        fun newInstance(userName: String?): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            val args = Bundle()
            args.putString(FORGOT_PASS_USER_NAME_KEY,userName)
            fragment.arguments = args
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_forgot, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before observeViewModel, which triggers the lazy viewModel and therefore reads
        // the injected factory.
        component.inject(this)
        if (arguments != null) {
            requireArguments().let {
                userName = it.getString(FORGOT_PASS_USER_NAME_KEY)
            }
        }
        observeViewModel()
        listenAcions()
        // Starts disabled without changing its background; the prefill branch below or the first
        // edit applies the matching drawable through checkInputsEmpty.
        requireView().findViewById<TextView>(R.id.btnForgotPassword).isEnabled = false

        userName?.let {
            requireView().findViewById<EditText>(R.id.etForgotPasswordMail).setText(it)
            // Re-evaluated explicitly so that a prefilled name enables the button straight away.
            checkInputsEmpty()
        }
    }

    fun observeViewModel() {

        // The result is a Progress, Success or Failure value, and each branch reads views through
        // requireView, so updates assume the view still exists.
        viewModel.sendMailResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // A Progress with loading false changes nothing; only Success and Failure hide
                    // the bar.
                    if (result.loading)
                        requireView().findViewById<ProgressBar>(R.id.pbForgotLoading).visibility = View.VISIBLE
                }
                is Result.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.pbForgotLoading).visibility = View.GONE
                    if (result.data.succeeded) {
                        requireView().findViewById<LinearLayout>(R.id.ll_success_popup).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.tvEmailSent).apply {
                            text = result.data.infoText
                        }
                    } else {
                        // Only the first message is shown; with an empty list the failed response
                        // shows nothing beyond hiding the progress bar.
                        if (result.data.authenticateMessages.isNotEmpty()) {
                            requireView().findViewById<TextView>(R.id.tvForgotEmailOrUsername).visible()
                            // The forgot-email link is revealed before the message is routed, so
                            // it appears for any non-empty failure, whatever its code.
                            parseAuthenticateMessage(result.data.authenticateMessages[0])
                        }
                    }
                }
                is Result.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.pbForgotLoading).visibility = View.GONE
                }
            }
        })

    }




    private fun parseAuthenticateMessage(authenticateMessage: AuthenticateMessage) {
        // A code matching neither constant is ignored, leaving only the revealed link as feedback.
        when (authenticateMessage.code) {
            Constants.ValidationMessageType.MESSAGE_TYPE_DIALOG.type -> showLoginTryLimitDialog(authenticateMessage.message)
            Constants.ValidationMessageType.MESSAGE_TYPE_USER_NAME_FIELD.type -> showEmailOrUsernameValidationMessage(authenticateMessage.message)
        }
    }

    private fun showEmailOrUsernameValidationMessage(message: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tvUserNameValidationMessage).apply {
            text = message
            visible()
        }
        // The highlighted background stays until the next text change restores the normal one.
        requireView().findViewById<EditText>(R.id.etForgotPasswordMail)?.apply {
            background = ContextCompat.getDrawable(requireContext(), R.drawable.edittext_background_pink)
        }
    }

    private fun showLoginTryLimitDialog(message: String) {
        activity?.let {
            // Inflated without a parent because the view is handed to the dialog as its custom
            // view; the dismiss button closes only this dialog, not the fragment.
            val dialogView = LayoutInflater.from(it).inflate(R.layout.dialog_order_detail_info,null)

            val dialog = MaterialDialog(it).customView(view = dialogView)

            dialogView.findViewById<TextView>(R.id.text).text = message

            dialogView.findViewById<Button>(R.id.dialog_dismiss).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }



    private fun checkInputsEmpty() {
        val mail = requireView().findViewById<EditText>(R.id.etForgotPasswordMail).text.toString()
        // The field is wrapped in a one-element list, so the button state depends only on this
        // field.
        if (userValidations.checkStringsEmpty(Arrays.asList(mail))) {
            setViewPassive(requireView().findViewById<TextView>(R.id.btnForgotPassword))
        } else {
            setViewActive(requireView().findViewById<TextView>(R.id.btnForgotPassword))
        }
    }


    private fun setViewActive(view: View) {
        view.apply {
            background = ContextCompat.getDrawable(requireContext(), R.drawable.btnroundpink)
            isEnabled = true
        }
    }

    private fun setViewPassive(view: View) {
        view.apply {
            background = ContextCompat.getDrawable(requireContext(), R.drawable.btnround_cloudy_grey)
            isEnabled = false
        }
    }

    private fun listenAcions() {
        requireView().findViewById<Button>(R.id.btnReturnSignIn).clickWithDebounce {

            dismiss()
        }

        //sifre yenile duzenleme islemi
        requireView().findViewById<EditText>(R.id.etForgotPasswordMail).afterTextChanged {
            // Every edit clears any server-side error shown by
            // showEmailOrUsernameValidationMessage before the emptiness check runs again.
            requireView().findViewById<AppCompatTextView>(R.id.tvUserNameValidationMessage).gone()
            requireView().findViewById<EditText>(R.id.etForgotPasswordMail)?.apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.edittext_background_normal)
            }
            checkInputsEmpty()
        }
        //mail gonder
        requireView().findViewById<TextView>(R.id.btnForgotPassword).setOnClickListener {
            // Hides the keyboard so that the progress bar and the result panels are not covered.
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
            val mail = requireView().findViewById<EditText>(R.id.etForgotPasswordMail).text.toString()
            // The text is sent exactly as typed, without trimming; the result arrives through the
            // sendMailResult observer, not through a return value.
            viewModel.sendMail(ForgotPasswordRequest(mail))
        }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvForgotEmailOrUsername).setOnClickListener {
            var email: String? = null
            if (requireView().findViewById<EditText>(R.id.etForgotPasswordMail).text.toString().contains("@")) {
                email = requireView().findViewById<EditText>(R.id.etForgotPasswordMail).text.toString()
            }
            forgotEmailClickListener?.onForgotemailClicked(email)
            dismiss()
        }

    }

    /**
     * Lets the host take over when the user asks for help with a forgotten email; the argument is
     * the typed address, or null when the input holds no "@".
     */
    interface ForgotEmailClickListener {
        fun onForgotemailClicked(email: String?)
    }
}
