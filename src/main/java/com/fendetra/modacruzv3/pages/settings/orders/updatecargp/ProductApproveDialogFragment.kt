/*
 * A confirmation dialog for approving an order, which sends the approval through a view model and
 * reacts to its result. onCreate injects the factory from the component before the lazy view model
 * is first read. onActivityCreated then reads the order id, wires the two buttons and subscribes
 * to the result. Approve sends the id with a zero rate when a connection exists. The observer
 * either confirms and closes, shows a failure snackbar, or posts a sticky logout event on HTTP
 * 401.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.NetworkUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc.UpdateCargoComponent
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc.UpdateCargoModule
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodelproductapprove.ApproveProductViewModel
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.viewmodelproductapprove.ApproveViewModelFactory
import java.util.HashMap
import javax.inject.Inject

class ProductApproveDialogFragment : DialogFragment() {

    /**
     * Holds the integer "id" argument as text and stays null until onActivityCreated runs.
     */
    private var orderID: String? = null

    @Inject
    lateinit var viewModelFactory: ApproveViewModelFactory

    private val component: UpdateCargoComponent by lazy {
        ComponentManager.updateCargoComponent(UpdateCargoModule())
    }

    /**
     * This is created lazily on first access, which must come after injection in onCreate;
     * otherwise reading the lateinit viewModelFactory throws.
     */
    private val viewModel: ApproveProductViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ApproveProductViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This fills viewModelFactory, so it has to run before anything touches viewModel.
        component.injectApprove(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.product_approve_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments must come from newInstance, or the !! throws. A bundle without "id" makes
        // getInt return 0, so orderID becomes "0".
        arguments!!.also {
            orderID = it.getInt("id").toString()
        }
        // The buttons are found through view!!, which is set by now because onActivityCreated
        // follows onCreateView.
        listenActions()
        observeViewModel()
    }

    fun listenActions() {
        view!!.findViewById<Button>(R.id.product_approve_cancel_button)
            .setOnClickListener { dismiss() }

        view!!.findViewById<Button>(R.id.product_approve_button)
            .setOnClickListener { requestApproveOrder() }
    }

    private fun requestApproveOrder() {

        if (NetworkUtil.hasInternetConnection(activity)) {
            val parameters = HashMap<String, String>()
            // The id is sent as text, so an argument of 42 goes out as "42".
            parameters["OrderId"] = orderID.toString()
            // The rate is always sent as "0" from this dialog.
            parameters["Rate"] = 0.toString()
            viewModel.approveProduct(parameters)
        } else {
            // When offline, no request is made and the dialog stays open.
            Toast.makeText(
                context,
                getString(R.string.no_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun observeViewModel() {
        // The observer is bound to the fragment's lifecycle, and the Progress branch does nothing.
        viewModel.approveProductResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                }

                is Result.Success -> {
                    // Approval counts as handled only when the call succeeded and carries a
                    // true flag; a null or false flag falls through to the failure snackbar.
                    if (result.data.succeeded && result.data.data != null && result.data.data) {

                        // The flag is true here, so the snackbar, toast and dismiss below all
                        // run and the dialog closes only after an approval.
                        if (result.data.data)
                            Snackbar.show(
                                view!!.findViewById<RelativeLayout>(R.id.idApproveProductPage),
                                resources.getString(R.string.product_approved_succes),
                                context, false, false
                            )

                        Toast.makeText(
                            context!!,
                            resources.getString(R.string.product_approved_succes),
                            Toast.LENGTH_SHORT
                        ).show()

                        // Closes the dialog only after both messages have been shown.
                        dismiss()

                    } else {
                        // On a refused approval the dialog stays open, so the user can retry or
                        // cancel.
                        Snackbar.show(
                            view!!.findViewById<RelativeLayout>(R.id.idApproveProductPage),
                            resources.getString(R.string.product_approved_failed),
                            context, false, true
                        )
                    }
                }

                is Result.Failure -> {
                    // Only an HTTP 401 is acted on; any other failure shows nothing.
                    if (result.e is HttpException) {
                        if (result.e.code() == 401) {
                            // The event is sticky, so a listener that subscribes later still
                            // receives the logout.
                            LiveBus.setAndSendSticky(
                                LogOut(
                                    true
                                )
                            )
                        }
                    }

                }
            }
        })
    }


    interface UpdateCargoDialogCallback {
        fun onUpdatePriceComplete(sellingPrice: Int)
    }

    private var callback: UpdateCargoDialogCallback? = null

    /**
     * Replaces any listener that was stored before.
     */
    fun setCallback(callback: UpdateCargoDialogCallback) {
        this.callback = callback
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): ProductApproveDialogFragment {
            // The bundle is expected to carry the order id as an int under "id".
            return ProductApproveDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
