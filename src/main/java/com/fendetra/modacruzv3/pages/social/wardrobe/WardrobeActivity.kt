/*
 * Shows a paged product list split across three tabs and lets the user pick products from it.
 * onCreated injects dependencies, attaches the adapter, starts observing the view model and asks
 * for the first page of type 1. Injection has to come first, because the lazy viewModel reads
 * viewModelFactory. Picking a tab resets the paging state and reloads, and scrolling near the end
 * asks for the next page. The observer either replaces or appends the results and moves the page
 * counter forward.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.pages.social.base.BaseSocialActivity
import com.fendetra.modacruzv3.pages.social.wardrobe.adapter.ProductListAdapter
import com.fendetra.modacruzv3.pages.social.wardrobe.ioc.SocialWardrobeComponent
import com.fendetra.modacruzv3.pages.social.wardrobe.viewmodel.SocialWardrobeViewModel
import com.fendetra.modacruzv3.pages.social.wardrobe.viewmodel.SocialWardrobeViewModelFactory
import javax.inject.Inject

class WardrobeActivity : BaseSocialActivity() {
    @Inject
    lateinit var adapter: ProductListAdapter

    /**
     * Lets the scroll listener ask for another page only when the last response reported loadMore.
     * It is cleared as soon as a request goes out.
     */
    var isLoadMoreData = false

    /**
     * Counts pages, not items, since the observer adds one per page received.
     */
    var offset = 0

    private val component: SocialWardrobeComponent by lazy { ComponentManager.socialWardrobeComponent() }

    @Inject
    lateinit var viewModelFactory: SocialWardrobeViewModelFactory

    /**
     * Built on first access, so it must not be touched before component.inject has set
     * viewModelFactory.
     */
    private val viewModel: SocialWardrobeViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(SocialWardrobeViewModel::class.java)
    }

    override var layoutResId: Int = R.layout.activity_social_wardrobe

    /**
     * Holds the list type (tab index plus one) that later page requests send.
     */
    var selectedTabType = 1

    // Next result replaces the list instead of appending to it
    var isListShouldBeInitialize = true

    val pageSize = 20

    override fun onCreated() {
        // Must run before anything reads adapter or viewModel, since both depend on injected
        // fields.
        component.inject(this)

        findViewById<RecyclerView>(R.id.rvProducts).apply {
            adapter = this@WardrobeActivity.adapter
        }

        observeViewModel()

        // Type 1 matches the default selectedTabType, so paging for the first tab continues from
        // this load.
        viewModel.getProductList(1, offset, pageSize)
    }

    override fun bindEvents() {
        // The adapter reports how many products are selected, and the label shows that count
        // against 5.
        adapter.selectedCallback = { selectedCount ->
            findViewById<TextView>(R.id.tvSelectedInfo).text = "Seçilen Ürün ($selectedCount/5)"
        }

        findViewById<Button>(R.id.bNext).setOnClickListener {
            finish()
        }

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Tabs are matched against getTabAt(0..2). For example, the second tab sets type 2 and
            // offset 0 and marks the list for replacement, so the new result does not append to
            // the old tab's items.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab) {
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(0) -> {
                        isLoadMoreData = false
                        selectedTabType = 1
                        offset = 0
                        isListShouldBeInitialize = true
                        viewModel.getProductList(1, offset, pageSize)
                    }
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(1) -> {
                        isLoadMoreData = false
                        selectedTabType = 2
                        offset = 0
                        isListShouldBeInitialize = true
                        viewModel.getProductList(2, offset, pageSize)
                    }
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(2) -> {
                        isLoadMoreData = false
                        selectedTabType = 3
                        offset = 0
                        isListShouldBeInitialize = true
                        viewModel.getProductList(3, offset, pageSize)
                    }
                }
            }
        })

        findViewById<RecyclerView>(R.id.rvProducts).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = adapter.layoutManager.childCount
                val total = adapter.layoutManager.itemCount
                val firstVisiblePosition = adapter.layoutManager.findFirstVisibleItemPosition()

                // Example: 8 visible children starting at position 12 with 20 items gives 20 >=
                // 20, so a page is requested. Clearing the flag first stops later scroll events
                // from sending more requests before this one answers.
                if (visibleItemCount + firstVisiblePosition >= total && firstVisiblePosition >= 0 && isLoadMoreData) {
                    isLoadMoreData = false
                    viewModel.getProductList(selectedTabType, offset, pageSize)
                }
            }
        })

        findViewById<FrameLayout>(R.id.flCloseButton).setOnClickListener {
            finish()
        }
    }


    fun observeViewModel() {
        viewModel.productListResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {

                }
                is Result.Success -> {
                    if (it.data.succeeded) {
                        if (isListShouldBeInitialize) {
                            isListShouldBeInitialize = false
                            // Replaces the whole list after a tab change or the first load.
                            adapter.productList = it.data.data!!.products.toMutableList()
                        } else {
                            // Adds to the list that is already shown.
                            adapter.updateData(it.data.data!!.products)
                        }
                        isLoadMoreData = it.data.data!!.loadMore
                        if (isLoadMoreData) {
                            // The counter only moves when the server says there are more pages.
                            offset++
                        }
                    }
                }
                is Result.Failure -> {

                }
            }
        })
    }

    companion object {
        /**
         * Opens this screen from any Context.
         */
        fun start(context: Context) {
            Intent(context, WardrobeActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }
}
