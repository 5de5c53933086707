package com.fendetra.modacruzv3.pages.productlist

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.filter.FilterFragment

/**
 * Dialog fragment that lists products; it implements several adapter and view callbacks, and its
 * filter state is built from the fragment arguments according to FILTER_TYPE.
 */
class ProductListFragment : DialogFragment(), ProductListAdapter.ProductListInteractor, FilterFragment.ApplyFilterListener, ProductPriceListAdapter.ProductFilterPriceItemInteractor, WardrobeProductsAdapter.WardrobeProductsInteractor, CVSuggestedWardrop.FollowClickedListener {

    private var headerTextString: String? = null

    private var categories: String? = null
    /**
     * These lists start empty and loadPageType only appends to them, so calling it twice on the
     * same instance adds the same values again.
     */
    private var brands: ArrayList<String>? = ArrayList()
    private var condition: String? = null
    private var deletedProductStatus: Int? = null
    private var prices: ArrayList<String>? = ArrayList()
    private var pricesName: ArrayList<String>? = ArrayList()
    private var colors: ArrayList<String>? = ArrayList()
    private var subCategories: ArrayList<String>? = ArrayList()
    private var sizes: ArrayList<String>? = ArrayList()

    private var filterBody: String? = null
    /**
     * Selects which branch of loadPageType reads the arguments; a value with no matching branch
     * still publishes the unchanged fields to DataManager.
     */
    private var FILTER_TYPE = 0

    private var userNo: String? = null
    private var productPriceListRecylerView: RecyclerView? = null

    // brandDetail Fields
    private var ListingOrderTypeString: String = ""
    private var sendOrderTypeString: String? = null
    private var specialSelection: ArrayList<String>? = ArrayList()

    // search filter Fields
    private var searchText: String? = null
    private var cargo: String? = null

    // Reads the page type and the fragment arguments into the filter fields and passes them to DataManager.
    private fun loadPageType() {
        // Every branch dereferences arguments with !!, so the fragment must be created with a
        // Bundle or this throws.
        if (FILTER_TYPE == 1) { // Category Click
            if (arguments!!.getString(getString(R.string.CATEGORY_ID)) != null) {
                categories = arguments!!.getString(getString(R.string.CATEGORY_ID))!!
            }

            if (arguments!!.getString(getString(R.string.CATEGORY_SIZE)) != null &&
                    arguments!!.getString(getString(R.string.CATEGORY_SIZE)) != "") {
                // A size arrives as one value and is not split on commas, unlike the sub-category
                // argument.
                sizes!!.add(arguments!!.getString(getString(R.string.CATEGORY_SIZE))!!)
            }

            if (arguments!!.getString(getString(R.string.CATEGORY_SUBCAT)) != null &&
                arguments!!.getString(getString(R.string.CATEGORY_SUBCAT)) != "") {
                // A comma-separated value becomes several entries, so "12,15" adds "12" and "15".
                if (arguments!!.getString(getString(R.string.CATEGORY_SUBCAT))!!.contains(",")) {
                    subCategories!!.addAll(arguments!!.getString(getString(R.string.CATEGORY_SUBCAT))!!.split(",") as ArrayList<String>)
                } else {
                    subCategories!!.add(arguments!!.getString(getString(R.string.CATEGORY_SUBCAT))!!)
                }
            }

            if (arguments!!.getString(getString(R.string.CATEGORY_COLOR_ID)) != null &&
                arguments!!.getString(getString(R.string.CATEGORY_COLOR_ID)) != "") {
                colors!!.add(arguments!!.getString(getString(R.string.CATEGORY_COLOR_ID))!!)
            }

        } else if (FILTER_TYPE == 2) { // Brand Click
            if (arguments!!.getString(getString(R.string.BRAND_ID)) != null) {
                if (arguments!!.getString(getString(R.string.BRAND_ID)) == "") {
                   brands!!.add(arguments!!.getString(getString(R.string.BRAND_ID))!!)
                }
            }

            if (arguments!!.getString(getString(R.string.BRAND_SIZE)) != null &&
                    arguments!!.getString(getString(R.string.BRAND_SIZE)) != "") {
                sizes!!.add(arguments!!.getString(getString(R.string.BRAND_SIZE))!!)
            }

            if (arguments!!.getString(getString(R.string.BRAND_SUBCAT)) != null &&
                    arguments!!.getString(getString(R.string.BRAND_SUBCAT)) != "") {
                if (arguments!!.getString(getString(R.string.BRAND_SUBCAT))!!.contains(",")) {
                    subCategories!!.addAll(arguments!!.getString(getString(R.string.BRAND_SUBCAT))!!.split(",") as ArrayList<String>)
                } else {
                    subCategories!!.add(arguments!!.getString(getString(R.string.BRAND_SUBCAT))!!)
                }
            }

            if (arguments!!.getString(getString(R.string.BRAND_COLOR_ID)) != null &&
                    arguments!!.getString(getString(R.string.BRAND_COLOR_ID)) != "") {
                colors!!.add(arguments!!.getString(getString(R.string.BRAND_COLOR_ID))!!)
            }

            if (arguments!!.getString(getString(R.string.BRAND_CATEGORY_ID)) != null &&
                    arguments!!.getString(getString(R.string.BRAND_CATEGORY_ID)) != "") {
                categories = arguments!!.getString(getString(R.string.BRAND_CATEGORY_ID))!!
            }

        } else if (FILTER_TYPE == 3) { // SEARCH PAGE
            searchText = arguments!!.getString(getString(R.string.SEARCH_KEY))

        } else if (FILTER_TYPE == 5) {
            FirebaseLogUtil.event("Favorilerim")
            // Requires the fragment's view to exist already, so this branch only works once
            // onCreateView has run; otherwise view!! throws.
            val filterProductLayoutConstraint = view!!.findViewById<ConstraintLayout>(R.ViewIds.filterProductLayout)

            filterProductLayoutConstraint.visible()
            productPriceListRecylerView!!.visible()

            // This header can still be replaced further down if a FILTER_TITLE argument is
            // present.
            headerTextString = "Favorilerim"
            userNo = arguments!!.getString(getString(R.string.USERNO))

        } else if (FILTER_TYPE == 7) {
            // Type 7 reads no arguments and always sets these two fixed string values.
            cargo = "0"
            condition = "1"

        } else if (FILTER_TYPE == 8) {
            // In type 8, "*" is treated like a missing or empty value, so the matching field keeps
            // its default instead of holding a literal "*".
            if (arguments!!.getString(getString(R.string.CATEGORY_ID)) != null &&
                    arguments!!.getString(getString(R.string.CATEGORY_ID)) != "*" &&
                    arguments!!.getString(getString(R.string.CATEGORY_ID)) != "") {
                categories = arguments!!.getString(getString(R.string.CATEGORY_ID))!!
            }
            if (arguments!!.getString(getString(R.string.CATEGORY_SUBCAT)) != null &&
                arguments!!.getString(getString(R.string.CATEGORY_SUBCAT)) != "*" &&
                arguments!!.getString(getString(R.string.CATEGORY_SUBCAT)) != "") {
                arguments!!.getString(getString(R.string.CATEGORY_SUBCAT)).let {
                    if (!it!!.contains(",")) {
                        subCategories!!.add(it)
                    } else {
                        // dropLastWhile removes only trailing empty pieces, so "4,7," yields "4"
                        // and "7", while "4,,7" still yields an empty middle entry.
                        for (subCategory in it.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                            subCategories!!.add(subCategory)
                        }
                    }
                }
            }
            if (arguments!!.getString(getString(R.string.BRAND_ID)) != null &&
                arguments!!.getString(getString(R.string.BRAND_ID)) != "*" &&
                arguments!!.getString(getString(R.string.BRAND_ID)) != "") {
                arguments!!.getString(getString(R.string.BRAND_ID)).let {
                    if (!it!!.contains(",")) {
                        brands!!.add(it)
                    } else {
                        for (brand in it.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                            brands!!.add(brand)
                        }
                    }
                }
            }
            // Type 8 reads these keys as string literals instead of string resources, so the
            // caller must use exactly these names.
            if (arguments!!.getString("priceSegment") != null &&
                arguments!!.getString("priceSegment") != "*" &&
                arguments!!.getString("priceSegment") != "") {
                arguments!!.getString("priceSegment").let {
                    if (!it!!.contains(",")) {
                        prices!!.add(it)
                    } else {
                        for (price in it.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                            prices!!.add(price)
                        }
                    }
                }
            }
            if (arguments!!.getString("isFreeShipping") != null &&
                arguments!!.getString("isFreeShipping") != "*" &&
                arguments!!.getString("isFreeShipping") != "") {
                cargo = arguments!!.getString("isFreeShipping")
            }
            if (arguments!!.getString("isNew") != null &&
                arguments!!.getString("isNew") != "*" &&
                arguments!!.getString("isNew") != "") {
                condition = arguments!!.getString("isNew")
            }
            if (arguments!!.getString("color") != null &&
                arguments!!.getString("color") != "*" &&
                arguments!!.getString("color") != "") {
                arguments!!.getString("color")!!
                    .let {
                        if (!it.contains(",")) {
                            colors!!.add(it)
                        } else {
                            for (color in it.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                                colors!!.add(color)
                            }
                        }
                    }
            }
            // Unlike the other type 8 keys, "*" passes this check and is handled below.
            if (arguments!!.getString("ListingOrderType") != null &&
                arguments!!.getString("ListingOrderType") != "") {
                ListingOrderTypeString = arguments!!.getString("ListingOrderType")!!
                if (ListingOrderTypeString.isNotEmpty()) {
                    // "*" becomes order type "3". A missing or empty argument leaves
                    // sendOrderTypeString null. For example, "1" is sent as "1".
                    sendOrderTypeString = if (ListingOrderTypeString != "*") {
                        ListingOrderTypeString
                    } else {
                        "3"// "*" falls back to order type 3
                    }
                }
            }
            if (arguments!!.getString(getString(R.string.SPECIAL_FILTER)) != null &&
                    arguments!!.getString(getString(R.string.SPECIAL_FILTER)) != "*" &&
                    arguments!!.getString(getString(R.string.SPECIAL_FILTER)) != "") {
                arguments!!.getString(getString(R.string.SPECIAL_FILTER))
                        .let {
                            if (!it!!.contains(",")) {
                                specialSelection!!.add(it)
                            } else {
                                for (selection in it.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                                    specialSelection!!.add(selection)
                                }
                            }
                        }
            }
        } else if (FILTER_TYPE == 9) {
            // Type 9 uses literal keys. If a key is present but maps to null, the !! on the value
            // throws, except for "category", where null just leaves categories unchanged.
            arguments!!.let {
                if (it.containsKey("category")) {
                    if (it.getString("category") != null) {
                        categories = it.getString("category")!!
                    }
                }

                if (it.containsKey("sub_category")) {
                    // An empty string is skipped, so no empty entries are added to the lists in
                    // this branch.
                    if (it.getString("sub_category")!!.isNotEmpty()) {
                        subCategories!!.add(it.getString("sub_category")!!)
                    }
                }

                if (it.containsKey("brand")) {
                    if (it.getString("brand")!!.isNotEmpty()) {
                        brands!!.add(it.getString("brand")!!)
                    }
                }

                if (it.containsKey("size")) {
                    if (it.getString("size")!!.isNotEmpty()) {
                        sizes!!.add(it.getString("size")!!)
                    }
                }

                if (it.containsKey("color")) {
                    if (it.getString("color")!!.isNotEmpty()) {
                        colors!!.add(it.getString("color")!!)
                    }
                }

                if (it.containsKey("condition")) {
                    if (it.getString("condition")!!.isNotEmpty()) {
                        condition = it.getString("condition")
                    }
                }
            }
        } else if (FILTER_TYPE == 10
            || FILTER_TYPE == 11) {
            // Types 10 and 11 only take the user number, so every other filter keeps its default.
            userNo = arguments!!.getString(getString(R.string.USERNO))
        }

        // This runs after the type branches, so an explicit title replaces any header set above,
        // including the type 5 one.
        if (arguments!!.containsKey(getString(R.string.FILTER_TITLE))) {
            headerTextString = arguments!!.getString(getString(R.string.FILTER_TITLE))
        }

        // Every field is written on each call, including nulls and empty lists, so values stored
        // earlier under these keys are replaced, not merged.
        DataManager.put(getString(R.string.FILTER_CATEGORIES), categories)
        DataManager.put(getString(R.string.FILTER_BRANDS), brands)
        DataManager.put(getString(R.string.FILTER_TUKENEN), deletedProductStatus)
        DataManager.put(getString(R.string.FILTER_PRICES), prices)
        DataManager.put(getString(R.string.FILTER_PRICES_NAME), pricesName)
        DataManager.put(getString(R.string.FILTER_COLORS), colors)
        DataManager.put(getString(R.string.FILTER_SUB_CATEGORIES), subCategories)
        DataManager.put(getString(R.string.FILTER_SIZES), sizes)
        DataManager.put(getString(R.string.FILTER_CONDITION), condition)
        // The sort order is published from sendOrderTypeString, not the raw
        // ListingOrderTypeString, so "*" reaches DataManager as "3".
        DataManager.put(getString(R.string.FILTER_LISTING_ORDER_TYPE), sendOrderTypeString)
        DataManager.put(getString(R.string.FILTER_SELECTION), specialSelection)

        // filterBody changes only when the key is present; otherwise it keeps its previous value.
        if (arguments != null && arguments!!.containsKey("FILTER_DTOP")) {
            filterBody = arguments!!.getString("FILTER_DTOP")
        }
    }

}
