/*
 * Shows the user's feed notifications in a swipe-refreshable list inside HomeActivity and sends
 * taps on them to other screens. onViewCreated injects the factory and adapter, sets up the
 * RecyclerView, subscribes to the view model's userFeedsResult and then requests the feeds. A pull
 * to refresh sets isRefresh and requests them again. That flag decides whether a successful result
 * goes through setData or refreshNews, and whether the progress bar appears. The adapter reports
 * taps through notificationClick, which picks a destination by feed type.
 */
package com.fendetra.modacruzv3.pages.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.StringUtils
import com.fendetra.modacruzv3.core.view.DividerItemDecoration
import com.fendetra.modacruzv3.data.model.newuserfeeds.Feed
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsData
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.news.ioc.NewsComponent
import com.fendetra.modacruzv3.pages.news.viewmodel.NewsViewModel
import com.fendetra.modacruzv3.pages.news.viewmodel.NewsViewModelFactory
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import java.io.IOException
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_news.*
import org.jetbrains.anko.internals.AnkoInternals

class NewsFragment : androidx.fragment.app.Fragment(), NewsAdapter.NewsNotifyInteractor {

    @Inject
    lateinit var viewModelFactory: NewsViewModelFactory

    @Inject
    lateinit var adapter: NewsAdapter

    /**
     * Built on first access, which is the inject call in onViewCreated; activity!! throws if the
     * fragment is not attached at that point.
     */
    private val component: NewsComponent by lazy { ComponentManager.newsComponent(activity!!) }
    /**
     * Created lazily on first use and scoped to this fragment; it must not be read before
     * component.inject has set viewModelFactory, or the lateinit access throws.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(NewsViewModel::class.java)}
    /**
     * True from a swipe refresh until a successful response passes through refreshNews; a failure
     * or validation response leaves it set, so the next success is also handled as a refresh.
     */
    private var isRefresh:Boolean = false
    private var homeActivity: HomeActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the host only when it is a HomeActivity; otherwise homeActivity stays null and the
        // scroll listener does nothing.
        when (context) {
          is HomeActivity -> homeActivity = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it fills viewModelFactory and adapter, which the following lines and the
        // lazy viewModel read.
        component.inject(this)

        FirebaseLogUtil.event("ust_tab_haberler")
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rycNews.layoutManager = layoutManager
        rycNews.setHasFixedSize(true)
        rycNews.addItemDecoration(DividerItemDecoration(context!!))
        // The fragment is set as the adapter's interactor before the adapter is attached, so taps
        // arrive in notificationClick.
        adapter.interactor = this
        rycNews.adapter = adapter
        rycNews.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling back up (negative dy) shows the bottom navigation and scrolling down
                // hides it; a dy of zero, as in a layout pass, changes nothing.
                when {
                     dy < 0 -> homeActivity?.showBottomNavigationAnimation()
                     dy > 0 -> homeActivity?.hideBottomNavigationAnimation()
                 }
            }
        })
        // The observer is registered before the first request so the result of getUserFeeds
        // reaches it.
        observeViewModel()
        listenActions()
        viewModel.getUserFeeds()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? { // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    // Methods  :: ----------------------------------------------------------------------------------------------------

    private fun listenActions() {
        // The swipe spinner is dismissed at once; while isRefresh is true, the Progress branch
        // shows pbNewsLoading instead.
        srlRefreshNews.setOnRefreshListener { isRefresh = true
                                              srlRefreshNews.isRefreshing = false
                                              viewModel.getUserFeeds()    }
    }

    private fun refreshNews(data: NewUserFeedsData?) {
        // Leaves the list empty if the response carried no data; isRefresh is cleared only after
        // the refresh succeeds.
        if (data != null) adapter.refreshData(data.feedNoty)
        isRefresh = false
        // The synthetic view reference is null once the fragment's view is gone, so it is checked
        // before use.
        if (srlRefreshNews != null)
            srlRefreshNews.isRefreshing = false
    }
    override fun notificationClick(feed : Feed?) {
        if(feed != null)
            // Types 2 to 4 and 6 to 7 open the same product detail screen with feed.productId
            // under the ProductId extra; 0 and 1 open the order screen, 5 opens a wardrobe, and
            // any other type or a null feed does nothing.
            when (feed.feedType) {
                in 2..4 -> when  (activity != null) {
                    // Skipped when the fragment is detached; CLEAR_TOP closes any activities above
                    // an existing ProductDetailActivity in the task before it is shown.
                    true -> activity!!.run {
                                                val it = AnkoInternals.createIntent(this, ProductDetailActivity::class.java, arrayOf("ProductId" to feed.productId))
                                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                this.startActivity(it) }
                }
                6,7 -> when  (activity != null) {
                    true -> activity!!.run {
                                            val it = AnkoInternals.createIntent(this, ProductDetailActivity::class.java, arrayOf("ProductId" to feed.productId))
                                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            this.startActivity(it) }
                }
                0,1 -> { HomeFragment.openOrderFragment() }
                // A user id and name together take priority; failing that, the string
                // StringUtils.findStringInMention returns for detail is used as the name with id
                // "0", and nothing opens if that string is empty.
                5 ->  when  {
                            (feed.userId != null && feed.userName != null) -> HomeFragment.openWardropeFragment(feed.userId!!, feed.userName!!)
                            (feed.detail != null) -> if (!TextUtils.isEmpty(StringUtils.findStringInMention(feed.detail!!))) {   HomeFragment.openWardropeFragment("0", StringUtils.findStringInMention(feed.detail!!)) }
                        }
              }
    }


    private fun observeViewModel() {
          // Bound to viewLifecycleOwner so the observer is removed together with the view, since
          // every branch touches the view's widgets.
          viewModel.userFeedsResult.observe(viewLifecycleOwner, Observer { result ->
                                                               when(result) {
                                                                    is Result.Progress ->  if(result.loading && isRefresh)  pbNewsLoading.visibility = View.VISIBLE

                                                                    is Result.Success -> {
                                                                        // A clean success clears the list first; on a normal
                                                                        // load it is refilled only when feedNoty is non-null
                                                                        // and non-empty, so an empty response leaves the
                                                                        // list empty, while a refresh hands the data to
                                                                        // refreshNews.
                                                                        when {
                                                                                (result.data.succeeded && !result.data.hasValidationMessages) ->
                                                                                          {
                                                                                                adapter.clear()
                                                                                                val data = result.data.data
                                                                                                if(!isRefresh )
                                                                                                   when {
                                                                                                            (data != null && data.feedNoty != null && data.feedNoty!!.isNotEmpty() ) ->
                                                                                                                                 {
                                                                                                                                    // The unread count from the same response goes to
                                                                                                                                    // the adapter along with the feed list.
                                                                                                                                    adapter.setData(data!!.feedNoty,  data.feedUnreadNotyCount)
                                                                                                                                    srlRefreshNews.isRefreshing = false
                                                                                                                                 }
                                                                                                    }
                                                                                                else    refreshNews(data)
                                                                                           }

                                                                            // Only the first validation message is shown; in the
                                                                            // else branch the !! calls throw if the response
                                                                            // carries no exception or no message.
                                                                            result.data.hasValidationMessages       -> Snackbar.show(newsFragmentLayout, result.data.validationMessages!![0].message.toString(),context)

                                                                            else                                    -> Snackbar.show(newsFragmentLayout, result.data.exception!!.message!!, context)

                                                                    }
                                                                        // Hides the progress bar whichever success branch
                                                                        // ran.
                                                                        pbNewsLoading.visibility = View.GONE }


                                                                    is Result.Failure -> { when( result.e is IOException ) {
                                                                                                                                         // An IOException is treated as lost connectivity and
                                                                                                                                         // gets its own message; every other failure gets the
                                                                                                                                         // generic try-again message.
                                                                                                                                         true -> Toast.makeText(context, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                                                                                                                                         else -> Toast.makeText(context, R.string.failed_post_try_again, Toast.LENGTH_LONG).show()
                                                                                }
                                                                           pbNewsLoading.visibility = View.GONE
                                                           }
                                                               }
                                                           })
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all of its data comes from the view model.
         */
        fun newInstance() = NewsFragment()
    }

}
