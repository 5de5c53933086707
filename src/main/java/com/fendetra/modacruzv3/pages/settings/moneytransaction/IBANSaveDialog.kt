/*
 * Shows a dialog for entering or editing the account holder's name and IBAN, prefilled from a
 * BankInfo passed through newInstance. onViewCreated wires things in a fixed order: it injects the
 * view-model factory, then attaches the listeners, then subscribes to the save result, and only
 * then fills the fields. Pressing save runs three checks in turn and calls requestIbanSave, which
 * passes both values to the view model. The observer shows the spinner on progress, closes the
 * dialog on a clean success, and hides the spinner once a result arrives.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.wallet.BankInfo
import com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc.MoneyTransactionModule
import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModel
import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModelFactory

import java.math.BigInteger
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

class IBANSaveDialog : DialogFragment() {

    /**
     * Filled from the arguments and overwritten by the save click before requestIbanSave reads it.
     */
    private var iban: String? = null
    private var name: String? = null

    @Inject
    lateinit var viewModelFactory: MoneyTransactionViewModelFactory
    /**
     * Built on first use, which happens in onViewCreated through the injection call.
     */
    private val component by lazy { ComponentManager.moneyTransactionComponent(MoneyTransactionModule(this)) }

    /**
     * Reads the lateinit viewModelFactory, so it must not be touched before the injection in
     * onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MoneyTransactionViewModel::class.java)
    }

    companion object {
        fun newInstance(bankInfo: BankInfo): IBANSaveDialog {
            val arg = Bundle().apply {
                // This key must match the one read back in onViewCreated.
                putSerializable("bankInfo", bankInfo)
            }
            val ibanSaveDialog = IBANSaveDialog()
            ibanSaveDialog.setStyle(STYLE_NORMAL, R.style.DialogFragmentThemeNoAnimation)
            ibanSaveDialog.arguments = arg
            return ibanSaveDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.iban_save_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, because observeViewModel touches the lazy viewModel and
        // that needs viewModelFactory to be set.
        component.injectorIbanSave(this)
        clickAction()
        observeViewModel()
        if (arguments != null) {
            val bundle: Bundle = arguments!!
            // Because clickAction has already attached the prefix watcher, the setText calls below
            // pass through it.
            val bankInfo = bundle.getSerializable("bankInfo") as BankInfo
            name = bankInfo.name
            iban = bankInfo.iBAN
            requireView().findViewById<EditText>(R.id.iban_editText_no).setText(iban)
            requireView().findViewById<EditText>(R.id.iban_editText_company).setText(name)
        }
    }

    private fun observeViewModel() {
        viewModel.saveIbanFetchResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    // A Progress value with loading false changes nothing here; only Success and
                    // Failure hide the spinner.
                    if (it.loading) {
                        val pbLoading =
                            requireView().findViewById<ProgressBar>(R.id.pbIbanSaveLoading)
                        pbLoading.visibility = View.VISIBLE
                    }
                }
                is Result.Success -> {
                    // The dialog closes only when both conditions hold; any validation message
                    // keeps it open, even if succeeded is true.
                    if (it.data.succeeded && !it.data.hasValidationMessages) {
                        // success
                        val toast = Toast.makeText(
                            activity!!,
                            resources.getString(R.string.iban_succeed),
                            Toast.LENGTH_LONG
                        )
                        toast.show()
                        dismiss()
                    } else {
                        // Shows the first server validation message, or the generic invalid-IBAN
                        // text when there is no message list or it is empty.
                        Snackbar.show(
                            requireView().findViewById<RelativeLayout>(R.id.ibanSaveWrapper),
                            it.data.validationMessages?.firstOrNull()?.message
                                ?: resources.getString(R.string.iban_invalid),
                            context
                        )
                    }
                    val pbLoading =
                        requireView().findViewById<ProgressBar>(R.id.pbIbanSaveLoading)
                    pbLoading.visibility = View.GONE
                }
                is Result.Failure -> {
                    // A failure only hides the spinner and shows no message, so the dialog stays
                    // open for another try.
                    val pbLoading =
                        requireView().findViewById<ProgressBar>(R.id.pbIbanSaveLoading)
                    pbLoading.visibility = View.GONE
                }
            }
        })
    }

    private fun clickAction() {
        requireView().findViewById<AppCompatImageView>(R.id.close_popup).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.iban_button_dismiss).setOnClickListener {
            dismiss()
        }
        // The checks run in order and each failure returns early with its own warning. First the
        // name must be non-empty, then something must follow the first two characters, and then
        // the checksum must pass.
        requireView().findViewById<Button>(R.id.iban_button_save).setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.iban_editText_company).text.toString().isEmpty()) {
                requireView().findViewById<TextView>(R.id.iban_adsoyad_warning).visibility =
                    View.VISIBLE
                return@setOnClickListener
            } else {
                name = requireView().findViewById<EditText>(R.id.iban_editText_company).text.toString()
                requireView().findViewById<TextView>(R.id.iban_adsoyad_warning).visibility =
                    View.GONE
            }

            val checkIbanPrefix =
                requireView().findViewById<EditText>(R.id.iban_editText_no).text.toString().substring(2)
            if (checkIbanPrefix.isEmpty() || TextUtils.isEmpty(checkIbanPrefix)) {
                requireView().findViewById<TextView>(R.id.iban_no_warning).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.iban_no_warning).text =
                    resources.getString(R.string.iban_invalid)
                return@setOnClickListener
            } else {
                // iban is stored here, before the checksum check, but requestIbanSave only runs
                // after that check passes.
                iban = requireView().findViewById<EditText>(R.id.iban_editText_no).text.toString()

                requireView().findViewById<TextView>(R.id.iban_no_warning).visibility =
                    View.GONE
            }

            if (!(Iban.validate(requireView().findViewById<EditText>(R.id.iban_editText_no).text.toString()))) {
                requireView().findViewById<TextView>(R.id.iban_no_warning).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.iban_no_warning).text =
                    resources.getString(R.string.iban_invalid)
                return@setOnClickListener
            } else {
                requireView().findViewById<TextView>(R.id.iban_no_warning).visibility =
                    View.GONE
            }

            requireView().findViewById<TextView>(R.id.iban_adsoyad_warning).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.iban_no_warning).visibility =
                View.GONE

            requestIbanSave()
        }

        requireView().findViewById<EditText>(R.id.iban_editText_no).afterTextChanged {
            // Whenever the text stops starting with the prefix resource, the whole field is reset
            // to just the prefix and the cursor is moved to the end. For example, deleting into
            // the prefix wipes any digits typed after it.
            if (!it.startsWith(resources.getString(R.string.iban_prefix))) {
                requireView().findViewById<EditText>(R.id.iban_editText_no).setText(
                    resources.getString(R.string.iban_prefix)
                )
                requireView().findViewById<EditText>(R.id.iban_editText_no).setSelection(
                    requireView().findViewById<EditText>(R.id.iban_editText_no).text.toString().length
                )
                requireView().findViewById<EditText>(R.id.iban_editText_no).setSelection(
                    requireView().findViewById<EditText>(R.id.iban_editText_no).text.toString().length
                )
            }
        }

        requireView().findViewById<EditText>(R.id.iban_editText_no).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // On gaining focus, the prefix is inserted unless the text already contains it
                // anywhere.
                if (!requireView().findViewById<EditText>(R.id.iban_editText_no).text.toString().contains(resources.getString(R.string.iban_prefix))) {
                    requireView().findViewById<EditText>(R.id.iban_editText_no).setText(
                        resources.getString(R.string.iban_prefix)
                    )
                }
            } else {
                // On losing focus, text of length 2 or less is cleared, so a field holding only a
                // short prefix goes back to empty.
                if (!(requireView().findViewById<EditText>(R.id.iban_editText_no).text.length > 2)) {
                    requireView().findViewById<EditText>(R.id.iban_editText_no).setText("")
                }
            }
        }
    }

    private fun requestIbanSave() {
        val map = HashMap<String, String>()
        // Local copies let the null check smart-cast the mutable properties.
        val name = this.name
        val iban = this.iban

        if (name != null && iban != null) {
            map.put("AdSoyad", name)
            map.put("IbanNumber", iban)
            viewModel.saveIban(map)
        } else {
            Snackbar.show(
                requireView().findViewById<RelativeLayout>(R.id.ibanSaveWrapper),
                resources.getString(R.string.info_cannot_be_null),
                context,
                false, true
            )
        }
    }

    /**
     * Runs the mod-97 IBAN checksum after a country and length lookup.
     */
    object Iban {
        /**
         * Each entry is two letters followed by the expected total IBAN length, separated by
         * spaces.
         */
        private var countryCodes: String =
            "AD24 AE23 AL28 AT20 AZ28 BA20 BE16 BG22 BH22 BR29 BY28 " +
                    "CH21 CR22 CY28 CZ24 DE22 DK18 DO28 EE20 ES24 FI18 FO18 FR27 GB22 GE22 GI23 GL18 GR27 GT28 HR21 HU28 IE22 IL23 IQ23 IS26 IT27 " +
                    "JO30 KW30 KZ20 LB28 LC32 LI21 LT20 LU20 LV21 MC27 MD24 ME22 MK19 MR27 MT31 MU30 NL18 NO15 PK24 PL28 PS29 PT25 QA29 RO24 RS22 " +
                    "SA24 SC31 SE24 SI19 SK24 SM27 ST25 SV28 TL23 TN24 TR26 UA29 VG24 XK20"
        private fun checkCountryCode(cc: String): Boolean {
            // This is a plain substring search over the whole list, so "TR26" is accepted because
            // it appears as an entry.
            return countryCodes.contains(cc)
        }

        fun validate(iban: String): Boolean {
            // Spaces are stripped and letters upper-cased first, so "tr33 0006 ..." and
            // "TR330006..." validate the same way.
            val cleanIban = iban.replace(" ", "").toUpperCase(Locale.ROOT)

            val countryCode = cleanIban.substring(0, 2)
            // The code and the cleaned length are joined into one key, such as "TR" and 26 giving
            // "TR26", and that key must be in the list.
            if (!checkCountryCode(countryCode + cleanIban.length))
                return false
            // The first four characters, country code plus check digits, are moved to the end
            // before the number is built.
            val cToNum = cleanIban.substring(4) + cleanIban.substring(0, 4)
            var numString = cToNum
            for (i in 'A'.toInt()..'Z'.toInt()) {
                // Each letter becomes its character code minus 55, so A becomes 10 and Z becomes
                // 35. For example, T (84) becomes 29 and R (82) becomes 27.
                numString = numString.replace(i.toChar().toString(), (i - 55).toString())
            }
            val ibanToInt = try {
                BigInteger(numString)
            } catch (e: NumberFormatException) {
                // Any character left that is not a digit, such as punctuation, makes the parse
                // fail, and the IBAN is rejected.
                return false
            }
            val mod = ibanToInt.remainder(BigInteger.valueOf(97))

            // The IBAN is valid only when the whole number leaves a remainder of exactly 1 when
            // divided by 97.
            return (mod == BigInteger.ONE)

        }
    }
}
