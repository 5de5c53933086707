/*
 * Lets the logged-in user edit their address, phone, city and district in a dialog and submit them
 * to the server. When the view is created, the fragment injects its dependencies, subscribes to
 * four view-model result streams, requests the current user and wires the listeners. The user
 * response fills the form through initialize. City and district pickers are CustomProductDialog
 * instances that the list observers fill once results arrive. Saving validates the inputs, sends a
 * string map through the view model and, on success, copies the submitted values into loginData
 * and dismisses the dialog.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.KeyboardUtil
import com.fendetra.modacruzv3.core.utils.MaskedWatcher
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.UserValidations
import com.fendetra.modacruzv3.core.utils.ValidationUtil
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.request.model.addproduct.District
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.core.model.LoginData
import com.fendetra.modacruzv3.pages.addproduct.adapters.GenericListAdapter
import com.fendetra.modacruzv3.pages.addproduct.dialog.CustomProductDialog
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.ioc.AddressComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.viewmodel.AddressViewModel
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.viewmodel.AddressViewModelFactory

import kotlinx.android.synthetic.main.address_fragment.*

import java.util.Arrays
import java.util.HashMap

import javax.inject.Inject

class AddressDialogFragment : DialogFragment() {

    /**
     * Captured from the text fields when save is clicked. They are used both in the request map
     * and when writing back into loginData after a successful save.
     */
    private var sAddress: String? = null
    private var sPhone: String? = null
    /**
     * Set only by a successful getMe result. initialize and the save-success branch both
     * dereference it with !!, so either one would throw if it ran before getMe succeeded.
     */
    private var loginData: LoginData? = null

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var viewModelFactory: AddressViewModelFactory

    /**
     * Resolved lazily on first use in onViewCreated. The injector call it provides fills scheduler
     * and viewModelFactory, so it must run before viewModel is first touched.
     */
    private val component: AddressComponent by lazy {
        ComponentManager.changeAdressComponent()
    }

    private val userValidations: UserValidations by lazy {
        UserValidations()
    }

    /**
     * The first access needs the injected viewModelFactory, which is why onViewCreated calls
     * component.injector before observeViewModel.
     */
    private val viewModel: AddressViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AddressViewModel::class.java)
    }

    /**
     * Both selections start null and are required before saving. Choosing a new city clears
     * selectedDistrict.
     */
    internal var selectedCity: City? = null
    internal var selectedDistrict: District? = null
    /**
     * A new picker is built on each click. The list observers only fill whichever instance is
     * current and ignore results while it is null.
     */
    internal var cityDialog: CustomProductDialog<City>? = null
    internal var districtDialog: CustomProductDialog<District>? = null

    companion object {
        /**
         * Applies the dialog theme with STYLE_NORMAL, so the fragment should be created here
         * rather than with the bare constructor.
         */
        fun NewInstance(): AddressDialogFragment {
            val fragment = AddressDialogFragment()
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.address_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection comes first because observeViewModel reads viewModel, whose lazy creation
        // needs viewModelFactory.
        component.injector(this)
        observeViewModel()
        viewModel.getMe()
        clickActions()
        // City and district are still null at this point, so the save button starts disabled.
        checkInputsEmpty()
    }

    private fun initialize() {
        val maskedWatcher = MaskedWatcher(etTelefon, "#(###) ###-##-##")
        maskedWatcher.setAcceptOnlyNumbers(false)

        // Prefill the form with the address stored on the logged-in user
        if (CoreApp.isLoggedUser()) {
            // Reached only from the getMe success branch after loginData is assigned. The address
            // itself is still force-unwrapped.
            val address = loginData!!.loggedUser!!.address

            address!!.address?.let { etAddress.setText(it) }

            address.phone?.let { etTelefon.setText(Editable.Factory.getInstance().newEditable(it)) }

            address.cityID?.let {
                // The city id serves as both id and string value. For example, cityID 34 gives
                // value "34", which saveUserAddressInfo sends as user_city and the save-success
                // branch parses back to 34.
                selectedCity = City(address.cityID!!, address.city, address.cityID!!.toString())
                tvSehir.text = selectedCity?.text
            }

            address.districtID?.let {
                selectedDistrict = District(address.districtID!!, address.district)
                tvIlce.text = selectedDistrict!!.districtName
            }

        }
    }


    /**
     * Enables the save button only when address and phone both pass the emptiness check and both
     * city and district are selected. Any one missing disables it.
     */
    internal fun checkInputsEmpty() {
        val address = etAddress!!.text.toString()
        val telephone = etTelefon!!.text.toString()
        if (userValidations.checkStringsEmpty(Arrays.asList<String>(address, telephone))
                || selectedCity == null || selectedDistrict == null) {
            setViewPassive(llKaydet)
        } else {
            setViewActive(llKaydet)
        }
    }

    private fun setViewActive(view: View?) {
        // The background and the enabled flag are changed together, so the button's look always
        // matches whether it can be clicked.
        view!!.background = ContextCompat.getDrawable(context!!, R.drawable.btnroundpink)
        view!!.isEnabled = true
    }

    private fun setViewPassive(view: View?) {
        view!!.background = ContextCompat.getDrawable(context!!, R.drawable.btnround_cloudy_grey)
        view!!.isEnabled = false
    }

    private fun observeViewModel() {
        viewModel.getMeResult.observe(this, object : Observer<Result<LoginResponse>> {
            override fun onChanged(result: Result<LoginResponse>) {
                when (result) {
                    is Result.Success -> {
                        // A null succeeded flag throws here. When succeeded is false, or data is
                        // null, the form is simply left blank.
                        if (result.data.succeeded!!) {
                            if (result.data.data != null) {
                                loginData = result.data.data
                                CoreApp.user_!!.profilePictureUrl = result.data.data!!.loggedUser!!.profilePictureUrl.toString()
                                CoreApp.profilePicture = result.data.data!!.loggedUser!!.profilePictureUrl.toString()
                                initialize()
                            }
                        }
                    }
                    is Result.Failure -> {
                        // Only an HTTP 401 triggers the sticky LogOut event. Other failures are
                        // ignored in this branch.
                        if (result.e is HttpException) {
                            val code = result.e.code()
                            if (code == 401)
                                LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                    else -> {}
                }
            }
        })

        viewModel.cityListResult.observe(this, object : Observer<Result<List<City>>> {
            override fun onChanged(result: Result<List<City>>) {
                when (result) {
                    is Result.Success -> {
                        // Results that arrive while no city picker exists are dropped. The click
                        // handler shows the picker before calling getCities, so the picker is
                        // normally present.
                        if (cityDialog != null) {
                            cityDialog!!.setData(result.data)
                        }
                    }
                    is Result.Failure -> {
                        if (result.e is HttpException) {
                            val code = result.e.code()
                            if (code == 401)
                                LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                    else -> {}
                }
            }
        })

        viewModel.districtListResult.observe(this, object : Observer<Result<DistrictsResponse>> {
            override fun onChanged(result: Result<DistrictsResponse>) {
                when (result) {
                    is Result.Progress -> {
                        // A loading spinner is shown only when loading is true. It is hidden again
                        // on Success or Failure rather than on a Progress with loading false.
                        if (result.loading) {
                            if (districtDialog != null) {
                                districtDialog!!.showLoading()
                            }
                        }
                    }
                    is Result.Success -> {
                        if (districtDialog != null) {
                            // The inner data list is force-unwrapped, so a response without a data
                            // list throws before hideLoading runs.
                            districtDialog!!.setData(result.data.data!!)
                        }
                        if (districtDialog != null) {
                            districtDialog!!.hideLoading()
                        }
                    }
                    is Result.Failure -> {
                        if (result.e is HttpException) {
                            val code = result.e.code()
                            if (code == 401)
                                LiveBus.setAndSendSticky(LogOut(true))
                        }

                        if (districtDialog != null) {
                            districtDialog!!.hideLoading()
                        }
                    }
                }
            }
        })

        viewModel.changeUserAddreInfoResult.observe(this, object : Observer<Result<BaseBooleanResponse>> {
            override fun onChanged(result: Result<BaseBooleanResponse>) {
                when (result) {
                    is Result.Progress -> {
                        if (result.loading) {
                            // Disables the save button while the request is in flight, so a double
                            // tap cannot send a second request.
                            pbAddressLoading.visibility = View.VISIBLE
                            llKaydet.isEnabled = false
                        }
                    }
                    is Result.Success -> {
                        llKaydet.isEnabled = true
                        pbAddressLoading.visibility = View.GONE

                        // Writes the submitted address, phone, city and district into loginData.
                        // Those values come from the click-time fields and the current selections,
                        // not from the response.
                        loginData!!.loggedUser!!.address!!.address = sAddress
                        loginData!!.loggedUser!!.address!!.phone = sPhone

                        // parseInt throws NumberFormatException when the city value is not
                        // numeric.
                        loginData!!.loggedUser!!.address!!.cityID = Integer.parseInt(selectedCity!!.value)
                        loginData!!.loggedUser!!.address!!.city = selectedCity!!.text

                        loginData!!.loggedUser!!.address!!.districtID = selectedDistrict!!.id
                        loginData!!.loggedUser!!.address!!.district = selectedDistrict!!.districtName

                        val toast = Toast.makeText(activity!!.applicationContext,
                                resources.getString(R.string.adres_guncellendi), Toast.LENGTH_LONG)
                        toast.show()

                        dismiss()

                    }
                    is Result.Failure -> {
                        // Failure restores the save button and hides the spinner. Unlike the fetch
                        // observers, this branch has no 401 logout handling.
                        llKaydet.isEnabled = true
                        pbAddressLoading.visibility = View.GONE
                        val message = resources.getString(R.string.basarisiz_islem)
                        Snackbar.show(settingsAddresFragmentId, message, context)
                    }
                }
            }
        })

    }


    private fun clickActions() {
        llKaydet.setOnClickListener {
            // Read before validation, so the stored values reflect exactly what was submitted.
            sAddress = etAddress.text.toString()
            sPhone = etTelefon.text.toString()
            KeyboardUtil.hideKeyboard(activity)
            saveUserAddressInfo()
        }


        etAddress.afterTextChanged {
            checkInputsEmpty()
        }

        etTelefon.afterTextChanged {
            checkInputsEmpty()
        }


        tvSehir.setOnClickListener {
            // The picker is shown before getCities is called, so the cityListResult observer has a
            // dialog to fill when the list arrives.
            cityDialog = CustomProductDialog<City>(context!!, "Şehir",
                    object : GenericListAdapter.GenericItemInteractor<City> {
                        override fun onItemClicked(item: City) {
                            selectedCity = item
                            tvSehir.text = item.text
                            // A new city invalidates the previously chosen district
                            selectedDistrict = null
                            tvIlce.text = ""
                            checkInputsEmpty()
                        }
                    })

            cityDialog!!.show()

            viewModel.getCities()

        }

        tvIlce.setOnClickListener {
            // Districts are fetched by the selected city's value, so without a city a snackbar
            // asks the user to choose one first.
            if (selectedCity != null) {
                districtDialog = CustomProductDialog<District>(context!!, "İlçe",
                        object : GenericListAdapter.GenericItemInteractor<District> {
                            override fun onItemClicked(item: District) {
                                selectedDistrict = item
                                tvIlce.text = item.districtName

                                checkInputsEmpty()
                            }
                        })
                // Showing the dialog before getDistricts lets the Progress branch call showLoading
                // on it.
                districtDialog!!.show()
                viewModel.getDistricts(selectedCity?.value.toString())

            } else {
                Snackbar.show(settingsAddresFragmentId, getString(R.string.sehir_secimi_yap), context)
            }
        }

        profileAdressSettingBack.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Runs isValidInputs first. The map is built only when no error is returned; otherwise the
     * error text is shown in a snackbar.
     */
    private fun saveUserAddressInfo() {
        val errorMessage = isValidInputs()

        if (errorMessage == null) {
            val map = HashMap<String, String>()
            map["user_address"] = sAddress!!
            map["user_city"] = selectedCity!!.value!!
            map["user_district"] = selectedDistrict!!.id.toString()
            map["user_phone"] = sPhone!!
            // user_postalcode is always sent as an empty string.
            map["user_postalcode"] = ""

            viewModel.changeAddress(map)
        } else {
            Snackbar.show(settingsAddresFragmentId, errorMessage, context)
        }
    }


    /**
     * Returns the first failing check in the order phone, address, city, district, or null when
     * all pass. For example, with both text fields empty the phone message is returned.
     */
    private fun isValidInputs(): String? {
        if (ValidationUtil.isEmptyField(etTelefon)) {
            return "Telefon numarası giriniz"
        }

        if (ValidationUtil.isEmptyField(etAddress)) {
            return "Adres giriniz"
        }

        if (selectedCity == null) {
            return "Şehir seçiniz"
        }

        if (selectedDistrict == null) {
            return "İlçe seçiniz"
        }

        return null
    }

}
