/*
 * Handles the add-product screen's clear-or-delete action for the current selling product. An id
 * of "0" leads to offering to wipe the entered data, and any other id leads to offering to delete
 * the product. Both paths ask first with a yes/no dialog, and the work runs only in the
 * positive-click callback.
 */
package com.fendetra.modacruzv3.pages.addproduct

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil

/**
 * Implements a no-argument function, so it can be passed wherever a () -> Unit handler is
 * expected.
 */
class ClearOrDeleteProductAction(private val activity: AddProductActivity) : () -> Unit {

    override fun invoke() {

        // The selling product must already be set, or this assertion throws.
        val product = activity.viewModel.getSellingProduct().value!!

        if (product.productId == "0") {
            // The dialog appears only if a photo exists or any of brand, category, description or
            // price is set. Otherwise nothing happens.
            if (activity.viewModel.photoModelList.size > 0 ||
                product.brand != null ||
                product.category != null ||
                product.productDescription != null ||
                product.sellingPrice != null
            ) {

                DialogUtil.showAlertDialog(
                    activity,
                    activity.getString(R.string.add_product_clear_all_info),
                    activity.getString(R.string.yes),
                    activity.getString(R.string.no),
                    object : DialogUtil.DialogClickListener {
                        override fun onPositiveClick() {
                            activity.clearProductData()
                        }
                    }
                )
            }
        } else {

            DialogUtil.showAlertDialog(activity,
                activity.getString(R.string.do_you_want_delete_product),
                activity.getString(R.string.yes),
                activity.getString(R.string.no),
                object : DialogUtil.DialogClickListener {
                    override fun onPositiveClick() {
                        // Parses the id as Int for deletion, then shows loading and resets the
                        // stored flag to false.
                        this@ClearOrDeleteProductAction.activity.viewModel.deleteProduct(product.productId.toInt())
                        activity.showLoading(activity)
                        PrefUtil.putBoolean("uyariMetni", false)
                    }
                }
            )
        }
    }
}
