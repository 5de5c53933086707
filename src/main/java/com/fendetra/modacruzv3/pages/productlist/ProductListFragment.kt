package com.fendetra.modacruzv3.pages.productlist

import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.model.PromoteCard
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.SpecialFilterData
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ioc.ProductListComponent
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModel
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModelFactory
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class ProductListFragment : DialogFragment(), ProductListAdapter.ProductListInteractor,
    FilterFragment.ApplyFilterListener, ProductPriceListAdapter.ProductFilterPriceItemInteractor,
    WardrobeProductsAdapter.WardrobeProductsInteractor, CVSuggestedWardrop.FollowClickedListener {

    /**
     * The type codes are not contiguous, values 1 and 2 are absent, so use the stored type and not
     * the ordinal.
     */
    enum class PAGETYPE (val type: Int){
        PRODUCT_LIST(0) ,
        PRODUCT_FILTER_LIST(3),
        PRODUCT_LIST_WITHOUT_PRICES(4),
        MY_WARDROBE(5),
        SOLD(6)
    }

    companion object {
        const val ARG_IS_FAVORITE = "arg.IsFavorite"
        const val ARG_IS_SOLD = "arg.IsSold"
        /**
         * Each fast filter pairs a local ID with the value string that is sent in the request.
         * Keep each pair together when changing either half.
         */
        const val FILTER_BEST_PRICE_ID = 3
        const val FILTER_BEST_PRICE_VALUE = "7"
        const val FILTER_DISCOUNTED_ID = 4
        const val FILTER_DISCOUNTED_VALUE = "0"
        const val FILTER_DTO = "FILTER_DTOP"
        const val FILTER_FOLLOWED_ID = 5
        const val FILTER_FOLLOWED_VALUE = "9"
        const val FILTER_LUXURY_ID = 1
        const val FILTER_LUXURY_VALUE = "6"
        const val FILTER_MY_SIZES_ID = 0
        const val FILTER_MY_SIZES_VALUE = "18"
        const val FILTER_NEW_ADDED_ID = 2
        const val FILTER_NEW_ADDED_INDEX = 1
        const val FILTER_NEW_ADDED_VALUE = "10"
        const val FILTER_NEW_AND_TAGGED_VALUE = "111"
        const val FILTER_NEW_AND_TAG_ID = 6
        const val KEY_FAST_FILTER_ENABLE = "KEY_FAST_FILTER_ENABLE"
        const val KEY_FROM_DISCOVER = "KEY_FROM_DISCOVER"
        const val KEY_IS_USER_IN_HOLIDAY = "KEY_IS_USER_IN_HOLIDAY"
        const val SHOW_ALL_LINK = "SHOW_ALL_LINK"
        /**
         * These live in the companion object, so they are shared by every instance of this
         * fragment and outlive any single one.
         */
        private var showAllButtonClicked = false
        private var shouldNotRequest = true
    }

    private var productList: ArrayList<Product>? = null
    @Inject
    lateinit var productListAdapter: ProductListAdapter
    @Inject
    lateinit var productPriceListAdapter: ProductPriceListAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var mLayoutManager: GridLayoutManager

    @Inject
    lateinit var viewModelFactory: ProductListViewModelFactory

    private lateinit var productListRecylerView: RecyclerView
    private  var productPriceListRecylerView: RecyclerView? =null

    private var promoteCard: PromoteCard? = null
    private var similarView: ImageView? = null
    /**
     * This is the number of products requested per page.
     */
    private val PAGE_SIZE = 20

    private var tvSortLabel: TextView? = null
    private  var position = -1
    private  var isRefreshing = false
    private lateinit var productListSwipeRefreshLayout: SwipeRefreshLayout
    private var walletCancelledInfo = true

    internal var selectedProduct: Product? = null
    internal var selectedProductForSocial: Product? = null

    internal var makeBidDialog: MakeBidDialog? = null

    private var isLoading = true
    private var verticalScroll = 0
    private var vericalScrollPos = 0
    private var isUserAtHoliday = false
    private  var isProductPriceFilter = false

    private var FILTER_TYPE = 0
    private var adSortDialog: AlertDialog? = null
    private var applyFilter = false
    private var cargo: String? = null
    private var condition: String? = null
    private var filterBody: String? = null
    private var filterCount = 0
    private var filteredSortType: String? = null
    private var fromDiscover = false
    private var groupId: String? = null
    private var headerTextString: String? = null
    private var homeActivity: HomeActivity? = null
    private var isFavorite = false
    private var isFilterOpened = false
    private var isLastPage = false
    private var isLoaded = false
    private var isPromoteCardAdded = false
    private var isSold = false
    private var mySizesMode = false
    private var product: Product? = null
    private var request: HashMap<String, Any>? = null
    private var searchText: String? = null
    private var shouldHideToolbar = false
    private var showAllLink: String? = null
    private var userNo: String? = null
    private var visibilityStateChangeListener: VisibilityStateChangeListener? = null
    private var walletAmount = 0
    private var values: Map<String, String> = HashMap()
    private var listingText = ""
    private var ListingOrderType = -1
    private var ListingOrderTypeString = ""
    private var sendOrderTypeString = ""
    private var currentPage = 1
    private var categories = ""
    private var categoriesArray = ArrayList<String>()
    private var brands = ArrayList<String>()
    private var prices = ArrayList<String>()
    private var pricesName = ArrayList<String>()
    private var colors = ArrayList<String>()
    private var subCategories = ArrayList<String>()
    private var subCatLocalData = ArrayList<SubCategory>()
    private var sizes = ArrayList<String>()
    private var special = ArrayList<Int>()
    private var specialSelection = ArrayList<String>()
    private var pageType = PAGETYPE.PRODUCT_LIST
    private var genderMode = "0"
    private var wardrobesArrayList = ArrayList<DiscoverWardrobeData>()
    private var fragmentPosition = -1

    /**
     * This is built on first access and needs the fragment to be attached. Reading it before
     * attachment throws on activity!!.
     */
    private val component: ProductListComponent by lazy {
        ComponentManager.productListComponent(activity!!)
    }

    /**
     * This is created lazily, so viewModelFactory must already be injected before first use.
     */
    private val viewModel: ProductListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ProductListViewModel::class.java)
    }

    private var selectedFilters = ArrayList<String>()
    private var fastFilters = ArrayList<SpecialFilterData>()
    /**
     * This is how many items before the end of the list the next page load begins.
     */
    var visibleThreshold = 10

    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Scrolling down hides the show-all button and the bottom navigation. Any other scroll
            // state shows them again. Neither happens unless a show-all link exists and the layout
            // contains the button.
            if (verticalScroll > 0 && showAllLink != null
                && view!!.findViewById<View>(R.id.btnShowAll) != null
            ) {
                if (homeActivity != null) {
                    homeActivity!!.hideBottomNavigationAnimation()
                }

                val relativeLayout = view!!.findViewById<RelativeLayout>(R.id.btnShowAll)
                relativeLayout.visibility = View.GONE
            } else if (showAllLink != null && view!!.findViewById<View>(R.id.btnShowAll) != null) {
                if (homeActivity != null) {
                    homeActivity!!.showBottomNavigationAnimation()
                }
                val relativeLayout = view!!.findViewById<RelativeLayout>(R.id.btnShowAll)
                relativeLayout.visibility = View.VISIBLE
            }
            // The money info bar appears only on downward scroll on a page with a show-all link or
            // filter type 5, and it is hidden on any other scroll. When walletCancelledInfo is
            // false, the bar is left as it is.
            if (renderRemaninMoneyFromInitData()){
                if (verticalScroll > 0){
                    if (walletCancelledInfo){
                        if (showAllLink != null || FILTER_TYPE == 5){
                            view!!.findViewById<View>(R.id.moneyInfoLayout).visible()
                        }
                    }
                }
                else{
                    if (walletCancelledInfo){
                        // INVISIBLE keeps the layout's space reserved, so the list does not jump
                        // as the bar toggles.
                        view!!.findViewById<View>(R.id.moneyInfoLayout).visibility = View.INVISIBLE
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // verticalScroll keeps only the latest delta, so its sign gives the current direction.
            // vericalScrollPos sums every delta, so it tracks the offset from the top.
            verticalScroll = dy
            vericalScrollPos += dy
            // The follow button shows as soon as the list has moved down from the top and hides
            // again once the summed offset comes back to zero or below.
            if (vericalScrollPos > 0) {
                if (visibilityStateChangeListener != null) {
                    visibilityStateChangeListener!!.showFollowButton()
                }
            } else {
                if (visibilityStateChangeListener != null) {
                    visibilityStateChangeListener!!.hideFollowButton()
                }
            }
            Log.e("verticalScrollPos=> ", verticalScroll.toString() +" == "+vericalScrollPos.toString())

            val visibleItemCount = mLayoutManager.childCount
            val totalItemCount = mLayoutManager.itemCount
            val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
            // load the next page when scrolling down close to the end of the list
            if (verticalScroll > 0) {
                // Both flags stop duplicate requests: isLastPage once the server has no more
                // pages, isLoading while a request is in flight.
                if (!isLastPage) {
                    if (!isLoading) {
                        // Loads the next page once the items not yet shown, total minus visible,
                        // fall within visibleThreshold of the first visible position. For example,
                        // with 40 items, 8 visible, the first visible at 22 and a threshold of 10:
                        // 32 <= 32, so loading starts.
                        if (totalItemCount - visibleItemCount <= pastVisibleItems + visibleThreshold) {
                            loadMoreItems()
                        }
                    }
                }
            }
        }
    }

    private var deletedProductStatus:Int? = -1
    override fun wardrobeClicked(wardrobeData: DiscoverWardrobeData) {
        var fragmentTransaction: FragmentTransaction?
        if (CoreApp.isLoggedUser() && CoreApp.user_!!.accountId == wardrobeData.userId) {
            // When the fragment is detached there is no transaction, and the dialog is silently
            // not shown.
            fragmentTransaction = if (activity == null)
                null
            else
                activity!!.supportFragmentManager.beginTransaction()
            val myprofileFragment = MyWardrobeFragment.newInstance()
            myprofileFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            if (fragmentTransaction != null)
                myprofileFragment.show(fragmentTransaction, "myprofile")

        } else {
            //navigate to user wardrope
            fragmentTransaction =
                if (activity == null) null else activity!!.supportFragmentManager.beginTransaction()
            val userprofileWardrope =
                UserProfileWardrope.newInstance(wardrobeData.userId.toString(), wardrobeData.userName)
            userprofileWardrope.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            if (fragmentTransaction != null)
                userprofileWardrope.show(fragmentTransaction, "wardrope")
        }
    }

    override fun onPostClicked(wardrobeProduct: WardrobeProduct) {
        val productIntent = Intent(activity, ProductDetailActivity::class.java)
        productIntent.putExtra("ProductId", wardrobeProduct.productId)
        startActivity(productIntent)
    }
    override fun onFollowClicked(discoverWardrobeData: DiscoverWardrobeData) {
        viewModel.followUser(discoverWardrobeData.userId)
    }

    override fun promoteCardClicked(promoteCard: PromoteCard) {
        val deepLink = promoteCard.deepLink
        // Cards without a deep link do nothing when tapped. The cast assumes the host is a
        // HomeActivity.
        if (deepLink != null) {
            (activity as HomeActivity).parseDeeplink(deepLink)
        }
    }

    override fun sellFaster(product: Product, position: Int) {
        showUpdatePriceDialog(product, position)
    }
    override fun promoteProduct(product: Product, position: Int) {

        // This is the FragmentManager that hosts this fragment, and it is null when detached, in
        // which case nothing opens. product.id must be non-null here.
        val fragmentManager = fragmentManager
        if (fragmentManager != null)
            MyWardrobeFragment.openPromoteProductFragment(product.id!!, fragmentManager)
    }
}
