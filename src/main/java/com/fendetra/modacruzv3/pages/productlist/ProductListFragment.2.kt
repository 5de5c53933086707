package com.fendetra.modacruzv3.pages.productlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.SpecialFilterData
import com.fendetra.modacruzv3.data.model.products.EndMessage
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModelFactory
import javax.inject.Inject

class ProductListFragment : DialogFragment(), ProductListAdapter.ProductListInteractor,
        FilterFragment.ApplyFilterListener, ProductPriceListAdapter.ProductFilterPriceItemInteractor,
        WardrobeProductsAdapter.WardrobeProductsInteractor, CVSuggestedWardrop.FollowClickedListener {

    override fun endMessageClicked(endMessage: EndMessage) {
        (activity as HomeActivity).parseDeeplink(endMessage.deepLink!!)
    }

    enum class PAGETYPE(val type: Int) {
        PRODUCT_LIST(0),
        PRODUCT_FILTER_LIST(3),
        PRODUCT_LIST_WITHOUT_PRICES(4),
        MY_WARDROBE(5),
        SOLD(6)
    }

    var applyFilter: Boolean = false
    private var isFilterOpened: Boolean = false
    private var isProductPriceFilter: Boolean = false

    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var mLayoutManager: GridLayoutManager
    private var position: Int = 0
    private var product: Product? = null
    @Inject
    lateinit var productListAdapter: ProductListAdapter
    @Inject
    lateinit var productPriceListAdapter: ProductPriceListAdapter
    private var pageType: PAGETYPE? = null

    @Inject
    lateinit var viewModelFactory: ProductListViewModelFactory


    companion object {
        private var showAllButtonClicked: Boolean = false
    }

    override fun onDetach() {
        super.onDetach()
        showAllButtonClicked = false
    }

    private var fastFilters: ArrayList<SpecialFilterData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_list, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5555) {
            when (CoreApp.landingAction) {
                CoreApp.Companion.LandingActions.LIKE -> {
                    CoreApp.landingAction = null
                    product!!.userFaved = true
                    product!!.favCount = (product!!.favCount!!.toInt() + 1).toString()
                    productListAdapter.changeProductStatusItem(position, product!!)
                    likeProduct(product, position)
                }
            }
        }
    }


    override fun onAppliedFilter() {
        isProductPriceFilter = false
        hideEmptyView()
        productListAdapter.clearData()
        applyFilter = true
        isFilterOpened = true
        if (pageType == PAGETYPE.PRODUCT_FILTER_LIST) {
            val filterPricesList = DataManager.get(getString(R.string.FILTER_PRICES))!! as ArrayList<SpecialFilterData>
            productPriceListAdapter.setData(fastFilters, filterPricesList)
        }
        loadPageData()
        checkLuxuryFilterState()
        checkSmartFilterState()
    }

}
