/*
 * Handles the city button on the invoice dialog. It opens a list dialog titled "Şehir", stores it
 * on the fragment, and then asks the view model for cities. Picking a city stores it, shows its
 * text, clears any chosen district and re-runs the fragment's empty-input check.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice

import android.view.View
import android.widget.TextView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.pages.addproduct.adapters.GenericListAdapter
import com.fendetra.modacruzv3.pages.addproduct.dialog.CustomProductDialog

internal class CityButtonListener(private val dialog: InvoiceFragmentDialog) : View.OnClickListener {
    override fun onClick(view: View?) {

        dialog.cityDialog = CustomProductDialog(dialog.context!!,"Şehir",object : GenericListAdapter.GenericItemInteractor<City>{
            override fun onItemClicked(item: City) {
                dialog.selectedCity = item

                dialog.view!!.findViewById<TextView>(R.id.tvSehir).text = item.text
                // A new city invalidates the previously chosen district
                dialog.view!!.findViewById<TextView>(R.id.tvIlce).text = ""
                dialog.selectedDistrict = null
                // Runs after the district is cleared, so the check sees the form without a
                // district.
                dialog.checkInputsEmpty()
            }
        })
        // The dialog opens before the city request starts. This listener never fills the list
        // itself.
        dialog.cityDialog!!.show()
        dialog.viewModel.getCities()
    }

}
