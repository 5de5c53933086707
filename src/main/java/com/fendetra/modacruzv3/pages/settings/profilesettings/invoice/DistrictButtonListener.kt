/*
 * Handles the district button on the invoice dialog. Districts depend on the city, so with no city
 * chosen it shows a snackbar asking for one. Otherwise it opens a list dialog titled "İlçe",
 * stores it on the fragment and requests that city's districts. Picking a district stores it,
 * shows its name and re-runs the empty-input check.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.request.model.addproduct.District
import com.fendetra.modacruzv3.pages.addproduct.adapters.GenericListAdapter
import com.fendetra.modacruzv3.pages.addproduct.dialog.CustomProductDialog

internal class DistrictButtonListener (private val dialog: InvoiceFragmentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.selectedCity != null){
            dialog.districtDialog = CustomProductDialog(dialog.context!!, "İlçe", object : GenericListAdapter.GenericItemInteractor<District>{
                override fun onItemClicked(item: District) {
                    dialog.selectedDistrict = item
                    dialog.view!!.findViewById<TextView>(R.id.tvIlce).text = item.districtName
                    dialog.checkInputsEmpty()
                }
            })
            dialog.districtDialog!!.show()
            // The request key is the selected city's value, turned into a string.
            dialog.viewModel.getDistricts(dialog.selectedCity?.value.toString())
        } else {
            // The snackbar is anchored to the dialog's root layout, so the dialog's view must
            // already exist.
            Snackbar.show(dialog.view!!.findViewById<RelativeLayout>(R.id.invoiceDialogLayout),dialog.getString(R.string.sehir_secimi_yap),dialog.context)
        }
    }
}
