/*
 * Shows comment notifications fetched through CommentsViewModel and routes a tap on one to a deep
 * link, a product screen, an order web view or a wardrobe page. onViewCreated injects the
 * component, wires the RecyclerView to the injected NewsAdapter, subscribes to userFeedsResult and
 * only then requests the feed. The isRefresh flag, set by pull-to-refresh, decides whether a
 * successful result goes through refreshNews or through the first-load path that also switches the
 * empty state. While a HomeActivity hosts the fragment, scrolling shows or hides its bottom
 * navigation.
 */
package com.fendetra.modacruzv3.pages.messaging.comments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.StringUtils
import com.fendetra.modacruzv3.core.view.DividerItemDecoration
import com.fendetra.modacruzv3.data.model.newuserfeeds.Feed
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsData
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.comments.adapter.NewsAdapter
import com.fendetra.modacruzv3.pages.messaging.comments.viewmodel.CommentsViewModel
import com.fendetra.modacruzv3.pages.messaging.comments.viewmodel.CommentsViewModelFactory
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment

import java.io.IOException

import javax.inject.Inject

import org.jetbrains.anko.internals.AnkoInternals

class CommentsFragment: Fragment(), NewsAdapter.NewsNotifyInteractor {
    /**
     * Set only when the host is a HomeActivity; otherwise it stays null and the navigation
     * animations and deep-link handling called through it are skipped.
     */
    private var homeActivity: HomeActivity? = null
    /**
     * True from a swipe refresh until the next successful result reaches refreshNews; it also
     * decides whether a Progress result shows the loading bar.
     */
    private var isRefresh = false

    /**
     * Lazy, and activity!! throws if it is first read while detached; onViewCreated reads it
     * first, when an activity is always present.
     */
    private val component by lazy { ComponentManager.messagingCommentsComponent(activity!!) }

    @Inject
    lateinit var viewModelFactory: CommentsViewModelFactory

    @Inject
    lateinit var adapter: NewsAdapter

    /**
     * Needs viewModelFactory, so it must not be read before component.inject(this) has filled the
     * lateinit fields.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(CommentsViewModel::class.java)
    }

    companion object {
        fun newInstance() = CommentsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before anything below touches adapter or viewModel, since both depend on
        // injected lateinit fields.
        component.inject(this)

        FirebaseLogUtil.event("ust_tab_yorumlar")

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.rycNews).layoutManager = linearLayoutManager
        view.findViewById<RecyclerView>(R.id.rycNews).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.rycNews).addItemDecoration(DividerItemDecoration(context!!))
        adapter.interactor = this
        view.findViewById<RecyclerView>(R.id.rycNews).adapter = adapter

        // Shows or hides the bottom navigation depending on the scroll direction
        view.findViewById<RecyclerView>(R.id.rycNews).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the sign of dy matters: a dy of -12 shows the bar, 12 hides it, and 0
                // leaves it as it is.
                when {
                    dy < 0 -> {
                        //scroll up 0-dy
                        homeActivity?.showBottomNavigationAnimation()
                    }
                    dy > 0 -> {
                        //scroll down dy-0
                        homeActivity?.hideBottomNavigationAnimation()
                    }
                }
            }
        })

        // The observer is registered before the request, so the result of getUserNews is delivered
        // to it.
        observeViewModel()
        listenActions()
        viewModel.getUserNews(3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    private fun listenActions() {
        view!!.findViewById<Button>(R.id.btnDiscover).setOnClickListener {
            HomeFragment.openHomeFragment()
        }

        // The swipe spinner is hidden at once; because isRefresh is now true, the Progress branch
        // shows pbNewsLoading instead, and the next success is routed to refreshNews.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).setOnRefreshListener {
            isRefresh = true
            view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isRefreshing = false
            viewModel.getUserNews(3)
        }
    }

    /**
     * Replaces the list through refreshData and leaves the unread count and the empty-state views
     * as they are. It is only reached after a non-empty first load, because an empty first load
     * disables swipe refresh.
     */
    private fun refreshNews(data: NewUserFeedsData) {
        adapter.refreshData(data.commentNoty)
        isRefresh = false
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews) != null) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isRefreshing = false
        }
    }

    private fun observeViewModel() {
        viewModel.userFeedsResult.observe(viewLifecycleOwner, Observer<Result<NewUserFeedsResponse>> { result ->
            when (result) {
                is Result.Progress -> {
                    // A first load shows no loading bar from this branch; only a pull-to-refresh
                    // in progress does.
                    if (result.loading && isRefresh)
                        view!!.findViewById<ProgressBar>(R.id.pbNewsLoading).visibility = View.VISIBLE
                }
                is Result.Success -> {
                    result.data.run {
                        // Three outcomes: a success without validation messages uses the data,
                        // otherwise the first validation message is shown, and failing that the
                        // exception message.
                        if (succeeded && !hasValidationMessages) {
                            if (!isRefresh) {
                                // A null or empty list shows the empty icon and the discover
                                // button and disables swipe refresh, so the user cannot refresh
                                // from the empty state.
                                if (data?.commentNoty == null || data?.commentNoty!!.isEmpty()) {
                                    view!!.findViewById<TextView>(R.id.tvNewsEmptyIcon).visibility = View.VISIBLE
                                    view!!.findViewById<Button>(R.id.btnDiscover).visibility = View.VISIBLE
                                    view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isEnabled = false
                                } else {
                                    // The list is cleared before new items are set, so repeated
                                    // first loads do not pile up entries; commentUnreadNotyCount
                                    // is expected to be present whenever the list is non-empty.
                                    adapter.clearData()
                                    adapter.setData(data?.commentNoty, data?.commentUnreadNotyCount!!)
                                    view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isRefreshing = false
                                    view!!.findViewById<Button>(R.id.btnDiscover).visibility = View.GONE
                                    view!!.findViewById<TextView>(R.id.tvNewsEmptyIcon).visibility = View.GONE
                                    view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isEnabled = true
                                }
                            } else
                                data?.let { refreshNews(it) }
                        } else if (hasValidationMessages) {
                            Snackbar.show(
                                view!!.findViewById<ConstraintLayout>(R.id.newsFragmentLayout),
                                validationMessages!![0].message.toString(),
                                context
                            )
                        } else
                            Snackbar.show(
                                view!!.findViewById<ConstraintLayout>(R.id.newsFragmentLayout),
                                exception!!.run { message!! },
                                context
                            )
                    }
                    // Runs after every kind of success result, including those that only show a
                    // Snackbar.
                    view!!.findViewById<ProgressBar>(R.id.pbNewsLoading).visibility = View.GONE
                }
                is Result.Failure -> {
                    // An IOException gets the connectivity message; any other failure gets the
                    // generic try-again message.
                    if (result.e is IOException)
                        Toast.makeText(context, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                    else
                        Toast.makeText(context, R.string.failed_post_try_again, Toast.LENGTH_LONG).show()

                    view!!.findViewById<ProgressBar>(R.id.pbNewsLoading).visibility = View.GONE
                }
            }
        })
    }

    override fun notificationClick(feed: Feed?) {
        // Expects the adapter to pass a non-null feed; a null one throws here.
        clickFeed(feed!!)
    }

    private fun clickFeed(feed: Feed) {
        var transaction: FragmentTransaction? = null
        // A non-empty deep link takes precedence over every feedType branch below.
        if (feed.deepLink != null && feed.deepLink.isNotEmpty()) {
            homeActivity?.parseDeeplink(feed.deepLink)
        } else {
            when(feed.feedType) {
                // These types open ProductDetailActivity with the product id under the "ProductId"
                // extra; SINGLE_TOP reuses an instance that is already on top instead of stacking
                // a new one.
                2, 3, 4, 6, 7 -> {
                    activity?.startActivity(
                        activity?.run {
                            AnkoInternals.createIntent(this, ProductDetailActivity::class.java, arrayOf("ProductId" to feed.productId))
                                .apply { this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                                .apply { this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
                        }
                    )
                }
                1, 0 -> {
                    // The base order link is read from DataManager under a key taken from a string
                    // resource; when it is null, nothing opens.
                    val baseLink = DataManager.get(CoreApp.context.getString(R.string.orderDetailLink)) as String?
                    baseLink?.let {
                        var link = it + feed.orderNumber
                        // The separator depends on whether the base already has a query: "a/order"
                        // with order 42 gives "a/order?ordernumber=42", and "a/order?x=1" gives
                        // "a/order?x=1&ordernumber=42".
                        link = if (it.contains("?")) {
                            it + "&ordernumber=" + feed.orderNumber
                        } else {
                            it + "?ordernumber=" + feed.orderNumber
                        }
                        // With no attached activity the transaction stays null, and the run block
                        // below shows nothing.
                        transaction = activity?.supportFragmentManager?.beginTransaction()
                        val orderDetailFragment = WebViewDialogFragment.newInstance("Storefront", link)
                        transaction?.run { orderDetailFragment.show(transaction!!, "feed") }
                    }
                }
                5 -> {
                    // Uses the feed's own userId and userName when both are present; otherwise it
                    // falls back to id "0" and a name pulled out of detail by
                    // StringUtils.findStringInMention. Types matching no branch do nothing.
                    if (feed.userId != null && feed.userName != null)
                        HomeFragment.openWardropeFragment(feed.userId!!, feed.userName!!)
                    else if (feed.detail != null)
                        HomeFragment.openWardropeFragment("0", StringUtils.findStringInMention(feed.detail!!))
                }
            }
        }
    }
}
