package com.fendetra.modacruzv3.pages.productlist

import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.SpecialFilterData
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import javax.inject.Inject
import org.json.JSONObject

class ProductListFragment : DialogFragment(),
    ProductListAdapter.ProductListInteractor,
    FilterFragment.ApplyFilterListener,
    ProductPriceListAdapter.ProductFilterPriceItemInteractor,
    WardrobeProductsAdapter.WardrobeProductsInteractor,
    CVSuggestedWardrop.FollowClickedListener {

    @Inject
    lateinit var productListAdapter: ProductListAdapter

    private lateinit var fastFilters: ArrayList<SpecialFilterData>
    private var productListSwipeRefreshLayout: SwipeRefreshLayout? = null
    @Inject
    lateinit var productPriceListAdapter: ProductPriceListAdapter
    private lateinit var selectedFilters: ArrayList<String>
    private var specialSelection: ArrayList<String>? = null
    private var sizes: ArrayList<String>? = null
    private var brands: ArrayList<String>? = null
    private var currentPage: Int = 0
    private lateinit var pageType: PAGETYPE

    private var filterBody: String? = null
    private var isLoading: Boolean = false
    private var isRefreshing: Boolean = false
    private var applyFilter: Boolean = false
    private var genderMode: String? = null
    private var condition: String? = null

    private var request: HashMap<String, Any?>? = null
    private var isFilterOpened: Boolean = false
    private var homeActivity: HomeActivity? = null
    private var mySizesMode: Boolean = false
    private var isPromoteCardAdded: Boolean = false
    private var isProductPriceFilter: Boolean = false
    private var ListingOrderType = 0
    private var listingText: String = ""
    private lateinit var values: MutableMap<String, String>
    private var tvSortLabel: TextView? = null

    enum class PAGETYPE constructor(val type: Int) {
        PRODUCT_LIST(0),
        PRODUCT_FILTER_LIST(3),
        PRODUCT_LIST_WITHOUT_PRICES(4),
        MY_WARDROBE(5),
        SOLD(6)
    }

    private fun initFilterRecycler() {
        // Order here is the order shown. The "Lüks" chip is left out whenever brands are already
        // set, which requires brands to be non-null before this runs.
        fastFilters.add(SpecialFilterData(0, "Bedenim", "18", false, true))
        if (brands!!.isEmpty())
            fastFilters.add(SpecialFilterData(1, "Lüks", "6", false, true))
        fastFilters.add(SpecialFilterData(2, "Yeni Eklenen", "10", false, true))
        fastFilters.add(SpecialFilterData(3, "En İyi Fiyat", "7", false, true))
        fastFilters.add(SpecialFilterData(4, "İndirimli", "0", false, true))
        fastFilters.add(SpecialFilterData(5, "Takip Ettiklerim", "9", false, true))
        fastFilters.add(SpecialFilterData(6, "Yeni & Etiketli", "111", false, true))
        productPriceListAdapter.setData(fastFilters, selectedFilters)
    }

    private fun checkSmartFilterState() {

        // Each chip is selected only if its value is in specialSelection. The inner loop stops at
        // the first match so a later non-matching entry cannot clear it again.
        if (!specialSelection!!.isEmpty()) {
            fastFilters.forEach { filter ->
                for (selected in specialSelection!!) {
                    filter.isSelected =
                        filter.value == selected
                    if (filter.value == selected)
                        break
                }
            }
        }

        /* condition selection */
        condition = DataManager[getString(R.string.FILTER_CONDITION)] as String?
        fastFilters.forEach { filter ->
            if (filter.value == "111" && condition == "1")
                filter.isSelected = true
            else if (filter.value == "111" && condition != "1")
                filter.isSelected = false
        }

        /* my sizes selection*/
        mySizesMode = if (DataManager[getString(R.string.FILTER_MY_BODY)] != null)
            DataManager[getString(R.string.FILTER_MY_BODY)]!! as Boolean
        else
            false
        fastFilters.forEach { filter ->
            if (filter.value == "18" && mySizesMode)
                filter.isSelected = true
            else if (filter.value == "18" && mySizesMode == false)
                filter.isSelected = false
        }
        productPriceListAdapter.updateSelectionStatus()
    }


    private fun checkPromoteCardState() {
        filterBody?.let { fb ->
            if (fb.contains("ShowPromoteCard")) {
                // The payload is compared with the string "1", so a numeric 1 in the JSON does not
                // request the promote card.
                val payload = JSONObject(fb).get("ShowPromoteCard")
                payload?.let { p ->
                    if (p == "1" && CoreApp.isLoggedUser) {
                        getViewModel().getPromoteCard(CoreApp.user!!.accountId.toString())
                    }
                }
            }
        }
    }

    /**
     * The badge is hidden for guests and for an empty basket. It is shown only when the count is
     * above zero.
     */
    fun setBasketBadge() {
        if (CoreApp.isLoggedUser && CoreApp.user!!.basketCount > 0) {
            view!!.findViewById<TextView>(R.id.basket_badge_count)?.visible()
            view!!.findViewById<TextView>(R.id.basket_badge_count)?.text = CoreApp.user!!.basketCount.toString()
        } else {
            view!!.findViewById<TextView>(R.id.basket_badge_count)?.gone()
        }
    }

    private fun initMoneyInfoLayout() {
        homeActivity?.let {
            // The wallet amount is read as a string with "0" as the default and inserted unchanged
            // into the formatted label.
            val remainAmount = it.getSharedPreferences("com.fendetra", Context.MODE_PRIVATE)!!.getString("user_wallet_amount", "0")
            view!!.findViewById<TextView>(R.id.tv_remanin_money).let { textView ->
                textView?.text = String.format(getString(R.string.tl_bakiyen_var), remainAmount)
            }
        }
    }

    /**
     * A price selection replaces the previous list and clears the adapter before loading, so
     * results start over with the new filter.
     */
    override fun onProductFilterPriceItemSelected(price: ArrayList<String>) {
        selectedFilters = price
        DataManager.put(getString(R.string.FILTER_PRICES), selectedFilters)
        applyFilter = true
        productListAdapter.clearData()
        isFilterOpened = true
        isProductPriceFilter = true
        loadPageData()
    }

    override fun onProductFilterSpecialItemSelected(special: String, isSelected: Boolean) {
        if (isSelected) specialSelection!!.add(special)
        else specialSelection!!.remove(special)

        // Selecting "10" is turned into a sort order rather than a filter, so its value is taken
        // back out of specialSelection and only the listing order type 5 is stored.
        if (special == "10" && isSelected) {
            DataManager.put(getString(R.string.FILTER_LISTING_ORDER_TYPE), "5")
            this.ListingOrderType = 5
            specialSelection!!.remove(special)
            values["ListingOrderType"] = "Yeniden Eskiye"
            this.listingText = "Yeniden Eskiye"
        } else if (special == "10" && !isSelected) {
            ListingOrderType = -1
            DataManager.remove(getString(R.string.FILTER_LISTING_ORDER_TYPE))
            this.listingText = ""
        }

        // Like "10", "111" is kept as a separate condition entry with value "1" instead of staying
        // in specialSelection, and checkSmartFilterState reads that entry back to tick the chip.
        if (special == "111" && isSelected) {
            DataManager.put(getString(R.string.FILTER_CONDITION), "1")
            specialSelection!!.remove(special)
        } else if (special == "111" && !isSelected)
            DataManager.remove(getString(R.string.FILTER_CONDITION))

        // "18" drives mySizesMode. Turning it off also empties the stored sizes, so a later switch
        // back on has to fetch them again.
        if (special == "18" && isSelected) {
            mySizesMode = true
            specialSelection!!.remove(special)
            DataManager.put(getString(R.string.FILTER_MY_BODY), true)
        } else if (special == "18" && !isSelected) {
            mySizesMode = false
            sizes!!.clear()
            DataManager.put(getString(R.string.FILTER_MY_BODY), false)
            DataManager.put(getString(R.string.FILTER_SIZES), sizes)
        }

        // This is written after the "10", "111" and "18" branches have removed their values, so
        // the stored selection holds only the remaining plain filters.
        DataManager.put(getString(R.string.FILTER_SELECTION), specialSelection)

        if (listingText.isEmpty())
            tvSortLabel!!.text = getString(R.string.sort_label_text)
        else
            tvSortLabel!!.text = listingText

        // Both paths below end in a list request, so the flags are set before the early return for
        // the sizes fetch.
        isLoading = true
        isFilterOpened = true
        isProductPriceFilter = true
        // the user's sizes have to be fetched before the list can be filtered by them
        if (mySizesMode && sizes!!.isEmpty()) {
            getViewModel().getMyFilterSizes()
            return
        }
        loadPageData()
    }

    /**
     * In the plain product list the shared wardrobe flag is reset, since it is static on the
     * adapter and another page may have set it.
     */
    override fun onResume() {
        super.onResume()
        if (pageType == PAGETYPE.PRODUCT_LIST)
            ProductListAdapter.isWardrope = false
        productListAdapter.notifyDataSetChanged()
    }

    private fun refreshPage() {
        hideEmptyView()
        isRefreshing = true
        productListSwipeRefreshLayout!!.setRefreshing(false)
        // A refresh always restarts at the first page: Offset is reset together with the adapter
        // contents so old rows are not mixed with page 0.
        currentPage = 0
        request!!["Offset"] = currentPage
        productListAdapter.clearData()
        val gson = Gson()
        Log.d("request Json:", gson.toJson(request!!))

        // In the wardrobe page the promote card flag is kept across refreshes; other pages may add
        // the card again.
        if (pageType != PAGETYPE.MY_WARDROBE) {
            this.isPromoteCardAdded = false
        }

        // Without an applied filter the request is rebuilt from filterBody each time, which
        // replaces any keys changed on the old request map.
        if (!applyFilter) {
            filterBody?.let { fb ->

               var  jSONObject: JSONObject = JSONObject(fb)

                // the request takes a single root category, so only the first one of an array is kept
                try {
                    val rootCat = jSONObject.getJSONArray("RootCategoryId")
                    if (rootCat != null && rootCat.length() > 0)
                        jSONObject.put("RootCategoryId", rootCat[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Gson maps JSON numbers in this map to Double, so integer fields such as Offset
                // come back as doubles.
                request = Gson().fromJson(jSONObject.toString(), HashMap::class.java) as HashMap<String, Any?>?
            }

            getViewModel().getProductsByTypeAndPage(request!!)
        } else {
            // A genderMode of "0" means no explicit gender, so the root category falls back to the
            // application gender mode. Any other value must parse as an Int.
            if (genderMode != "0") {
                request!!["RootCategoryId"] = genderMode!!.toInt()
                getViewModel().getProductsByTypeAndPage(request!!)
            } else {
                request!!["RootCategoryId"] = PrefUtil.getApplicationGenderMode()!!
                getViewModel().getProductsByTypeAndPage(request!!)
            }
        }
    }
}
