/*
 * Shows a dialog where the user sets a new password, using a code handed over at creation.
 * newInstance stores the code in the fragment arguments, and onViewCreated reads it back after
 * injecting dependencies, subscribing to the view model and wiring the listeners. Each edit of
 * either password field enables or disables the submit button. A tap on the button sends the code
 * and both fields to the view model. The view model's result stream then drives the loading
 * spinner and the snackbar.
 */
package com.fendetra.modacruzv3.pages.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.UserValidations
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.request.model.RenewPasswordRequest
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModel
import com.fendetra.modacruzv3.pages.signin.viewmodel.SignInViewModelFactory

import java.util.Arrays

import javax.inject.Inject

class ReNewPasswordFragment : DialogFragment() {
    companion object {
        /**
         * Puts the code in the arguments bundle under the "code" key so it can be read back after
         * the fragment is created.
         */
        fun newInstance(code: String): ReNewPasswordFragment {
            val f: ReNewPasswordFragment =  ReNewPasswordFragment()
            f.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
            val args = Bundle()
            args.putString("code", code)
            f.setArguments(args)
            return f
        }
    }

    /**
     * Stays empty until onViewCreated copies it from the arguments; a click before that would send
     * an empty code.
     */
    private var code: String = ""

    private val component by lazy { ComponentManager.signInComponent() }
    /**
     * Built lazily because viewModelFactory only exists after component.inject runs; touching this
     * earlier would hit an uninitialized lateinit field.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            SignInViewModel::class.java
        )
    }
    private val userValidations by lazy { UserValidations() }

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_renew_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModel, whose first access to viewModel needs the injected
        // factory.
        component.inject(this)
        observeViewModel()
        listenActions()
        // When arguments is null the block is skipped and code keeps its empty default.
        arguments?.let {
            code = it.getString("code")!!
        }
    }

    fun observeViewModel() {
        // The fragment is passed as the lifecycle owner, so results are delivered only while the
        // fragment is active.
        viewModel.reNewPasswordResult.observe(this, Observer {
            if (it is Result.Progress) {
                // A Progress result with loading false changes nothing; the spinner is hidden only
                // by a Success or a Failure.
                if (it.loading) {
                    requireView().findViewById<ProgressBar>(R.id.pbReNewLoading).visibility =
                        View.VISIBLE

                }
            } else if (it is Result.Success) {
                requireView().findViewById<ProgressBar>(R.id.pbReNewLoading).visibility =
                    View.GONE
                val successBody: Result.Success<BaseBooleanResponse> =
                    it
                // A success needs both the flag set and no validation messages; otherwise the
                // first validation message is shown, or a general failure message when there is
                // none.
                if (successBody.data.succeeded && !successBody.data.hasValidationMessages) {
                    Snackbar.show(
                        requireView().findViewById<RelativeLayout>(R.id.reNewPasswordLayout),
                        "Şifre Yenileme İşlemi Başarılı ",
                        activity
                    )
                } else
                    Snackbar.show(
                        requireView().findViewById<RelativeLayout>(R.id.reNewPasswordLayout),
                        successBody.data.validationMessages?.firstOrNull()?.message?.toString()
                            ?: "Şifre Yenileme İşlemi Başarısız",
                        activity
                    )
            } else if (it is Result.Failure) {
                // A failure only hides the spinner and shows no message.
                requireView().findViewById<ProgressBar>(R.id.pbReNewLoading).visibility =
                    View.GONE
            }
        })
    }

    private fun listenActions() {
        // Both fields use the same check, so the button state always reflects the latest contents
        // of both inputs.
        requireView().findViewById<EditText>(R.id.etReNewPassword)
            .afterTextChanged { checkInputsEmpty() }
        requireView().findViewById<EditText>(R.id.etReNewPasswordAgain)
            .afterTextChanged { checkInputsEmpty() }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.dismiss()
        }

        requireView().findViewById<TextView>(R.id.btnReNewPassword).setOnClickListener {
            val password = requireView().findViewById<EditText>(R.id.etReNewPassword).text.toString()
            val passwordAgain = requireView().findViewById<EditText>(R.id.etReNewPasswordAgain).text.toString()
            // No local check that the two passwords match; both values are sent as typed, together
            // with the stored code.
            viewModel.reNewPassword(RenewPasswordRequest(code, password, passwordAgain))
        }
    }

    /**
     * For example, a filled first field with an empty second field gives the passive state if
     * userValidations reports the list as empty.
     */
    private fun checkInputsEmpty(){
        val password = requireView().findViewById<EditText>(R.id.etReNewPassword).text.toString()
        val passwordAgain = requireView().findViewById<EditText>(R.id.etReNewPasswordAgain).text.toString()
        if(userValidations.checkStringsEmpty(Arrays.asList(password, passwordAgain))){
            setViewPassive(requireView().findViewById<TextView>(R.id.btnReNewPassword))
        }else
            setViewActive(requireView().findViewById<TextView>(R.id.btnReNewPassword))

    }

    /**
     * Clicks only reach the button's listener while isEnabled is true.
     */
    private fun setViewActive(view : View) {
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.btnroundpink)
        view.isEnabled = true
    }

    /**
     * Disabling also swaps the background so the user can see the button is off.
     */
    private fun setViewPassive(view : View) {
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.btnround_cloudy_grey)
        view.isEnabled = false
    }
}
