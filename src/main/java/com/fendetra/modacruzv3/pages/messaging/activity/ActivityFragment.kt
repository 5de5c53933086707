/*
 * Shows the user's news feed in a RecyclerView and routes taps on feed entries to other screens.
 * onAttach keeps the host when it is a HomeActivity. onViewCreated then injects dependencies, sets
 * up the list, registers the result observer and the click and refresh listeners, and requests the
 * first page. The isRefresh flag is shared between the pull-to-refresh listener and the observer,
 * and it decides which branch handles a successful result. clickFeed picks a destination from the
 * feed's deep link or its feedType.
 */
package com.fendetra.modacruzv3.pages.messaging.activity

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
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct
import com.fendetra.modacruzv3.data.model.newuserfeeds.Feed
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsData
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.activity.adapter.NewsAdapter
import com.fendetra.modacruzv3.pages.messaging.activity.ioc.ActivityComponent
import com.fendetra.modacruzv3.pages.messaging.activity.viewmodel.ActivityViewModel
import com.fendetra.modacruzv3.pages.messaging.activity.viewmodel.ActivityViewModelFactory
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import java.io.IOException
import javax.inject.Inject
import org.jetbrains.anko.intentFor

/**
 * Implements NewsAdapter.NewsNotifyInteractor, so the adapter reports clicks back through
 * notificationClick and onProductClicked.
 */
class ActivityFragment : Fragment(), NewsAdapter.NewsNotifyInteractor {

    /**
     * Stays null when the host is not a HomeActivity; every use is a safe call, so bottom-bar
     * toggling and deep links then do nothing.
     */
    private var homeActivity: HomeActivity? = null
    /**
     * Set to true only by pull-to-refresh and cleared only in refreshNews. It is not reset on
     * Failure, so after a failed refresh the next success still takes the refresh path.
     */
    private var isRefresh: Boolean = false

    /**
     * Resolved on first use in onViewCreated; activity!! throws if the fragment is not attached at
     * that point.
     */
    private val component: ActivityComponent by lazy { ComponentManager.activityComponent(activity!!) }

    /**
     * Lazy so that viewModelFactory, a lateinit field, is injected before the provider reads it;
     * reading it earlier would throw.
     */
    private val viewModel: ActivityViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ActivityViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory
    @Inject
    lateinit var adapter: NewsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before adapter or viewModel is touched below, because both depend on the
        // injected lateinit fields.
        component.inject(this)

        FirebaseLogUtil.event("ust_tab_haberler")

        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        view.findViewById<RecyclerView>(R.id.rycNews).layoutManager = llm
        view.findViewById<RecyclerView>(R.id.rycNews).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.rycNews).addItemDecoration(
            DividerItemDecoration(
                context!!
            )
        )
        // The interactor is set before the adapter is attached, so the first clicks already reach
        // this fragment.
        adapter.interactor = this
        view.findViewById<RecyclerView>(R.id.rycNews).adapter = adapter
        view.findViewById<RecyclerView>(R.id.rycNews).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A negative dy shows the bottom bar and a positive dy hides it; a dy of zero
                // leaves it as it is.
                super.onScrolled(recyclerView, dx, dy)
                // Bottombar Visible
                if (dy < 0) homeActivity?.showBottomNavigationAnimation()
                // Bottombar Gone
                else if (dy > 0) homeActivity?.hideBottomNavigationAnimation()
            }
        })

        observeViewModel()
        listenActions()

        // The first load uses the same argument as pull-to-refresh, but isRefresh is still false
        // here, so a success goes through the first-load branch of the observer.
        viewModel.getUserNews(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    /**
     * Uses view!!, so it must be called after onCreateView has returned a view, as onViewCreated
     * does.
     */
    private fun listenActions() {
        view!!.findViewById<Button>(R.id.btnDiscover).setOnClickListener {
            HomeFragment.openHomeFragment()
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                isRefresh = true
                // The swipe spinner stops at once; progress is shown instead by the observer's
                // Progress branch, which only reacts while isRefresh is true.
                view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isRefreshing = false
                viewModel.getUserNews(1)
            }
        })
    }

    /**
     * Replaces the adapter contents through refreshData, which gets no unread count, then clears
     * the flag so later results take the first-load branch again.
     */
    private fun refreshNews(feedsData: NewUserFeedsData) {
        adapter.refreshData(feedsData.feedNoty)
        isRefresh = false
        if (view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews) != null) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isRefreshing = false
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so results stop arriving once the fragment's view is
        // destroyed.
        viewModel.userNewsResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // The progress bar appears only during a refresh; the first load shows none
                    // from here.
                    if (result.loading && isRefresh) view!!.findViewById<ProgressBar>(R.id.pbNewsLoading).visibility =
                        View.VISIBLE
                }
                is Result.Success -> {
                    // Feed data is used only when the call succeeded and carried no validation
                    // messages.
                    if (result.data.succeeded && !result.data.hasValidationMessages) {
                        val feedsData = result.data.data
                        if (!isRefresh) {
                            // A null or empty list shows the empty icon and the discover button
                            // and disables swipe-to-refresh, so the empty state cannot be pulled
                            // to reload.
                            if (feedsData?.feedNoty?.isNotEmpty() == true) {
                                adapter.clearData()
                                adapter.setData(feedsData.feedNoty, feedsData.feedUnreadNotyCount)
                                view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isRefreshing =
                                    false
                                view!!.findViewById<Button>(R.id.btnDiscover).visibility = View.GONE
                                view!!.findViewById<TextView>(R.id.tvNewsEmptyIcon).visibility =
                                    View.GONE
                                view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isEnabled =
                                    true
                            } else {
                                view!!.findViewById<TextView>(R.id.tvNewsEmptyIcon).visibility =
                                    View.VISIBLE
                                view!!.findViewById<Button>(R.id.btnDiscover).visibility = View.VISIBLE
                                view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews).isEnabled =
                                    false
                            }
                        } else refreshNews(feedsData!!)
                    } else if (result.data.hasValidationMessages) {
                        // Only the first validation message is shown.
                        Snackbar.show(
                            view!!.findViewById<ConstraintLayout>(R.id.newsFragmentLayout),
                            result.data.validationMessages!![0].message.toString(),
                            context
                        )
                    } else {
                        // Neither succeeded nor validated, so the exception's message is shown.
                        Snackbar.show(
                            view!!.findViewById<ConstraintLayout>(R.id.newsFragmentLayout),
                            result.data.exception!!.message!!, context
                        )
                    }
                    // Runs after every Success outcome, hiding the bar that a refresh may have
                    // shown.
                    view!!.findViewById<ProgressBar>(R.id.pbNewsLoading).visibility = View.GONE
                }
                is Result.Failure -> {
                    // An IOException gets the connectivity message; any other error gets the
                    // generic retry message.
                    if (result.e is IOException) {
                        Toast.makeText(
                            context,
                            R.string.need_internet_posts,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            context,
                            R.string.failed_post_try_again,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    view!!.findViewById<ProgressBar>(R.id.pbNewsLoading).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Adapter callback for a tap on a feed row; it hands the feed to clickFeed.
     */
    override fun notificationClick(feed: Feed?) {
        clickFeed(feed!!)
    }

    override fun onProductClicked(product: WardrobeProduct) {
        // Opens product detail with the product id under the "ProductId" extra, using the NEW_TASK
        // and SINGLE_TOP flags.
        activity?.startActivity(
            activity?.intentFor<ProductDetailActivity>("ProductId" to product.productId)
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }

    private fun clickFeed(feed: Feed) {
        // A non-empty deep link takes priority over feedType. Feed types 2, 3, 4, 6 and 7 open a
        // product, 0 and 1 open order tracking, and 5 opens a wardrobe; any other type does
        // nothing.
        if (feed.deepLink != null && feed.deepLink!!.isNotEmpty()) homeActivity?.parseDeeplink(feed.deepLink) // 1) open inner page from deeplink
        else if (feed.feedType == 2 || feed.feedType == 3 || feed.feedType == 4 || feed.feedType == 6 || feed.feedType == 7) {
            activity?.startActivity(
                activity?.intentFor<ProductDetailActivity>("ProductId" to feed.productId)
                    ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
            // 2) open product
        } else if (feed.feedType == 0 || feed.feedType == 1) { // 3) open order tracking
            // The base link is looked up in DataManager under a key from a string resource; if
            // nothing is stored, the tap is ignored.
            val orderDetailLinkId = CoreApp.context.getString(R.string.orderDetailLink)
            val orderDetailLink = DataManager.get<String>(orderDetailLinkId) ?: return
            // This first value is overwritten by both branches below.
            var webUrl: String = orderDetailLink + feed.orderNumber
            // The order number is appended as a query parameter: "detail" with order 42 becomes
            // "detail?ordernumber=42", while "detail?x=1" becomes "detail?x=1&ordernumber=42".
            if (orderDetailLink.contains("?")) webUrl =
                orderDetailLink + "&ordernumber=" + feed.orderNumber // add with &
            else webUrl = orderDetailLink + "?ordernumber=" + feed.orderNumber // add with ?
            val ft = activity?.supportFragmentManager?.beginTransaction()
            val dialog =
                WebViewDialogFragment.newInstance("Fashionly", webUrl)
            // ft is null when the fragment has no activity, and then no dialog is shown; otherwise
            // the dialog is added under the tag "feed".
            if (ft != null) dialog.show(ft, "feed")
        } else if (feed.feedType == 5) { // 4) open wardrobe
            // Prefers the feed's userId and userName. Otherwise it uses "0" and a name taken from
            // detail by findStringInMention; with neither present, nothing opens.
            if (feed.userId != null && feed.userName != null) HomeFragment.openWardropeFragment(
                feed.userId!!,
                feed.userName!!
            )
            else if (feed.detail != null) HomeFragment.openWardropeFragment(
                "0",
                StringUtils.findStringInMention(feed.detail!!)
            )
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no arguments bundle.
         */
        fun newInstance(): ActivityFragment = ActivityFragment()
    }
}
