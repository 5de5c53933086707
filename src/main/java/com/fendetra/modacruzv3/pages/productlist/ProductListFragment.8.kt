package com.fendetra.modacruzv3.pages.productlist

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.customViews.FollowButton
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import java.util.ArrayList
import javax.inject.Inject
import org.json.JSONObject

// Empty-state views (general, search, wardrobe) and loading of the product page data.
// Members used here but declared in the class's other parts:
//   private fun isProfileMine(): Boolean
//   fun resetFilteredData()
//   fun partialResetFilteredData()
//   fun requestProducts()
//   private fun calculateSelectedFilterCount()
//   val viewModel: ProductListViewModel
class ProductListFragment : DialogFragment(), ProductListAdapter.ProductListInteractor,
    FilterFragment.ApplyFilterListener,
    ProductPriceListAdapter.ProductFilterPriceItemInteractor,
    WardrobeProductsAdapter.WardrobeProductsInteractor,
    CVSuggestedWardrop.FollowClickedListener {

    private var FILTER_TYPE: Int = 0
    private var currentPage: Int = 0

    private var sendOrderTypeString: String? = null
    private var ListingOrderType: Int = 0

    @Inject lateinit var productListAdapter: ProductListAdapter

    private var userNo: String? = null
    private var categories: String? = null
    private var specialSelection: ArrayList<String>? = null
    private var categoriesArray: ArrayList<String>? = null
    private var colors: ArrayList<String>? = null
    private var brands: ArrayList<String>? = null
    private var prices: ArrayList<String>? = null
    private var subCategories: ArrayList<String>? = null
    private var sizes: ArrayList<String>? = null
    private var condition: String? = null
    private var genderMode: String? = null
    private var deletedProductStatus: Int? = null
    private var isUserAtHoliday = false

    var isLoading = false

    private var request: HashMap<String, Any>? = null

    private var filterBody: String? = null
    private var applyFilter = false

    private var filterCount = 0

    private var isFilterOpened = false

    private fun showEmptyView() {
        // When the filter screen is open, profile list types 5, 10 and 11 get the general empty
        // view instead of the wardrobe one.
        if (!isFilterOpened) {
            // Profile list types use the wardrobe empty view
            if (FILTER_TYPE == 5 ||
                FILTER_TYPE == 10 ||
                FILTER_TYPE == 11)
                setEmptyWardropeView()
            else if (FILTER_TYPE == 3)
                setEmptySearchView()
            else
                setEmptyGeneralView()
        } else {
            if (FILTER_TYPE == 3)
                setEmptySearchView()
            else
                setEmptyGeneralView()
        }
    }

    private fun hideEmptyView() {
        // view must exist here, so this may only run between view creation and destruction.
        val emptyPage = view!!.findViewById<View>(R.id.emptyPage)
        emptyPage?.gone()
    }

    private fun setEmptySearchView() {
        val emptyPage = view!!.findViewById<View>(R.id.emptyPage)
        emptyPage?.visible()
        val startSellingButton = view!!.findViewById<FollowButton>(R.id.btnStartDiscover)
        // Search and general empty states never offer the discover button.
        startSellingButton.gone()
        val textView = view!!.findViewById<TextView>(R.id.emptyPageText)
        textView.text = getString(R.string.empty_search_view)
    }

    private fun setEmptyGeneralView() {
        val emptyPage = view!!.findViewById<View>(R.id.emptyPage)
        emptyPage?.visible()
        val startSellingButton = view!!.findViewById<FollowButton>(R.id.btnStartDiscover)
        startSellingButton.gone()
        val textView = view!!.findViewById<TextView>(R.id.emptyPageText)
        textView.text = getString(R.string.empty_filter_view)
    }

    private fun setEmptyWardropeView() {
        val emptyPage = view!!.findViewById<View>(R.id.emptyPage)
        emptyPage?.visible()

        var emptyTextString: String? = null
        var emptyButtonTextString: String? = null

        // A user on holiday takes priority over every list type: the button is hidden and the info
        // image is shown.
        if (isUserAtHoliday) {
            emptyTextString = getString(R.string.this_wardrobe_at_holiday)
            val followButton = view!!.findViewById<FollowButton>(R.id.btnStartDiscover)
            followButton.gone()
            val context = activity
            // The image is swapped only while an activity is attached.
            context?.let {
                val emptyImageView = view!!.findViewById<ImageView>(R.id.imgEmptyWoman)
                emptyImageView.setImageDrawable(ContextCompat.getDrawable(context.applicationContext, R.drawable.info))
            }
        } else {
            if (isProfileMine()) {
                // Own wardrobe is empty
                when (FILTER_TYPE) {
                    5 -> {
                        emptyTextString = getString(R.string.sectiginiz_kriterlerde_urun_bulunamadi)
                        emptyButtonTextString = getString(R.string.start_discover)
                    }
                    11 -> {
                        emptyTextString = getString(R.string.order_noty_empty_message)
                        emptyButtonTextString = getString(R.string.order_noty_btn_text)
                    }
                    10 -> {
                        emptyTextString = getString(R.string.product_own_empty_message)
                        emptyButtonTextString =  getString(R.string.order_noty_btn_text)
                    }
                }
                val view1 = view!!.findViewById<FollowButton>(R.id.btnStartDiscover)
                // The button text is non-null only for types 5, 11 and 10. showEmptyView reaches
                // this method only with those types.
                view1.setText(emptyButtonTextString!!)
            } else {
                // Another user's wardrobe is empty
                val followButton = view!!.findViewById<FollowButton>(R.id.btnStartDiscover)
                followButton.gone()

                when (FILTER_TYPE) {
                    5 -> emptyTextString = getString(R.string.empty_product)
                    11 -> emptyTextString = getString(R.string.empty_product)
                    10 -> emptyTextString = getString(R.string.empty_product)
                }
            }
        }
        val textView = view!!.findViewById<TextView>(R.id.emptyPageText)
        textView.text = emptyTextString
    }

    fun loadPageData() {

        if (applyFilter && filterBody != null) {

            val json = JSONObject(filterBody)
            // Gson parsing into a raw HashMap turns JSON numbers into Double, so numeric values
            // read back from request are Doubles, not Ints.
            request = Gson().fromJson(json.toString(), HashMap<String, Any>().javaClass)
        }

        if (applyFilter) {
            resetFilteredData()

            // A missing category entry becomes an empty string, so categories is never null after
            // this line.
            categories = (DataManager.get(getString(R.string.FILTER_CATEGORIES)) ?: "") as String
            brands = DataManager.get(getString(R.string.FILTER_BRANDS)) as ArrayList<String>?
            prices = DataManager.get(getString(R.string.FILTER_PRICES)) as ArrayList<String>?
            colors = DataManager.get(getString(R.string.FILTER_COLORS)) as ArrayList<String>?
            subCategories = DataManager.get(getString(R.string.FILTER_SUB_CATEGORIES)) as ArrayList<String>?
            sizes = DataManager.get(getString(R.string.FILTER_SIZES)) as ArrayList<String>?
            deletedProductStatus = DataManager.get(getString(R.string.FILTER_TUKENEN)) as Int?
            condition = DataManager.get(getString(R.string.FILTER_CONDITION)) as String?
            sendOrderTypeString = DataManager.get(getString(R.string.FILTER_LISTING_ORDER_TYPE)) as String? ?: ""

            specialSelection = DataManager.get(getString(R.string.FILTER_SELECTION)) as ArrayList<String>?

            if (request != null) {
                // Values from the saved filter body are used only when the stored selection is
                // null or empty; a non-empty stored selection takes priority.
                if (request!!["SpecialSelectionIds"] != null && (specialSelection == null || specialSelection!!.isEmpty())) {
                    specialSelection!!.addAll(request!!["SpecialSelectionIds"] as ArrayList<String>)
                }
            }
            if (request != null) {
                if (request!!["Categories"] != null && (categories == null || categories!!.isEmpty())) {
                    // Categories may come as a single string or as a list. A string goes to
                    // categories and a list to categoriesArray, so only one of the two is filled
                    // from the request.
                    val category = if (request!!["Categories"] is String)
                        request!!["Categories"] as String
                    else
                        request!!["Categories"] as ArrayList<String>
                    if (category is String) {
                        categories = category
                    } else if (category is ArrayList<*>) {
                        categoriesArray = category as ArrayList<String>
                    }
                }
            }
            if (request != null) {
                if (request!!["SubCategories"] != null && (subCategories == null || subCategories!!.isEmpty())) {
                    subCategories!!.addAll(request!!["SubCategories"] as ArrayList<String>)
                }
            }

            // Clearing the apply flag means a later call no longer sees this filter as newly
            // applied.
            DataManager.remove(getString(R.string.FILTER_APPLY))

            // Old rows are cleared before the new request so filtered results do not append to the
            // unfiltered list.
            productListAdapter.clearData()
            requestProducts()
        } else {
            partialResetFilteredData()
            // The offset is the current page index itself, not the page index times the page size
            // of 20.
            request!!.put("PageSize", 20)
            request!!.put("Offset", currentPage)
            request!!.put("ItemType", 2)
            request!!.put("IsFilterEnable", "true")

            if (userNo != null)
                request!!.put("UserNo", userNo!!)

            if (FILTER_TYPE == 5)
                request!!.put("IsOperationForFavorite", "true")

            // -1 means no listing order is chosen, so the key is left out.
            if (ListingOrderType != -1)
                request!!.put("ListingOrderType", ListingOrderType)

            if (FILTER_TYPE == 11)
                request!!.put("Status", 3)

            if (specialSelection != null && specialSelection!!.size > 0) {
                request!!.put("SpecialSelectionIds", specialSelection as ArrayList<String>)
            }

            request!!.put("platform", "android")

            calculateSelectedFilterCount()

            if (filterCount != 0) {
                // With a count of 3 the label reads "<filter label> (3)" and is shown in the
                // discount colour with the red icon.
                view!!.findViewById<TextView>(R.id.tv_filter_label).text = java.lang.String.format("%s (%s)", getString(R.string.filter_label_text), filterCount.toString())
                view!!.findViewById<TextView>(R.id.tv_filter_label).setTextColor(ContextCompat.getColor(activity!!, R.color.discount_text))
                view!!.findViewById<ImageView>(R.id.iv_filter_image).setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.filtrele_red))
                // The count is reset after the label is drawn, so a later pass that counts no
                // filters shows the empty style.
                filterCount = 0
            } else {
                view!!.findViewById<TextView>(R.id.tv_filter_label).text = getString(R.string.filter_label_text)
                view!!.findViewById<TextView>(R.id.tv_filter_label).setTextColor(ContextCompat.getColor(activity!!, R.color.filter_label_empty_color))
                view!!.findViewById<ImageView>(R.id.iv_filter_image).setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.filtrele_empty))
            }

            if (filterBody != null) {
                val json = JSONObject(filterBody)
                try {
                    // getJSONArray throws when RootCategoryId is missing or not an array; the
                    // catch then leaves the body unchanged. When it is an array, only its first
                    // element is kept, so [2, 5] becomes 2.
                    val jsonArray = json.getJSONArray("RootCategoryId")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        json.put("RootCategoryId", jsonArray.get(0))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This replaces the whole request with the parsed filter body, so every key put
                // above is dropped unless the filter body also holds it.
                request = Gson().fromJson(json.toString(), HashMap<String, Any>().javaClass)
            } else {

                // A gender mode of "0" falls back to the app-wide gender preference. Any other
                // value must be numeric, because toInt throws on anything else.
                if (genderMode as String != "0")
                    request!!.put("RootCategoryId", (genderMode as String).toInt())
                else
                    request!!.put("RootCategoryId", PrefUtil.getApplicationGenderMode()!!)

            }

            // The progress bar is shown only on this path. The filtered path relies on
            // requestProducts for its own loading state.
            view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
            Log.d("request Json no filter:", Gson().toJson(request!!))
            // isLoading is set before the request is sent, so it is already true while the view
            // model call is running.
            isLoading = true
            viewModel.getProductsByTypeAndPage(request!!)
        }
    }
}
