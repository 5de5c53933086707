package com.fendetra.modacruzv3.pages.productlist

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.SpecialFilterData
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData
import com.fendetra.modacruzv3.data.model.products.EndMessage
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.rd.utils.DensityUtils
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class ProductListFragment : DialogFragment(),
        ProductListAdapter.ProductListInteractor,
        FilterFragment.ApplyFilterListener,
        ProductPriceListAdapter.ProductFilterPriceItemInteractor, WardrobeProductsAdapter.WardrobeProductsInteractor,
        CVSuggestedWardrop.FollowClickedListener {
    
    @Inject
    lateinit var productListAdapter: ProductListAdapter
    
    @Inject
    lateinit var mLayoutManager: GridLayoutManager
    
    @Inject
    lateinit var productPriceListAdapter: ProductPriceListAdapter
    
    private var isLoaded = false
    private var applyFilter = false
    
    companion object {
        /**
         * Kept in the companion object, so the value is shared by every instance and outlives this
         * fragment.
         */
        private var showAllButtonClicked = false
    }
    
    private var FILTER_TYPE = 0
    private var isSold = false
    private var isFavorite = false
    private var fromDiscover = false
    private var isUserAtHoliday = false
    private var mySizesMode = false
    
    private var tvSortLabel: TextView? = null
    
    /**
     * The type values are not consecutive; 1 and 2 are unused.
     */
    enum class PAGETYPE(val type: Int) {
        PRODUCT_LIST(0),
        PRODUCT_FILTER_LIST(3),
        PRODUCT_LIST_WITHOUT_PRICES(4),
        MY_WARDROBE(5), SOLD(6)
    }
    
    
    private var productListRecylerView: RecyclerView? = null
    private var productListSwipeRefreshLayout: SwipeRefreshLayout? = null
    
    private var productPriceListRecylerView: RecyclerView? = null
    private var brands: ArrayList<String>? = null
    private var pageType: PAGETYPE? = null
    private var position = 0
    private var headerTextString: String? = null
    
    private var request: HashMap<String, Any>? = null
    
    
    private lateinit var recyclerViewOnScrollListener: RecyclerView.OnScrollListener
    
    private var shouldHideToolbar = false
    private var genderMode: String? = null
    private var showAllLink: String? = null
    
    private var fragmentPosition = 0
    private lateinit var fastFilters: ArrayList<SpecialFilterData>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component.injector(this)
        productPriceListRecylerView = view.findViewById<View>(R.id.productPriceListRecylerView) as RecyclerView
        fromDiscover = if (arguments != null) {
            if (arguments!!.containsKey("KEY_FROM_DISCOVER")) {
                arguments!!.getBoolean("KEY_FROM_DISCOVER")
            } else {
                false
            }
        } else {
            false
        }
        
        // Unlike fromDiscover above, this and the following reads use arguments!!, so the fragment
        // throws when no arguments were passed.
        FILTER_TYPE = arguments!!.getInt(getString(R.string.FILTER_TYPE))
        
        shouldHideToolbar = arguments!!.getBoolean(getString(R.string.HIDE_TOOLBAR))
        
        // Both flags default to false when missing; they only reach the adapter on a MY_WARDROBE
        // page.
        isSold = arguments!!.getBoolean("arg.IsSold", false)
        isFavorite = arguments!!.getBoolean("arg.IsFavorite", false)
        
        loadPageType()
        
        viewModel.getSubcategories()
        
        if (arguments != null) {
            // genderMode stays null unless a non-empty value was passed, so an empty string is
            // never stored.
            if (arguments!!.getString("genderMode", "") != "") {
                genderMode = arguments!!.getString("genderMode", "")
            }
            showAllLink = arguments!!.getString("SHOW_ALL_LINK")
            val gson = GsonBuilder().create()
            // A missing or non-PAGETYPE "type" argument throws ClassCastException here, since the
            // cast is not nullable.
            pageType = arguments!!.getSerializable("type") as PAGETYPE
            // The request map comes back from JSON through Gson, so numbers in it become Double,
            // for example 10 turns into 10.0.
            request = gson.fromJson(arguments!!.getString("request"),
                    object : TypeToken<HashMap<String, Any>>() {}.type)
            if (arguments!!.getBoolean(HomeFragment.FROM_VIEWPAGER)) {
                view.findViewById<ConstraintLayout>(R.id.filterProductLayout).gone()
                view.findViewById<View>(R.id.toolbarProductList).gone()
                productPriceListRecylerView?.gone()
            }
            // -1 marks a fragment that is not inside the home view pager; see the load check
            // below.
            fragmentPosition = arguments!!.getInt("position", -1)
            // A show-all link swaps the price filter row for the Show All button.
            if (showAllLink != null) {
                view.findViewById<RelativeLayout>(R.id.btnShowAll).apply {
                    visibility = View.VISIBLE
                }
                productPriceListRecylerView?.apply {
                    visibility = View.GONE
                }
            } else {
                view.findViewById<RelativeLayout>(R.id.btnShowAll).apply {
                    visibility = View.GONE
                }
            }
            isUserAtHoliday = arguments!!.getBoolean("KEY_IS_USER_IN_HOLIDAY")
            FirebaseLogUtil.event("addlisting_view")
        }
        
        tvSortLabel = view.findViewById(R.id.tv_sort_label)
        
        productListAdapter.setInteractor(this)
        productListAdapter.setFollowClickedListener(this)
        productListAdapter.setWardrobeInteractor(this)
        
        if (pageType == PAGETYPE.MY_WARDROBE) {
            productListAdapter.setSold(isSold)
            productListAdapter.setFavorite(isFavorite)
            productListAdapter.setAdapterType(ProductListAdapter.ADAPTER_TYPE_MY_WARDROBE_LIST)
        } else {
            productListAdapter.setAdapterType(ProductListAdapter.ADAPTER_TYPE_PRODUCT_LIST)
        }
        
        
        productListRecylerView = view.findViewById<View>(com.fendetra2.R.id.productListRecylerView) as RecyclerView
        productListSwipeRefreshLayout = view.findViewById<View>(R.id.productListSwipeRefreshLayout) as SwipeRefreshLayout
        
        productListRecylerView!!.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            adapter = productListAdapter
        }
        
        productListSwipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshPage()
            }
        })
        
        requireView().findViewById<ImageView>(R.id.basket_button).setOnClickListener {
            if (activity is ProductDetailActivity) {
                (activity as ProductDetailActivity).openBasketFragment()
            } else if (activity is HomeActivity) {
                (activity as HomeActivity).openCartFragment()
            }
        }
        
        // Wardrobe cards and the end message take both columns of the 2-span grid; every other
        // item takes one column. This reads the adapter data by position, so that data must match
        // what the adapter reports.
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                    if (productListAdapter.getData()[position] is DiscoverWardrobeData ||
                            productListAdapter.getData()[position] is EndMessage) 2 else 1
        }
        
        
        productListRecylerView!!.addItemDecoration(GridSpacingItemDecoration(2, DensityUtils.dpToPx(10), true))
        // recyclerViewOnScrollListener is lateinit and must be assigned before this call, or it
        // throws UninitializedPropertyAccessException.
        productListRecylerView!!.addOnScrollListener(recyclerViewOnScrollListener)
        productListRecylerView!!.layoutManager = mLayoutManager
        
        
        if (pageType == PAGETYPE.PRODUCT_FILTER_LIST) {
            view.findViewById<ConstraintLayout>(R.id.filterProductLayout).visible()
            productPriceListRecylerView?.visible()
        } else if (ProductListAdapter.isWardrope) {
            view.findViewById<ConstraintLayout>(R.id.filterProductLayout).visible()
            productPriceListRecylerView?.gone()
            view.findViewById<FrameLayout>(R.id.frBasketContainer).gone()
        } else {
            view.findViewById<ConstraintLayout>(R.id.filterProductLayout).gone()
        }
        initFilterRecycler()
        
        
        // The first load happens here only when this page is the visible tab of the pager, or when
        // the fragment stands alone (position -1). Other tabs wait for setUserVisibleHint, and
        // isLoaded keeps the data from loading twice.
        if ((userVisibleHint &&
                        HomeFragment.currentStartFlag == fragmentPosition)
                || fragmentPosition == -1) {
            
            // In my-sizes mode the size filter is fetched first instead of the page data.
            // mySizesMode is only set by checkMySizesFilterSelected.
            if (mySizesMode) {
                viewModel.getMyFilterSizes()
            } else {
                loadPageData()
            }
            
            // The promote card check is skipped on the user's own wardrobe.
            if (pageType != PAGETYPE.MY_WARDROBE)
                checkPromoteCardState()
            isLoaded = true
        }
        
        
        if (headerTextString != null) {
            view.findViewById<TextView>(R.id.tvMainHeader).apply {
                text = headerTextString
            }
        }
        
        
        productPriceListAdapter.setInteractor(this)
        productPriceListRecylerView!!.adapter = productPriceListAdapter
        viewModel.getPrice()
        
        initiateDataListener()
        initViewBindings()
        initMoneyInfoLayout()
        //set basket badge
        setBasketBadge()
        
        // A Show All tap that was saved in the shared flag opens the filter as soon as the view is
        // ready.
        if (showAllButtonClicked)
            openProductListFilter()
        
    }
    
    private fun checkMySizesFilterSelected() {
        // Turning this on also sets applyFilter, so the next load uses the saved size filter.
        if (PrefUtil.getBoolean("my_sizes_selected", false)) {
            mySizesMode = true
            productPriceListAdapter.selectMySizes()
            applyFilter = true
        } else {
            mySizesMode = false
            productPriceListAdapter.deSelectMySizes()
        }
        
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // fragmentPosition -1 means the first load already ran in onViewCreated, so it is skipped
        // here. This can be called before onViewCreated, while fragmentPosition is still 0 and the
        // injected members are not yet set.
        if (isVisibleToUser && !isLoaded && fragmentPosition != -1) {
            
            if (mySizesMode) {
                viewModel.getMyFilterSizes()
            } else {
                loadPageData()
            }
            
            if (pageType != PAGETYPE.MY_WARDROBE)
                checkPromoteCardState()
            isLoaded = true
        }
    }
    
    private fun checkLuxuryFilterState() {
        // brands must be set before this runs; a null value throws here.
        if (brands!!.isNotEmpty()) {
            for (data in fastFilters) {
                if (data.id == 2) {
                    // Removing and then returning at once keeps the for-each from touching the
                    // iterator again; continuing the loop after remove would throw
                    // ConcurrentModificationException. At most one entry with id 2 is removed.
                    fastFilters.remove(data)
                    return
                }
            }
        } else {
            for (data in fastFilters) {
                if (data.id == 2) {
                    return
                }
            }
            // Index 1 puts the entry second, so fastFilters must already hold at least one item or
            // add throws IndexOutOfBoundsException. The check above keeps a second id 2 entry from
            // being added.
            fastFilters.add(1, SpecialFilterData(2, "L\u00fcks", "10", false, true))
        }
    }
    
}
