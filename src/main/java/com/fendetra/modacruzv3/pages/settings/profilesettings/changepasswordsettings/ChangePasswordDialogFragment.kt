/*
 * Shows a dialog for changing the password, with fields for the current password, the new password
 * and its repeat, and a save button that is enabled only while checkStringsEmpty reports the three
 * texts as not empty. On save, the two new entries must match and pass UserValidations; then the
 * button is disabled and the old and new passwords go to ChangePasswordViewModel. The observer on
 * the view model's result stores the new password in PrefUtil and closes the dialog when the
 * server reports success, or shows a Snackbar otherwise. Injection has to run in onViewCreated
 * before the lazy view model is first read, because it needs viewModelFactory.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.KeyboardUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.UserValidations
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc.ChangePasswordComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc.ChangePasswordModule
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.viewmodel.ChangePasswordViewModel
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.viewmodel.ChangePasswordViewModelFactory

import java.util.Arrays

import javax.inject.Inject

class ChangePasswordDialogFragment : DialogFragment() {
    private val userValidations by lazy {
        UserValidations()
    }

    @Inject lateinit var scheduler: Scheduler
    @Inject lateinit var viewModelFactory: ChangePasswordViewModelFactory
    private val component: ChangePasswordComponent by lazy { ComponentManager.changePasswordComponent(ChangePasswordModule(this)) }
    /**
     * Resolved on first access, which must come after component.injector(this). Otherwise the
     * lateinit viewModelFactory is read before it is set and throws.
     */
    private val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ChangePasswordViewModel::class.java]
    }

    companion object {
        /**
         * Applies the dialog theme with STYLE_NORMAL before the fragment is shown, so callers
         * should create the dialog through this factory.
         */
        fun NewInstance(): ChangePasswordDialogFragment {
            var changepassworddialogfragment = ChangePasswordDialogFragment()
            changepassworddialogfragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return changepassworddialogfragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.change_password_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: observeViewModel touches the lazy viewModel, which reads the injected
        // factory.
        component.injector(this)
        observeViewModel()
        clickActions()
        // Sets the button's look and enabled state from the fields' current text before any typing
        // happens.
        checkInputsEmpty()
    }

    private fun observeViewModel() {
        // Uses the fragment as lifecycle owner, so results are delivered only while it is started
        // and stop when it is destroyed.
        viewModel.changerPasswordResult.observe(this, Observer {

            when (it) {
                is Result.Progress -> {
                }
                is Result.Success -> {
                    // A Success result can still carry succeeded = false. The first validation
                    // message is then shown, or a generic failure text if there is none.
                    when (it.data.succeeded) {
                        true -> {
                          // Reads the new password from the field when the response arrives and
                          // stores it under the userPassword preference key.
                          PrefUtil.putString(getString(R.string.userPassword),requireView().findViewById<EditText>(R.id.etYeniSifre).text.toString())
                            Toast.makeText(requireContext(), resources.getString(R.string.basarili_islem), Toast.LENGTH_LONG).show()
                            dismiss()
                        }

                        else -> Snackbar.show(requireView().findViewById<RelativeLayout>(R.id.changePasswordFragnetId),it.data.validationMessages?.firstOrNull()?.message ?: resources.getString(R.string.basarisiz_islem),context)
                    }
                    // Turns the save button back on after either Success outcome. Clicking save
                    // turned it off.
                    requireView().findViewById<LinearLayout>(R.id.llKaydetButton).apply { isEnabled = true }
                }
                is Result.Failure -> Snackbar.show(requireView().findViewById<RelativeLayout>(R.id.changePasswordFragnetId),resources.getString(R.string.basarisiz_islem),context)
            }

        })
    }


    private fun clickActions() {
        requireView().findViewById<LinearLayout>(R.id.llKaydetButton).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvWarnField).visibility = View.GONE
            KeyboardUtil.hideSoftKeyboard(activity, requireView().findViewById(R.id.etYeniSifreTekrar))

            // The two new entries must match exactly. On a mismatch the warning text is shown and
            // no request is sent.
            if (requireView().findViewById<EditText>(R.id.etYeniSifre).text.toString() == requireView().findViewById<EditText>(R.id.etYeniSifreTekrar).text.toString()) {
                // Even when the entries match, the request is sent only if checkPasswordValid
                // accepts the new password.
                if (userValidations.checkPasswordValid(requireView().findViewById<EditText>(R.id.etYeniSifre).text.toString(), requireContext(),requireView().findViewById(R.id.changePasswordFragnetId))) {
                    // Blocks repeated taps from sending duplicate requests while one is in flight.
                    requireView().findViewById<LinearLayout>(R.id.llKaydetButton).apply { isEnabled = false }


                    // The keys "oldPassword" and "newPassword" are passed unchanged to the view
                    // model.
                    var parameterMap = HashMap<String, String>().apply {

                        put("oldPassword", requireView().findViewById<EditText>(R.id.etMevcutSifre).text.toString())
                        put("newPassword", requireView().findViewById<EditText>(R.id.etYeniSifre).text.toString())
                    }
                    requesChangePassord(parameterMap)
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvWarnField).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvWarnField).text = resources.getString(R.string.sifre_eslesmiyor)
            }
        }
        requireView().findViewById<ImageView>(R.id.profileChangePassSettingBack).setOnClickListener {
            dismiss()
        }
        // Every edit in any of the three fields re-evaluates whether the save button is usable.
        requireView().findViewById<EditText>(R.id.etYeniSifre).afterTextChanged {
            checkInputsEmpty()
        }
        requireView().findViewById<EditText>(R.id.etMevcutSifre).afterTextChanged {
            checkInputsEmpty()
        }
        requireView().findViewById<EditText>(R.id.etYeniSifreTekrar).afterTextChanged {
            checkInputsEmpty()
        }
    }


    /**
     * When checkStringsEmpty returns true for the three texts, the button gets the grey background
     * and is disabled. When it returns false, it gets the pink one and is enabled.
     */
    private fun checkInputsEmpty() {
        var yeniSifreEdtxt = requireView().findViewById<EditText>(R.id.etYeniSifre).text.toString()
        var tekrarSifreEdtxt = requireView().findViewById<EditText>(R.id.etYeniSifreTekrar).text.toString()
        var MevcutSifreEdtxt = requireView().findViewById<EditText>(R.id.etMevcutSifre).text.toString()
        when (userValidations.checkStringsEmpty(Arrays.asList(yeniSifreEdtxt, tekrarSifreEdtxt, MevcutSifreEdtxt))) {
            true -> setViewPassive(requireView().findViewById((R.id.llKaydetButton)))
            false -> setViewActive(requireView().findViewById((R.id.llKaydetButton)))
        }

    }

    /**
     * Background and enabled state change together, so the button's look always matches whether it
     * reacts to taps.
     */
    private fun setViewActive(view: View) {
        view.background = ContextCompat.getDrawable(requireContext(),R.drawable.btnroundpink)
        view.isEnabled = true
    }

    private fun setViewPassive(view: View) {
        view.background = ContextCompat.getDrawable(requireContext(),R.drawable.btnround_cloudy_grey)
        view.isEnabled = false
    }

    /**
     * Passes the map to the view model, whose result reaches the observer set up in
     * observeViewModel.
     */
    private fun requesChangePassord(parameterMap: HashMap<String, String>) {
        viewModel.changePassWord(parameterMap)
    }
}
