/*
 * Shows orders in a dialog as a paged list, fetching each page through SellOrderViewModel and
 * handing rows to an injected adapter. onViewCreated injects dependencies, wires the RecyclerView,
 * asks for page 0 and starts observing sellOrderFetchResult. The scroll listener then asks for the
 * next page once the visible rows come within visibleThreshold of the end. The isLoading and
 * isLastPage flags are shared by the listener and the observer, so a scroll-triggered request
 * waits for the previous result and paging stops after a short or empty page. Tapping a row opens
 * OrderDetailPagerActivity for that order.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.view.DividerItemDecoration
import com.fendetra.modacruzv3.data.model.settingsorders.OrderResponseSetting
import com.fendetra.modacruzv3.data.model.settingsorders.OrderSetting
import com.fendetra.modacruzv3.data.request.model.OrderRequest
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.OrderDetailPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc.SellOrderComponent
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc.SellOrderModule
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.viewmodel.SellOrderViewModel
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.viewmodel.SellOrderViewModelFactory
import java.io.IOException
import javax.inject.Inject

class SellOrderDialogFragment : DialogFragment(),
    SellOrderListAdapter.SellProductItemInteractor {

    @Inject
    lateinit var viewModelFactory: SellOrderViewModelFactory

    @Inject
    lateinit var scheduler: Scheduler

    /**
     * A successful page with fewer rows than this is treated as the final one; for example, 13
     * rows sets isLastPage.
     */
    private val PAGE_SIZE = 20

    @Inject
    lateinit var rvBuyAdapter: SellOrderListAdapter

    @Inject
    lateinit var rvLayoutManager: LinearLayoutManager

    private var currentPage: Int = 0
    /**
     * Starts true so scrolling cannot send a second request before the first result arrives. It is
     * cleared on Failure, or on Success when the response reports succeeded.
     */
    private var isLoading = true
    private var isLastPage = false


    /**
     * How many rows from the end of the list the next page is requested.
     */
    var visibleThreshold = 5
    private var Offset: Int = 0

    private var verticalScroll = 0

    private var rvOrders: RecyclerView? = null


    /**
     * Built lazily from a module that holds this fragment, and first used by inject in
     * onViewCreated.
     */
    private val component: SellOrderComponent by lazy {
        ComponentManager.sellOrderComponent(SellOrderModule(this))
    }

    private val viewModel: SellOrderViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SellOrderViewModel::class.java]
    }


    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            verticalScroll = dy
            val visibleItemCount = rvLayoutManager.childCount
            val totalItemCount = rvLayoutManager.itemCount

            val firstVisibleItemPosition = rvLayoutManager.findFirstVisibleItemPosition()

            // With 40 items, 8 child views and the first visible position at 27, 40 - 8 = 32 <= 27
            // + 5, so a load starts. At position 26, 32 <= 31 fails and nothing happens.
            if (!isLastPage && !isLoading && totalItemCount - visibleItemCount <= firstVisibleItemPosition + visibleThreshold) {
                loadMoreItems()
            }
        }
    }

    private fun loadMoreItems() {
        isLoading = true
        // Incremented before the request, so the first scroll-triggered load asks for page 1 after
        // the initial page 0.
        currentPage++
        viewModel.getBuyOrder(OrderRequest("2", currentPage.toString()))
    }

    companion object {
        /**
         * Applies DialogFragmentTheme with STYLE_NORMAL. An instance built with the plain
         * constructor does not get this style.
         */
        fun NewInstance(): SellOrderDialogFragment {
            val dialog = SellOrderDialogFragment()
            dialog.setStyle(DialogFragment.STYLE_NORMAL,R.style.DialogFragmentTheme)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything touches rvBuyAdapter, rvLayoutManager or viewModel. Those are
        // lateinit, and viewModel's lazy block reads viewModelFactory.
        component.inject(this)
        // Row taps are routed back to onSellOrderItem through this interactor.
        rvBuyAdapter.interactor = this

        rvOrders = view.findViewById(R.id.rvOrders)
        rvOrders!!.adapter = rvBuyAdapter
        rvOrders!!.setHasFixedSize(true)
        rvOrders!!.addItemDecoration(DividerItemDecoration(context!!))
        rvOrders!!.addOnScrollListener(recyclerViewOnScrollListener)

        // rvLayoutManager is the same instance the scroll listener reads its counts from, so both
        // refer to this list.
        rvOrders!!.layoutManager = rvLayoutManager

        requestGetAllOrders()
        observeViewModel()


    }

    private fun requestGetAllOrders() {

        viewModel.getBuyOrder(OrderRequest("2", currentPage.toString()))
    }


    private fun observeViewModel() {
        viewModel.sellOrderFetchResult
            .observe(this, androidx.lifecycle.Observer { result ->

                if (result is Result.Progress) {
                    // The spinner appears only while the adapter is still empty, so later pages
                    // load without it.
                    if (rvBuyAdapter.itemCount == 0)
                        if (result.loading)
                            requireView().findViewById<ProgressBar>(R.id.sellorderprogress).visibility =
                                View.VISIBLE
                } else if (result is Result.Success) {
                    requireView().findViewById<ProgressBar>(R.id.sellorderprogress).visibility =
                        View.GONE

                    // A succeeded response with an empty list ends paging, shows the llEmpty view
                    // below when nothing was loaded before, and clears isLoading.
                    if (result.data.succeeded
                    ) {
                        if (result.data.data!!.isEmpty()) {
                            isLastPage = true
                            // The empty placeholder is shown only when the very first page comes
                            // back empty; an empty later page just ends paging.
                            if (currentPage == 0) {
                                val llempty = requireView().findViewById<LinearLayout>(R.id.llEmpty)
                                llempty.visibility = View.VISIBLE
                            }
                        } else {
                            // A non-empty page shorter than PAGE_SIZE also ends paging, and its
                            // rows still go to the adapter.
                            if (result.data.data!!.size < PAGE_SIZE) isLastPage = true
                            rvBuyAdapter.setData(result.data.data)
                        }
                        isLoading = false
                    } else {
                        val message = currentPage
                    }

                } else if (result is Result.Failure) {
                    // A 401 posts a sticky LogOut event on LiveBus. The spinner, flag and toast
                    // steps below still run afterwards.
                    if (result.e is HttpException && result.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }

                    requireView().findViewById<ProgressBar>(R.id.sellorderprogress).visibility =
                        View.GONE


                    // Clearing the flag lets the next scroll try again; currentPage keeps its
                    // incremented value.
                    isLoading = false

                    // An IOException gets the connectivity message; every other error gets the
                    // generic try-again message.
                    if (result.e is IOException) {
                        Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(
                            context!!,
                            R.string.failed_product_try_again,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            })
    }

    override fun onSellOrderItem(orderData: OrderSetting) {
        var intent = Intent(activity, OrderDetailPagerActivity::class.java)
        var bundle = Bundle()
        // The detail screen receives the id as a string under "orderId", along with "isStailan"
        // set to true.
        bundle.putString("orderId", orderData.id.toString())
        bundle.putBoolean("isStailan", true)
        intent.putExtras(bundle)

        startActivity(intent)
    }
}
