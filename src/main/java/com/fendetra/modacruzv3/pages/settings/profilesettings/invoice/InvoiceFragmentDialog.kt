/*
 * Shows a dialog where the signed-in user edits invoice details and saves them. On activity
 * creation the fragment injects its dependencies, subscribes to four view-model results, wires its
 * listeners and then requests the user profile. The profile result fills a SellingProduct, and
 * bindData copies it into the form fields and into the three checkboxes, which the listeners keep
 * mutually exclusive. Every text change re-runs checkInputsEmpty to enable or disable the continue
 * button. Pressing that button runs isValidInvoiceInformation, copies the form back into the
 * SellingProduct and sends it as a string map through saveUserDetail. A successful save copies the
 * values into the cached LoginData, shows a toast and dismisses the dialog.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.model.LoginData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil.isEmptyField
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil.isValidKepAdress
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil.isValidPhoneNumber
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil.isValidTCKNo
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.request.model.addproduct.District
import com.fendetra.modacruzv3.data.request.model.addproduct.SellingProduct
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.numberFormatter
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.addproduct.dialog.CustomProductDialog
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.viewmodel.InvoiceViewModel
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.viewmodel.InvoiceViewModelFactory

import javax.inject.Inject

/**
 * Dialog screen for invoice details; create it through NewInstance so that the dialog theme is
 * applied.
 */
class InvoiceFragmentDialog : DialogFragment() {

    /**
     * Created on first use by checkInputsEmpty, which asks it whether any required text is empty.
     */
    private val userValidations by lazy { UserValidationsProvider() }

    private val component by lazy { InvoiceComponentProvider() }

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var viewModelFactory: InvoiceViewModelFactory

    /**
     * Lazy, and it needs viewModelFactory to be injected first; observeViewModel is the first code
     * to touch it, and onActivityCreated calls that after the injector.
     */
    val viewModel: InvoiceViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(InvoiceViewModel::class.java)
    }

    /**
     * Profile returned by getMe. It stays null until the first successful result, and both
     * initUserDetail and saveToUserDetail dereference it with !!.
     */
    private var loginData: LoginData? = null

    /**
     * Current city and district choices. checkInputsEmpty and isValidInvoiceInformation require
     * both of them, and the continue handler copies them into the SellingProduct.
     */
    var selectedCity: City? = null
    var selectedDistrict: District? = null
    /**
     * Picker dialogs that receive the city and district lists from the view-model observers; each
     * stays null until something assigns it, and the observers then skip it through the safe
     * calls.
     */
    var cityDialog: CustomProductDialog<City>? = null
    var districtDialog: CustomProductDialog<District>? = null
    /**
     * Invoice type as a string: "0" for nonCompany, "1" for individualCompany and "2" for
     * limitedCompany. The checkbox listeners and bindData set it; validation branches on it and
     * the request sends it as ud_userType.
     */
    private var userType = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_invoice_dialog, container, false)
    }

    /**
     * Order matters: injection precedes any viewModel use, observers and listeners exist before
     * getMe runs, and so the profile result finds the checkbox listeners already attached when
     * bindData checks a box.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills scheduler and viewModelFactory, which the lazy viewModel needs.
        component.injector(this)
        observeViewModel()
        listenActions()
        viewModel.getMe()
    }

    /**
     * Copies the profile's userDetail into the sellingProduct field, replacing each null text with
     * an empty string, publishes it to the view model and binds the form. It runs only when
     * CoreApp.user_ is set, and it expects loginData to have been stored just before.
     */
    private fun initUserDetail() {
        val enabledView = requireView().findViewById<View>(R.id.enableLayout)
        enabledView.gone()
        if (CoreApp.user_ != null) {
            val data = loginData!!.userDetail
            sellingProduct.invoiceAddress = if (data?.address != null) data.address else ""
            sellingProduct.invoiceName = if (data?.name != null) data.name else ""
            sellingProduct.invoiceSurname = if (data?.surname != null) data.surname else ""
            sellingProduct.invoicePhone = if (data?.phone != null) data.phone else ""
            sellingProduct.invoiceTcNo = if (data?.tCKN != null) data.tCKN else ""
            // The numeric userType becomes the company code string; for example, userType 2
            // becomes "2", which bindData maps to the limitedCompany checkbox.
            sellingProduct.setCompany(if (data?.userType != null) data.userType.toString() else "")
            sellingProduct.companyName = if (data?.companyName != null) data.companyName else ""
            sellingProduct.companyTax = if (data?.companyTaxOffice != null) data.companyTaxOffice else ""
            sellingProduct.companyTaxNo =
                if (data?.companyTaxNumber != null) data.companyTaxNumber else ""
            sellingProduct.mersisNo =
                if (data?.companyMersisNumber != null) data.companyMersisNumber else ""
            sellingProduct.kepAddress = if (data?.companyEmail != null) data.companyEmail else ""

            // City and district objects are built only when a name is present. City stores its id
            // twice, as Id and as the string value; sendSaveUserDetailRequest later sends that
            // value as CityId.
            if (data?.cityName != null) {
                val cityO = City(Id = data.cityId, text = data.cityName, value = data.cityId.toString())
                sellingProduct.city = cityO
            }
            if (data?.districtName != null) {
                val districtO = District(id = data.districtId, districtName = data.districtName)
                sellingProduct.district = districtO
            }
            // From here the view model's sellingProduct and this fragment's sellingProduct field
            // are the same object, so the continue handler's edits are seen by
            // sendSaveUserDetailRequest.
            viewModel.sellingProduct.value = sellingProduct
            bindData()
        }

    }

    val sellingProduct = SellingProduct()

    /**
     * Writes the view model's SellingProduct into the form, and restores the city and district
     * choices and the company type. Fields are filled only when name, surname and TC number are
     * all non-null; otherwise the type is reset to "0".
     */
    private fun bindData() {
        viewModel.sellingProduct.value?.run {

            if (invoiceName != null && invoiceSurname != null && invoiceTcNo != null) {

                if (invoiceName != null) requireView().findViewById<EditText>(R.id.etName).setText(invoiceName)
                if (invoiceSurname != null) requireView().findViewById<EditText>(R.id.etSurname).setText(invoiceSurname)
                if (invoiceTcNo != null) requireView().findViewById<EditText>(R.id.etTcKimlikNo).setText(invoiceTcNo)
                if (invoiceAddress != null) requireView().findViewById<EditText>(R.id.etAddress).setText(invoiceAddress)
                // The phone is shown through numberFormatter, and only when it is non-empty; an
                // empty string would skip formatting.
                if (!invoicePhone.isNullOrEmpty()) requireView().findViewById<EditText>(R.id.etPhone).setText(numberFormatter(invoicePhone!!))

                if (city != null) {
                    requireView().findViewById<TextView>(R.id.tvSehir).setText(city?.itemText)
                    selectedCity = city
                }
                if (district != null) {
                    requireView().findViewById<TextView>(R.id.tvIlce).setText(district?.itemText)
                    selectedDistrict = district
                }
                if (companyName != null) requireView().findViewById<EditText>(R.id.content_company_name).setText(companyName)
                if (companyTax != null) requireView().findViewById<EditText>(R.id.content_company_tax_administrator).setText(companyTax)
                if (companyTaxNo != null) requireView().findViewById<EditText>(R.id.content_company_tax_no).setText(companyTaxNo)
                if (kepAddress != null) requireView().findViewById<EditText>(R.id.content_company_kep_adress).setText(kepAddress)
                if (mersisNo != null) requireView().findViewById<EditText>(R.id.content_company_mersis_no).setText(mersisNo)

                // Checking a box fires the listener from listenActions, which unchecks the other
                // two boxes and sets userType again. The listener fires only on a change, which is
                // why userType is also assigned directly here.
                if (isCompany() != null) {
                    userType = isCompany()
                    when (isCompany()) {
                        "2" -> {
                            requireView().findViewById<CheckBox>(R.id.limitedCompany).isChecked =
                                true
                            limitedCompany()
                            checkInputsEmpty()
                            return
                        }
                        "1" -> {
                            requireView().findViewById<CheckBox>(R.id.individualCompany).isChecked =
                                true
                            individualCompany()
                            checkInputsEmpty()
                            return
                        }
                        else -> {
                            requireView().findViewById<CheckBox>(R.id.nonCompany).isChecked = true
                            allInvisible()
                        }
                    }
                } else {
                    requireView().findViewById<CheckBox>(R.id.nonCompany).isChecked = true
                    allInvisible()
                    userType = "0"
                }


            } else {
                setCompany("0")
                userType = "0"
            }

        }
        checkInputsEmpty()
    }

    /**
     * Attaches every listener. Each text field re-evaluates the continue button after an edit, the
     * city and district labels open pickers, and the checkboxes switch the visible company fields.
     */
    private fun listenActions() {
        afterTextChanged(requireView().findViewById(R.id.etName)) {
            checkInputsEmpty()
        }
        afterTextChanged(requireView().findViewById(R.id.etSurname)) {
            checkInputsEmpty()
        }
        afterTextChanged(requireView().findViewById(R.id.etTcKimlikNo)) {
            checkInputsEmpty()
        }
        afterTextChanged(requireView().findViewById(R.id.etPhone)) {
            checkInputsEmpty()
        }

        afterTextChanged(requireView().findViewById(R.id.etAddress)) {
            checkInputsEmpty()
        }
        afterTextChanged(requireView().findViewById(R.id.content_company_name)) {
            checkInputsEmpty()
        }
        afterTextChanged(requireView().findViewById(R.id.content_company_tax_administrator)) {
            checkInputsEmpty()
        }
        afterTextChanged(requireView().findViewById(R.id.content_company_tax_no)) {
            checkInputsEmpty()
        }
        afterTextChanged(requireView().findViewById(R.id.content_company_kep_adress)) {
            checkInputsEmpty()
        }
        afterTextChanged(requireView().findViewById(R.id.content_company_mersis_no)) {
            checkInputsEmpty()
        }

        requireView().findViewById<TextView>(R.id.tvSehir).setOnClickListener(
            CityButtonListener(this)
        )
        requireView().findViewById<AppCompatImageView>(R.id.profileSettingInvoiceBackButton)
            .setOnClickListener {
                this@InvoiceFragmentDialog.dismiss()
            }
        requireView().findViewById<TextView>(R.id.tvIlce).setOnClickListener(
            DistrictButtonListener(this)
        )

        // On the keyboard's Next action from the TC field, focus moves explicitly to the address
        // field and the event counts as handled; any other action falls back to default handling.
        requireView().findViewById<EditText>(R.id.etTcKimlikNo)
            .setOnEditorActionListener { v, actionId, event ->
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    requireView().findViewById<EditText>(R.id.etAddress).isFocusable = true
                    requireView().findViewById<EditText>(R.id.etAddress).requestFocus()
                    handled = true
                }
                handled
            }

        // Validation returns the first error message, or null; an error is shown in a Snackbar and
        // nothing is saved.
        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener {
            val isInvalid = isValidInvoiceInformation()

            isInvalid?.let {
                val invoiceDialogLayout =
                    requireView().findViewById<RelativeLayout>(R.id.invoiceDialogLayout)
                Snackbar.show(invoiceDialogLayout, isInvalid, this@InvoiceFragmentDialog.context)
            } ?: run {

                // If the view model holds no SellingProduct, the handler does nothing. Otherwise
                // every form field is read back, even fields hidden for the current type, so
                // hidden company fields are sent with whatever text they still contain.
                viewModel.sellingProduct.value?.run {
                    invoiceName = requireView().findViewById<EditText>(R.id.etName)?.text.toString()
                    invoiceSurname =
                        requireView().findViewById<EditText>(R.id.etSurname)?.text.toString()
                    invoiceTcNo =
                        requireView().findViewById<EditText>(R.id.etTcKimlikNo)?.text.toString()
                    invoicePhone = requireView().findViewById<EditText>(R.id.etPhone)?.text.toString()
                    invoiceAddress =
                        requireView().findViewById<EditText>(R.id.etAddress)?.text.toString()
                    companyName =
                        requireView().findViewById<EditText>(R.id.content_company_name)?.text.toString()
                    companyTax =
                        requireView().findViewById<EditText>(R.id.content_company_tax_administrator)?.text.toString()
                    companyTaxNo =
                        requireView().findViewById<EditText>(R.id.content_company_tax_no)?.text.toString()
                    kepAddress =
                        requireView().findViewById<EditText>(R.id.content_company_kep_adress)?.text.toString()
                    mersisNo =
                        requireView().findViewById<EditText>(R.id.content_company_mersis_no)?.text.toString()
                    // The type comes from the fragment's userType, which the checkboxes keep
                    // current, not from the value bound at load time.
                    setCompany(this@InvoiceFragmentDialog.userType)
                    city = selectedCity
                    district = selectedDistrict
                    viewModel.sellingProduct.value = this
                    sendSaveUserDetailRequest()
                }
            }
        }


        // The three checkboxes act like radio buttons: checking one clears the other two, updates
        // the visible fields and sets userType. Unchecking a box does nothing, so the clearing
        // done here does not loop back.
        requireView().findViewById<CheckBox>(R.id.nonCompany)
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    requireView().findViewById<CheckBox>(R.id.individualCompany).isChecked = false
                    requireView().findViewById<CheckBox>(R.id.limitedCompany).isChecked = false
                    allInvisible()
                    userType = "0"
                }

            }
        requireView().findViewById<CheckBox>(R.id.individualCompany)
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    requireView().findViewById<CheckBox>(R.id.nonCompany).isChecked = false
                    requireView().findViewById<CheckBox>(R.id.limitedCompany).isChecked = false
                    individualCompany()
                    userType = "1"
                }

            }
        requireView().findViewById<CheckBox>(R.id.limitedCompany)
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    requireView().findViewById<CheckBox>(R.id.individualCompany).isChecked = false
                    requireView().findViewById<CheckBox>(R.id.nonCompany).isChecked = false
                    limitedCompany()
                    userType = "2"
                }

            }
    }

    /**
     * The active and passive styles differ only in background drawable and enabled state;
     * btnContinue is the only caller's target.
     */
    private fun setViewActive(button: View) {
        button.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.btnroundpink)
        button.isEnabled = true
    }

    private fun setViewPassive(button: View) {
        button.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.btnround_cloudy_grey)
        button.isEnabled = false
    }


    /**
     * Enables continue only when checkStringsEmpty returns false for address, name, phone, surname
     * and TC and both city and district are chosen. Company fields are not checked here;
     * isValidInvoiceInformation checks them on press.
     */
    internal fun checkInputsEmpty() {
        val name = requireView().findViewById<EditText>(R.id.etName).text.toString()
        val surname = requireView().findViewById<EditText>(R.id.etSurname).text.toString()
        val tc = requireView().findViewById<EditText>(R.id.etTcKimlikNo).text.toString()
        val phone = requireView().findViewById<EditText>(R.id.etPhone).text.toString()
        val address = requireView().findViewById<EditText>(R.id.etAddress).text.toString()
        if (userValidations.checkStringsEmpty(
                listOf(
                    address,
                    name,
                    phone,
                    surname,
                    tc
                )
            ) ||
            selectedCity == null ||
            selectedDistrict == null
        ) {

            setViewPassive(requireView().findViewById(R.id.btnContinue))

        } else {

            setViewActive(requireView().findViewById(R.id.btnContinue))

        }

    }

    /**
     * Builds the save request from the sellingProduct field. Each text uses !!, and the continue
     * handler has just set all of them from EditText text, so none is null on that path. A missing
     * city or district is sent as "0".
     */
    private fun sendSaveUserDetailRequest() {
        val helperMap = HashMap<String, String>()
        helperMap["ud_phone"] = sellingProduct.invoicePhone!!
        helperMap["ud_adres"] = sellingProduct.invoiceAddress!!
        helperMap["ud_name"] = sellingProduct.invoiceName!!
        helperMap["ud_surname"] = sellingProduct.invoiceSurname!!
        helperMap["ud_tckn"] = sellingProduct.invoiceTcNo!!
        if (sellingProduct.city != null)
            // CityId is the City's string value; for example, a profile with cityId 34 yields the
            // value "34" from initUserDetail.
            helperMap["CityId"] = sellingProduct.city?.value!!
        else
            helperMap["CityId"] = "0"

        if (sellingProduct.district != null)
            helperMap["DistrictId"] = sellingProduct.district?.id.toString()
        else
            helperMap["DistrictId"] = "0"

        helperMap["ud_companyName"] = sellingProduct.companyName!!
        helperMap["ud_companyTaxOffice"] = sellingProduct.companyTax!!
        helperMap["ud_companyTaxNumber"] = sellingProduct.companyTaxNo!!
        helperMap["ud_companyEmail"] = sellingProduct.kepAddress!!
        helperMap["ud_companyMersisNo"] =
            sellingProduct.mersisNo!!
        helperMap["ud_userType"] =
            userType
        viewModel.saveUserDetail(helperMap)
    }

    /**
     * Mirrors a confirmed save into the cached LoginData, so later screens that read it see the
     * new details without another fetch. parseInt throws NumberFormatException if the company code
     * is not a number.
     */
    private fun saveToUserDetail(sellingProduct: SellingProduct) {
        val loginData = this.loginData!!
        loginData.userDetail?.address = sellingProduct.invoiceAddress
        loginData.userDetail?.name = sellingProduct.invoiceName
        loginData.userDetail?.surname = sellingProduct.invoiceSurname
        loginData.userDetail?.phone = sellingProduct.invoicePhone
        loginData.userDetail?.tCKN = sellingProduct.invoiceTcNo
        loginData.userDetail?.userType = Integer.parseInt(sellingProduct.isCompany())
        loginData.userDetail?.companyName = sellingProduct.companyName
        loginData.userDetail?.companyTaxOffice = sellingProduct.companyTax
        loginData.userDetail?.companyTaxNumber = sellingProduct.companyTaxNo
        loginData.userDetail?.companyMersisNumber = sellingProduct.mersisNo
        loginData.userDetail?.companyEmail = sellingProduct.kepAddress
        loginData.userDetail?.cityName = sellingProduct.city?.text
        loginData.userDetail?.districtName = sellingProduct.district?.districtName

    }


    /**
     * Returns the first failing rule's message, or null when every rule passes. The order is:
     * required texts, city and district, TC number, phone, then type-specific company fields.
     */
    private fun isValidInvoiceInformation(): String? {

        requireView().findViewById<EditText>(R.id.etName).let {
            if (isEmptyField(it)) {
                return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
            }
        }
        requireView().findViewById<EditText>(R.id.etSurname).let {
            if (isEmptyField(it)) {
                return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
            }
        }
        requireView().findViewById<EditText>(R.id.etAddress).let {
            if (isEmptyField(it)) {
                return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
            }
        }
        requireView().findViewById<EditText>(R.id.etPhone).let {
            if (isEmptyField(it)) {
                return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
            }
        }

        // A city whose value is "0" or a district with id 0 counts as unselected, the same as
        // null.
        if (selectedCity == null || selectedDistrict == null)
            return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
        else {
            if (selectedCity?.value == "0") return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
            selectedDistrict?.let {
                if (it.id == 0)
                    return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
            }
        }

        // TC validity gets its own message here for types other than "2"; type "2" still checks it
        // below, but with the generic message.
        if (userType != "2") {
            if (!isValidTCKNo(requireView().findViewById<EditText>(R.id.etTcKimlikNo).text.toString().trim()))
                return "Girdiğiniz kimlik numarası geçersiz."
        }

        if (!isValidPhoneNumber(requireView().findViewById<EditText>(R.id.etPhone).text.toString().trim())) {
            return "Lütfen 10 haneli telefon numaranızı giriniz."
        }

        // Type "2" requires all five company fields, and type "1" requires name, tax office and
        // tax number; other types have no extra rules.
        when (userType) {
            "2" -> {
                requireView().findViewById<EditText>(R.id.content_company_kep_adress).let {
                    if (isEmptyField(it)) {
                        return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
                    }
                    requireView().findViewById<EditText>(R.id.content_company_mersis_no).let { it ->
                        if (isEmptyField(it)) {
                            return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
                        }
                        requireView().findViewById<EditText>(R.id.content_company_name).let { it ->
                            if (isEmptyField(it)) {
                                return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
                            }
                            requireView().findViewById<EditText>(R.id.content_company_tax_administrator)
                                .let { it ->
                                    if (isEmptyField(it)) {
                                        return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
                                    }
                                    requireView().findViewById<EditText>(R.id.content_company_tax_no)
                                        .let { it ->
                                            if (isEmptyField(it)) {
                                                return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
                                            }
                                        }
                                }
                        }
                    }
                }
                if (!isValidTCKNo(requireView().findViewById<EditText>(R.id.etTcKimlikNo).text.toString().trim()))
                    return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
                // Lengths must match exactly. For example, a 15-character MERSIS entry fails here,
                // and a 9-digit tax number such as "123456789" fails on the tax-number check
                // below.
                if (requireView().findViewById<EditText>(R.id.content_company_mersis_no).text.length != 16) return "Lütfen mersis numaranızı 16 haneli olarak giriniz"
                if (!isValidKepAdress(requireView().findViewById<EditText>(R.id.content_company_kep_adress).text.toString()))
                    return "Lütfen kep adresinizi doğru giriniz."
                if (requireView().findViewById<EditText>(R.id.content_company_tax_no).text.toString().length != 10) return "Lütfen vergi numaranızı 10 haneli olarak giriniz."
            }
            "1" -> {
                requireView().findViewById<EditText>(R.id.content_company_name).let { it ->
                    if (isEmptyField(it)) {
                        return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
                    }
                    requireView().findViewById<EditText>(R.id.content_company_tax_administrator)
                        .let { it ->
                            if (isEmptyField(it)) {
                                return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
                            }
                            requireView().findViewById<EditText>(R.id.content_company_tax_no)
                                .let { it ->
                                    if (isEmptyField(it)) {
                                        return "Lütfen fatura bilgilerini eksiksiz doldurunuz."
                                    }
                                }
                        }
                }
                if (requireView().findViewById<EditText>(R.id.content_company_tax_no).text.toString().length != 10) return "Lütfen vergi numaranızı 10 haneli olarak giriniz."
            }
            else -> {
            }
        }


        return null
    }

    /**
     * Layout for type "0": every company row is hidden and only the TC row stays visible, with the
     * personal address hint.
     */
    private fun allInvisible() {

        requireView().findViewById<LinearLayout>(R.id.ll_company_name).gone()
        requireView().findViewById<LinearLayout>(R.id.ll_company_tax_administrator).gone()
        requireView().findViewById<LinearLayout>(R.id.ll_kep_adress).gone()
        requireView().findViewById<LinearLayout>(R.id.ll_mersis_no).gone()
        requireView().findViewById<LinearLayout>(R.id.ll_tax_no).gone()
        requireView().findViewById<LinearLayout>(R.id.ll_tc_no).visible()
        requireView().findViewById<EditText>(R.id.etAddress).hint = "Adresinizi giriniz"

    }

    /**
     * Layout for type "1": the company name, tax office and tax number rows are shown, and the KEP
     * and MERSIS rows are hidden.
     */
    private fun individualCompany() {
        requireView().findViewById<LinearLayout>(R.id.ll_company_name).visible()
        requireView().findViewById<LinearLayout>(R.id.ll_company_tax_administrator).visible()
        requireView().findViewById<LinearLayout>(R.id.ll_kep_adress).gone()
        requireView().findViewById<LinearLayout>(R.id.ll_mersis_no).gone()
        requireView().findViewById<LinearLayout>(R.id.ll_tax_no).visible()
        requireView().findViewById<LinearLayout>(R.id.ll_tc_no).visible()
        requireView().findViewById<EditText>(R.id.content_company_name).hint = "Şahıs şirketi adı"
        requireView().findViewById<EditText>(R.id.etAddress).hint =
            "Ticaret siciline kayıtlı adres"
    }

    /**
     * Layout for type "2": all company rows are shown, including KEP and MERSIS.
     */
    private fun limitedCompany() {
        requireView().findViewById<LinearLayout>(R.id.ll_company_name).visible()
        requireView().findViewById<LinearLayout>(R.id.ll_company_tax_administrator).visible()
        requireView().findViewById<LinearLayout>(R.id.ll_kep_adress).visible()
        requireView().findViewById<LinearLayout>(R.id.ll_mersis_no).visible()
        requireView().findViewById<LinearLayout>(R.id.ll_tax_no).visible()
        requireView().findViewById<LinearLayout>(R.id.ll_tc_no).visible()
        requireView().findViewById<EditText>(R.id.content_company_name).hint =
            "Ticaret unvanı veya işletme adı"
        requireView().findViewById<EditText>(R.id.content_company_name).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_kep_adress).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_mersis_no).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_tax_administrator).isEnabled =
            false
        requireView().findViewById<EditText>(R.id.content_company_tax_no).isEnabled = false

        requireView().findViewById<EditText>(R.id.etAddress).hint =
            "Ticaret siciline kayıtlı adres"
    }


    /**
     * Registers the four observers against this fragment's lifecycle. Failure results are ignored,
     * except that a district failure hides the loading indicator.
     */
    private fun observeViewModel() {
        viewModel.getMeResult.observe(this) {
            when (it) {
                is Result.Success -> {
                    // Only a succeeded result with data is used. It caches the profile, copies the
                    // profile picture URL into CoreApp and then fills the form; the !! calls
                    // assume CoreApp.user_ and loggedUser are set.
                    if (it.data.succeeded && it.data.data != null) {
                        this.loginData = it.data.data
                        CoreApp.user_!!.profilePictureUrl = it.data.data!!.loggedUser!!.profilePictureUrl.toString()
                        CoreApp.profilePicture =
                            it.data.data!!.loggedUser!!.profilePictureUrl.toString()
                        initUserDetail()
                    }
                }
                is Result.Failure -> {
                }

                else -> {}
            }
        }


        viewModel.saveuserDetail.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // The dialog closes only when the request succeeded and its boolean data is
                    // true. The in-memory profile is updated first, from the same object that was
                    // sent.
                    if (result.data.succeeded) {
                        if (result.data.data!!) {
                            saveToUserDetail(sellingProduct)

                            Toast.makeText(
                                requireActivity(),
                                "Fatura Bilgileriniz Başarıyla Değiştirildi.",
                                Toast.LENGTH_SHORT
                            ).show()
                            this@InvoiceFragmentDialog.dismiss()
                        }
                    }
                }
                is Result.Failure -> {
                }
                else -> {}
            }
        }


        // Hands the city list to cityDialog if one exists; without one the result is dropped.
        viewModel.cityListResult.observe(this) {
            when (it) {
                is Result.Success -> {
                    cityDialog?.setData(it.data)
                }
                is Result.Failure -> {
                }
                else -> {}
            }
        }


        // The district picker shows a spinner while loading and hides it on success or failure.
        // Success assumes the nested data is non-null.
        viewModel.districtListResult.observe(this) {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        districtDialog?.showLoading()
                    }
                }
                is Result.Success -> {
                    districtDialog?.setData(it.data.data!!)
                    districtDialog?.hideLoading()
                }
                is Result.Failure -> {
                    districtDialog?.hideLoading()
                }
            }
        }
    }


    companion object {
        /**
         * Factory that applies DialogFragmentTheme with the normal style before the dialog is
         * shown.
         */
        fun NewInstance(): InvoiceFragmentDialog {
            val dialog = InvoiceFragmentDialog()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return dialog
        }
    }

}
