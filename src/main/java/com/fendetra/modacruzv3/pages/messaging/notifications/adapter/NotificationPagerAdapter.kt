/*
 * Supplies a three-page ViewPager of notification tabs for the home activity. It inflates each
 * page's layout when the pager asks for it and wires the page to one of the three injected list
 * adapters. setNewsData feeds the news page through dataNews, while setUserFeedData feeds the
 * comments and orders pages through data. A pull-to-refresh is forwarded to the external listener
 * with its page index, and the caller pushes fresh lists back through refreshNews or
 * refreshComments. Row taps from both list adapters end in clickFeed, which routes by the feed's
 * fields.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.adapter

import android.content.Intent
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.StringUtils
import com.fendetra.modacruzv3.core.view.DividerItemDecoration
import com.fendetra.modacruzv3.data.model.newuserfeeds.Feed
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsData
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.fendetra2.R
import org.jetbrains.anko.intentFor

/**
 * Pages are plain inflated Views rather than Fragments, so all binding and click handling lives in
 * this adapter.
 */
class NotificationPagerAdapter(
    private val activity: HomeActivity,
    private val newsAdapter: NewsAdapter,
    private val commentsNotificationAdapter: CommentNotificationsAdapter,
    private val orderNotificationAdapter: OrderNotificationsAdapter
) : PagerAdapter() {
    /**
     * The host implements this to reload data; it only ever receives NEWS_PAGE or COMMENTS_PAGE,
     * because only those two pages register a refresh handler.
     */
    interface NotificationRefreshListener {
        fun swipeRefresh(page: Int)
    }

    /**
     * The comments and orders pages both read this payload when they are instantiated.
     */
    private var data: NewUserFeedsData? = null
    private var dataNews: NewUserFeedsData? = null
    private var isRefresh = false
    /**
     * Must be assigned before the user pulls to refresh a non-empty news or comments page, since
     * both refresh handlers dereference it with !!.
     */
    var listener: NotificationRefreshListener? = null

    fun setUserFeedData(data: NewUserFeedsData?) {
        this.data = data
        // With PagerAdapter's default getItemPosition, pages that already exist are not rebuilt;
        // the new data appears when a page is instantiated again.
        notifyDataSetChanged()
    }

    /**
     * Stores the news payload and count, then asks the pager to update; the same rebuild limits as
     * setUserFeedData apply.
     */
    fun setNewsData(data: NewUserFeedsData, count: Int) {
        dataNews = data
        notifyCount = count
        notifyDataSetChanged()
    }

    /**
     * Cache of page views by position, filled by instantiateItem; it can become null after
     * destroyItem, so instantiateItem recreates it when needed.
     */
    private var views: SparseArray<View>? = SparseArray()
    private var notifyCount = 0

    // 0 -> News
    // 1 -> Comments
    // 2 -> Orders
    override fun getPageTitle(position: Int): CharSequence? {
        // Any position other than 0 or 1 falls through to the orders title.
        return if (position == NEWS_PAGE) {
            "Haberler"
        } else if (position == COMMENTS_PAGE) {
            "Yorumlar"
        } else {
            "Siparişler"
        }
    }

    //region Adapter Methods
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the View that instantiateItem returned, which matches the identity check
        // in isViewFromObject.
        container.removeView(`object` as View)
        views?.remove(position)
        views = null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View
        // The literals 0 and 1 equal NEWS_PAGE and COMMENTS_PAGE; any other position, including 2,
        // binds the orders page.
        if (position == 0) {
            view = bindNewsView(container, dataNews)
        } else if (position == 1) {
            view = bindCommentsView(container, data)
        } else {
            view = bindOrderView(container, data)
        }
        container.addView(view)
        if (views == null)
            views = SparseArray()
        views!!.put(position, view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        // Always three pages, whether or not data has loaded; a page without data shows its empty
        // placeholder instead.
        return NUM_ITEMS
    }
    //endregion

    //region Refresh News
    fun refreshNews(data: NewUserFeedsData?) {
        // Requires non-null data. It updates the same NewsAdapter instance that bindNewsView
        // attached, so the visible list changes without a pager rebind; the refresh layout is
        // found through the activity, and the ?. call skips the reset when no such view is
        // attached.
        newsAdapter.refreshData(data!!.feedNoty)
        val srlRefreshNews = activity.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews)
        srlRefreshNews?.setRefreshing(false)
    }
    //endregion

    //region Refresh Comments
    fun refreshComments(data: NewUserFeedsData?) {
        // Mirrors refreshNews for comments, and it is what stops the comments spinner, which its
        // refresh handler leaves running.
        commentsNotificationAdapter.refreshData(data!!.commentNoty)
        val srlRefreshComments =
            activity.findViewById<SwipeRefreshLayout>(com.fendetra.modacruzv3.R.id.srlRefreshComments)
        srlRefreshComments?.setRefreshing(false)
    }
    //endregion

    //region Refresh Orders
    fun refreshOrders(data: NewUserFeedsData?) {

    }
    //endregion

    //region Binding View Methods
    private fun bindNewsView(container: ViewGroup, data: NewUserFeedsData?): View {
        // attachToRoot is false because instantiateItem adds the view to the container itself.
        val fragmentView =
            LayoutInflater.from(activity).inflate(com.fendetra.modacruzv3.R.layout.fragment_news, container, false) as ViewGroup
        val rycNews = fragmentView.findViewById<RecyclerView>(R.id.rycNews)
        val btnDiscover = fragmentView.findViewById<Button>(R.id.btnDiscover)
        val tvNewsEmptyIcon = fragmentView.findViewById<TextView>(R.id.tvNewsEmptyIcon)
        val srlRefreshNews = fragmentView.findViewById<SwipeRefreshLayout>(R.id.srlRefreshNews)
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rycNews.layoutManager = mLayoutManager
        rycNews.setHasFixedSize(true)
        rycNews.addItemDecoration(DividerItemDecoration(activity))
        // Scrolling up (dy < 0) shows the bottom navigation and scrolling down hides it; dy of 0
        // leaves it unchanged.
        rycNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy < 0) {
                    activity.showBottomNavigationAnimation()
                } else if (dy > 0) {
                    activity.hideBottomNavigationAnimation()
                }
            }
        })
        // Replaces any listener set earlier on the shared NewsAdapter; this interface passes a
        // nullable Feed, so it is force-unwrapped here.
        newsAdapter.setListener(object : NewsAdapter.NewsNotifyInteractor {
            override fun notificationClick(feed: Feed?) {
                clickFeed(feed!!)
            }
        })
        btnDiscover.setOnClickListener { v ->
            HomeFragment.openHomeFragment()
        }

        // The list and refresh gesture are enabled only when feedNoty has at least one item; null
        // data, a null list or an empty list all show the empty icon and discover button with
        // refresh disabled.
        if (data != null && data.feedNoty != null && data.feedNoty!!.size > 0) {
            rycNews.adapter = newsAdapter
            newsAdapter.setData(data.feedNoty, data.feedUnreadNotyCount)
            tvNewsEmptyIcon.visibility = View.GONE
            btnDiscover.visibility = View.GONE
            srlRefreshNews.setEnabled(true)
            srlRefreshNews.setOnRefreshListener {
                // Stops the spinner at once, before the host reloads.
                srlRefreshNews.setRefreshing(false)
                listener!!.swipeRefresh(NEWS_PAGE)
            }
        } else {
            tvNewsEmptyIcon.visibility = View.VISIBLE
            btnDiscover.visibility = View.VISIBLE
            srlRefreshNews.setEnabled(false)
        }
        return fragmentView
    }

    private fun bindCommentsView(container: ViewGroup, data: NewUserFeedsData?): View {
        val fragmentView =
            LayoutInflater.from(activity).inflate(com.fendetra.modacruzv3.R.layout.tab_comments, container, false) as ViewGroup
        val rycComments = fragmentView.findViewById<RecyclerView>(com.fendetra.modacruzv3.R.id.rycComments)
        val btnDiscover = fragmentView.findViewById<Button>(R.id.btnDiscover)
        val tvCommentsEmptyIcon = fragmentView.findViewById<TextView>(com.fendetra.modacruzv3.R.id.tvCommentsEmptyIcon)
        val srlRefreshComments =
            fragmentView.findViewById<SwipeRefreshLayout>(com.fendetra.modacruzv3.R.id.srlRefreshComments)
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rycComments.layoutManager = mLayoutManager
        rycComments.setHasFixedSize(true)
        rycComments.addItemDecoration(DividerItemDecoration(activity))
        rycComments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy < 0) {
                    activity.showBottomNavigationAnimation()
                } else if (dy > 0) {
                    activity.hideBottomNavigationAnimation()
                }
            }
        })
        // Unlike the news interface, this one passes a non-null Feed.
        commentsNotificationAdapter.setListener(object : CommentNotificationsAdapter.CommentNotyInteractor {
            override fun notificationClick(feed: Feed) {
                clickFeed(feed)
            }
        })

        btnDiscover.setOnClickListener { HomeFragment.openHomeFragment() }

        // Same rule as the news page, but it checks commentNoty and commentUnreadNotyCount.
        if (data != null && data.commentNoty != null && data.commentNoty!!.size > 0) {
            rycComments.adapter = commentsNotificationAdapter
            commentsNotificationAdapter.setData(data.commentNoty, data.commentUnreadNotyCount)
            tvCommentsEmptyIcon.visibility = View.GONE
            btnDiscover.visibility = View.GONE
            srlRefreshComments.setEnabled(true)
            srlRefreshComments.setOnRefreshListener {
                listener!!.swipeRefresh(COMMENTS_PAGE)
            }
        } else {
            tvCommentsEmptyIcon.visibility = View.VISIBLE
            btnDiscover.visibility = View.VISIBLE
            srlRefreshComments.setEnabled(false)
        }

        return fragmentView
    }

    private fun bindOrderView(container: ViewGroup, data: NewUserFeedsData?): View {
        val fragmentView =
            LayoutInflater.from(activity).inflate(com.fendetra.modacruzv3.R.layout.tab_orders, container, false) as ViewGroup
        val btnGoOrders = fragmentView.findViewById<AppCompatButton>(com.fendetra.modacruzv3.R.id.btnGoOrders)
        // Opens a web dialog at a fixed address, unrelated to any feed data, through a new
        // fragment transaction under the tag "feed".
        btnGoOrders.setOnClickListener { v ->
            val fm = activity.supportFragmentManager.beginTransaction()
            val webViewDialogFragment =
                WebViewDialogFragment.newInstance("Siparişlerim", "https://api.shop.example/app/#/siparisler", false)
            webViewDialogFragment.show(fm, "feed")
        }
        return fragmentView
    }
    //endregion

    private fun clickFeed(feed: Feed) {
        // The checks run in order, so a non-empty deepLink wins over feedType; for example, a
        // type-2 feed with a deep link goes to parseDeeplink and not to the product screen.
        if (feed.deepLink != null && feed.deepLink!!.isNotEmpty()) {
            Log.d("DEEP_LINK", feed.deepLink!!)
            activity.parseDeeplink(feed.deepLink!!)
        } else if (feed.feedType == 2 || feed.feedType == 3 || feed.feedType == 4 || feed.feedType == 6 || feed.feedType == 7
        ) {
            // productId travels as the "ProductId" extra; SINGLE_TOP reuses a
            // ProductDetailActivity already on top instead of stacking a second one.
            val intent = activity.intentFor<ProductDetailActivity>("ProductId" to feed.productId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        } else if (feed.feedType == 0 || feed.feedType == 1) {
            // The string resource is only a lookup key; the base URL comes from DataManager, and
            // nothing opens if that lookup returns null.
            val tempKey =
                CoreApp.Companion.context!!.getString(com.fendetra.modacruzv3.R.string.orderDetailLink)
            val orderDetailUrl = DataManager.get<String>(tempKey)
            if (orderDetailUrl != null) {
                var mUrl = orderDetailUrl + feed.orderNumber
                // Picks the query separator from the base: with base "x?a=1" and order 42 the URL
                // is "x?a=1&ordernumber=42", and with base "x" it is "x?ordernumber=42".
                if (orderDetailUrl.contains("?")) {
                    mUrl = orderDetailUrl + "&ordernumber=" + feed.orderNumber
                } else {
                    mUrl = orderDetailUrl + "?ordernumber=" + feed.orderNumber
                }
                val fm = activity.supportFragmentManager.beginTransaction()
                val webViewDialogFragment = WebViewDialogFragment.newInstance("ShopApp", mUrl)
                webViewDialogFragment.show(fm, "feed")
            }
        } else if (feed.feedType == 5) { //dolap
            val wardropeUserId: String? = feed.userId
            val wardropeUserName: String? = feed.userName
            val feedDetail: String? = feed.detail
            // Both the user id and the name must be present; otherwise it uses id "0" and a name
            // taken from the detail text by StringUtils.findStringInMention.
            if (wardropeUserId != null && wardropeUserName != null) {
                HomeFragment.openWardropeFragment(wardropeUserId, wardropeUserName)
            } else if (feedDetail != null) {
                HomeFragment.openWardropeFragment(
                    "0",
                    StringUtils.findStringInMention(feedDetail)
                )
            }
        }
    }


    companion object {
        /**
         * Returned by getCount, and it must stay in step with the three branches in
         * instantiateItem and getPageTitle.
         */
        private val NUM_ITEMS = 3
        /**
         * These indices are used by getPageTitle and passed to swipeRefresh; instantiateItem
         * compares positions against the same values written as literals.
         */
        const val NEWS_PAGE = 0
        const val COMMENTS_PAGE = 1
        const val ORDERS_PAGE = 2
    }
}
