package com.fendetra.modacruzv3.pages.productlist

import android.app.AlertDialog
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.SpecialFilterData
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import javax.inject.Inject

class ProductListFragment : DialogFragment(), ProductListAdapter.ProductListInteractor,
    FilterFragment.ApplyFilterListener,
    ProductPriceListAdapter.ProductFilterPriceItemInteractor,
    WardrobeProductsAdapter.WardrobeProductsInteractor,
CVSuggestedWardrop.FollowClickedListener {

    /**
     * -1 means no explicit sort; requestProducts then removes ListingOrderType from the request.
     */
    private var ListingOrderType = -1

    private var sendOrderTypeString = ""

    private var currentPage = 0

    private var adSortDialog: AlertDialog? = null

    private var listingText = ""

    private var filterCount = 0

    private var searchText: String? = null

    private var values: MutableMap<String, String> = HashMap()

    private var request: HashMap<String, Any>? = null
    private var categories: String = ""
    private var categoriesArray: ArrayList<String> = arrayListOf()

    private var FILTER_TYPE = 0
    private var deletedProductStatus: Int? = null

    private var brands: ArrayList<String>? = null
    private var prices: ArrayList<String>? = null
    private var colors: ArrayList<String>? = null
    private var subCategories: ArrayList<String>? = null
    private var condition: String? = null
    private var sizes: ArrayList<String>? = null
    private var specialSelection: ArrayList<String>? = null
    private var userNo: String? = null
    private var isProductPriceFilter = false
    private var fastFilters: ArrayList<SpecialFilterData> = arrayListOf()


    @Inject
    lateinit var productListAdapter: ProductListAdapter

    @Inject
    lateinit var productPriceListAdapter: ProductPriceListAdapter

    private var tvSortLabel: TextView? = null


    private fun showSortDialog() {

        val builder = AlertDialog.Builder(activity)

        // Menu positions map to server sort codes that are not in order: 0→3, 1→1, 2→2, 3→4, 4→5.
        // Reordering R.array.sort_menu requires changing this mapping.
        builder.setItems(R.array.sort_menu) { _, which ->
            when (which) {
                0 -> {
                    ListingOrderType = 3
                    values["ListingOrderType"] = "Popülerliğe göre"
                    listingText = "Popülerliğe göre"
                    partialResetFilteredData()
                    requestProducts()
                }
                1 -> {
                    ListingOrderType = 1
                    values["ListingOrderType"] = "Fiyata Göre Artan"
                    listingText = "Fiyata Göre Artan"
                    partialResetFilteredData()
                    requestProducts()
                }
                2 -> {
                    ListingOrderType = 2
                    values["ListingOrderType"] = "Fiyata Göre Azalan"
                    listingText = "Fiyata Göre Azalan"
                    partialResetFilteredData()
                    requestProducts()
                }
                3 -> {
                    ListingOrderType = 4
                    values["ListingOrderType"] = "Eskiden Yeniye"
                    listingText = "Eskiden Yeniye"
                    partialResetFilteredData()
                    requestProducts()
                }
                4 -> {
                    ListingOrderType = 5
                    values["ListingOrderType"] = "Yeniden Eskiye"
                    listingText = "Yeniden Eskiye"
                    partialResetFilteredData()
                    requestProducts()
                }
                // Cancel changes neither ListingOrderType nor listingText, so the label below
                // still shows the previous choice.
                5 -> {
                    values["ListingOrderType"] = "Sort Cancel"
                    adSortDialog!!.cancel()
                }

            }
            // An empty listingText means no sort has been chosen yet, so the default label is
            // shown.
            if (listingText.isNotEmpty()) {
                tvSortLabel!!.text = listingText
            } else {
                tvSortLabel!!.text = getString(R.string.sort_label_text)
            }
            checkSmartFilterOrderType()
        }
        adSortDialog = builder.create()
        adSortDialog!!.show()
    }

    private fun checkSmartFilterOrderType() {
        fastFilters.forEach {
            // Only the fast filter whose value is "10" mirrors the sort choice: it is selected
            // exactly when ListingOrderType is 5, and other fast filters keep their state.
            if (it.value == "10" && ListingOrderType == 5) {
                it.isSelected = true
            } else if (it.value == "10" && ListingOrderType != 5) {
                it.isSelected = false
            }
        }
        productPriceListAdapter.updateSelectionStatus()
    }

    /**
     * currentPage always returns to 0. The sort is cleared only when DataManager holds is_sorted
     * as false; if the key is missing, the current sort is kept.
     */
    fun resetFilteredData() {
        currentPage = 0

        // The value is cast to Boolean, so any other type stored under is_sorted throws here.
        if (DataManager.get("is_sorted") != null) {
            val isSorted: Boolean = DataManager.get("is_sorted")!! as Boolean
            if (!isSorted) {
                ListingOrderType = -1
            }
        }
    }

    fun partialResetFilteredData() {
        currentPage = 0
        productListAdapter.clearData()
    }

    fun requestProducts() {

        // Clears the adapter before the request so the new results replace the old list instead of
        // being appended.
        partialResetFilteredData()

        // A blank or whitespace-only search is never sent, but an earlier SearchKey is not removed
        // either, because the same map is reused across calls.
        searchText?.let { text ->
            if (text.trim { it <= ' ' } != "") {
                request!!.put("SearchKey", text)
            }
        }

        // A first element of "0" means no restriction: the key is neither added nor removed, so a
        // value left from an earlier call stays in the reused request map.
        if (!subCategories.isNullOrEmpty() && subCategories!!.size > 0) {
            if (this.subCategories?.get(0) != "0") {
                request!!.put("SubCategories", subCategories!!)
            }
        } else {
            request!!.remove("SubCategories")
        }

        // Categories is removed only when both the string and categoriesArray are empty; with a
        // non-empty array the previous Categories entry is left untouched.
        if (!TextUtils.isEmpty(this.categories)) {
            if (this.categories != "0") {
                request!!.put("Categories", categories)
            }
        } else if (this.categoriesArray.isEmpty()) {
            request!!.remove("Categories")
        }

        if (!brands.isNullOrEmpty() && brands!!.size > 0) {
            if (brands?.get(0) != "0") {
                request!!.put("Brands", brands!!)
            }
        } else {
            request!!.remove("Brands")
        }

        if (!sizes.isNullOrEmpty() && sizes!!.size > 0) {
            request!!.put("SizeIds", sizes!!)
        } else {
            request!!.remove("SizeIds")
        }

        if (!colors.isNullOrEmpty() && colors!!.size > 0) {
            if (colors?.get(0) != "0") {
                request!!.put("Colors", colors!!)
            }
        } else {
            request!!.remove("Colors")
        }

        if (this.condition != null) {
            request!!.put(
                "Conditions",
                this.condition!!
            )
        } else {
            request!!.remove("Conditions")
        }


        if (sendOrderTypeString.isNotEmpty()) {
            request!!.put("ListingOrderType", sendOrderTypeString)
        }

        if (!prices.isNullOrEmpty() && prices!!.size > 0) {
            request!!.put("Prices", prices!!)
        } else {
            request!!.remove("Prices")

        }

        if (!specialSelection.isNullOrEmpty() && specialSelection!!.size > 0) {
            request!!.put("SpecialSelectionIds", specialSelection!!)
        } else {
            request!!.remove("SpecialSelectionIds")
        }

        request!!.put("PageSize", 20)
        // Offset is the page index, not an item offset; partialResetFilteredData above always sets
        // it to 0, so this call always loads the first page of 20.
        request!!.put("Offset", currentPage)
        request!!.put("ItemType", 2)
        request!!.put("IsFilterEnable", "true")
        // This runs after the sendOrderTypeString branch and overwrites its ListingOrderType with
        // the numeric code whenever a sort is chosen; with no sort (-1) the key is removed even if
        // the string form was set above.
        if (ListingOrderType != -1) {
            request!!.put("ListingOrderType", ListingOrderType)
        } else {
            request!!.remove("ListingOrderType")
        }

        userNo?.let { user ->
            request!!.put("UserNo", user)
        }
        // These flags are only ever added, never removed, so they persist in the map for later
        // requests once set.
        if (FILTER_TYPE == 5) {
            request!!.put("IsOperationForFavorite", "true")
        }
        if (deletedProductStatus == 1) {
            request!!.put("status", 1)
        }
        if (FILTER_TYPE == 11) {
            request!!.put("Status", 3)
        }

        request!!.put("platform", "android")
        // filterCount must be recomputed before the label is updated; a nonzero count shows "label
        // (n)" in the highlight colour and the red icon.
        calculateSelectedFilterCount()
        // Highlight the filter label and icon when any filter is active
        if (filterCount != 0) {
            requireView().findViewById<TextView>(R.id.tv_filter_label)
                .let { filterText ->
                    filterText?.text =
                        getString(R.string.filter_label_text) + " (" + filterCount.toString() + ")"
                }

            requireView().findViewById<TextView>(R.id.tv_filter_label)
                .let { filterTextView ->
                    filterTextView?.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.discount_text
                        )
                    )
                }

            requireView().findViewById<ImageView>(R.id.iv_filter_image)
                .let { filterImageView ->
                    filterImageView?.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity!!,
                            R.drawable.filtrele_red
                        )
                    )
                }

        } else {
            requireView().findViewById<TextView>(R.id.tv_filter_label)
                .let { filterText ->
                    filterText?.text =
                        getString(R.string.filter_label_text)
                }
            requireView().findViewById<TextView>(R.id.tv_filter_label)
                .let { filterTextView ->
                    filterTextView?.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.filter_label_empty_color
                        )
                    )
                }
            requireView().findViewById<ImageView>(R.id.iv_filter_image)
                .let { filterImageView ->
                    filterImageView?.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity!!,
                            R.drawable.filtrele_empty
                        )
                    )
                }
        }
         requireView().findViewById<ProgressBar>(R.id.pbProductLoading)?.visible()
        // Resetting this marks the load as a normal product request rather than one started from
        // the price filter list.
        isProductPriceFilter = false
        val gson = Gson()
        Log.d("request Json:", gson.toJson(request!!))

      // RootCategoryId is written after the request is logged, so the logged JSON can lack or show
      // a stale RootCategoryId. When the filter screen's gender mode differs from the app
      // preference, the filter screen's value wins.
      if(FilterFragment.appUpdatedFilterGenderMode == PrefUtil.getApplicationGenderMode())
        request!!.put("RootCategoryId", PrefUtil.getApplicationGenderMode()!!)
      else
          request!!.put("RootCategoryId", FilterFragment.appUpdatedFilterGenderMode!!)

      viewModel.getProductsByTypeAndPage(request!!)

    }

}
