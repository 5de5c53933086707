/*
 * Shows the signed-in user's buy orders in a paged list inside a dialog and routes item actions to
 * other screens. After the view is created, the injected component supplies the adapter, layout
 * manager and view-model factory, then the first page is requested. Each later page is requested
 * by the scroll listener. Results come back through one observer that toggles the spinner and
 * empty view, appends data through the adapter and updates the isLoading and isLastPage flags that
 * gate the next request. The adapter calls back into this fragment for opening, rating and
 * cargo-tracking actions.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.view.DividerItemDecoration
import com.fendetra.modacruzv3.data.model.settingsorders.OrderSetting
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc.BuyOrderModule
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.viewmodel.BuyOrderViewModel
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.viewmodel.BuyOrderViewModelFactory
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.OrderDetailPagerActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import java.io.IOException
import javax.inject.Inject

class BuyOrderDialogFragment : DialogFragment(), BuyOrderListAdapter.BuyProductItemInteractor {
    private var rvOrders: RecyclerView? = null
    private var verticalScroll: Int = 0
    /**
     * A page holding fewer rows than this is taken as the last one.
     */
    private val PAGE_SIZE = 20
    private var currentPage: Int = 0
    /**
     * Starts true so scrolling cannot trigger a second request before the first result arrives; it
     * is cleared on failure or on a successful response.
     */
    private var isLoading: Boolean = true
    /**
     * Once set, no further pages are requested for the life of this fragment.
     */
    private var isLastPage: Boolean = false
    private var Offset: Int = 0

    /**
     * How many rows before the end of the list the next page is fetched.
     */
    var visibleThreshold = 5

    @Inject lateinit var viewModelFactory: BuyOrderViewModelFactory

    @Inject
    lateinit var scheduler: Scheduler
    @Inject
    lateinit var rvBuyAdapter: BuyOrderListAdapter

    @Inject
    lateinit var rvLayoutManager: LinearLayoutManager
    /**
     * Lazy because viewModelFactory is only set by injection; it must not be read before
     * component.injector runs.
     */
    private val viewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(BuyOrderViewModel::class.java)
    }
    private val component by lazy {
        ComponentManager.buyOrderComponent(
            BuyOrderModule(
                this
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first: every lateinit field used below throws if read before this
        // call.
        component.injector(this)
        rvBuyAdapter.interactor = this
        rvOrders = view.findViewById(R.id.rvOrders)
        rvOrders!!.adapter = rvBuyAdapter
        rvOrders!!.setHasFixedSize(true)
        rvOrders!!.addItemDecoration(DividerItemDecoration(context!!))
        rvOrders!!.addOnScrollListener(recyclerViewOnScrollListener)
        rvOrders!!.layoutManager = rvLayoutManager
        // The first request sends Offset, which stays 0, while later pages send currentPage
        // starting at 1.
        viewModel.getBuyOrder(OrderRequest("1", Offset.toString()))
        observeViewModel()

    }

    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            super.onScrolled(recyclerView, dx, dy)

            verticalScroll = dy

            // childCount is the number of rows attached on screen, and itemCount is everything the
            // adapter currently holds.
            val visibleItemCount = rvLayoutManager.childCount
            val totalItemCount = rvLayoutManager.itemCount
            val firstVisibleItemPosition = rvLayoutManager.findFirstVisibleItemPosition()

            // Request the next page once the list is scrolled within visibleThreshold items of its end
            if (!isLastPage && !isLoading && totalItemCount - visibleItemCount <= firstVisibleItemPosition + visibleThreshold) {
                loadMoreItems()
            }
        }
    }

    private fun loadMoreItems() {
        // Set before the request so further scroll events do nothing until a result arrives.
        isLoading = true
        currentPage += 1
        viewModel.getBuyOrder(OrderRequest("1", currentPage.toString()))
    }

    private fun observeViewModel() {
        viewModel.buyOrderFetchResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // The full spinner only appears while the list is still empty, so loading a
                    // later page does not cover rows that are already shown.
                    if (rvBuyAdapter.itemCount == 0 && result.loading) {
                        val progess = view!!.findViewById<ProgressBar>(R.id.sellorderprogress)
                        progess.visibility = View.VISIBLE
                    }

                }

                is Result.Failure -> {
                    val progess = view!!.findViewById<ProgressBar>(R.id.sellorderprogress)
                    progess.visibility = View.GONE
                    // Clearing the flag lets a later scroll issue another request.
                    isLoading = false
                    // An IOException is treated as a connectivity problem, and any other error
                    // gets a generic retry message.
                    if (result.e is IOException) {
                        val toast = Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        val toast = Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }

                is Result.Success -> {
                    val progess = view!!.findViewById<ProgressBar>(R.id.sellorderprogress)
                    progess.visibility = View.GONE
                    if (result.data.succeeded && result.data.data != null) {
                        val sales = result.data.data!!
                        // An empty page ends paging, and the empty placeholder is shown only if it
                        // was the first page.
                        if (sales.isEmpty()) {
                            isLastPage = true
                            if(currentPage==0) {
                                setEmptyPageView()
                            }
                        } else {
                            // A short page still has its rows shown but stops further requests.
                            if (sales.size < PAGE_SIZE) isLastPage = true
                            rvBuyAdapter.setData(sales)
                        }
                        isLoading = false
                    } else if (currentPage == 0) {
                        setEmptyPageView()
                    }
                }

            }
        })
    }

    private fun setEmptyPageView() {
        val ll = view!!.findViewById<LinearLayout>(R.id.llEmpty)
        ll.visibility = View.VISIBLE
    }

    /**
     * Opens the order detail screen, passing the order id as a string plus a false flag under the
     * keys that screen reads.
     */
    override fun onBuyOrderItem(orderData: OrderSetting) {
        val intent = Intent(activity, OrderDetailPagerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("orderId", orderData.id.toString())
        bundle.putBoolean("isStailan", false)
        intent.putExtras(bundle)
        startActivity(intent)

    }

    override fun onBuyOrderItemRate(orderData: OrderSetting) {

        val transaction = fragmentManager!!
            .beginTransaction()

        // Builds the rating dialog from the order's id, image, product and seller fields, with an
        // empty string in the fourth position.
        val dialogFragment = BuyOrderRateDialogFragment
            .NewInstance(
                orderData.id.toString(),
                orderData.orderImage,
                orderData.productName,
                "",
                orderData.sellerImage,
                orderData.sellerName
            )

        dialogFragment.show(transaction, "BuyOrderRateDialogFragment")
    }

    override fun onWhereIsMyCargoClick(url: String) {
        val newFragment = WebViewDialogFragment.NewInstance("FendeTra Vip", url)
        // The safe call means nothing is shown when the fragment has no fragment manager.
        fragmentManager?.let { newFragment.show(it, "dialog") }

    }

    companion object {
        /**
         * Applies the dialog theme before the fragment is shown.
         */
        fun NewInstance(): BuyOrderDialogFragment {
            val fragment = BuyOrderDialogFragment()
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }
}
