package com.fendetra.modacruzv3.pages.productlist

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.customViews.FollowButton
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.updatepricedialog.UpdatePriceDialogFragment

class ProductListFragment : DialogFragment(), ProductListAdapter.ProductListInteractor,
    ProductPriceListAdapter.ProductFilterPriceItemInteractor,
    FilterFragment.ApplyFilterListener, WardrobeProductsAdapter.WardrobeProductsInteractor,
    CVSuggestedWardrop.FollowClickedListener {
    private var FILTER_TYPE: Int = 0
    private var userNo: String? = null
    private var walletAmount: Int = 0
    private var walletCancelledInfo: Boolean = false
    private var showAllLink: String? = null
    private var homeActivity: HomeActivity? = null

    private fun initViewBindings() {
        view!!.findViewById<LinearLayout>(R.id.linear_filter).clickWithDebounce {
            openProductListFilter()
        }
        view!!.findViewById<LinearLayout>(R.id.linear_sort).clickWithDebounce {
            showSortDialog()
        }
        view!!.findViewById<AppCompatImageView>(R.id.btn_cancel_remainin_money).setOnClickListener {
            // Clears the flag as well as hiding the row, so the dismissal is remembered for later
            // renders.
            walletCancelledInfo = false
            view!!.findViewById<View>(R.id.moneyInfoLayout).gone()
        }
        view!!.findViewById<RelativeLayout>(R.id.btnShowAll).setOnClickListener {
            homeActivity?.parseDeeplink(showAllLink!!)
            // Set after the deeplink is parsed, so any code reached during parsing still sees the
            // previous value.
            Companion.isShowAllButtonClicked = true
        }
        view!!.findViewById<AppCompatImageView>(R.id.back_button).setOnClickListener {
            dismiss()
        }
        view!!.findViewById<FollowButton>(R.id.btnStartDiscover).clickWithDebounce {
            // The empty-state button acts only for filter type 5 (home) and types 10 or 11 (add
            // product); any other type makes the tap do nothing.
            if (FILTER_TYPE == 5) {
                HomeFragment.openHomeFragment()
            } else if (FILTER_TYPE == 10 || FILTER_TYPE == 11) {
                val intent = Intent(activity!!, AddProductActivity::class.java)
                // SINGLE_TOP reuses an add-product screen already on top instead of stacking a
                // second one on repeated taps.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity!!.startActivity(intent)
            }
        }
    }

    private fun renderRemaninMoneyFromInitData(): Boolean {
        // Guards the getString call below, which throws once the fragment is detached.
        if (!isAdded) return false
        if (CoreApp.isLoggedUser()) {

            // The wallet amount is truncated to a whole number before the check, so a balance of
            // 0.5 counts as zero and hides the info row.
            walletAmount = CoreApp.user_!!.walletAmount.toInt()

            if (walletAmount > 0) {
                view?.findViewById<TextView>(R.id.tv_remanin_money)?.let {
                    it.text = String.format(getString(R.string.tl_bakiyen_var), walletAmount)

                }

                // True only when a logged-in user has a positive balance; callers use this to
                // decide whether the money info row is shown.
                return true
            }
        }
        return false
    }
    private fun showEditDialog(product: Product, position: Int) {
        AlertDialog.Builder(activity)
            .setItems(R.array.urun_guncelle_menu, DialogInterface.OnClickListener { _, which ->
                when (which) {
                    0 -> showUpdatePriceDialog(product, position)
                    1 -> {
                        val intent = Intent(activity, AddProductActivity::class.java)
                        intent.putExtra("is_update", true)
                        intent.putExtra("productId", product.id)
                        startActivity(intent)
                    }
                }
            }).create().show()

    }

    private fun showUpdatePriceDialog(product: Product, position: Int) {
        val dialogFragment = UpdatePriceDialogFragment.newInstance(
            product.id!!,
            ViewUtils.priceFormat2().format(product.unitPrice),
            ViewUtils.priceFormat2().format(product.originalPrice), position)
        // With no fragment manager the dialog is never shown, but the callback below is still
        // attached.
        fragmentManager?.let {
            dialogFragment.show(it, "updateprice");
        }
        dialogFragment.setCallback(object : UpdatePriceDialogFragment.UpdatePriceDialogCallback {
            override fun onUpdatePriceComplete(sellingPrice: Float, position: Int) {
                // The row is looked up by the position captured when the dialog opened, so it
                // assumes the adapter list has not been reordered or shrunk since.
                val p = productListAdapter.data[position] as Product
                p.sellPrice = sellingPrice
                productListAdapter.notifyItemChanged(position)
            }
        })
    }


    private fun isProfileMine(): Boolean {
        // Throws if userNo is null or not numeric, and only runs when a user is logged in.
        return CoreApp.isLoggedUser() && CoreApp.user_!!.accountId == userNo!!.toInt()
    }

    fun openProductListFilter(): FilterFragment {
        val ft = fragmentManager!!.beginTransaction()

        val fragment = FilterFragment.newInstance()
        fragment.show(ft, "filter")
        // The listener is attached after show(), so the filter dialog must not report results
        // before this returns.
        fragment.setListener(this)
        return fragment
    }
}
