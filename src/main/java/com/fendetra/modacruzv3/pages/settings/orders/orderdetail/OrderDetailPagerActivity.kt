/*
 * Shows one order's details as two tabs, an order summary and product info, inside a ViewPager.
 * onCreate injects dependencies, observes the view model's orderDetailFetchResult and wires the
 * back button. It then reads orderId from the intent extras and fetches the detail unless a
 * successful result is already held. The observer drives the screen: progress shows the spinner,
 * and a successful response fills the pager adapter and links the tab strip. A failure hides the
 * spinner and, on HTTP 401, posts a log-out event.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.orderdetail.OrderDetailResponse
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc.OrderDetailPagerComponent
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.ioc.OrderDetailPagerModule
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.OrderDetailProductInfoDialogFragment
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.viewmodel.OrderDetailPagerViewModel
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.viewmodel.OrderDetailPagerViewModelFactory

import javax.inject.Inject

class OrderDetailPagerActivity : BaseActivity() {

    private var orderId : String? = null
    /**
     * Starts as the intent's flag, then is replaced once the detail loads by comparing the seller
     * with the signed-in account.
     */
    private var isSatilan : Boolean? = null
    private var generalSetting : GeneralSetting? = null
    /**
     * Tab titles shown in the TabLayout, read back through the adapter's getPageTitle.
     */
    private val SIPARIS_DETAYLARI = "SİPARİŞ DETAYI"
    private val URUN_DETAYLARI = "ÜRÜN DETAY"

    @Inject
    lateinit var orderDetailPagerAdapter : OrderDetailPagerAdapter

    @Inject
    lateinit var scheduler : Scheduler

    @Inject
    lateinit var viewModelFactory : OrderDetailPagerViewModelFactory

    /**
     * Created on first access, so viewModelFactory must already be injected; the provider returns
     * the same instance across configuration changes, keeping its last result.
     */
    private val viewModel: OrderDetailPagerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OrderDetailPagerViewModel::class.java)
    }

    private val component : OrderDetailPagerComponent by lazy { ComponentManager.orderDetailPagerComponent(OrderDetailPagerModule(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything touches viewModel, since the lazy getter needs the injected
        // factory.
        component.injector(this@OrderDetailPagerActivity)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_detail_home)
        observableOrderDetail()
        clickActions()
        this.intent?.let { intent ->
            val bundle = intent.extras
            this.orderId = bundle.getString("orderId")
            // getBoolean yields false when the extra is absent.
            this.isSatilan = bundle.getBoolean("isSatilan")
            // Skips the network call when the view model already holds a Success, for example
            // after the activity is recreated; the observer then rebuilds the tabs from that
            // stored value.
            this.orderId?.takeIf { viewModel.orderDetailFetchResult.value !is Result.Success }?.let {
                viewModel.getOrderDetail(it)
            }
        }
    }

    private fun clickActions(){
        findViewById<ImageView>(R.id.btn_order_detail_header_back).setOnClickListener {
            finish()
        }
    }

    private fun observableOrderDetail(){
        viewModel.orderDetailFetchResult.observe(this, Observer<Result<OrderDetailResponse>?> {result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading) {
                        findViewById<ProgressBar>(R.id.pbOrderDetailLoading).visibility = View.VISIBLE
                    }
                }
                is Result.Success -> {
                    // A response that did not succeed or carries validation messages adds no
                    // pages.
                    if (result.data.succeeded && !result.data.hasValidationMessages){
                        // The order counts as sold when the seller is the signed-in user
                        isSatilan = result.data.data?.fkSellerUser!!.id!! == CoreApp.user_!!.accountId

                        // Pages are added in tab order: order summary at index 0, product info at
                        // 1, each paired with its title.
                        orderDetailPagerAdapter.addFragment(OrderDetailDashboardDialogFragment.newInstance(result.data.data!!, this@OrderDetailPagerActivity.isSatilan!!), SIPARIS_DETAYLARI)
                        orderDetailPagerAdapter.addFragment(OrderDetailProductInfoDialogFragment.newInstance(result.data.data!!), URUN_DETAYLARI)

                        findViewById<ViewPager>(R.id.vpOrderDetailContent).adapter = orderDetailPagerAdapter
                        // The adapter is set first so the tab strip can build one tab per page
                        // from getPageTitle.
                        findViewById<TabLayout>(R.id.stOrderDetailTitles).setupWithViewPager(findViewById<ViewPager>(R.id.vpOrderDetailContent))
                        orderDetailPagerAdapter.notifyDataSetChanged()

                        findViewById<ProgressBar>(R.id.pbOrderDetailLoading).visibility = View.GONE
                    }
                }
                is Result.Failure -> {
                    val e = result.e
                    (e as? HttpException)
                            ?.takeIf { it.code() == 401 }
                            ?.let {
                                LiveBus.setAndSendSticky(LogOut(true))
                            }
                    findViewById<ProgressBar>(R.id.pbOrderDetailLoading).visibility = View.GONE
                }
            }
        })
    }
}
