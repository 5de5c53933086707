/*
 * Shows a dialog where the user enters a product's title and description and picks its color and
 * usage status, all held in an activity-scoped AddProductViewModel. onActivityCreated registers
 * the status-list observer, attaches listeners, and then prefills fields from the view model's
 * selling product. Color comes back from a ColorListFragment through onColorItemClicked. Usage
 * status comes back from a CustomProductDialog through onItemClicked, and that dialog's list
 * arrives later through statusListResult. Continue is enabled only while all four inputs are
 * present; tapping it writes them back into the selling product and dismisses the dialog.
 */
package com.fendetra.modacruzv3.pages.addproduct.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.data.model.init.ProductUsageStatus
import com.fendetra.modacruzv3.pages.addproduct.adapters.GenericListAdapter
import com.fendetra.modacruzv3.pages.addproduct.viewmodel.AddProductViewModel
import com.fendetra.modacruzv3.pages.colorlist.ColorListAdapter
import com.fendetra.modacruzv3.pages.colorlist.ColorListFragment

/**
 * Implements both item interactors so the color picker and the usage-status dialog can report the
 * user's choice back to this fragment.
 */
class DescriptionFragment : DialogFragment(), ColorListAdapter.ColorItemInteractor,
    GenericListAdapter.GenericItemInteractor<ProductUsageStatus> {

    /**
     * Picks are held here until Continue is tapped; null means not chosen yet, which keeps
     * Continue disabled and fails validation.
     */
    private var selectedColor: Color? = null
    private var selectedUsageStatus: ProductUsageStatus? = null
    /**
     * Kept as a field so the status-list observer can push data into whichever dialog is currently
     * open; it is replaced on every tap of the status row.
     */
    private var usageStatusDialog: CustomProductDialog<ProductUsageStatus>? = null

    /**
     * Scoped to the activity, so any fragment of the same activity obtains this same instance and
     * sees the same selling product.
     */
    private val viewModel: AddProductViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(AddProductViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_description_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are attached before bindData prefills the fields.
        observeViewModel()
        listenActions()
        bindData()
    }

    private fun bindData() {
        // Without a selling product, nothing is prefilled and both selections stay null.
        viewModel.getSellingProduct().value?.let {
            requireView().findViewById<EditText>(R.id.etProductTitle).setText(it.productTitle)
            requireView().findViewById<EditText>(R.id.etProductDescription)
                .setText(it.productDescription)
            // The color and the status are also restored into the selection fields, so an existing
            // product passes validation without being picked again.
            it.productColor?.let {
                requireView().findViewById<TextView>(R.id.tvProductColor).text =
                    viewModel.getSellingProduct().value!!.productColor!!.text
                selectedColor = viewModel.getSellingProduct().value!!.productColor
            }

            it.productUsageStatus?.let {
                requireView().findViewById<TextView>(R.id.tvProductStatus).text =
                    viewModel.getSellingProduct().value!!.productUsageStatus!!.text
                selectedUsageStatus = viewModel.getSellingProduct().value!!.productUsageStatus
            }
        }

    }

    /**
     * Whitespace-only text counts as filled here, because TextUtils.isEmpty checks only for null
     * or zero length.
     */
    private fun checkInputEmpty() {
        if (selectedColor != null &&
            !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etProductTitle).text) &&
            selectedUsageStatus != null &&
            !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etProductDescription).text)
        ) {
            setViewActive(requireView().findViewById<Button>(R.id.btnDescriptionContinue))
        } else {
            setViewPassive(requireView().findViewById<Button>(R.id.btnDescriptionContinue))
        }
    }

    private fun setViewActive(view: View) {
        with(view) {
            background = ContextCompat.getDrawable(requireContext(), R.drawable.btnroundpink)
            isEnabled = true
        }
    }

    private fun setViewPassive(view: View) {
        with(view) {
            background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btnround_cloudy_grey)
            isEnabled = false
        }
    }

    private fun listenActions() {
        requireView().findViewById<RelativeLayout>(R.id.rlProductColor).setOnClickListener {
            // The picker opens as a separate dialog tagged "color" and returns the chosen color
            // through onColorItemClicked.
            val ft = fragmentManager!!.beginTransaction()
            ColorListFragment.newInstance().apply {
                setListener(this@DescriptionFragment)
                show(ft, "color")
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<RelativeLayout>(R.id.rlProductStatus).setOnClickListener {
            // The dialog is shown first and filled later: getUsageStatuses starts loading, and the
            // observer calls setData when a Success arrives. On Failure the dialog stays without
            // data.
            usageStatusDialog = CustomProductDialog(
                requireContext(),
                getString(R.string.hint_status),
                this@DescriptionFragment
            )
            usageStatusDialog!!.show()
            viewModel.getUsageStatuses()
        }

        requireView().findViewById<Button>(R.id.btnDescriptionContinue).setOnClickListener {
            // A null result means the inputs are valid; otherwise the result is the message shown
            // in the Snackbar.
            val isInputsValid: String? = isValidInputs()
            if (isInputsValid == null) {
                // The existing product object is changed in place and then passed back through
                // setSellingProduct.
                viewModel.getSellingProduct().value?.apply {
                    productTitle =
                        requireView().findViewById<EditText>(R.id.etProductTitle).text.toString()
                    productDescription =
                        requireView().findViewById<EditText>(R.id.etProductDescription).text.toString()
                    productColor = selectedColor
                    productUsageStatus = selectedUsageStatus
                    viewModel.setSellingProduct(viewModel.getSellingProduct().value!!)
                }
                dismiss()
            } else {
                Snackbar.show(
                    requireView().findViewById<RelativeLayout>(R.id.descriptionDialogLayout),
                    isInputsValid,
                    context
                )
            }
        }

        requireView().findViewById<EditText>(R.id.etProductTitle).afterTextChanged {
            requireView().findViewById<TextView>(R.id.tvProductTitleMaxCharCount).text =
                (70 - it.length).toString()
            checkInputEmpty()
        }

        requireView().findViewById<EditText>(R.id.etProductDescription).afterTextChanged {
            requireView().findViewById<TextView>(R.id.tvProductDescriptionMaxCharCount).text =
                (1000 - it.length).toString()
            checkInputEmpty()
        }

    }

    override fun onColorItemClicked(color: Color) {
        requireView().findViewById<TextView>(R.id.tvProductColor).text = color.text
        selectedColor = color
        checkInputEmpty()
    }

    override fun onItemClicked(item: ProductUsageStatus) {
        selectedUsageStatus = item
        requireView().findViewById<TextView>(R.id.tvProductStatus).text = item.text
        // Stores the status value in the companion field, which is shared by every instance and
        // outlives this dialog; a null value throws here.
        isTagged = item.value!!
        checkInputEmpty()
    }

    /**
     * Returns null when all four inputs are present and the resource message otherwise; text
     * emptiness is decided by ProductValidationUtil.isEmptyField rather than TextUtils.
     */
    private fun isValidInputs(): String? {

        var errorMessage: String? = null

        if (ProductValidationUtil.isEmptyField(requireView().findViewById<EditText>(R.id.etProductDescription)) ||
            ProductValidationUtil.isEmptyField(requireView().findViewById<EditText>(R.id.etProductTitle)) ||
            selectedUsageStatus == null ||
            selectedColor == null
        ) {
            errorMessage = this@DescriptionFragment.resources.getString(R.string.hepsini_doldur)
        }

        return errorMessage
    }

    private fun observeViewModel() {
        // The observer is tied to this fragment's lifecycle, and only Success results change
        // anything.
        viewModel.statusListResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    usageStatusDialog?.setData(result.data)
                }
                is Result.Failure -> {
                }
            }
        })
    }

    companion object {
        fun newInstance(): DescriptionFragment {
            return DescriptionFragment().apply {
                // The style is set at creation, before the dialog is shown.
                setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            }
        }

        /**
         * Holds an empty string until a usage status is picked in any instance.
         */
        var isTagged: String = ""
    }
}
