/*
 * Shows a paged, vertically scrolling list of suggested wardrobes and reacts to taps on a
 * wardrobe, on one of its products or on its follow button. The first page is requested either
 * when the view is created while the fragment is visible to the user or later when it becomes
 * visible, and isLoaded keeps that first request from being sent twice. Scrolling near the end
 * calls loadMoreItems, which raises isLoading and advances currentPage before asking the view
 * model for the next page. Results arrive through LiveData observers tied to the view lifecycle,
 * which append rows to the adapter, mark the last page or roll back the page counter on failure.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.newdiscover.adapter.DiscoverWardrobesAdapter
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.viewmodel.DiscoverWardrobeViewModel
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.viewmodel.DiscoverWardrobeViewModelFactory
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope

import java.io.IOException
import java.util.ArrayList

import javax.inject.Inject

/**
 * Acts as the list adapter's listener for wardrobe taps, product taps and follow taps, so each
 * callback below is reached from a row in rvSuggestedWardrobes.
 */
class NewDiscoverWardrobeFragment : BaseFragment(), DiscoverWardrobesAdapter.WardrobesInteractor,
    WardrobeProductsAdapter.WardrobeProductsInteractor, CVSuggestedWardrop.FollowClickedListener {
    /**
     * Sent as the page size with load-more requests and compared with each response's row count;
     * the first request passes the literal "20" instead.
     */
    val pageSize = 20
    /**
     * Zero-based page index; loadMoreItems increments it before requesting, and a failed load-more
     * decrements it again so the same page is retried.
     */
    private var currentPage = 0
    /**
     * True from loadMoreItems until a successful response with data or a failure arrives, which
     * stops scroll events from starting another request meanwhile.
     */
    var isLoading = false
    /**
     * Once set, the scroll listener stops requesting pages for the rest of this fragment's life.
     */
    var isLastPage = false

    /**
     * Marks that the first page was requested, so onViewCreated and setUserVisibleHint do not both
     * send it.
     */
    private var isLoaded: Boolean = false
    @Inject
    lateinit var viewModelFactory: DiscoverWardrobeViewModelFactory
    /**
     * Built on first use, which must come after component.injector(this) has filled
     * viewModelFactory, or the lateinit access throws.
     */
    private val viewModel by lazy { ViewModelProviders.of(this,viewModelFactory).get(DiscoverWardrobeViewModel::class.java) }
    private val component by lazy { ComponentManager.discoverWardrobeComponent() }
    /**
     * Holds only the latest page returned, replaced on each success rather than accumulated.
     */
    var dataList: ArrayList<DiscoverWardrobeData> = ArrayList()
    var discoverWardrobesAdapter: DiscoverWardrobesAdapter? = null
    private var homeActivity: HomeActivity? = null
    private lateinit var layoutManager: LinearLayoutManager
    var visibleThreshold = 5

    companion object {
        fun newInstance() = NewDiscoverWardrobeFragment()
    }


    // Requests the next page once the end of the list is within visibleThreshold items.
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        // With 6 rows on screen, 20 rows in total and the first visible at 10, 20 - 6 = 14 is at
        // most 10 + 5 = 15, so the next page is requested.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = layoutManager.childCount
            val totalItemCount: Int = layoutManager.itemCount
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            if (!isLastPage) {
                if (!isLoading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItemPosition + visibleThreshold)
                ) {
                    loadMoreItems()
                }
            }
        }
    }

    override fun onFollowClicked(discoverWardrobeData: DiscoverWardrobeData) {
        // The response is handled by the followUserResult observer, which reacts visibly only to
        // failures.
        viewModel.followUser(discoverWardrobeData.userId)
    }

    override fun onPostClicked(wardrobeProduct: WardrobeProduct) {
        val intent = Intent(activity, ProductDetailActivity::class.java)
        intent.putExtra("ProductId",wardrobeProduct.productId)
        startActivity(intent)
    }

    /**
     * Opens the tapped user's wardrobe as a full dialog, passing the user id as a string plus the
     * user name; nothing is shown if the fragment has no activity.
     */
    override fun wardrobeClicked(wardrobeData: DiscoverWardrobeData) {
        val discoverWardrobe = viewModel.discoveryUsersResult
        val transaction: FragmentTransaction? =  activity?.supportFragmentManager?.beginTransaction()
        val wardrope = UserProfileWardrope.newInstance(wardrobeData.userId.toString(),wardrobeData.userName)
        wardrope.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        transaction?.let { wardrope.show(it, "wardrope") }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        homeActivity = context as HomeActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_discover_wardrobes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to happen before the first viewModel access just below, since the lazy
        // view model reads viewModelFactory.
        component.injector(this)
        initDatalist()
        if (userVisibleHint) {
            viewModel.getDiscoveryUsers(currentPage.toString(),"20")
            isLoaded = true
        }
        observeViewModel()
    }

    /**
     * Wires the list once per view: the adapter gets this fragment as all three listeners, and
     * layoutManager is set before the scroll listener can read it.
     */
    private fun initDatalist() {

        discoverWardrobesAdapter = DiscoverWardrobesAdapter()
        discoverWardrobesAdapter!!.interactor = this
        discoverWardrobesAdapter!!.productsInteractor = this
        discoverWardrobesAdapter!!.followClickedListener = this
        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvSuggestedWardrobes).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvSuggestedWardrobes).addOnScrollListener(recyclerViewOnScrollListener)
        requireView().findViewById<RecyclerView>(R.id.rvSuggestedWardrobes).addItemDecoration(
            DividerItemDecoration(
                requireView().findViewById<RecyclerView>(R.id.rvSuggestedWardrobes).context,
                layoutManager.orientation
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvSuggestedWardrobes).adapter = discoverWardrobesAdapter

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Covers the case where the fragment becomes visible after its view was created hidden;
        // isLoaded stops a repeat when it is shown again.
        if (isVisibleToUser && isLoaded.not() && isAdded) {
            viewModel.getDiscoveryUsers(currentPage.toString(),"20")
            isLoaded = true
        }
    }

    private fun observeViewModel() {
        // Observers are tied to the view's lifecycle, so results are delivered only while the
        // view is at least started.
        viewModel.discoveryUsersResult.observe(viewLifecycleOwner, object : Observer<Result<DiscoverWardobeResponse>> {
            override fun onChanged(result: Result<DiscoverWardobeResponse>) {
                when (result) {
                    is Result.Progress -> {
                        // Progress only shows the bar; it is hidden again when a Success arrives.
                        if (result.loading) requireView().findViewById<ProgressBar>(R.id.pbWardrobesLoading).visible()
                    }
                    is Result.Success -> {
                        requireView().findViewById<ProgressBar>(R.id.pbWardrobesLoading).gone()
                        // A response that did not succeed or carries no data leaves the list,
                        // isLastPage and isLoading unchanged.
                        if (result.data.succeeded && result.data.data != null) {
                            dataList = result.data.data as ArrayList<DiscoverWardrobeData>
                            if (dataList.isNullOrEmpty()) {
                                isLastPage = true
                            } else {
                                // A full page of 20 rows keeps paging open, while a page of 13
                                // rows is treated as the end.
                                if (dataList.size < pageSize) {
                                    isLastPage = true
                                }
                                requireActivity().runOnUiThread { discoverWardrobesAdapter?.addAllItem(dataList) }
                            }
                            isLoading = false
                        }
                    }
                    is Result.Failure -> {
                        // Only load-more requests raise isLoading, so only they roll back
                        // currentPage; a failed first request keeps page 0.
                        if (isLoading) currentPage--
                        isLoading = false
                        // IOException is shown as a missing-connection message, and every other
                        // failure as a generic retry message.
                        if (result.e is IOException) {
                            Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })

        // Follow results do not change the list; only failures reach the user, as a toast chosen
        // the same way as for page loads.
        viewModel.followUserResult.observe(viewLifecycleOwner, object : Observer<Result<FollowUserResponse>> {
            override fun onChanged(result: Result<FollowUserResponse>) {
                when (result) {
                    is Result.Progress -> {
                        if (result.loading) {

                        }
                    }
                    is Result.Success -> {
                    }
                    is Result.Failure -> {
                        if (result.e is IOException) {
                            Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }


    /**
     * Calls the view model's deneme; the text argument is not used.
     */
    fun afterTextChanged(text: String) {
        viewModel.deneme()
    }

    /**
     * isLoading is raised before the request so that scroll events during it do nothing, and the
     * page is incremented first, so the first load-more asks for page 1.
     */
    private fun loadMoreItems() {
        isLoading = true
        currentPage++
        viewModel.getDiscoveryUsers(currentPage.toString(),pageSize.toString())
    }
}
