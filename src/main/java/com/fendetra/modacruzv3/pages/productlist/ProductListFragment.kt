/*
 * Shows a paged two-column grid of products inside a DialogFragment, with a bar of quick filter
 * chips, a sort menu, a full filter dialog and pull-to-refresh. Fragment arguments are read in
 * onViewCreated: loadPageType turns them into filter fields and copies them into the shared
 * DataManager store, and the serialized map from newInstance becomes the mutable request passed to
 * ProductListViewModel.getProductsByTypeAndPage. Chip taps, sort choices and applied filters
 * change those fields or DataManager and then rebuild request through loadPageData or
 * requestProducts. Results come back through LiveData observers that fill ProductListAdapter, and
 * scrolling near the end requests the next page. Static flags (showAllButtonClicked here,
 * isWardrope in ProductListAdapter) are shared by every instance.
 */
package com.fendetra.modacruzv3.pages.productlist

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.appevents.AppEventsLogger
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.application.CoreApp.Companion.LandingActions
import com.fendetra.modacruzv3.core.application.CoreApp.Companion.isFromSplash
import com.fendetra.modacruzv3.core.application.CoreApp.Companion.isLoggedUser
import com.fendetra.modacruzv3.core.application.CoreApp.Companion.landingAction
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.model.PromoteCard
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.NotificationUtils
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.customViews.FollowButton
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.SpecialFilterData
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct
import com.fendetra.modacruzv3.data.model.products.EndMessage
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilter
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListAdapter.Companion.isWardrope
import com.fendetra.modacruzv3.pages.productlist.ioc.ProductListComponent
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModel
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModelFactory
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.settings.NotificationWarningDialog
import com.fendetra.modacruzv3.pages.settings.specialforme.SpecialForMeActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import com.fendetra.modacruzv3.pages.updatepricedialog.UpdatePriceDialogFragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rd.utils.DensityUtils
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.json.JSONObject

/**
 * Acts as the listener for product taps, filter-dialog apply, quick-filter chips, wardrobe cards
 * and follow buttons, so all of these callbacks change the same fields (request, filter lists,
 * position, product) and trigger reloads through the same view model.
 */
class ProductListFragment : DialogFragment(), ProductListAdapter.ProductListInteractor,
    FilterFragment.ApplyFilterListener, ProductPriceListAdapter.ProductFilterPriceItemInteractor,
    WardrobeProductsAdapter.WardrobeProductsInteractor, CVSuggestedWardrop.FollowClickedListener {

    /**
     * The page type is stored in the arguments as a Serializable under "type" by the
     * request-taking newInstance overloads and read back in onViewCreated. MY_WARDROBE switches
     * the adapter to its wardrobe mode and skips the promote card. PRODUCT_FILTER_LIST shows the
     * quick-filter bar and refills the chips after a filter is applied.
     */
    enum class PAGETYPE (val type: Int){
        PRODUCT_LIST(0) ,
        PRODUCT_FILTER_LIST(3),
        PRODUCT_LIST_WITHOUT_PRICES(4),
        MY_WARDROBE(5),
        SOLD(6)
    }

    /**
     * Each *_ID constant matches the id given to a chip in initFilterRecycler, and each *_VALUE
     * matches the value string that the chip code compares against as a literal ("18", "6", "10",
     * "7", "0", "9", "111"). Changing a constant here does not change those literals.
     */
    companion object {
        const val ARG_IS_FAVORITE = "arg.IsFavorite"
        const val ARG_IS_SOLD = "arg.IsSold"
        const val FILTER_BEST_PRICE_ID = 3
        const val FILTER_BEST_PRICE_VALUE = "7"
        const val FILTER_DISCOUNTED_ID = 4
        const val FILTER_DISCOUNTED_VALUE = "0"
        /**
         * The key's value, "FILTER_DTOP", is the literal that loadPageType reads to get the raw
         * filter body JSON.
         */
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
         * Companion-level, so it is shared by all instances. It is set by newInstance(Bundle) and
         * by the show-all button and cleared in onDetach. While it is true, any instance's
         * onViewCreated opens the filter dialog at once and the product observer adds no end
         * message.
         */
        private var showAllButtonClicked = false
        private var shouldNotRequest = true
        const val ProductDataId = "productDataId"
        var productStartDate: String? = null
        /**
         * Sets the static show-all flag as a side effect: it becomes true only when the string
         * stored under "productDataId" equals "productDataId" itself. A missing string gives
         * false. Unlike the other overloads, this one sets no dialog style and puts no type or
         * request.
         */
        fun newInstance(fragmentArguments: Bundle): ProductListFragment {
            val listFragment = ProductListFragment()
            showAllButtonClicked = fragmentArguments.getString(ProductDataId)?.let{it == ProductDataId } ?: false
            listFragment.arguments = fragmentArguments
            return listFragment
        }

        /**
         * Writes the request map into the caller's bundle as Gson JSON, next to the page type.
         * onViewCreated parses it back as HashMap<String, Any>; with that target type Gson turns
         * JSON numbers into Double, so an Int entry such as 20 comes back as 20.0.
         */
        fun newInstance(args: Bundle, request: HashMap<String, out Any?>, type: PAGETYPE): ProductListFragment {
            val fragment = ProductListFragment().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            }

            val gson = GsonBuilder().create()
            val jsonMyType = gson.toJson(request)
            args.putSerializable("type", type)
            args.putString("request", jsonMyType)
            fragment.arguments = args
            return fragment
        }


        /**
         * Same as the overload above, plus the holiday flag. Its key literal equals
         * KEY_IS_USER_IN_HOLIDAY. A null flag is simply not stored, so onViewCreated's getBoolean
         * reads false.
         */
        fun newInstance(args: Bundle, request: HashMap<String, out Any?>, type: PAGETYPE,isUserAtHoliday:Boolean?): ProductListFragment {
            val fragment = ProductListFragment().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            }

            val gson = GsonBuilder().create()
            val jsonMyType = gson.toJson(request)
            args.putSerializable("type", type)
            args.putString("request", jsonMyType)
            isUserAtHoliday?.let {
                args.putBoolean("KEY_IS_USER_IN_HOLIDAY",it)
            }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds only the page from the most recent successful response, not the whole list; the
     * adapter keeps the accumulated items.
     */
    private var productList: ArrayList<Product>? = null
    @Inject
    lateinit var productListAdapter: ProductListAdapter
    @Inject
    lateinit var productPriceListAdapter: ProductPriceListAdapter

    /**
     * The linear manager is used by the quick-filter chip list. The grid manager below drives the
     * product list, and the scroll listener reads its child and item counts to decide on paging.
     */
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
    private val PAGE_SIZE = 20

    private var tvSortLabel: TextView? = null
    /**
     * Index of the last item liked or asked for similar products. The favourite-failure handler
     * reverts that item, and the similar-products observer inserts results there. It is -1 until
     * the first such tap.
     */
    private  var position = -1
    private  var isRefreshing = false
    private lateinit var productListSwipeRefreshLayout: SwipeRefreshLayout
    /**
     * Stays true until the user closes the wallet banner. After that the scroll listener no longer
     * shows the banner or makes it invisible.
     */
    private var walletCancelledInfo = true

    internal var selectedProduct: Product? = null
    internal var selectedProductForSocial: Product? = null

    internal var makeBidDialog: MakeBidDialog? = null

    /**
     * Starts true so the scroll listener cannot ask for another page before the first response
     * arrives. It is cleared when a page succeeds with data or when a request fails.
     */
    private var isLoading = true
    /**
     * verticalScroll keeps only the last dy, while vericalScrollPos adds up every dy as a running
     * offset from the top. For example, scrolls of +30, +40 and -20 leave 50, which counts as
     * "below the top".
     */
    private var verticalScroll = 0
    private var vericalScrollPos = 0
    private var isUserAtHoliday = false
    private  var isProductPriceFilter = false

    /**
     * Read from the arguments and used as a mode switch throughout. The shown branches treat 1 as
     * a category click, 2 as a brand click, 3 as search, 5 as favourites with a user number, 7 as
     * fixed cargo/condition, 8 and 9 as key-by-key argument filters, and 10/11 as user product
     * lists.
     */
    private var FILTER_TYPE = 0
    private var adSortDialog: AlertDialog? = null
    var applyFilter = false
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
    /**
     * The map actually sent to the view model. Many methods mutate it in place. loadPageData and
     * refreshPage may replace it with a map parsed from filterBody, and its "Offset" entry carries
     * currentPage.
     */
    private var request: HashMap<String, Any>? = null
    private var searchText: String? = null
    private var shouldHideToolbar = false
    private var showAllLink: String? = null
    private var userNo: String? = null
    private var visibilityStateChangeListener: VisibilityStateChangeListener? = null
    private var walletAmount = 0
    private var values: MutableMap<String, String> = HashMap()
    private var listingText = ""
    /**
     * -1 means no sort order. The sort menu sets 1 to 5, and choosing the "10" chip sets 5.
     * sendOrderTypeString is the separate string order type taken from arguments or DataManager.
     */
    private var ListingOrderType = -1
    private var ListingOrderTypeString = ""
    private var sendOrderTypeString = ""
    /**
     * Starts at 1, but every reset sets it to 0, and loadMoreItems adds 1 before each next page.
     * After a reset the first page therefore goes out with Offset 0 and the next scroll load with
     * Offset 1.
     */
    private var currentPage = 1
    private var categories = ""
    /**
     * Filled only when the filter body's "Categories" is a JSON array. A non-empty array stops
     * requestProducts from removing the "Categories" key even when the plain categories string is
     * empty.
     */
    private var categoriesArray = ArrayList<String>()
    /**
     * These lists are nullable because the filtered path of loadPageData replaces them with
     * whatever DataManager returns, which can be null.
     */
    private var brands: ArrayList<String>? = ArrayList()
    private var prices: ArrayList<String>? = ArrayList()
    private var pricesName: ArrayList<String>? = ArrayList()
    private var colors: ArrayList<String>? = ArrayList()
    private var subCategories: ArrayList<String>? = ArrayList()
    private var subCatLocalData = ArrayList<SubCategory>()
    private var sizes: ArrayList<String>? = ArrayList()
    private var special = ArrayList<Int>()
    private var specialSelection: ArrayList<String>? = ArrayList()
    private var pageType = PAGETYPE.PRODUCT_LIST
    /**
     * "0" means the app-wide gender mode from PrefUtil is used as RootCategoryId. Any other value
     * is parsed to an Int and sent instead.
     */
    private var genderMode = "0"
    /**
     * Gains the wardrobe cards from each successful discovery-user response. The adapter's
     * consumedItemCount indexes into it, so entries must never be removed while cards are pending.
     */
    private var wardrobesArrayList = ArrayList<DiscoverWardrobeData>()
    /**
     * -1 means the fragment is not a ViewPager page, so onViewCreated loads at once instead of
     * waiting for setUserVisibleHint.
     */
    private var fragmentPosition = -1

    /**
     * Needs a non-null activity on first use, which happens in onViewCreated when the injector
     * runs.
     */
    private val component: ProductListComponent by lazy {
        ComponentManager.productListComponent(activity!!)
    }

    /**
     * Must not be touched before component.injector(this) has set viewModelFactory, or the
     * lateinit access throws. onViewCreated injects before the first viewModel call.
     */
    internal val viewModel: ProductListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ProductListViewModel::class.java)
    }

    private var selectedFilters = ArrayList<String>()
    private var fastFilters = ArrayList<SpecialFilterData>()
    var visibleThreshold = 10

    /**
     * Shared by both scroll callbacks: onScrolled records dy, and onScrollStateChanged uses the
     * last dy to decide whether to hide or show overlays.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // A positive last dy, meaning the user was scrolling down, hides the show-all button
            // and the bottom navigation. Any other dy shows them again. Both branches run only
            // when a show-all link exists and the button is in the layout.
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
            // The wallet banner appears only when the user has a positive balance, was scrolling
            // down, has not closed it, and is on a show-all page or favourites (type 5). Scrolling
            // up makes it INVISIBLE, which keeps its space instead of removing it.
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
                        view!!.findViewById<View>(R.id.moneyInfoLayout).visibility = View.INVISIBLE
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            verticalScroll = dy
            vericalScrollPos += dy
            // The host's follow button is shown whenever the accumulated offset is below the top,
            // and hidden once it returns to 0 or less.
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

            // Worked check with the condition below: 40 items in total, 8 attached children and
            // the first visible at 22 gives 40 - 8 = 32 <= 22 + 10 = 32, so the next page loads
            // with 10 items still ahead.
            val visibleItemCount = mLayoutManager.childCount
            val totalItemCount = mLayoutManager.itemCount
            val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
            // load the next page when scrolling down close to the end of the list
            if (verticalScroll > 0) {
                if (!isLastPage) {
                    if (!isLoading) {
                        if (totalItemCount - visibleItemCount <= pastVisibleItems + visibleThreshold) {
                            loadMoreItems()
                        }
                    }
                }
            }
        }
    }


    private var retryAccountCheck: Boolean = false
    private var retryAccountCheck10: Boolean = false
    private var retryAccountCheck13: Boolean = false
    var retryAccountCheckCounter: Int = 0
    private var categoriesId = -1
    private var rootCategoryId: String? = "0"
    private var year: String? = null
    private var isCarrierFiltering: Boolean = false
    private var isLocalFiltering: Boolean = false
    private var isFromMainNavigationMenu: Boolean = false
    private var checkListingDiscoveryUser: Boolean = false

    private lateinit var rvProducts: RecyclerView
    private lateinit var clProductList: ConstraintLayout
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var pagerSnapHelper: PagerSnapHelper
    fun setAdapter(adapter: ProductListAdapter) {}

    /**
     * -1 by default. The value 1 (read from DataManager under FILTER_TUKENEN) adds "status" = 1 to
     * the request and counts as one active filter.
     */
    private var deletedProductStatus:Int? = -1
    /**
     * Opens the tapped wardrobe as a full-style dialog: MyWardrobeFragment when its userId equals
     * the logged-in account, otherwise UserProfileWardrope for that user. Without an activity no
     * transaction exists and nothing is shown.
     */
    override fun wardrobeClicked(wardrobeData: DiscoverWardrobeData) {
        var fragmentTransaction: FragmentTransaction?
        if (CoreApp.isLoggedUser() && CoreApp.user_!!.accountId == wardrobeData.userId) {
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

    /**
     * Opens product detail with the tapped post's product id under "ProductId", the same extra key
     * that postClicked uses.
     */
    override fun onPostClicked(wardrobeProduct: WardrobeProduct) {
        val productIntent = Intent(activity, ProductDetailActivity::class.java)
        productIntent.putExtra("ProductId", wardrobeProduct.productId)
        startActivity(productIntent)
    }
    /**
     * Only forwards the followed user's id to the view model.
     */
    override fun onFollowClicked(discoverWardrobeData: DiscoverWardrobeData) {
        viewModel.followUser(discoverWardrobeData.userId)
    }

    /**
     * Assumes the host is HomeActivity; the cast throws for any other host. Cards without a deep
     * link do nothing.
     */
    override fun promoteCardClicked(promoteCard: PromoteCard) {
        val deepLink = promoteCard.deepLink
        if (deepLink != null) {
            (activity as HomeActivity).parseDeeplink(deepLink)
        }
    }

    /**
     * sellFaster and the edit menu's first item both go to the same price dialog.
     */
    override fun sellFaster(product: Product, position: Int) {
        showUpdatePriceDialog(product, position)
    }
    /**
     * Uses the fragment manager this fragment was added with. Nothing opens if it is null, and a
     * product without an id throws on the !!.
     */
    override fun promoteProduct(product: Product, position: Int) {

        val fragmentManager = fragmentManager
        if (fragmentManager != null)
            MyWardrobeFragment.openPromoteProductFragment(product.id!!, fragmentManager)
    }

    /**
     * Requires a HomeActivity host and an end message that carries a deep link.
     */
    override fun endMessageClicked(endMessage: EndMessage) {
        (activity as HomeActivity).parseDeeplink(endMessage.deepLink!!)
    }

    /**
     * Clears the static show-all flag so a later instance does not open the filter dialog or hide
     * its end message because of this one.
     */
    override fun onDetach() {
        super.onDetach()
        showAllButtonClicked = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_list, container, false)
    }

    /**
     * 5555 is the request code likeProduct uses when it sends a logged-out user to the showcase
     * screen. If the shared landing action is still LIKE, the like is finished here: the action is
     * cleared first so it cannot run twice, the item is marked faved, favCount is raised by one as
     * text ("4" becomes "5"), and the favourite request is sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5555) {
            when (CoreApp.landingAction) {
                CoreApp.Companion.LandingActions.LIKE -> {
                    CoreApp.landingAction = null
                    product!!.isUserFaved = true
                    product!!.favCount = (product!!.favCount!!.toInt() + 1).toString()
                    productListAdapter.changeProductStatusItem(position, product!!)
                    likeProduct(product, position)
                }
            }
        }
    }


    /**
     * Runs when the filter dialog applies. It clears the list and sets applyFilter, so
     * loadPageData takes the DataManager path. It sets isFilterOpened, so the empty view shows
     * filter wording. The luxury and smart chips are then resynced with the new brand, condition
     * and size state.
     */
    override fun onAppliedFilter() {
        isProductPriceFilter = false
        hideEmptyView()
        productListAdapter.clearData()
        applyFilter = true
        isFilterOpened = true
        if (pageType == PAGETYPE.PRODUCT_FILTER_LIST) {
            // Throws if FILTER_PRICES was never stored. loadPageType always stores the prices list
            // first, and chip price picks overwrite it.
            val filterPricesList = DataManager.get<ArrayList<String>>(getString(R.string.FILTER_PRICES))!!
            productPriceListAdapter.setData(fastFilters, filterPricesList)
        }
        loadPageData()
        checkLuxuryFilterState()
        checkSmartFilterState()
    }

    /**
     * Order matters here. Injection must come first because the adapters, layout managers and
     * viewModel depend on it. loadPageType must run while only arguments are needed. The first
     * load can run before the LiveData observers are attached at the end.
     */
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
        
        FILTER_TYPE = arguments!!.getInt(getString(R.string.FILTER_TYPE))
        
        shouldHideToolbar = arguments!!.getBoolean(getString(R.string.HIDE_TOOLBAR))
        
        isSold = arguments!!.getBoolean("arg.IsSold", false)
        isFavorite = arguments!!.getBoolean("arg.IsFavorite", false)
        
        // Runs before pageType and request are read from the arguments, so it only fills the
        // filter fields and DataManager. It does not touch request.
        loadPageType()
        
        // The result is used by the subcategory observer to replace the header with the first
        // selected subcategory's display text.
        viewModel.getSubcategories()
        
        if (arguments != null) {
            // An empty or missing "genderMode" keeps the default "0", which later means "use the
            // app-wide gender mode".
            if (arguments!!.getString("genderMode", "") != "") {
                genderMode = arguments!!.getString("genderMode", "")
            }
            showAllLink = arguments!!.getString("SHOW_ALL_LINK")
            val gson = GsonBuilder().create()
            // pageType and request come from the entries that the request-taking newInstance
            // overloads write.
            pageType = arguments!!.getSerializable("type") as PAGETYPE
            request = gson.fromJson(arguments!!.getString("request"),
                    object : TypeToken<HashMap<String, Any>>() {}.type)
            // Inside the home ViewPager the toolbar, filter bar and chips are hidden, so only the
            // grid shows.
            if (arguments!!.getBoolean(HomeFragment.FROM_VIEWPAGER)) {
                view.findViewById<ConstraintLayout>(R.id.filterProductLayout).gone()
                view.findViewById<View>(R.id.toolbarProductList).gone()
                productPriceListRecylerView?.gone()
            }
            fragmentPosition = arguments!!.getInt("position", -1)
            // A show-all link turns on the floating show-all button and hides the chips. The
            // scroll listener then toggles the button as the user scrolls.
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
        
        productListAdapter.interactor = this
        productListAdapter.followClickedListener = this
        productListAdapter.wardrobeInteractor = this
        
        // Wardrobe pages pass the sold and favourite flags from the arguments to the adapter and
        // use its wardrobe layout mode. Every other page type uses the plain product-list mode.
        if (pageType == PAGETYPE.MY_WARDROBE) {
            productListAdapter.isSold = isSold
            productListAdapter.isFavorite = isFavorite
            productListAdapter.adapterType = ProductListAdapter.ADAPTER_TYPE_MY_WARDROBE_LIST
        } else {
            productListAdapter.adapterType = ProductListAdapter.ADAPTER_TYPE_PRODUCT_LIST
        }
        
        
        productListRecylerView = view.findViewById<View>(com.fendetra2.R.id.productListRecylerView) as RecyclerView
        productListSwipeRefreshLayout = view.findViewById<View>(R.id.productListSwipeRefreshLayout) as SwipeRefreshLayout
        
        productListRecylerView!!.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            adapter = productListAdapter
        }
        
        // Pull-to-refresh reloads from page 0 through refreshPage, which hides the spinner
        // straight away and uses the full-screen progress bar instead.
        productListSwipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshPage()
            }
        })
        
        // The basket opens through whichever host this fragment is in. With any other host the tap
        // does nothing.
        requireView().findViewById<ImageView>(R.id.basket_button).setOnClickListener {
            if (activity is ProductDetailActivity) {
                (activity as ProductDetailActivity).openBasketFragment()
            } else if (activity is HomeActivity) {
                (activity as HomeActivity).openCartFragment()
            }
        }
        
        // Wardrobe cards and end messages take both columns of the two-column grid, and products
        // take one. For example, data [product, product, wardrobe, product] lays out as one row of
        // two products, one full-width card, then a half row.
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                    if (productListAdapter.data[position] is DiscoverWardrobeData ||
                            productListAdapter.data[position] is EndMessage) 2 else 1
        }
        
        
        // Two columns with 10 dp spacing, matching the span count that the lookup above assumes.
        productListRecylerView!!.addItemDecoration(GridSpacingItemDecoration(2, DensityUtils.dpToPx(10), true))
        productListRecylerView!!.addOnScrollListener(recyclerViewOnScrollListener)
        productListRecylerView!!.layoutManager = mLayoutManager
        
        
        // Chips show only for PRODUCT_FILTER_LIST. Wardrobe lists keep the filter bar but hide the
        // chips and the basket, and every other list hides the bar entirely.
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
        // Builds the chips once the filter fields from loadPageType are known, so a brand already
        // set by the arguments leaves out the luxury chip.
        initFilterRecycler()
        
        
        // A pager page loads here only if it is both visible and the page HomeFragment marks as
        // current; otherwise setUserVisibleHint loads it later. Setting isLoaded afterwards stops
        // setUserVisibleHint from loading a second time.
        if ((userVisibleHint &&
                        HomeFragment.currentStartFlag == fragmentPosition)
                || fragmentPosition == -1) {
            
            // In my-sizes mode the user's sizes are fetched first, and the myFilterResult observer
            // calls loadPageData once they arrive.
            if (mySizesMode) {
                viewModel.getMyFilterSizes()
            } else {
                loadPageData()
            }
            
            if (pageType != PAGETYPE.MY_WARDROBE)
                checkPromoteCardState()
            isLoaded = true
        }
        
        
        // headerTextString is set by loadPageType from FILTER_TITLE, or to the favourites title
        // for type 5.
        if (headerTextString != null) {
            view.findViewById<TextView>(R.id.tvMainHeader).apply {
                text = headerTextString
            }
        }
        
        
        productPriceListAdapter.setInteractor(this)
        productPriceListRecylerView!!.layoutManager = layoutManager
        productPriceListRecylerView!!.adapter = productPriceListAdapter
        // Asks for the price options after the chip list has its adapter, so a result can be shown
        // in it.
        viewModel.getPrice()
        
        initiateDataListener()
        initViewBindings()
        initMoneyInfoLayout()
        //set basket badge
        setBasketBadge()
        
        // Set by the static show-all flag, so a screen reached from a show-all link opens the
        // filter dialog at once.
        if (showAllButtonClicked)
            openProductListFilter()
        
    }
    
    /**
     * Mirrors the persisted "my_sizes_selected" preference into mySizesMode and the sizes chip. A
     * selected state also sets applyFilter, so the next loadPageData takes the DataManager path.
     */
    private fun checkMySizesFilterSelected() {
        if (PrefUtil.getBoolean("my_sizes_selected", false)) {
            mySizesMode = true
            productPriceListAdapter.selectMySizes()
            applyFilter = true
        } else {
            mySizesMode = false
            productPriceListAdapter.deSelectMySizes()
        }
        
    }
    
    /**
     * Only pager pages (fragmentPosition != -1) load here, and only the first time they become
     * visible. Standalone dialogs load in onViewCreated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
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
    
    /**
     * Keeps the luxury chip (id 1) present exactly while no brand filter is set. Brands ["12"]
     * remove it; an empty brand list puts it back in second place, after the sizes chip.
     */
    private fun checkLuxuryFilterState() {
        if (brands!!.isNotEmpty()) {
            for (data in fastFilters) {
                if (data.id == 1) {
                    // Removing and then returning at once keeps the for-each from touching the
                    // iterator again; continuing the loop after remove would throw
                    // ConcurrentModificationException. At most one entry with id 1 is removed.
                    fastFilters.remove(data)
                    return
                }
            }
        } else {
            for (data in fastFilters) {
                if (data.id == 1) {
                    return
                }
            }
            // Index 1 puts the entry second, so fastFilters must already hold at least one item or
            // add throws IndexOutOfBoundsException. The check above keeps a second id 1 entry from
            // being added.
            fastFilters.add(1, SpecialFilterData(1, "L\u00fcks", "6", false, true))
        }
    }

    /**
     * Appends chips with ids 0 to 6 in order, leaving out id 1 when a brand is already chosen.
     * That gives six or seven chips, and the ids are what checkLuxuryFilterState looks up.
     * selectedFilters is empty at this point unless a price was picked earlier.
     */
    private fun initFilterRecycler() {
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

    /**
     * Brings each chip's selected flag in line with stored state. Chips "111" and "18" are driven
     * by the condition and my-body stores rather than specialSelection, because
     * onProductFilterSpecialItemSelected removes those values from specialSelection. When
     * specialSelection is empty, the first loop is skipped and the other chips keep their current
     * flags.
     */
    private fun checkSmartFilterState() {

        if (!specialSelection!!.isEmpty()) {
            // For each chip, the inner loop ends with isSelected true only if its value occurs in
            // specialSelection, because break stops at the match. For selection ["7", "9"], chip
            // "9" is set false on "7", then true on "9", then the loop breaks.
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
        condition = DataManager.get(getString(R.string.FILTER_CONDITION)) as String?
        fastFilters.forEach { filter ->
            if (filter.value == "111" && condition == "1")
                filter.isSelected = true
            else if (filter.value == "111" && condition != "1")
                filter.isSelected = false
        }

        /* my sizes selection*/
        mySizesMode = if (DataManager.get<Boolean>(getString(R.string.FILTER_MY_BODY)) != null)
            DataManager.get<Boolean>(getString(R.string.FILTER_MY_BODY))!!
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


    /**
     * Asks for a promote card only when the raw filter body has a ShowPromoteCard entry equal to
     * the string "1" and a user is logged in; a JSON number 1 does not match. A body that is not
     * valid JSON makes the JSONObject constructor throw.
     */
    private fun checkPromoteCardState() {
        filterBody?.let { fb ->
            if (fb.contains("ShowPromoteCard")) {
                val payload = JSONObject(fb).get("ShowPromoteCard")
                payload?.let { p ->
                    if (p == "1" && CoreApp.isLoggedUser()) {
                        viewModel.getPromoteCard(CoreApp.user_!!.accountId.toString())
                    }
                }
            }
        }
    }

    /**
     * Public so the host can refresh the badge. The count is shown only for a logged-in user with
     * at least one basket item; otherwise the badge is hidden.
     */
    fun setBasketBadge() {
        if (CoreApp.isLoggedUser() && CoreApp.user_!!.basketCount > 0) {
            view!!.findViewById<TextView>(R.id.basket_badge_count)?.visible()
            view!!.findViewById<TextView>(R.id.basket_badge_count)?.text = CoreApp.user_!!.basketCount.toString()
        } else {
            view!!.findViewById<TextView>(R.id.basket_badge_count)?.gone()
        }
    }

    /**
     * Runs only when the host is HomeActivity (set in onAttach). The banner text starts from the
     * wallet amount saved in shared preferences, with "0" as the default, and
     * renderRemaninMoneyFromInitData later overwrites it from the logged-in user.
     */
    private fun initMoneyInfoLayout() {
        homeActivity?.let {
            val remainAmount = it.getSharedPreferences("com.fendetra", Context.MODE_PRIVATE)!!.getString("user_wallet_amount", "0")
            view!!.findViewById<TextView>(R.id.tv_remanin_money).let { textView ->
                textView?.text = String.format(getString(R.string.tl_bakiyen_var), remainAmount)
            }
        }
    }

    /**
     * The chosen prices become both selectedFilters and the FILTER_PRICES entry in DataManager.
     * The applyFilter path of loadPageData reads them back as prices and sends them as "Prices".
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

    /**
     * Records a chip toggle. The values "10", "111" and "18" are turned into other settings (order
     * type 5, condition "1", my-body sizes) and removed from specialSelection, so they are never
     * sent as SpecialSelectionIds. Any other value stays in the list. Turning "10" on, for
     * example, stores "5" under FILTER_LISTING_ORDER_TYPE and puts the newest-first label on the
     * sort button.
     */
    override fun onProductFilterSpecialItemSelected(special: String, isSelected: Boolean) {
        if (isSelected) specialSelection!!.add(special)
        else specialSelection!!.remove(special)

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

        if (special == "111" && isSelected) {
            DataManager.put(getString(R.string.FILTER_CONDITION), "1")
            specialSelection!!.remove(special)
        } else if (special == "111" && !isSelected)
            DataManager.remove(getString(R.string.FILTER_CONDITION))

        if (special == "18" && isSelected) {
            mySizesMode = true
            specialSelection!!.remove(special)
            DataManager.put(getString(R.string.FILTER_MY_BODY), true)
        } else if (special == "18" && !isSelected) {
            mySizesMode = false
            // sizes is the same list that category or brand arguments filled, so turning my-sizes
            // off also drops any size that came from those arguments.
            sizes!!.clear()
            DataManager.put(getString(R.string.FILTER_MY_BODY), false)
            DataManager.put(getString(R.string.FILTER_SIZES), sizes)
        }

        // Stored after the three special values have been removed, so DataManager holds only the
        // values that should be sent as SpecialSelectionIds.
        DataManager.put(getString(R.string.FILTER_SELECTION), specialSelection)

        if (listingText.isEmpty())
            tvSortLabel!!.text = getString(R.string.sort_label_text)
        else
            tvSortLabel!!.text = listingText

        // Setting isLoading blocks scroll paging while the list is rebuilt. applyFilter is not
        // changed here, so loadPageData takes whichever path it already selects.
        isLoading = true
        isFilterOpened = true
        isProductPriceFilter = true
        // the user's sizes have to be fetched before the list can be filtered by them
        if (mySizesMode && sizes!!.isEmpty()) {
            viewModel.getMyFilterSizes()
            return
        }
        loadPageData()
    }

    /**
     * Plain product lists reset the shared wardrobe flag, which another screen may have set, and
     * every item is rebound to pick up changes made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (pageType == PAGETYPE.PRODUCT_LIST)
            ProductListAdapter.isWardrope = false
        productListAdapter.notifyDataSetChanged()
    }

    /**
     * Pull-to-refresh: the swipe spinner is hidden at once, Offset goes back to 0, the adapter is
     * emptied, and isRefreshing tells the product observer to pass the refresh flag to setData and
     * reset the paging state.
     */
    private fun refreshPage() {
        hideEmptyView()
        isRefreshing = true
        productListSwipeRefreshLayout!!.setRefreshing(false)
        currentPage = 0
        request!!["Offset"] = currentPage
        productListAdapter.clearData()
        val gson = Gson()
        Log.d("request Json:", gson.toJson(request!!))

        if (pageType != PAGETYPE.MY_WARDROBE) {
            this.isPromoteCardAdded = false
        }

        // An unfiltered refresh rebuilds request from the raw filter body when there is one, so
        // keys added since creation are dropped. A filtered refresh keeps the current request with
        // its filters and only sets RootCategoryId.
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

                // Gson parses into a raw HashMap here, so numbers in the body arrive as Double,
                // just as in onViewCreated.
                request = Gson().fromJson(jSONObject.toString(), HashMap::class.java) as HashMap<String, Any>?
            }

            viewModel.getProductsByTypeAndPage(request!!)
        } else {
            if (genderMode != "0") {
                request!!["RootCategoryId"] = genderMode!!.toInt()
                viewModel.getProductsByTypeAndPage(request!!)
            } else {
                request!!["RootCategoryId"] = PrefUtil.getApplicationGenderMode()!!
                viewModel.getProductsByTypeAndPage(request!!)
            }
        }
    }

    // Reads the page type and the fragment arguments into the filter fields and passes them to DataManager.
    private fun loadPageType() {
        // Each branch reads only the argument keys of its own list type. Empty strings are
        // ignored, so a blank size or colour never becomes a one-element filter.
        if (FILTER_TYPE == 1) { // Category Click
            if (arguments!!.getString(getString(R.string.CATEGORY_ID)) != null) {
                categories = arguments!!.getString(getString(R.string.CATEGORY_ID))!!
            }

            if (arguments!!.getString(getString(R.string.CATEGORY_SIZE)) != null &&
                    arguments!!.getString(getString(R.string.CATEGORY_SIZE)) != "") {
                sizes!!.add(arguments!!.getString(getString(R.string.CATEGORY_SIZE))!!)
            }

            if (arguments!!.getString(getString(R.string.CATEGORY_SUBCAT)) != null &&
                arguments!!.getString(getString(R.string.CATEGORY_SUBCAT)) != "") {
                // A comma-separated subcategory argument adds several ids; a single id is added as
                // it is.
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
                if (arguments!!.getString(getString(R.string.BRAND_ID)) != "") {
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

            // A brand click can also carry a category, which replaces the categories string.
            if (arguments!!.getString(getString(R.string.BRAND_CATEGORY_ID)) != null &&
                    arguments!!.getString(getString(R.string.BRAND_CATEGORY_ID)) != "") {
                categories = arguments!!.getString(getString(R.string.BRAND_CATEGORY_ID))!!
            }

        } else if (FILTER_TYPE == 3) { // SEARCH PAGE
            searchText = arguments!!.getString(getString(R.string.SEARCH_KEY))

        } else if (FILTER_TYPE == 5) {
            // This branch touches view!!, so loadPageType must run after the view exists, as it
            // does when called from onViewCreated.
            FirebaseLogUtil.event("Favorilerim")
            val filterProductLayoutConstraint = view!!.findViewById<ConstraintLayout>(R.id.filterProductLayout)

            filterProductLayoutConstraint.visible()
            productPriceListRecylerView!!.visible()

            headerTextString = "Favorilerim"
            userNo = arguments!!.getString(getString(R.string.USERNO))

        } else if (FILTER_TYPE == 7) {
            // Type 7 needs no arguments; it fixes cargo to "0" and condition to "1".
            cargo = "0"
            condition = "1"

        } else if (FILTER_TYPE == 8) {
            // For type 8 both "*" and "" mean "not set". Comma lists are split and trailing empty
            // pieces dropped, so "3,5," gives ["3", "5"].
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
            if (arguments!!.getString("ListingOrderType") != null &&
                arguments!!.getString("ListingOrderType") != "") {
                ListingOrderTypeString = arguments!!.getString("ListingOrderType")!!
                if (ListingOrderTypeString.isNotEmpty()) {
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
            // Type 9 reads plain keys. A key that is present must hold a non-null string (category
            // excepted), because the !! after getString throws otherwise.
            arguments!!.let {
                if (it.containsKey("category")) {
                    if (it.getString("category") != null) {
                        categories = it.getString("category")!!
                    }
                }

                if (it.containsKey("sub_category")) {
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
            // User product lists (10 and 11) need the user number, which the request sends as
            // "UserNo" and isProfileMine compares with the logged-in account.
            userNo = arguments!!.getString(getString(R.string.USERNO))
        }

        // An explicit title overrides the favourites title set by type 5.
        if (arguments!!.containsKey(getString(R.string.FILTER_TITLE))) {
            headerTextString = arguments!!.getString(getString(R.string.FILTER_TITLE))
        }

        // Publishes the starting filter state so the filter dialog and the applyFilter path of
        // loadPageData read the same values. The keys are string resources, so every reader must
        // use the same resource ids.
        DataManager.put(getString(R.string.FILTER_CATEGORIES), categories)
        DataManager.put(getString(R.string.FILTER_BRANDS), brands)
        DataManager.put(getString(R.string.FILTER_TUKENEN), deletedProductStatus)
        DataManager.put(getString(R.string.FILTER_PRICES), prices)
        DataManager.put(getString(R.string.FILTER_PRICES_NAME), pricesName)
        DataManager.put(getString(R.string.FILTER_COLORS), colors)
        DataManager.put(getString(R.string.FILTER_SUB_CATEGORIES), subCategories)
        DataManager.put(getString(R.string.FILTER_SIZES), sizes)
        DataManager.put(getString(R.string.FILTER_CONDITION), condition)
        DataManager.put(getString(R.string.FILTER_LISTING_ORDER_TYPE), sendOrderTypeString)
        DataManager.put(getString(R.string.FILTER_SELECTION), specialSelection)

        // filterBody is the raw JSON used by loadPageData, refreshPage and checkPromoteCardState;
        // it stays null when the argument is missing.
        if (arguments != null && arguments!!.containsKey("FILTER_DTOP")) {
            filterBody = arguments!!.getString("FILTER_DTOP")
        }
    }

    /**
     * Filter and sort taps are debounced so a quick double tap opens only one dialog.
     */
    private fun initViewBindings() {
        view!!.findViewById<LinearLayout>(R.id.linear_filter).clickWithDebounce {
            openProductListFilter()
        }
        view!!.findViewById<LinearLayout>(R.id.linear_sort).clickWithDebounce {
            showSortDialog()
        }
        // Closing the wallet banner is kept for this instance only; walletCancelledInfo stays
        // false, so scrolling never shows it again.
        view!!.findViewById<AppCompatImageView>(R.id.btn_cancel_remainin_money).setOnClickListener {
            walletCancelledInfo = false
            view!!.findViewById<View>(R.id.moneyInfoLayout).gone()
        }
        // The static flag is set after the deep link is handed on, so any instance whose view is
        // created while it is set opens the filter dialog and shows no end message.
        view!!.findViewById<RelativeLayout>(R.id.btnShowAll).setOnClickListener {
            homeActivity?.parseDeeplink(showAllLink!!)
            showAllButtonClicked = true
        }
        view!!.findViewById<AppCompatImageView>(R.id.back_button).setOnClickListener {
            dismiss()
        }
        // The empty-state button goes home for favourites (type 5) and to the add-product screen
        // for user lists (10 and 11); other types have no action.
        view!!.findViewById<FollowButton>(R.id.btnStartDiscover).clickWithDebounce {
            if (FILTER_TYPE == 5) {
                HomeFragment.openHomeFragment()
            } else if (FILTER_TYPE == 10 || FILTER_TYPE == 11) {
                val intent = Intent(activity!!, AddProductActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity!!.startActivity(intent)
            }
        }
    }

    /**
     * Returns true only when the fragment is added, a user is logged in and the wallet amount,
     * after toInt, is positive. It also refreshes the banner text each time, and the scroll
     * listener calls it on every scroll-state change.
     */
    private fun renderRemaninMoneyFromInitData(): Boolean {
        if (!isAdded) return false
        if (CoreApp.isLoggedUser()) {

            walletAmount = CoreApp.user_!!.walletAmount.toInt()

            if (walletAmount > 0) {
                view?.findViewById<TextView>(R.id.tv_remanin_money)?.let {
                    it.text = String.format(getString(R.string.tl_bakiyen_var), walletAmount)

                }

                return true
            }
        }
        return false
    }
    /**
     * The menu's item 0 opens the price dialog; item 1 opens the add-product screen in update mode
     * for this product id.
     */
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

    /**
     * Both prices are formatted with ViewUtils.priceFormat2 before reaching the dialog. The
     * callback is set after show, which works because the dialog reports only after user input.
     * The callback casts the adapter item at the same position, so that position must still hold a
     * Product.
     */
    private fun showUpdatePriceDialog(product: Product, position: Int) {
        val dialogFragment = UpdatePriceDialogFragment.newInstance(
            product.id!!,
            ViewUtils.priceFormat2().format(product.unitPrice),
            ViewUtils.priceFormat2().format(product.originalPrice), position)
        fragmentManager?.let {
            dialogFragment.show(it, "updateprice");
        }
        dialogFragment.setCallback(object : UpdatePriceDialogFragment.UpdatePriceDialogCallback {
            override fun onUpdatePriceComplete(sellingPrice: Float, position: Int) {
                val p = productListAdapter.data[position] as Product
                p.sellPrice = sellingPrice
                productListAdapter.notifyItemChanged(position)
            }
        })
    }


    /**
     * Needs a non-null numeric userNo. It is called only from the wardrobe empty view, which is
     * reached only for types 5, 10 and 11, and loadPageType sets userNo for all three.
     */
    private fun isProfileMine(): Boolean {
        return CoreApp.isLoggedUser() && CoreApp.user_!!.accountId == userNo!!.toInt()
    }

    /**
     * The listener is set right after show; the dialog calls back only after user input, and the
     * returned fragment lets callers hold the dialog.
     */
    fun openProductListFilter(): FilterFragment {
        val ft = fragmentManager!!.beginTransaction()

        val fragment = FilterFragment.newInstance()
        fragment.show(ft, "filter")
        fragment.setListener(this)
        return fragment
    }

    // Connects the view model's results to the screen.
    private fun initiateDataListener() {
        // Step between pages on non-wardrobe lists: loadMoreItems asks for discovery users first,
        // and success or failure here then sends the product request for the same page. Each
        // success adds its wardrobe cards and raises addedWardrobeCount, which the product
        // observer uses to insert one pending card per page.
        viewModel.listingDiscoveryUserResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    isLoading = true
                }
                is Result.Success -> {
                    it.data.data?.let {
                        this.wardrobesArrayList.addAll(it)
                        productListAdapter.addedWardrobeCount++
                    }
                    request!!["Offset"] = this.currentPage
                    Log.d("request Json:",Gson().toJson(request))
                    if (genderMode!="0")
                    {
                        request!!["RootCategoryId"] = Integer.parseInt(genderMode!!)
                        viewModel.getProductsByTypeAndPage(request!!)

                    }else
                    {
                        request!!["RootCategoryId"] = PrefUtil.getApplicationGenderMode()!!
                        viewModel.getProductsByTypeAndPage(request!!)
                    }
                }
                is Result.Failure ->{
                    request!!["Offset"] = this.currentPage
                    Log.d("request Json:",Gson().toJson(request))
                    if (genderMode!="0")
                    {
                        request!!["RootCategoryId"] = Integer.parseInt(genderMode!!)
                        viewModel.getProductsByTypeAndPage(request!!)

                    }else
                    {
                        request!!["RootCategoryId"] = PrefUtil.getApplicationGenderMode()!!
                        viewModel.getProductsByTypeAndPage(request!!)
                    }
                }
            }
        })


        // Turns the user's saved sizes into the sizes filter. If none is selected in top, bottom
        // or shoe, the spinner stops, the size setup screen opens and the sizes chip is cleared.
        // Otherwise "0" is added to the ids, for example 3 and 7 give ["3", "7", "0"], which are
        // stored, persisted as selected and used for a reload.
        viewModel.myFilterResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                    }

                }
                is Result.Success -> {
                    val data : SpecialForMeFilter? = it.data.data
                    if (data != null) {
                        sizes!!.clear()
                        data.top!!.forEach { specialForMeSize->
                            if (specialForMeSize.selected)
                            {
                                sizes!!.add(specialForMeSize.id.toString())
                            }
                        }
                        data.bottom!!.forEach { specialForMeSize->
                            if (specialForMeSize.selected)
                            {
                                sizes!!.add(specialForMeSize.id.toString())
                            }
                        }
                        data.shoe!!.forEach { specialForMeSize->
                            if (specialForMeSize.selected)
                            {
                                sizes!!.add(specialForMeSize.id.toString())
                            }
                        }
                        if (sizes!!.isEmpty())
                        {
                            view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                            // myFilters layout aç
                            startActivity(Intent(context!!, SpecialForMeActivity::class.java).apply {
                                putExtra("isFromTabs", true)
                            })
                            productPriceListAdapter.deSelectMySizes()
                        }
                        else
                        {
                            sizes!!.add("0")
                            DataManager.put(getString(R.string.FILTER_SIZES), sizes)
                            PrefUtil.putBoolean("my_sizes_selected", true)

                            productListAdapter.clearData()
                            loadPageData()
                        }
                    }
                }

                is Result.Failure -> {
                }
            }
        })


        // The card is only stored here; the next successful product page inserts it at index 1.
        viewModel.promoteCardResponseResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {

                }
                is Result.Success -> {
                    promoteCard = it.data.data
                }
                is Result.Failure -> {

                }
            }
        })


        // Renames the header to the display text of the subcategory whose value equals the first
        // selected subcategory. Each success appends to subCatLocalData, so repeated results only
        // add duplicates that give the same match.
        viewModel.subCategoryResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    if (it.data != null) {
                        it.data?.let { data ->
                            if (data.isNotEmpty()) {
                                subCatLocalData?.addAll(it.data as ArrayList<SubCategory>)
                                subCatLocalData?.forEach { subCati ->
                                    if (subCategories!!.isNotEmpty()) {
                                        if (subCati.value!! == subCategories?.get(0)) {
                                            view!!.findViewById<TextView>(R.id.tvMainHeader).text = subCati.text
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    if (it.e is IOException) {
                        val toast = Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        val toast = Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
        })
        // Similar products are inserted by the adapter at the tapped item's position. A 401 sends
        // a sticky logout event, and any other failure shows a toast.
        viewModel.similarProductsResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                    }
                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.data.data != null && it.data.succeeded && !it.data.hasValidationMessages) {

                        val productList = it.data.data!!.productList!!
                        productListAdapter.addSimilarData(productList, position, PAGETYPE.PRODUCT_LIST)
                    } else if (it.data.hasValidationMessages) {
                        Snackbar.show(view!!.findViewById<CoordinatorLayout>(R.id.productListLayout), "${it.data.validationMessages!![0].message}", context)
                    } else {
                        it.data.exception?.message?.let {
                            Snackbar.show(view!!.findViewById<CoordinatorLayout>(R.id.productListLayout), it, context)
                        }
                    }

                }
                is Result.Failure -> {
                    if (it.e is HttpException) {
                        if (it.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.e is IOException) {
                        activity?.let {
                            val toast = Toast.makeText(it, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    } else {
                        activity?.let {
                            val toast = Toast.makeText(it, "Benzer Ürünler Bulunamadı", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                }
            }
        })

        // Main page handler. The spinner shows only while the list is still empty. A holiday
        // wardrobe always ends in the empty view. loadMore false marks the last page, and the
        // empty view appears only when page 0 came back empty.
        viewModel.productListResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    if (productListAdapter.itemCount == 0 && it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                    }
                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.data.succeeded && it.data.data != null && it.data.data!!.productList != null&&!isUserAtHoliday) {
                        productList = ArrayList(it.data.data?.productList!!)
                        if (productList!!.isNotEmpty()) {
                            // A refresh returns paging to page 0 and clears isLastPage before the
                            // new data replaces the list.
                            if (isRefreshing) {
                                currentPage = 0
                                isLastPage = false
                            }
                            hideEmptyView()
                            productListAdapter.setData(productList, isRefreshing, PAGETYPE.PRODUCT_LIST)
                        }
                        if (!it.data.data?.loadMore!!) {
                            isLastPage = true
                            if (currentPage == 0 && productList!!.isEmpty())
                                showEmptyView()
                        }
                        // Inserts at most one pending wardrobe card per page. With 2 cards added
                        // and 1 consumed, card index 1 is inserted and consumed becomes 2.
                        if (productListAdapter.consumedItemCount != productListAdapter.addedWardrobeCount){
                            productListAdapter.promotedWardrobe(wardrobesArrayList[productListAdapter.consumedItemCount])
                            productListAdapter.consumedItemCount++
                        }
                        if (!isPromoteCardAdded && promoteCard != null) {
                            productListAdapter.addPromoteCard(promoteCard!!, 1)
                            isPromoteCardAdded = true
                        }
                        // The end message is added only on the last page of a non-wardrobe list
                        // that is not in show-all mode, and only when the response asks for it and
                        // carries one.
                        if (it.data.data?.showEndMessage!!&&!it.data.data?.loadMore!!&&it.data.data?.endMessage!=null&&!ProductListAdapter.isWardrope&& !showAllButtonClicked) {
                            productListAdapter.addEndMessageData(it.data.data!!.endMessage!!)
                        }
                        isLoading = false
                    } else {
                        if (isUserAtHoliday) {
                            showEmptyView()
                        } else {
                            if (currentPage == 0) {
                                showEmptyView()
                            }
                            FirebaseLogUtil.event("addlisting_fail")
                        }
                    }
                    isRefreshing = false
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    isLoading = false
                    isRefreshing = false
                    if (it.e is IOException) {
                        val toast = Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        val toast = Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
        })


        // comment() stores selectedProduct before asking for the chatroom detail, and the observer
        // gets this fragment to reach it.
        viewModel.productChatroomDetailResponseResult.observe(viewLifecycleOwner, MakeBidObserver<Any>(this))

        // Result of a bid. Success closes the dialog and confirms with a snackbar, and a 401 sends
        // a sticky logout event.
        viewModel.createOfferResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                    }

                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.data.succeeded) {
                        makeBidDialog?.dismiss()
                        Snackbar.show(view!!.findViewById<CoordinatorLayout>(R.id.productListLayout), "Teklif başarıyla verildi", context, false, false)
                    } else {
                        // On rejection the bid dialog is shown again and given the first
                        // validation message, or an empty text when there is none.
                        fragmentManager?.beginTransaction()?.let {
                            makeBidDialog?.show(it, "MakeBidDialog")
                        }
                        makeBidDialog?.setError(it.data.validationMessages?.firstOrNull()?.message ?: "")
                    }
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.e is HttpException) {
                        if (it.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }

                }
            }
        })


        // newValue 1 means the product is now a favourite, which sends add events; any other value
        // sends remove events. Both use the product saved by likeProduct.
        viewModel.favouriteProductResponseResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    if (it.data.succeeded && it.data.data != null) {
                        if (it.data.data!!.newValue == 1) {
                            FirebaseLogUtil.event("favourite_product", "id", "${product?.id}")
                            var bundle = Bundle()
                            bundle.putString("Product id", "${product?.id}")
                            AppEventsLogger.newLogger(context).logEvent("Favorite Product", bundle)

                            // With notifications turned off, the warning dialog appears only when
                            // TimeUtil reports at least 3 days between now and the stored
                            // first-show date.
                            context!!.let {
                                if (!NotificationUtils.isNotificationEnabled(it)) {
                                    val date = Calendar.getInstance()
                                    val difference = TimeUtil.differencesInDays("${date.timeInMillis}", PrefUtil.getString("firstShowNotificationSettingDate", ""))
                                    if (difference >= 3) {
                                        NotificationWarningDialog(activity!!, getString(R.string.open_notification_warning)).show()
                                    }
                                }
                            }
                            EventManager.getInstance().sendAddToFavoriteEvent(product)

                        } else {
                            var bundle = Bundle()
                            bundle.putString("Product id", "${product?.id}")
                            AppEventsLogger.newLogger(context).logEvent("Remove Favorite Product", bundle)

                            FirebaseLogUtil.event("remove_favourite_product", "id", "${product?.id}")
                        }

                    }
                }
                is Result.Failure -> {
                    // A failed favourite pushes the saved product back into the adapter at the
                    // saved position.
                    productListAdapter.changeProductStatusItem(position, product!!)
                }
            }
        })

        // Handles the phone-validation check that onSocialPostClicked starts for
        // DO_PHONE_VALIDATE.
        viewModel.accountValidationStatusResult.observe(viewLifecycleOwner, ValidationObserver<Any>(this))
    }

    /**
     * After any filter is applied, profile list types fall back to the general filter message, so
     * only unfiltered profile lists show the wardrobe variant.
     */
    private fun showEmptyView() {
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
        val emptyPage = view!!.findViewById<View>(R.id.emptyPage)
        emptyPage?.gone()
    }

    /**
     * Search and general empty states share the layout; only the message changes, and the start
     * button is hidden.
     */
    private fun setEmptySearchView() {
        val emptyPage = view!!.findViewById<View>(R.id.emptyPage)
        emptyPage?.visible()
        val startSellingButton = view!!.findViewById<FollowButton>(R.id.btnStartDiscover)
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

    /**
     * A holiday wardrobe shows the holiday text and an info icon with no button. The owner gets a
     * button whose text depends on the list type, and other users see a plain empty-product
     * message. The button text !! holds because this method is reached only for types 5, 10 and
     * 11.
     */
    private fun setEmptyWardropeView() {
        val emptyPage = view!!.findViewById<View>(R.id.emptyPage)
        emptyPage?.visible()

        var emptyTextString: String? = null
        var emptyButtonTextString: String? = null

        if (isUserAtHoliday) {
            emptyTextString = getString(R.string.this_wardrobe_at_holiday)
            val followButton = view!!.findViewById<FollowButton>(R.id.btnStartDiscover)
            followButton.gone()
            val context = activity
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

    /**
     * Two paths. With applyFilter set, every filter field is reloaded from DataManager (with gaps
     * filled from the filter body) and sent through requestProducts. Without it, the current
     * request gets the paging and user keys set directly and is sent as it is, after the filter
     * label is updated.
     */
    fun loadPageData() {

        if (applyFilter && filterBody != null) {

            // Rebuilds request from the raw body so filters chosen in the dialog start from the
            // body's keys, not from the last request.
            val json = JSONObject(filterBody)
            request = Gson().fromJson(json.toString(), HashMap<String, Any>().javaClass)
        }

        if (applyFilter) {
            resetFilteredData()

            categories = DataManager.get(getString(R.string.FILTER_CATEGORIES)) ?: ""
            // These replace the list objects themselves, so chip and size code after this point
            // works on the DataManager lists.
            brands = DataManager.get(getString(R.string.FILTER_BRANDS)) as ArrayList<String>?
            prices = DataManager.get(getString(R.string.FILTER_PRICES)) as ArrayList<String>?
            colors = DataManager.get(getString(R.string.FILTER_COLORS)) as ArrayList<String>?
            subCategories = DataManager.get(getString(R.string.FILTER_SUB_CATEGORIES)) as ArrayList<String>?
            sizes = DataManager.get(getString(R.string.FILTER_SIZES)) as ArrayList<String>?
            deletedProductStatus = DataManager.get(getString(R.string.FILTER_TUKENEN)) as Int?
            condition = DataManager.get(getString(R.string.FILTER_CONDITION)) as String?
            sendOrderTypeString = DataManager.get(getString(R.string.FILTER_LISTING_ORDER_TYPE)) as String? ?: ""

            specialSelection = DataManager.get(getString(R.string.FILTER_SELECTION)) as ArrayList<String>?

            // Values from the saved filter body (parsed into request above) are used only when
            // the stored selection is null or empty; a non-empty stored selection takes priority.
            // Without a filter body, request holds the last request's own filters.
            if (filterBody != null) {
                if (request!!["SpecialSelectionIds"] != null && (specialSelection == null || specialSelection!!.isEmpty())) {
                    specialSelection!!.addAll(request!!["SpecialSelectionIds"] as ArrayList<String>)
                }
            }
            if (filterBody != null) {
                if (request!!["Categories"] != null && (categories == null || categories!!.isEmpty())) {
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
            if (filterBody != null) {
                if (request!!["SubCategories"] != null && (subCategories == null || subCategories!!.isEmpty())) {
                    subCategories!!.addAll(request!!["SubCategories"] as ArrayList<String>)
                }
            }

            // FILTER_APPLY is removed once the filter has been taken in.
            DataManager.remove(getString(R.string.FILTER_APPLY))

            productListAdapter.clearData()
            requestProducts()
        } else {
            partialResetFilteredData()
            // Paging keys for the unfiltered path: 20 items per page from the current Offset, with
            // ItemType 2 and IsFilterEnable sent as the string "true".
            request!!.put("PageSize", 20)
            request!!.put("Offset", currentPage)
            request!!.put("ItemType", 2)
            request!!.put("IsFilterEnable", "true")

            if (userNo != null)
                request!!.put("UserNo", userNo!!)

            if (FILTER_TYPE == 5)
                request!!.put("IsOperationForFavorite", "true")

            if (ListingOrderType != -1)
                request!!.put("ListingOrderType", ListingOrderType)

            if (FILTER_TYPE == 11)
                request!!.put("Status", 3)

            if (specialSelection != null && specialSelection!!.size > 0) {
                request!!.put("SpecialSelectionIds", specialSelection as ArrayList<String>)
            }

            request!!.put("platform", "android")

            calculateSelectedFilterCount()

            // For example, with three active groups the label reads "<filter label> (3)" in the
            // discount colour with the red icon; with none it shows the plain label and the empty
            // icon.
            if (filterCount != 0) {
                view!!.findViewById<TextView>(R.id.tv_filter_label).text = java.lang.String.format("%s (%s)", getString(R.string.filter_label_text), filterCount.toString())
                view!!.findViewById<TextView>(R.id.tv_filter_label).setTextColor(ContextCompat.getColor(activity!!, R.color.discount_text))
                view!!.findViewById<ImageView>(R.id.iv_filter_image).setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.filtrele_red))
                filterCount = 0
            } else {
                view!!.findViewById<TextView>(R.id.tv_filter_label).text = getString(R.string.filter_label_text)
                view!!.findViewById<TextView>(R.id.tv_filter_label).setTextColor(ContextCompat.getColor(activity!!, R.color.filter_label_empty_color))
                view!!.findViewById<ImageView>(R.id.iv_filter_image).setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.filtrele_empty))
            }

            if (filterBody != null) {
                val json = JSONObject(filterBody)
                try {
                    val jsonArray = json.getJSONArray("RootCategoryId")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        json.put("RootCategoryId", jsonArray.get(0))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                request = Gson().fromJson(json.toString(), HashMap<String, Any>().javaClass)
            } else {

                // Only without a filter body: a set genderMode wins, otherwise the app-wide gender
                // mode is sent.
                if (genderMode != "0")
                    request!!.put("RootCategoryId", genderMode.toInt())
                else
                    request!!.put("RootCategoryId", PrefUtil.getApplicationGenderMode()!!)

            }

            view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
            Log.d("request Json no filter:", Gson().toJson(request!!))
            isLoading = true
            viewModel.getProductsByTypeAndPage(request!!)
        }
    }

    /**
     * Menu index maps to order type as 0→3, 1→1, 2→2, 3→4 and 4→5, and each choice reloads at
     * once. Index 5 only closes the dialog and leaves ListingOrderType as it was. The sort label
     * and the "10" chip are updated after every choice.
     */
    private fun showSortDialog() {

        val builder = AlertDialog.Builder(activity)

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
                5 -> {
                    values["ListingOrderType"] = "Sort Cancel"
                    adSortDialog!!.cancel()
                }

            }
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

    /**
     * The "10" chip is selected exactly when the order type is 5, so picking that order from the
     * menu checks the chip and any other order clears it.
     */
    private fun checkSmartFilterOrderType() {
        fastFilters.forEach {
            if (it.value == "10" && ListingOrderType == 5) {
                it.isSelected = true
            } else if (it.value == "10" && ListingOrderType != 5) {
                it.isSelected = false
            }
        }
        productPriceListAdapter.updateSelectionStatus()
    }

    /**
     * Clears the sort order only when DataManager holds "is_sorted" = false; a missing entry keeps
     * the current order.
     */
    fun resetFilteredData() {
        currentPage = 0

        if (DataManager.get<Boolean>("is_sorted") != null) {
            val isSorted: Boolean = DataManager.get<Boolean>("is_sorted")!!
            if (!isSorted) {
                ListingOrderType = -1
            }
        }
    }

    fun partialResetFilteredData() {
        currentPage = 0
        productListAdapter.clearData()
    }

    /**
     * Writes every filter field into request and sends it. A filter list whose first entry is "0"
     * (categories "0" as a whole) is not written, and an empty or null one removes its key. The
     * adapter is cleared and Offset reset first, so the response replaces the list.
     */
    fun requestProducts() {

        partialResetFilteredData()

        searchText?.let { text ->
            if (text.trim { it <= ' ' } != "") {
                request!!.put("SearchKey", text)
            }
        }

        if (!subCategories.isNullOrEmpty() && subCategories!!.size > 0) {
            if (this.subCategories?.get(0) != "0") {
                request!!.put("SubCategories", subCategories!!)
            }
        } else {
            request!!.remove("SubCategories")
        }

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

        // Sizes and prices have no "0" check, so a sizes list ending in the "0" added by the
        // my-sizes observer is sent as it is.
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
        request!!.put("Offset", currentPage)
        request!!.put("ItemType", 2)
        request!!.put("IsFilterEnable", "true")
        if (ListingOrderType != -1) {
            request!!.put("ListingOrderType", ListingOrderType)
        } else {
            request!!.remove("ListingOrderType")
        }

        userNo?.let { user ->
            request!!.put("UserNo", user)
        }
        if (FILTER_TYPE == 5) {
            request!!.put("IsOperationForFavorite", "true")
        }
        // A deleted-status filter of 1 uses the lowercase key "status", while user list type 11
        // uses "Status" = 3.
        if (deletedProductStatus == 1) {
            request!!.put("status", 1)
        }
        if (FILTER_TYPE == 11) {
            request!!.put("Status", 3)
        }

        request!!.put("platform", "android")
        // The count decides the label text, colour and icon below.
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
        isProductPriceFilter = false
        val gson = Gson()
        Log.d("request Json:", gson.toJson(request!!))

      // The root category comes from the filter dialog's gender mode when it differs from the
      // app-wide one, so genderMode is not used on this path.
      if(FilterFragment.appUpdatedFilterGenderMode == PrefUtil.getApplicationGenderMode())
        request!!.put("RootCategoryId", PrefUtil.getApplicationGenderMode()!!)
      else
          request!!.put("RootCategoryId", FilterFragment.appUpdatedFilterGenderMode!!)

      viewModel.getProductsByTypeAndPage(request!!)

    }

    /**
     * The host receives show/hide calls for its follow button as the list scrolls past the top.
     */
    fun setVisibilityStateChangeListener(visibilityStateChangeListener: VisibilityStateChangeListener) {
        this.visibilityStateChangeListener = visibilityStateChangeListener
    }

    /**
     * homeActivity is set only for a HomeActivity host; with any other host the bottom navigation
     * animation, the wallet banner setup and the show-all deep link do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    /**
     * Counts filter groups, not values, so a group counts once whatever its size. For categories
     * "5", brands ["0"], sizes ["3", "0"] and condition "1" the count is 3.
     */
    private fun calculateSelectedFilterCount() {
        filterCount = 0
        categories?.let {
            if (it.isNotEmpty() && it != "0")
                filterCount++
        }
        brands?.let {
            if (it.isNotEmpty() && it[0] != "0") filterCount++
        }
        prices?.let {
            if (it.isNotEmpty()) filterCount++
        }
        colors?.let {
            if (it.isNotEmpty() && it[0] != "0") filterCount++
        }
        condition?.let {
            if (it.trim { ch -> ch <= ' ' } != "") filterCount++
        }
        subCategories?.let {
            if (it.isNotEmpty() && it[0] != "0") filterCount++
        }
        sizes?.let {
            if (it.isNotEmpty()) filterCount++
        }

        deletedProductStatus?.let{
            if(deletedProductStatus == 1) filterCount++
        }

        specialSelection?.let {
            if (it.isNotEmpty()) filterCount++
        }
    }



    /**
     * Saves the position and product for the favourite observer and onActivityResult. A logged-out
     * user is sent to the showcase screen with request code 5555 and landing action LIKE, and
     * onActivityResult finishes the like after login.
     */
    override fun likeProduct(product: Product?, position: Int) {
        this.position = position
        this.product = product

        if (!isLoggedUser()) {
            isFromSplash = false
            landingAction = LandingActions.LIKE
            val intent = context!!.intentFor<ShowcaseActivity>()
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivityForResult(intent, 5555)
            return
        }
        viewModel.favouriteProduct(product!!.id!!)

    }

    /**
     * The thumbnail is handed to ProductDetailActivity through its static setter before the
     * activity starts.
     */
    override fun postClicked(product: Product) {
        ProductDetailActivity.setThumburl(product.productBitmap)
        val intent = Intent(activity, ProductDetailActivity::class.java)
        intent.putExtra("ProductId", product.id)
        startActivity(intent)
    }

    override fun onEditClicked(product: Product, position: Int) {
        showEditDialog(product, position)
    }

    /**
     * selectedProduct must be set before the request, because the bid observer reads it when the
     * chatroom detail arrives.
     */
    override fun comment(product: Product) {
        selectedProduct = product
        viewModel.getProductChatroomDetail(product.id!!)
    }

    /**
     * The saved position is where the similar-products observer inserts the results.
     */
    override fun similarProduct(product: Product, position: Int) {
        this.position = position
        this.product = product
        createSimilarProductRequest(product)
    }

    private fun createSimilarProductRequest(product: Product) {
        viewModel.getSimilarProducts(product.id!!.toLong())
    }

    /**
     * LoginManager decides the next step: login, phone validation, or the action itself. For the
     * action, a one-item feed list built from this product is put into DataManager under
     * "social_product_list" before the post screen opens; a non-numeric favCount becomes null
     * there.
     */
    override fun onSocialPostClicked(product: Product, position: Int) {
        selectedProductForSocial = product
        LoginManager(context!!).startValidations {
            when (it) {
                LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> startActivity(context!!.intentFor<ShowcaseActivity>())
                LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> {
                }
                LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> viewModel.getAccountValidationStatus()
                LoginManager.ACTION_TYPE.TAKE_ACTION -> {
                    DataManager.put("social_product_list", mutableListOf(ActivityFeedProduct(product.id!!, product.imageList?.firstOrNull()?.thumbnailLink, product.sellPrice.toDouble(), product.brandText, product.subCategoryName, product.favCount?.toIntOrNull(), product.discount.toDouble())))
                    CreatePostActivity.start(context!!, true)
                }
            }
        }
    }

    /**
     * Moves to the next page; page 1 becomes page 2 and is sent as Offset 2. Non-wardrobe lists
     * first ask for discovery users, and that observer then requests the products. Wardrobe lists
     * request products directly with the matching root category.
     */
    private fun loadMoreItems() {
        isLoading = true
        currentPage++
        request!!["Offset"] = currentPage
        Log.d("request Json:", Gson().toJson(request))
        if(! isWardrope){
            viewModel.getListingDiscoveryUser( "$currentPage")
        }else  if(genderMode!! != "0"){
            request?.let { it["RootCategoryId"] = genderMode!!.toInt() }
            request?.let { viewModel.getProductsByTypeAndPage(it) }
        }else {
            request?.let { it["RootCategoryId"] = PrefUtil.getApplicationGenderMode()!! }
            request?.let { viewModel.getProductsByTypeAndPage(it) }
        }
    }
}
