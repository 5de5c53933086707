package com.fendetra.modacruzv3.pages.settings.orders.updatecargp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.jaredrummler.materialspinner.MaterialSpinner
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.NetworkUtil
import com.fendetra.modacruzv3.data.model.init.CargoCompany
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc.UpdateCargoComponent
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc.UpdateCargoModule
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodel.UpdateCargoViewModel
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodel.UpdateCargoViewModelFactory

import java.text.DecimalFormat
import java.util.HashMap

import javax.inject.Inject

/**
 * Dialog for entering a cargo company and tracking number for an order; it validates both fields
 * and sends them to the view model, which reports back through LiveData.
 */
class UpdateCargoDialogFragment : DialogFragment() {

    private var price: String = ""
    private var callback: UpdateCargoDialogCallback? = null

    private var productId: Int = 0
    private var cargoTrackingNo: String? = null
    private var cargoName: String? = null
    private var sellerId: String? = null
    private var orderID: Int = 0
    private var isCargoDelivered: Boolean = false
    /**
     * The raw company list as received; the spinner itself is fed from nameList and valueList
     * below.
     */
    var cargoCompanieList: List<CargoCompany>? = null
    /**
     * Spinner position, used as an index into both nameList and valueList; 0 is the prompt entry,
     * so the default counts as no company chosen.
     */
    var cargoSelected = 0
    /**
     * Display names, kept index-aligned with valueList so a spinner position maps to the value
     * sent to the server.
     */
    val nameList = java.util.ArrayList<String>()
    val valueList = java.util.ArrayList<String>()

    private var format: DecimalFormat? = null

    @Inject
    lateinit var viewModelFactory: UpdateCargoViewModelFactory

    /**
     * Built lazily on first access, which happens in onCreate when the fragment is injected.
     */
    private val component: UpdateCargoComponent by lazy {
        ComponentManager.updateCargoComponent(UpdateCargoModule())
    }

    /**
     * Lazy because viewModelFactory is only set by component.inject in onCreate; touching this
     * earlier would throw on the uninitialized lateinit.
     */
    private val viewModel: UpdateCargoViewModel by lazy {
        ViewModelProviders.of(this,viewModelFactory)
                .get(UpdateCargoViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): UpdateCargoDialogFragment {
            // Callers pass a bundle with the keys read in onActivityCreated: "id",
            // "cargoDelivered", "courierName" and "sellerId".
            val fragment = UpdateCargoDialogFragment()
            fragment.arguments=bundle
            return fragment
        }
    }

    fun setCallback(callback: UpdateCargoDialogCallback) {
        this.callback = callback
    }

    interface UpdateCargoDialogCallback {
        fun onUpdatePriceComplete(sellingPrice: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first used, since the lazy view model needs the injected
        // factory.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.kargo_bilgisi, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, and the elvis covers null arguments, so
        // orderID defaults to 0.
        orderID=arguments?.getInt("id") ?: 0
        isCargoDelivered=arguments?.getBoolean("cargoDelivered") ?: false
        cargoName=arguments?.getString("courierName") ?: " "
        sellerId=arguments?.getInt("sellerId").toString()
        // Runs here rather than in onCreate because the observers and click handlers look up
        // views, which exist only after onCreateView.
        viewModel.cargoCompany()
        observeViewModel()
        listenActions()
    }

    fun listenActions() {

        view!!.findViewById<Button>(R.id.cargo_button_save).setOnClickListener {

            var isAllFilled = true


            // getOrNull covers an unloaded or empty list: with no entries the lookup yields null
            // and falls back to the prompt text, so the warning is shown.
            if ((nameList.getOrNull(cargoSelected) ?: "Seçin") == "Seçin") {
                view!!.findViewById<TextView>(R.id.cargo_company_warning).visibility = View.VISIBLE
                isAllFilled = false
            }
            if (view!!.findViewById<EditText>(R.id.cargo_editText_no).text.toString() == "") {
                view!!.findViewById<TextView>(R.id.cargo_no_warning).visibility = View.VISIBLE
                isAllFilled = false
            }

            // Warnings are hidden only when both fields pass, so a warning raised earlier stays
            // visible while either field is still missing.
            if(isAllFilled){

                view!!.findViewById<TextView>(R.id.cargo_company_warning).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.cargo_no_warning).visibility = View.GONE

                requestCargoChange()

            }



        }


        view!!.findViewById<Button>(R.id.cargo_button_dismiss).setOnClickListener {
            dismiss()
        }
    }

    private fun requestCargoChange() {
        if (NetworkUtil.hasInternetConnection(activity)) {

            val body=HashMap<String,String>()
            body["OrderId"]=orderID.toString()
            body["isForUpdate"]=isCargoDelivered.toString()
            // Validation has already ruled out position 0 and an empty list, so this index points
            // at a real company value.
            body["cargo_company"]=valueList[cargoSelected]
            body["cargo_follow"]=view!!.findViewById<EditText>(R.id.cargo_editText_no).text.toString()

            viewModel.updateCargo(body)


        } else {
            Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
        }
    }

    fun observeViewModel() {
        // Progress is ignored; a success toasts and closes the dialog only if the server flag is
        // set and data is present; any other success shows an error toast.
        viewModel.updateCargoResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                }
                is Result.Success -> {
                    result.data.let {

                        if (result.data.succeeded && it.data != null) {
                            Toast.makeText(context, "Kargo Bilgisi Başarılı bir şekilde girilmiştir.", Toast.LENGTH_LONG).show()
                            this.dismiss()
                        } else {
                            Toast.makeText(context, "Fiyat Güncellenemedi", Toast.LENGTH_LONG).show()
                        }

                    }

                }
                is Result.Failure -> {

                    // Of the failures, only HTTP 401 is handled, by posting a sticky LogOut event;
                    // other errors produce no feedback.
                    if (result.e is HttpException) {
                        if (result.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }

                }
            }
        })


        viewModel.cargoCompanies.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    // With an empty company list the spinner is never filled and nameList stays
                    // empty, so pressing save is treated as no company picked.
                    if(result.data.isNotEmpty()){
                        cargoCompanieList=result.data
                        if(!cargoCompanieList!!.isEmpty()){
                            cargoCompanieList!!.forEach {
                                // The non-null assertions throw if a company arrives with a null
                                // text or value.
                                nameList.add(it.text!!)
                                valueList.add(it.value!!)
                            }
                        }
                        // Prompt entry at position 0, paired with a placeholder value
                        nameList.add(0,"Seçin")
                        valueList.add(0,"fendetra")
                        // Example: companies A (value "a") and B (value "b") give nameList
                        // [prompt, A, B] and valueList [placeholder, a, b]; picking B sets
                        // position 2, so "b" is sent as cargo_company.
                        view!!.findViewById<MaterialSpinner>(R.id.cargo_spinner_company).setItems(nameList)
                        // Only the position is kept; the item text is not used, because the index
                        // into valueList is what the request needs.
                        view!!.findViewById<MaterialSpinner>(R.id.cargo_spinner_company).setOnItemSelectedListener { view, position, id, item ->
                            cargoSelected = position
                        }
                    }
                }
            }
        })

    }
}
