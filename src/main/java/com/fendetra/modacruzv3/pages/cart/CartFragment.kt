/*
 * Shows the signed-in user's basket as a fragment or dialog, loading it through CartViewModel and
 * redrawing the page whenever a LiveData result arrives. onViewCreated injects dependencies,
 * registers every observer in initViewModel and then requests the basket, while guests are sent to
 * ShowcaseActivity instead. A non-empty basket fills CartAdapter and the total price; an empty one
 * fetches the user's favourites into a horizontal list. Deleting an item or adding a favourite
 * reloads the basket through its observer, while coupon removal and applied coupons redraw
 * directly with createCart. Every observer shares the pbCartLoading progress bar.
 */
package com.fendetra.modacruzv3.pages.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.productbasket.BasketItem
import com.fendetra.modacruzv3.data.model.productbasket.ProductBasketData
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModel
import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.BasketProductListAdapter
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.longToast
import org.jetbrains.anko.toast
import java.io.IOException
import javax.inject.Inject

/**
 * Receives item callbacks from both list adapters and the coupon dialog, so each user action in
 * the lists ends up in one of the override methods below.
 */
class CartFragment : DialogFragment(), CartAdapter.ProductListInteractor, BasketProductListAdapter.ProductListInteractor, CouponDialogFragment.CouponInteractor {

    /**
     * Built lazily from the host activity, so it needs an attached fragment; it is first used by
     * component.inject in onViewCreated.
     */
    private val component by lazy { ComponentManager.cartComponent(activity!!) }
    /**
     * Shared by every getUserFavorite call, which overwrites the same keys each time rather than
     * building a new map.
     */
    private val request = HashMap<String, Any>()
    private var clickedBasketProduct: Product? = null
    /**
     * Exactly one of homeActivity and productDetailActivity is set in onAttach; the my_special
     * click uses them to choose how to navigate home.
     */
    private var homeActivity: HomeActivity? = null
    private var listener: CartStatusInteractor? = null
    private var selectedProductId: Int = 0
    private var productDetailActivity: Activity? = null


    /**
     * These injected fields are filled by component.inject in onViewCreated and must not be read
     * before it runs.
     */
    @Inject
    lateinit var cartAdapter: CartAdapter

    @Inject
    lateinit var viewModelFactory: CartViewModelFactory

    @Inject
    lateinit var productListAdapter: BasketProductListAdapter

    /**
     * Lazy and built from viewModelFactory, so the first access must come after injection;
     * initViewModel is called only after inject for this reason.
     */
    private val viewModel: CartViewModel by lazy {
        ViewModelProviders.of(
                this,
                viewModelFactory
        )[CartViewModel::class.java]
    }

    fun setListener(listener: CartStatusInteractor) {
        this.listener = listener
    }

    /**
     * Any host that is not HomeActivity is cast to ProductDetailActivity, so a third kind of host
     * throws ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
       if(context is HomeActivity){
          homeActivity=context
       }else{
        productDetailActivity=context as ProductDetailActivity
       }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    /**
     * Order matters: inject first so the lazy viewModel finds its factory, then register
     * observers, and only then request the basket so its result is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component.inject(this)

        FirebaseLogUtil.event("alt_tab_sepetim")

        initViewModel()

       // FROM_VIEWPAGER true hides the back arrow; false shows it and hides the bottom navigation
       // spacer. Without arguments neither branch runs and the layout defaults stay.
       arguments?.let {
           if(it.getBoolean(HomeFragment.FROM_VIEWPAGER)){
               requireView().findViewById<ImageView>(R.id.basketBack).visibility = View.GONE
           }else{
               requireView().findViewById<ImageView>(R.id.basketBack).visibility = View.VISIBLE
               requireView().findViewById<View>(R.id.bottomNavigationHeight).visibility = View.GONE
           }
       }

        // The interactor is set before the adapter is attached so clicks and deletes reach this
        // fragment.
        cartAdapter.interactor = this
        requireView().findViewById<RecyclerView>(R.id.basketRecycler).layoutManager = LinearLayoutManager(
                context!!
        )
        requireView().findViewById<RecyclerView>(R.id.basketRecycler).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.basketRecycler).adapter = cartAdapter

        //Set the favorite product adapter
        val divider = DividerItemDecoration(
                context,
                DividerItemDecoration.HORIZONTAL
        )
        // The divider drawable must exist; a null result throws at the !! below.
        val drawable = ContextCompat.getDrawable(
                context!!,
                R.drawable.divider
        )
        divider.setDrawable(drawable!!)

        //Set the favorite product adapter
        val layoutManager = LinearLayoutManager(context!!)
        // Favourites scroll sideways, matching the HORIZONTAL divider built above.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.favProductList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.favProductList).addItemDecoration(divider)
        requireView().findViewById<RecyclerView>(R.id.favProductList).setHasFixedSize(true)
        productListAdapter.interactor = this
        requireView().findViewById<RecyclerView>(R.id.favProductList).adapter = productListAdapter



        // From a product detail host this restarts HomeActivity in a cleared task and finishes the
        // current activity; inside HomeActivity it only switches to the home fragment.
        requireView().findViewById<RelativeLayout>(R.id.my_special).setOnClickListener{
            if(productDetailActivity != null) {
                activity!!.startActivity(
                    activity!!.intentFor<HomeActivity>().clearTask().clearTop()
                )
                activity!!.finish()
            }
            if(homeActivity!=null){
                HomeFragment.openHomeFragment()
            }
        }



        // Guests go to ShowcaseActivity with the landing page set to the cart and isFromSplash
        // cleared, and return before any basket request; the observers are already registered but
        // receive nothing.
        if (!CoreApp.isLoggedUser()) {
            activity!!.startActivity(
                    activity!!.intentFor<ShowcaseActivity>().clearTask().clearTop()
            )
            activity!!.finish()

            CoreApp.isFromSplash = false
            CoreApp.landingPage = HomeActivity.LANDING_CART

            return
        }

        // The result arrives in the userBasketResult observer, which draws the page and hides the
        // loader.
        viewModel.getUserBasket()


    }

    /**
     * Requests the first page of 20 favourites. Needs a non-null CoreApp.user_ and a non-null
     * gender mode, otherwise the !! throws; the result arrives in productListResult.
     */
    private fun getUserFavorite() {
        request["PageSize"] = 20
        request["Offset"] = 0
        request["ItemType"] = 2
        request["UserNo"] = "${CoreApp.user_!!.accountId}"
        request["IsOperationForFavorite"] = "true"
        request["platform"] = "android"
        request["RootCategoryId"] = PrefUtil.getApplicationGenderMode()!!

        viewModel.getFavouriteProducts(request)
    }

    /**
     * basketItems must be non-null. With items the cart is drawn and the favourites strip is
     * hidden and cleared; with none the empty screen is shown and favourites are fetched to fill
     * it.
     */
    private fun drawCartPage(productBasketData: ProductBasketData) {
        if (productBasketData.basketItems!!.isNotEmpty()) {
            //populate data
            createCart(productBasketData)
            requireView().findViewById<RecyclerView>(R.id.favProductList).visibility =View.GONE
            productListAdapter.clearData()
            requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.basketAmount).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.emptyScreen).visibility = View.GONE
        } else {
            getUserFavorite()
            requireView().findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.basketAmount).visibility = View.GONE
            requireView().findViewById<View>(R.id.emptyScreen).visibility = View.VISIBLE
        }

        // The banner is shown only for non-empty campaign text, and nothing in this method hides
        // it again, so it stays visible across later redraws.
        if (productBasketData.campaignText!=null&&productBasketData.campaignText!!.isNotEmpty()){
            requireView().findViewById<LinearLayout>(R.id.campaignBanner).visibility = View.VISIBLE
        }
    }

    /**
     * Every observer uses the fragment as lifecycle owner, so results are delivered only while the
     * fragment is active and stop once it is destroyed.
     */
    private fun initViewModel() {
        viewModel.userBasketResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // Progress only shows the loader; it is hidden by the Success or Failure
                    // branch.
                    if (result.loading) showLoading() // Display progressbar
                }
                is Result.Success -> {
                    // An unsuccessful response or null data skips drawing, but the loader is still
                    // hidden below.
                    if (result.data.succeeded && result.data.data != null) {
                        //populate data
                        val productBasketData = result.data.data
                        drawCartPage(productBasketData!!)
                        // The badge count is the number of basket lines; for example 3 items set
                        // basketCount to 3.
                        updateBasketCount(result.data.data!!.basketItems!!.size)
                        EventManager.getInstance().sendCartEvent(result.data)
                    }
                    hideLoading() // hide progresbar
                }
                is Result.Failure -> {
                    hideLoading() // hide progresbar

                    // Network errors get a long toast asking for a connection; every other error
                    // gets a short retry toast.
                    if (result.e is IOException) {      //internet problem
                        context!!.longToast(R.string.need_internet_posts)
                    } else {                   // another problem
                        context!!.toast(R.string.failed_post_try_again)
                    }
                }
            }
        })

        // A successful delete reloads the basket, whose result redraws the page and hides the loader.
        viewModel.deleteProductFromBasket.observe(this, Observer { result ->

            when (result) {
                is Result.Progress -> {
                    if (result.loading) showLoading() // Display progressbar
                }
                is Result.Success -> {
                    // The loader stays visible here; the basket reload's Success branch hides it.
                    viewModel.getUserBasket()
                }
                is Result.Failure -> {
                    hideLoading() // hide progresbar

                    if (result.e is IOException) {      //internet problem
                        context!!.longToast(R.string.need_internet_posts)
                    } else {                   // another problem
                        context!!.toast(R.string.failed_post_try_again)
                    }
                }
            }
        })

        // Favourites use the same pbCartLoading bar directly rather than showLoading and
        // hideLoading.
        viewModel.productListResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading) requireView().findViewById<ProgressBar>(R.id.pbCartLoading).visibility = View.VISIBLE // Display progressbar
                }
                is Result.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.pbCartLoading).visibility = View.GONE
                    if (result.data.succeeded && result.data.data != null) {
                        //populate data

                        if (result.data.data!!.productList != null) {
                            val favoriteProductList = result.data.data!!.productList
                            // The strip becomes visible only when a product list came back; an
                            // unsuccessful response leaves it hidden.
                            requireView().findViewById<RecyclerView>(R.id.favProductList).visibility = View.VISIBLE
                            productListAdapter.setData(favoriteProductList)

                        }

                    }
                }
                is Result.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.pbCartLoading).visibility = View.GONE

                    if (result.e is IOException) {      //internet problem
                        // Unlike the other observers, this network error message uses a short
                        // toast.
                        context!!.toast(R.string.need_internet_posts)
                    } else {                   // another problem
                        context!!.toast(R.string.failed_product_try_again)
                    }
                }
            }
        })


            // Adding a favourite to the basket shows the loader; Success reloads the basket, whose
            // observer redraws the page and hides it.
            viewModel.addProductToBasketResult.observe(this, Observer { result ->
                when (result) {
                    is Result.Progress -> {
                        if (result.loading) requireView().findViewById<ProgressBar>(
                                R.id.pbCartLoading
                        ).visibility =
                                View.VISIBLE
                    }
                    is Result.Success -> {
                        viewModel.getUserBasket()
                    }
                    is Result.Failure -> {
                        hideLoading() // hide progresbar

                        if (result.e is IOException) {      //internet problem
                            context!!.longToast(R.string.need_internet_posts)
                        } else {                   // another problem
                            context!!.toast(R.string.failed_post_try_again)
                        }
                    }
                }
            })


        viewModel.removeCouponResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading) requireView().findViewById<ProgressBar>(R.id.pbCartLoading).visibility = View.VISIBLE // Display progressbar
                }
                is Result.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.pbCartLoading).visibility = View.GONE
                    // The validation message is shown only when the call failed, data is present
                    // and messages exist. Every other case with data, including success, redraws
                    // the cart.
                    if (!result.data.succeeded && result.data.data != null && result.data.hasValidationMessages) {


                        // Shows only the first validation message; the list must contain at least
                        // one message with a non-null text.
                        context!!.longToast(result.data.validationMessages!![0].message!!)

                    } else if (result.data.data != null) {

                        // Calls createCart rather than drawCartPage, so the empty-screen and
                        // favourites visibility is left as it was.
                        createCart(result.data.data!!)

                    }
                }
                is Result.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.pbCartLoading).visibility = View.GONE

                    if (result.e is IOException) {      //internet problem
                        context!!.longToast(R.string.need_internet_posts)
                    } else {                   // another problem
                        context!!.toast(R.string.failed_post_try_again)
                    }
                }
            }
        })

    }


    /**
     * Only logged-in users get a stored count, and the badge is refreshed only when the host is
     * HomeActivity.
     */
    private fun updateBasketCount(itemCount: Int) {
        if (CoreApp.isLoggedUser()) {
            CoreApp.user_!!.basketCount = itemCount
         homeActivity?.updateCartBadgeCount()
        }
    }

    /**
     * Called for every redraw of a non-empty basket, for coupon removal and for applied coupons.
     * Each call replaces the two click listeners, so basketBack only responds once a cart has been
     * drawn.
     */
    private fun createCart(basket: ProductBasketData) {

        cartAdapter.setData(basket.basketItems)
        requireView().findViewById<TextView>(R.id.basketTotalPrice).setText(basket.totalPrice)

        // A non-null but empty campaign text still makes tvCampaign visible, here with no text.
        if (basket.campaignText!=null){
            requireView().findViewById<TextView>(R.id.tvCampaign).text = basket.campaignText
            requireView().findViewById<TextView>(R.id.tvCampaign).visibility = View.VISIBLE
        }

        requireView().findViewById<RelativeLayout>(R.id.basketConfirm).setOnClickListener {
            // Opens the payment page as a dialog through the fragment's manager, which must be
            // non-null at click time.
            val fragmentTransaction = fragmentManager!!.beginTransaction()
            val webFragment = PaymentWebFragment.newInstance(false)
            webFragment.show(fragmentTransaction, "payment")
        }

        requireView().findViewById<ImageView>(R.id.basketBack).setOnClickListener {
            dismiss()

        }

    }


    // Adds the clicked product to the user's basket
    override fun basketClicked(product: Product) {
        val map = HashMap<String, Any>()
        clickedBasketProduct = product
        map["productId"] = product.id!!.toString()
        // The product must have an id. A successful add reloads the basket, which redraws the page
        // and hides the loader.
        viewModel.addProductToBasket(BasketRequest(product.id!!))
    }

    companion object {

        /**
         * The flag stored here is read in onViewCreated to decide whether the back arrow or the
         * bottom spacer is shown.
         */
        fun newInstance(fromPager:Boolean): CartFragment {
            val args = Bundle()
            args.putBoolean(HomeFragment.FROM_VIEWPAGER, fromPager)
            val fragment = CartFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Opens the product detail screen for a favourite, passing its id under the "ProductId" extra.
     */
    override fun favItemClicked(product: Product) {
        val intent = Intent(
                activity,
                ProductDetailActivity::class.java
        )
        intent.putExtra("ProductId", product.id)
        startActivity(intent)
    }

    /**
     * Same as favItemClicked, but the id comes from the basket line's productId.
     */
    override fun cartItemClicked(productItem: BasketItem) {
        val intent = Intent(
                activity,
                ProductDetailActivity::class.java
        )
        intent.putExtra("ProductId", productItem.productId)
        startActivity(intent)
    }

    /**
     * productId must be non-null. The deleteProductFromBasket observer reloads the basket on
     * success, and that reload redraws the page.
     */
    override fun deleteItem(productItem: BasketItem) {
        selectedProductId = productItem.productId!!
        val map = HashMap<String, Any>()
        map["productId"] = productItem.productId!!.toString()
        viewModel.deleteProductFromUserBasket(BasketRequest(productItem.productId!!))
    }

    /**
     * The dialog reports an applied coupon back through appliedCouponCode; it is shown only while
     * a fragment manager is available.
     */
    override fun addCoupon(productItem: BasketItem) {
        val couponDialogFragment = CouponDialogFragment.newInstance(productItem)
        couponDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        couponDialogFragment.setListener(this)
        fragmentManager?.let { couponDialogFragment.show(it, "Coupon") }
    }

    /**
     * Both loader helpers call requireView, so they throw if called before the view exists or
     * after it is destroyed.
     */
    fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.pbCartLoading).visibility = View.VISIBLE
    }

    fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.pbCartLoading).visibility = View.GONE

    }

    /**
     * Redraws the totals and list from the basket data that the coupon dialog returned, without
     * another request.
     */
    override fun appliedCouponCode(basketData: ProductBasketData) {
        createCart(basketData)

    }

    /**
     * promotionCode must be non-null; a null productId would be sent as the text "null". The
     * response is handled by the removeCouponResult observer.
     */
    override fun removeCoupon(productItem: BasketItem) {
        val map = HashMap<String, String>()
        map["productId"] = productItem.productId.toString()
        map["promotionCode"] = productItem.promotionCode!!
        viewModel.removeCoupons(map)
    }

   /**
    * Callback type stored by setListener; onDeleteFromCart receives the removed product's id.
    */
   interface CartStatusInteractor{
       fun onAddToCart()
       fun onDeleteFromCart(productId:Int)
   }
}
