/*
 * Shows a full-screen dialog where the user fills in invoice details (name, surname, identity
 * number, address, phone, city, district and optional company data) for the selling product held
 * by the activity-scoped AddProductViewModel. On start it observes the view model's results and
 * calls getMe. A successful getMe stores the login data, updates the cached profile picture and
 * only then prefills the form through bindData. A userType string of "0", "1" or "2" decides which
 * company rows are visible, which fields can be edited and which validation rules apply. City and
 * district pickers are CustomProductDialog instances filled asynchronously from the view model. On
 * Continue, valid input is written into the selling product, sent through saveUserDetail and
 * copied into the cached login data before the dialog closes.
 */
package com.fendetra.modacruzv3.pages.addproduct.dialog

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
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.model.LoginData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil.isEmptyField
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil.isValidKepAdress
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil.isValidPhoneNumber
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil.isValidTCKNo
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.request.model.addproduct.District
import com.fendetra.modacruzv3.data.request.model.addproduct.SellingProduct
import com.fendetra.modacruzv3.extension.numberFormatter
import com.fendetra.modacruzv3.pages.addproduct.adapters.GenericListAdapter
import com.fendetra.modacruzv3.pages.addproduct.viewmodel.AddProductViewModel

/**
 * The form state lives in the fields below and in the shared selling product. The selling product
 * is written back only when Continue passes validation, so closing with the back button leaves it
 * unchanged.
 */
class InvoiceFragment : DialogFragment() {

    /**
     * Scoped to the activity, so this dialog edits the same selling product that other add-product
     * screens see. It is created lazily on first use, which happens in onActivityCreated;
     * activity!! throws if the fragment is not attached by then.
     */
    private val viewModel: AddProductViewModel by lazy {
        ViewModelProviders.of(activity!!).get(AddProductViewModel::class.java)
    }

    /**
     * Set only by a successful getMe response. While it is null, saveToUserDetail skips the local
     * copy of the entered values.
     */
    private var loginData: LoginData? = null
    /**
     * Picked city or district. Validation treats null, a city value of "0" and a district id of 0
     * as no selection.
     */
    private var selectedCity: City? = null
    private var selectedDistrict: District? = null
    /**
     * Replaced by a new dialog on each tap, so the city and district list observers always fill
     * the most recently opened dialog.
     */
    private var cityDialog: CustomProductDialog<City>? = null
    private var districtDialog: CustomProductDialog<District>? = null
    /**
     * Invoice owner type as a string: "0" hides the company rows, "1" uses the individualCompany
     * layout and "2" the limitedCompany layout. It is set by bindData and the checkbox listeners.
     * On save it is passed to setCompany and sent as ud_userType.
     */
    private var userType = "0"

    companion object {
        /**
         * The style must be set before the dialog is shown, so it is applied here right after
         * construction.
         */
        fun newInstance(): InvoiceFragment {
            val frag = InvoiceFragment()
            frag.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            return frag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invoice_dialog, container, false)
    }

    /**
     * Order matters: observers are registered before getMe is requested so its result is not
     * missed. Click listeners are attached after onCreateView, so requireView() is non-null at
     * this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
        viewModel.getMe()
        listenActions()
    }


    /**
     * Prefills the form from the view model's selling product and sets the checkboxes, editable
     * fields and visible rows to match its company type. Nothing happens when the selling product
     * is null. It runs only after a successful getMe.
     */
    private fun bindData(){
        val sellingProduct = viewModel.getSellingProduct().value

        if(sellingProduct != null){
            // Saved invoice data is bound only when name, surname and identity number are all
            // present. Otherwise the else branch resets the product to type "0" and binds no text
            // at all.
            if(sellingProduct.invoiceName != null && sellingProduct.invoiceSurname != null && sellingProduct.invoiceTcNo != null){
                sellingProduct.invoiceName?.let {
                    requireView().findViewById<EditText>(R.id.etName).setText(sellingProduct.invoiceName)
                }
                sellingProduct.invoiceSurname?.let {
                    requireView().findViewById<EditText>(R.id.etSurname).setText(sellingProduct.invoiceSurname)
                }
                sellingProduct.invoiceTcNo?.let {
                    requireView().findViewById<EditText>(R.id.etTcKimlikNo).setText(sellingProduct.invoiceTcNo)
                }
                sellingProduct.invoiceAddress?.let {
                    requireView().findViewById<EditText>(R.id.etAddress).setText(sellingProduct.invoiceAddress)
                }
                if (!sellingProduct.invoicePhone.isNullOrEmpty()) {
                    // The stored phone is passed through numberFormatter for display. On Continue,
                    // the field's displayed text is what gets saved back.
                    requireView().findViewById<EditText>(R.id.etPhone).setText(numberFormatter(sellingProduct.invoicePhone!!))
                }
                if(sellingProduct.city != null){
                    // Prefilled city and district become the current selection, so Continue can
                    // pass validation without reopening the pickers.
                    selectedCity = sellingProduct.city
                    requireView().findViewById<TextView>(R.id.tvSehir).text = sellingProduct.city!!.itemText
                }
                if(sellingProduct.district != null){
                    selectedDistrict = sellingProduct.district
                    requireView().findViewById<TextView>(R.id.tvIlce).text = sellingProduct.district!!.itemText
                }
                sellingProduct.companyName?.let {
                    requireView().findViewById<EditText>(R.id.content_company_name).setText(sellingProduct.companyName)
                }
                sellingProduct.companyTax?.let {
                    requireView().findViewById<EditText>(R.id.content_company_tax_administrator).setText(sellingProduct.companyTax)
                }
                sellingProduct.companyTaxNo?.let {
                    requireView().findViewById<EditText>(R.id.content_company_tax_no).setText(sellingProduct.companyTaxNo)
                }
                sellingProduct.kepAddress?.let {
                    requireView().findViewById<EditText>(R.id.content_company_kep_adress).setText(sellingProduct.kepAddress)
                }
                sellingProduct.mersisNo?.let {
                    requireView().findViewById<EditText>(R.id.content_company_mersis_no).setText(sellingProduct.mersisNo)
                }
                // A non-null company type reveals enableLayout. Types "1" and "2" also disable
                // both checkboxes and never call initRadioButton, so the saved type cannot be
                // changed from this screen.
                if (sellingProduct.isCompany() != null) {
                    userType = sellingProduct.isCompany()!!
                    requireView().findViewById<View>(R.id.enableLayout).isVisible = true
                    if(sellingProduct.isCompany()!! == "2"){
                        requireView().findViewById<CheckBox>(R.id.individualCompany).isEnabled = false
                        requireView().findViewById<CheckBox>(R.id.nonCompany).isEnabled = false
                        setEditableFields("2")
                        limitedCompany()
                    }
                    else if(sellingProduct.isCompany()!! == "1"){
                        requireView().findViewById<CheckBox>(R.id.individualCompany).isChecked = true
                        requireView().findViewById<CheckBox>(R.id.individualCompany).isEnabled = false
                        requireView().findViewById<CheckBox>(R.id.nonCompany).isEnabled = false
                        setEditableFields("1")
                        individualCompany()
                    }
                    else{
                        requireView().findViewById<CheckBox>(R.id.nonCompany).isChecked = true
                        requireView().findViewById<CheckBox>(R.id.individualCompany).isEnabled = true
                        requireView().findViewById<CheckBox>(R.id.nonCompany).isEnabled = true
                        setEditableFields("0")
                        initRadioButton()
                        allInvisible()
                        // When the product usage status has itemValue "2", the non-company option
                        // is unchecked and disabled and the form switches to type "1". For
                        // example, a saved type "0" with usage "2" leaves only the
                        // individualCompany layout selectable, with userType "1".
                        sellingProduct.productUsageStatus?.let {
                            if(it.itemValue == "2" && sellingProduct.isCompany() == "0"){
                                requireView().findViewById<CheckBox>(R.id.nonCompany).isChecked = false
                                requireView().findViewById<CheckBox>(R.id.nonCompany).isEnabled = false
                                requireView().findViewById<CheckBox>(R.id.individualCompany).isChecked = true
                                requireView().findViewById<CheckBox>(R.id.individualCompany).isEnabled = true
                                individualCompany()
                                setEditableFields("1")
                                userType = "1"
                            }
                        }
                    }
                } else {
                    requireView().findViewById<CheckBox>(R.id.nonCompany).isChecked = true
                    requireView().findViewById<CheckBox>(R.id.individualCompany).isEnabled = true
                    requireView().findViewById<CheckBox>(R.id.nonCompany).isEnabled = true
                    initRadioButton()
                    allInvisible()
                    setEditableFields("0")
                    userType = "0"
                }
            }else{
                // Missing name, surname or identity number restarts the product as type "0".
                // setEditableFields is not called on this path, so fields keep the editable state
                // from the layout.
                sellingProduct.setCompany("0")
                userType = "0"
                initRadioButton()
                sellingProduct.productUsageStatus?.let {
                    if(it.itemValue == "2" && sellingProduct.isCompany() == "0"){
                        requireView().findViewById<CheckBox>(R.id.nonCompany).isChecked = false
                        requireView().findViewById<CheckBox>(R.id.nonCompany).isEnabled = false
                        requireView().findViewById<CheckBox>(R.id.individualCompany).isChecked = true
                        requireView().findViewById<CheckBox>(R.id.individualCompany).isEnabled = true
                        individualCompany()
                        userType = "1"
                    }
                }
            }
        }

    }




    /**
     * Wires the city and district pickers, the back button, the Continue button and the keyboard
     * action on the identity number field. It is called once per view from onActivityCreated.
     */
    private fun listenActions() {
        requireView().findViewById<TextView>(R.id.tvSehir).setOnClickListener {
            // The dialog is assigned and shown before getCities is requested. The cityListResult
            // observer fills whichever dialog cityDialog points to when the result arrives.
            cityDialog = CustomProductDialog(context!!, "Şehir", object : GenericListAdapter.GenericItemInteractor<City> {
                override fun onItemClicked(item: City) {
                    selectedCity = item
                    requireView().findViewById<TextView>(R.id.tvSehir).text = item.text
                    // The district list is fetched per city through
                    // getDistricts(selectedCity.value), so choosing a city clears any earlier
                    // district. This forces a new district pick.
                    selectedDistrict = null
                    requireView().findViewById<TextView>(R.id.tvIlce).text = ""
                }
            })
            cityDialog?.show()
            viewModel.getCities()
        }

        requireView().findViewById<AppCompatImageView>(R.id.profileSettingInvoiceBackButton).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvIlce).setOnClickListener {
            // Districts can only be listed once a city is known. Without one, a snackbar asks the
            // user to pick a city first.
            if(selectedCity != null){
                districtDialog = CustomProductDialog(context!!,"İlçe", object : GenericListAdapter.GenericItemInteractor<District> {
                    override fun onItemClicked(item: District) {
                        selectedDistrict = item
                        requireView().findViewById<TextView>(R.id.tvIlce).text = item.districtName
                    }
                })
                districtDialog?.show()
                // The district dialog shows its own loading state from districtListResult Progress
                // events until the list arrives.
                viewModel.getDistricts(selectedCity?.value.toString())
            }
            else{
                Snackbar.show(requireView().findViewById(R.id.invoiceDialogLayout), getString(R.string.sehir_secimi_yap),context)
            }

        }

        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener {
            // A non-null result is the first failing check's message and blocks saving.
            val checkInformation = isValidInvoiceInformation()

            if(checkInformation != null){
                Snackbar.show(requireView().findViewById(R.id.invoiceDialogLayout),checkInformation,context)
            }
            else {
                // Every field is read into the selling product as text, so none of these
                // properties is null afterwards. sendSaveUserDetailRequest relies on that for its
                // !! reads. userType, city and district come from this fragment's state, not from
                // the views.
                if(viewModel.getSellingProduct().value != null){
                    val sellingProduct = viewModel.getSellingProduct().value!!
                    sellingProduct.invoiceName = requireView().findViewById<EditText>(R.id.etName).text.toString()
                    sellingProduct.invoiceSurname = requireView().findViewById<EditText>(R.id.etSurname).text.toString()
                    sellingProduct.invoiceTcNo = requireView().findViewById<EditText>(R.id.etTcKimlikNo).text.toString()
                    sellingProduct.invoicePhone = requireView().findViewById<EditText>(R.id.etPhone).text.toString()
                    sellingProduct.invoiceAddress = requireView().findViewById<EditText>(R.id.etAddress).text.toString()
                    sellingProduct.companyName = requireView().findViewById<EditText>(R.id.content_company_name).text.toString()
                    sellingProduct.companyTax = requireView().findViewById<EditText>(R.id.content_company_tax_administrator).text.toString()
                    sellingProduct.companyTaxNo = requireView().findViewById<EditText>(R.id.content_company_tax_no).text.toString()
                    sellingProduct.kepAddress = requireView().findViewById<EditText>(R.id.content_company_kep_adress).text.toString()
                    sellingProduct.mersisNo = requireView().findViewById<EditText>(R.id.content_company_mersis_no).text.toString()
                    sellingProduct.setCompany(userType)
                    sellingProduct.city = selectedCity
                    sellingProduct.district = selectedDistrict
                    // The same mutated object is passed back to setSellingProduct, which keeps the
                    // view model's holder pointing at the updated product.
                    viewModel.setSellingProduct(viewModel.getSellingProduct().value!!)
                    sendSaveUserDetailRequest(sellingProduct)
                }

                // The dialog closes after any successful validation, even when there was no
                // selling product to save into.
                dismiss()
            }
        }

        // The IME "next" action on the identity number field moves focus straight to the address
        // field and consumes the event. Any other action returns false, so the default handling
        // still runs.
        requireView().findViewById<EditText>(R.id.etTcKimlikNo).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                requireView().findViewById<EditText>(R.id.etAddress).isFocusable = true
                requireView().findViewById<EditText>(R.id.etAddress).requestFocus()
                true
            } else false
        }
    }

    /**
     * Builds the string map for saveUserDetail from the product's invoice and company fields plus
     * the current userType, then copies the same values into the cached login data. The !! reads
     * hold because the Continue handler has just set all these properties from text.
     */
    private fun sendSaveUserDetailRequest(sellingProduct: SellingProduct) {

        val table = HashMap<String, String>()
        table["ud_phone"] = sellingProduct.invoicePhone!!
        table["ud_adres"] = sellingProduct.invoiceAddress!!
        table["ud_name"] = sellingProduct.invoiceName!!
        table["ud_surname"] = sellingProduct.invoiceSurname!!
        table["ud_tckn"] = sellingProduct.invoiceTcNo!!

        // A missing city or district is sent as "0", the same value validation rejects. The city
        // is sent by its value string, the district by its numeric id.
        if(sellingProduct.city != null){
            table["CityId"] = sellingProduct.city!!.value!!
        }
        else{
            table["CityId"] = "0"
        }
        if(sellingProduct.district != null){
            table["DistrictId"] = sellingProduct.district!!.id.toString()
        }
        else{
            table["DistrictId"] = "0"
        }


        table["ud_companyName"] = sellingProduct.companyName!!
        table["ud_companyTaxOffice"] = sellingProduct.companyTax!!
        table["ud_companyTaxNumber"] = sellingProduct.companyTaxNo!!
        // The KEP address field is sent under the ud_companyEmail key, and is copied to
        // companyEmail in saveToUserDetail as well.
        table["ud_companyEmail"] = sellingProduct.kepAddress!!
        table["ud_companyMersisNo"] = sellingProduct.mersisNo!!
        table["ud_userType"] = userType

        // The request is only started here. Its result is not observed in this fragment, and the
        // local copy below is made regardless of how it ends.
        viewModel.saveUserDetail(table)

        saveToUserDetail(viewModel.getSellingProduct().value!!)
    }




    /**
     * Copies the entered invoice data into loginData.userDetail so screens reading the cached
     * login see it without a new getMe. Nothing is copied when loginData or its userDetail is
     * null.
     */
    private fun saveToUserDetail(sellingProduct: SellingProduct){
        if(loginData != null){
            loginData?.userDetail?.address = sellingProduct.invoiceAddress
            loginData?.userDetail?.name = sellingProduct.invoiceName
            loginData?.userDetail?.surname = sellingProduct.invoiceSurname
            loginData?.userDetail?.phone = sellingProduct.invoicePhone
            loginData?.userDetail?.tCKN = sellingProduct.invoiceTcNo
            // The company type string is converted with toInt(). On this path it comes from
            // setCompany(userType) in the Continue handler, so it is "0", "1" or "2"; any
            // non-numeric text would throw here.
            loginData?.userDetail?.userType = sellingProduct.isCompany()!!.toInt()
            loginData?.userDetail?.companyName = sellingProduct.companyName
            loginData?.userDetail?.companyTaxOffice = sellingProduct.companyTax
            loginData?.userDetail?.companyTaxNumber = sellingProduct.companyTaxNo
            loginData?.userDetail?.companyMersisNumber = sellingProduct.mersisNo
            loginData?.userDetail?.companyEmail = sellingProduct.kepAddress
            // City and district are stored by display name only; their ids are sent in the request
            // map instead.
            loginData?.userDetail?.cityName = sellingProduct.city?.text
            loginData?.userDetail?.districtName = sellingProduct.district?.districtName

        }
    }

    /**
     * Makes the two checkboxes behave like a radio pair. Checking one unchecks the other, switches
     * the visible rows and sets userType. Unchecking triggers the other listener with isChecked
     * false, which is ignored, so there is no loop. Unchecking the only checked box by hand leaves
     * userType at its last value.
     */
    private fun initRadioButton() {
        requireView().findViewById<CheckBox>(R.id.nonCompany).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<CheckBox>(R.id.individualCompany).isChecked = false
                allInvisible()
                userType = "0"
            }
        }

        requireView().findViewById<CheckBox>(R.id.individualCompany).setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                requireView().findViewById<CheckBox>(R.id.nonCompany).isChecked = false
                individualCompany()
                userType = "1"
            }

        }
    }

    /**
     * Maps a type string to an editable-field preset: "0" or anything unknown makes all fields
     * editable, "1" leaves only the phone editable, and "2" leaves only name, surname and identity
     * number editable. The parameter shadows the userType field and does not change it.
     */
    private fun setEditableFields(userType : String){
        when(userType){
            "0" -> {
                allFieldEditable()
            }
            "1" -> {
                onlyPhoneEditable()
            }
            "2" -> {
                nameSurnameAndTcEditable()
            }
            else -> {
                allFieldEditable()
            }
        }
    }

    private fun allFieldEditable(){
        requireView().findViewById<EditText>(R.id.etName).isEnabled = true
        requireView().findViewById<EditText>(R.id.etSurname).isEnabled = true
        requireView().findViewById<EditText>(R.id.etTcKimlikNo).isEnabled = true
        // The city and district rows are switched through the clickability of their containers,
        // while text fields are switched through isEnabled.
        requireView().findViewById<RelativeLayout>(R.id.rlSehir).isClickable = true
        requireView().findViewById<RelativeLayout>(R.id.rlIlce).isClickable = true
        requireView().findViewById<EditText>(R.id.etAddress).isEnabled = true
        requireView().findViewById<EditText>(R.id.etPhone).isEnabled = true
        requireView().findViewById<EditText>(R.id.content_company_name).isEnabled = true
        requireView().findViewById<TextView>(R.id.title_company_tax_administrator).isEnabled = true
        requireView().findViewById<EditText>(R.id.content_company_tax_administrator).isEnabled = true
        requireView().findViewById<EditText>(R.id.content_company_mersis_no).isEnabled = true
        requireView().findViewById<EditText>(R.id.content_company_kep_adress).isEnabled = true
        requireView().findViewById<EditText>(R.id.content_company_tax_no).isEnabled = true
    }

    /**
     * Leaves only the phone open. Every other invoice and company field, including the city and
     * district rows, is locked.
     */
    private fun onlyPhoneEditable(){
        requireView().findViewById<EditText>(R.id.etPhone).isEnabled = true
        requireView().findViewById<EditText>(R.id.etName).isEnabled = false
        requireView().findViewById<EditText>(R.id.etSurname).isEnabled = false
        requireView().findViewById<EditText>(R.id.etTcKimlikNo).isEnabled = false
        requireView().findViewById<RelativeLayout>(R.id.rlSehir).isClickable = false
        requireView().findViewById<RelativeLayout>(R.id.rlIlce).isClickable = false
        requireView().findViewById<EditText>(R.id.etAddress).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_name).isEnabled = false
        requireView().findViewById<TextView>(R.id.title_company_tax_administrator).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_tax_administrator).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_mersis_no).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_kep_adress).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_tax_no).isEnabled = false
    }

    /**
     * Opens name, surname and identity number and locks phone, address, city, district and every
     * company field.
     */
    private fun nameSurnameAndTcEditable(){
        requireView().findViewById<EditText>(R.id.etPhone).isEnabled = false
        requireView().findViewById<EditText>(R.id.etName).isEnabled = true
        requireView().findViewById<EditText>(R.id.etSurname).isEnabled = true
        requireView().findViewById<EditText>(R.id.etTcKimlikNo).isEnabled = true
        requireView().findViewById<RelativeLayout>(R.id.rlSehir).isClickable = false
        requireView().findViewById<RelativeLayout>(R.id.rlIlce).isClickable = false
        requireView().findViewById<EditText>(R.id.etAddress).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_name).isEnabled = false
        requireView().findViewById<TextView>(R.id.title_company_tax_administrator).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_tax_administrator).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_mersis_no).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_kep_adress).isEnabled = false
        requireView().findViewById<EditText>(R.id.content_company_tax_no).isEnabled = false
    }

    /**
     * Returns null when the form is valid, otherwise the message for the first failing check, in
     * this order: required personal fields, city and district, identity number, phone, then the
     * type-specific company fields. For example, an empty surname together with a bad phone number
     * gives the incomplete-data message, because the surname check runs first.
     */
    private fun isValidInvoiceInformation(): String? {
        val incompleteData = "Lütfen fatura bilgilerini eksiksiz doldurunuz."

        if (isEmptyField(requireView().findViewById(R.id.etName))) return incompleteData
        if (isEmptyField(requireView().findViewById(R.id.etSurname))) return incompleteData

        if (isEmptyField(requireView().findViewById(R.id.etAddress))) return incompleteData

        if (isEmptyField(requireView().findViewById(R.id.etPhone))) return incompleteData

        // This check must stay before the !! reads below. A city value of "0" or a district id of
        // 0 also counts as missing.
        if (selectedCity == null || selectedDistrict == null) return incompleteData

        if (selectedCity!!.value == "0") return incompleteData

        if (selectedDistrict!!.id == 0) return incompleteData

        // The identity number is checked here with its own message for every type except "2". Type
        // "2" checks it again further down but reports the generic incomplete-data message. The
        // trim lambda strips leading and trailing characters up to and including the space
        // character.
        if(userType != "2") {
            if (!isValidTCKNo(requireView().findViewById<TextView>(R.id.etTcKimlikNo).text.toString().trim { it <= ' ' })) return "Girdiğiniz kimlik numarası geçersiz."
        }

        if (!isValidPhoneNumber(requireView().findViewById<TextView>(R.id.etPhone).text.toString().trim { it <= ' ' })) return "Lütfen 10 haneli telefon numaranızı giriniz."


        // Type "2" requires all five company fields. The MERSİS number must be exactly 16
        // characters and the tax number exactly 10, counted on the untrimmed text, so surrounding
        // spaces count towards the length. For example, a 15-digit MERSİS number returns the
        // 16-digit message.
        if(userType == "2"){
            if (isEmptyField(requireView().findViewById(R.id.content_company_kep_adress))) return incompleteData
            if (isEmptyField(requireView().findViewById(R.id.content_company_mersis_no))) return incompleteData
            if (isEmptyField(requireView().findViewById(R.id.content_company_name))) return incompleteData
            if (isEmptyField(requireView().findViewById(R.id.content_company_tax_administrator))) return incompleteData
            if (isEmptyField(requireView().findViewById(R.id.content_company_tax_no))) return incompleteData
            if (!isValidTCKNo(requireView().findViewById<TextView>(R.id.etTcKimlikNo).text.toString().trim { it <= ' ' })) return incompleteData
            if (requireView().findViewById<TextView>(R.id.content_company_mersis_no).text.length != 16) return "Lütfen mersis numaranızı 16 haneli olarak giriniz"
            if (!isValidKepAdress(requireView().findViewById<TextView>(R.id.content_company_kep_adress).text.toString())) return "Lütfen kep adresinizi doğru giriniz."
            if (requireView().findViewById<TextView>(R.id.content_company_tax_no).text.toString().length != 10) return "Lütfen vergi numaranızı 10 haneli olarak giriniz."

            return null
        }

        // Type "1" needs only company name, tax office and a 10-character tax number. Type "0"
        // skips all company checks and reaches the final return null.
        if(userType == "1"){
            if (isEmptyField(requireView().findViewById(R.id.content_company_name))) return incompleteData
            if (isEmptyField(requireView().findViewById(R.id.content_company_tax_administrator))) return incompleteData
            if (isEmptyField(requireView().findViewById(R.id.content_company_tax_no))) return incompleteData
            if (requireView().findViewById<TextView>(R.id.content_company_tax_no).text.toString().length != 10) return "Lütfen vergi numaranızı 10 haneli olarak giriniz."


            return null
        }

        return null
    }


    /**
     * Each of the three layout helpers sets the same six rows. This one hides every company row
     * and keeps only the identity number row, with a personal-address hint.
     */
    private fun allInvisible(){
        requireView().findViewById<LinearLayout>(R.id.ll_company_name).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.ll_company_tax_administrator).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.ll_kep_adress).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.ll_mersis_no).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.ll_tax_no).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.ll_tc_no).isVisible = true
        requireView().findViewById<EditText>(R.id.etAddress).hint = "Adresinizi giriniz"
    }

    /**
     * Shows company name, tax office, tax number and identity number but hides the KEP and MERSİS
     * rows, matching the fields validation requires for type "1".
     */
    private fun individualCompany(){
        requireView().findViewById<LinearLayout>(R.id.ll_company_name).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.ll_company_tax_administrator).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.ll_kep_adress).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.ll_mersis_no).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.ll_tax_no).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.ll_tc_no).isVisible = true
        requireView().findViewById<EditText>(R.id.content_company_name).hint = "Şahıs şirketi adı"
        requireView().findViewById<EditText>(R.id.etAddress).hint = "Ticaret siciline kayıtlı adres"
    }

    /**
     * Shows all six rows, matching the five company fields plus the identity number that
     * validation requires for type "2".
     */
    private fun limitedCompany(){
        requireView().findViewById<LinearLayout>(R.id.ll_company_name).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.ll_company_tax_administrator).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.ll_kep_adress).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.ll_mersis_no).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.ll_tax_no).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.ll_tc_no).isVisible = true
        requireView().findViewById<EditText>(R.id.content_company_name).hint = "Ticaret unvanı veya işletme adı"
        requireView().findViewById<EditText>(R.id.etAddress).hint = "Ticaret siciline kayıtlı adres"
    }


    /**
     * Registers observers with the fragment as lifecycle owner, so results are delivered only
     * while it is started. It must run before getMe and before any picker is opened.
     */
    private fun observeViewModel() {
        viewModel.getMeResult.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    // Only a successful response carrying data updates the profile. The logged
                    // user and CoreApp.user_ are assumed to be non-null here.
                    if (it.data.succeeded && it.data.data != null) {
                        loginData = it.data.data
                        // Assumes a successful response carries a logged user and that
                        // CoreApp.user_ is already set; either being null throws here. A null
                        // picture URL is stored as the text "null" by toString().
                        CoreApp.user_!!.profilePictureUrl = it.data.data!!.loggedUser!!.profilePictureUrl.toString()
                        CoreApp.profilePicture = it.data.data!!.loggedUser!!.profilePictureUrl.toString()
                        // Form prefill waits for this response. If getMe fails, the fields stay as
                        // the layout defines them and no checkbox listeners are attached.
                        bindData()
                    }
                }
                is Result.Failure -> {
                }
            }
        })

        viewModel.cityListResult.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    // The city dialog gets no loading indicator. If no city dialog has been
                    // opened, the result is dropped.
                    cityDialog?.setData(it.data)
                }
                is Result.Failure -> {
                }
            }
        })

        viewModel.districtListResult.observe(this, Observer {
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
        })
    }


    fun phoneNumberFormatter() {
    }


}
