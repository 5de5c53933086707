package com.fendetra.modacruzv3.pages.productlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp.Companion.LandingActions
import com.fendetra.modacruzv3.core.application.CoreApp.Companion.fromSplash
import com.fendetra.modacruzv3.core.application.CoreApp.Companion.isLoggedUser
import com.fendetra.modacruzv3.core.application.CoreApp.Companion.landingAction
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListAdapter.Companion.isWardrope
import com.fendetra.modacruzv3.pages.productlist.ioc.ProductListComponent
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModel
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import org.jetbrains.anko.intentFor

class ProductListFragment : DialogFragment(), ProductListAdapter.ProductListInteractor, FilterFragment.ApplyFilterListener,
    ProductPriceListAdapter.ProductFilterPriceItemInteractor, WardrobeProductsAdapter.WardrobeProductsInteractor,
    CVSuggestedWardrop.FollowClickedListener {

    /**
     * The type numbers are not contiguous and are stored by value, so renumbering changes what
     * existing callers pass.
     */
    enum class PAGETYPE(val type: Int) {
        PRODUCT_LIST(0),
        PRODUCT_FILTER_LIST(3),
        PRODUCT_LIST_WITHOUT_PRICES(4),
        MY_WARDROBE(5),
        SOLD(6)
    }

    private lateinit var componentDelegate : Lazy<ProductListComponent>
    private val component: ProductListComponent by componentDelegate

    private lateinit var viewModelDelegate : Lazy<ProductListViewModel>

    internal val viewModel: ProductListViewModel by viewModelDelegate

    private var categories: String? = null
    private var brands: ArrayList<String>? = null
    private var prices: ArrayList<String>? = null
    private var colors: ArrayList<String>? = null
    private var condition: String? = null
    private var deletedProductStatus: Int? = null
    private var subCategories: ArrayList<String>? = null
    private var sizes: ArrayList<String>? = null
    private var specialSelection: ArrayList<String>? = null
    private var genderMode: String? = null
    private var homeActivity: HomeActivity? = null



    private var isLoading: Boolean = false
    private var currentPage = 0
    private var position: Int = 0

    private var request: HashMap<String, Any?>? = null
    private var product: Product? = null

    private var filterCount: Int = 0

    private var isUserAtHoliday: Boolean = false

    companion object {
        var shouldNotRequest = true
        var showAllButtonClicked = false
        fun newInstance(args: Bundle, request: HashMap<String, Any?>, type: PAGETYPE): ProductListFragment {
            val fragment = ProductListFragment().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            }

            val gson = GsonBuilder().create()
            // The request map travels through the arguments as a JSON string, so every value in it
            // must be serialisable by Gson.
            val jsonMyType = gson.toJson(request)
            args.putSerializable("type", type)
            args.putString("request", jsonMyType)
            fragment.arguments = args
            return fragment
        }


        /**
         * Same as the other newInstance, but the holiday flag is written only when non-null, so a
         * reader of the arguments sees a missing key instead of false.
         */
        fun newInstance(args: Bundle, request: HashMap<String, Any?>, type: PAGETYPE,isUserAtHoliday:Boolean?): ProductListFragment {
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

    private var visibilityStateChangeListener: VisibilityStateChangeListener? = null
    var visibleThreshold = 0
    internal var selectedProduct: Product? = null
    internal var selectedProductForSocial: Product? = null

    fun setVisibilityStateChangeListener(visibilityStateChangeListener: VisibilityStateChangeListener) {
        this.visibilityStateChangeListener = visibilityStateChangeListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    private fun calculateSelectedFilterCount() {
        // The count is rebuilt from scratch each call, adding at most one per filter group no
        // matter how many values that group holds.
        filterCount = 0
        categories?.let {
            // A lone "0" category, or a list whose first entry is "0", stands for no selection and
            // is not counted, while any non-empty price, size or special selection list counts
            // once. Example: brands ["0"], sizes ["M","L"] and condition " " give a count of 1.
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
            // Trimming every character at or below a space means a condition made only of
            // whitespace or control characters does not count.
            if (it.trim { ch -> ch <= ' ' } != "") filterCount++
        }
        subCategories?.let {
            if (it.isNotEmpty() && it[0] != "0") filterCount++
        }
        sizes?.let {
            if (it.isNotEmpty()) filterCount++
        }

        // Only a status of exactly 1 counts as a filter; null or any other value adds nothing.
        deletedProductStatus?.let{
            if(deletedProductStatus == 1) filterCount++
        }

        specialSelection?.let {
            if (it.isNotEmpty()) filterCount++
        }
    }



    override fun likeProduct(product: Product?, position: Int) {
        this.position = position
        this.product = product

        // A guest is sent to the showcase screen with the LIKE landing action instead of liking;
        // the product and position are kept first so the like can be completed when request code
        // 5555 returns.
        if (!isLoggedUser()) {
            fromSplash = false
            landingAction = LandingActions.LIKE
            val intent = context!!.intentFor<ShowcaseActivity>()
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivityForResult(intent, 5555)
            return
        }
        // The product and its id must be non-null once the user is logged in, or the !! throws.
        viewModel.favouriteProduct(product!!.id!!)

    }

    override fun postClicked(product: Product) {
        ProductDetailActivity.setThumburl(product.productBitmap)
        val intent = Intent(activity, ProductDetailActivity::class.java)
        intent.putExtra("ProductId", product.id)
        startActivity(intent)
    }

    override fun onEditClicked(product: Product, position: Int) {
        showEditDialog(product, position)
    }

    override fun comment(product: Product) {
        selectedProduct = product
        viewModel.getProductChatroomDetail(product.id!!)
    }

    override fun similarProduct(product: Product, position: Int) {
        this.position = position
        this.product = product
        createSimilarProductRequest(product)
    }

    private fun createSimilarProductRequest(product: Product) {
        viewModel.getSimilarProducts(product.id!!)
    }

    override fun onSocialPostClicked(product: Product, position: Int) {
        selectedProductForSocial = product
        LoginManager(context!!).startValidations {
            when (it) {
                LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> startActivity(context!!.intentFor<ShowcaseActivity>())
                LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> {
                }
                LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> viewModel.getAccountValidationStatus()
                LoginManager.ACTION_TYPE.TAKE_ACTION -> {
                    // The product is handed to the post screen through DataManager under
                    // "social_product_list" as a one-item list; its first image thumbnail is
                    // optional, and price and discount must convert to Double.
                    DataManager.put("social_product_list", mutableListOf(ActivityFeedProduct(product.id!!, product.imageList?.firstOrNull()?.thumbnailLink, product.sellPrice.toDouble(), product.brandText, product.subCategoryName, product.favCount?.toIntOrNull(), product.discount.toDouble())))
                    CreatePostActivity.start(context!!, true)
                }
            }
        }
    }

    private fun loadMoreItems() {
        // isLoading is set here so a scroll listener can skip further pages until a response
        // arrives; nothing in this method clears it.
        isLoading = true
        currentPage++
        request!!["Offset"] = currentPage
        Log.d("request Json:", Gson().toJson(request))
        // Outside wardrobe mode the stored request map is not sent; only the page number goes to
        // the discovery listing call, though Offset has still been written into the map.
        if(! isWardrope()){
            viewModel.getListingDiscoveryUser( "$currentPage")
        }else  if(genderMode!! != "0"){
            request?.let { it["RootCategoryId"] = genderMode!!.toInt() }
            request?.let { viewModel.getProductsByTypeAndPage(it) }
        }else {
            // A genderMode of "0" falls back to the application-wide gender mode stored in
            // preferences.
            request?.let { it["RootCategoryId"] = PrefUtil.getApplicationGenderMode()!! }
            request?.let { viewModel.getProductsByTypeAndPage(it) }
        }
    }
}
