/*
 * Shows the signed-in user's notifications in a tabbed ViewPager and sends signed-out users to
 * ShowcaseActivity. On view creation it injects its dependencies, starts observing two result
 * streams, and requests feeds and news at once. The first successful result of each stream fills
 * the injected pager adapter and attaches it to the ViewPager and TabLayout. After that, a
 * swipe-refresh sets isRefresh and page, so later results update single lists in place. Selecting
 * the orders tab opens a web view dialog and moves the pager back to the news tab.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.NotificationPagerAdapter
import com.fendetra.modacruzv3.pages.messaging.notifications.ioc.NotificationsComponent
import com.fendetra.modacruzv3.pages.messaging.notifications.viewmodel.NotificationsViewModel
import com.fendetra.modacruzv3.pages.messaging.notifications.viewmodel.NotificationsViewModelFactory
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import java.io.IOException
import javax.inject.Inject
import org.jetbrains.anko.intentFor

/**
 * Bildirimler sayfasını host edecek fragment
 */

class NotificationsFragment :
        Fragment(),
        NotificationPagerAdapter.NotificationRefreshListener {
    /**
     * Filled by component.inject in onViewCreated. The lazy viewModel reads this factory, so
     * viewModel must not be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: NotificationsViewModelFactory
    @Inject
    lateinit var adapter: NotificationPagerAdapter
    /**
     * Stays null when the attached context is not a HomeActivity. In that case the badge update
     * after a feed success is skipped.
     */
    private var homeActivity: HomeActivity? = null
    private val viewModel: NotificationsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(NotificationsViewModel::class.java) }
    /**
     * Resolved from the host activity, which the cast requires to be a HomeActivity.
     */
    private val component: NotificationsComponent by lazy {ComponentManager.notificationsComponent(activity as HomeActivity)}
    /**
     * The tab index last passed to swipeRefresh. It stays 0 until the first refresh.
     */
    private var page = 0
    /**
     * False means a result builds the pager from scratch. True means a result updates one list in
     * the existing adapter. Only onViewCreated sets it back to false.
     */
    private var isRefresh = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity)
            homeActivity = context

        //Eğer kullanıcı login değilse
        if (!CoreApp.isLoggedUser()) {
            activity!!.startActivity(activity!!.intentFor<ShowcaseActivity>().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            CoreApp.isFromSplash = false

            CoreApp.landingPage = 501
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before observeViewModel, because that call first resolves the lazy
        // viewModel through viewModelFactory.
        component.inject(this)

        observeViewModel()
        FirebaseLogUtil.event("alt_tab_bildirimler")

        //Eğer kullanıcı login ise
        if(!CoreApp.isLoggedUser()){
            return
        }

        isRefresh = false
        // Both requests run side by side. Each success on first load reassigns the adapter and
        // sets up the tabs again, so the pager ends up showing whichever data has arrived.
        viewModel.getUserFeeds(1)
        viewModel.getUserNews()

        // Keeps up to three pages on each side of the current one in memory.
        view.findViewById<ViewPager>(R.id.vpNotificationContent).offscreenPageLimit = 3
        view.findViewById<ViewPager>(R.id.vpNotificationContent).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (position == NotificationPagerAdapter.ORDERS_PAGE) {
                    // Posting defers the jump back to the news tab until the current selection
                    // callback has finished. The result is that the orders tab never stays
                    // selected and acts only as a launcher for the dialog.
                    Handler().post {
                        view.findViewById<ViewPager>(R.id.vpNotificationContent).setCurrentItem(NotificationPagerAdapter.NEWS_PAGE, false)
                    }
                    val ft = fragmentManager?.beginTransaction()
                    val dialog = WebViewDialogFragment.newInstance("Siparişlerim" ,"https://api.store.example/app/#/siparisler", false)
                    // fragmentManager is null once the fragment is detached. In that case no
                    // dialog is shown.
                    if (ft != null) {
                        dialog.show(ft, "feed")
                    }
                }
            }

        })

    }

    companion object {
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }

    /**
     * A pull-to-refresh from the adapter reloads news when the page is 0, and otherwise reloads
     * feeds, always page 1. The stored page picks
     * which list gets the new data: 2 refreshes orders, 0 refreshes news, and any other value
     * refreshes comments.
     */
    override fun swipeRefresh( page: Int) {
        this.page = page
        isRefresh =true
        if (page == 0) viewModel.getUserNews() else viewModel.getUserFeeds(1)
    }

    private fun observeViewModel() {
        viewModel.userFeedsResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // On a refresh the feed spinner is suppressed. Only a first load shows it.
                    if (result.loading && !isRefresh)
                        showLoading()
                }
                is Result.Success -> {
                    // A clean success clears the user's unread feed count and refreshes the badge
                    // on HomeActivity.
                    if (result.data.succeeded && !result.data.hasValidationMessages) {
                        CoreApp.user_!!.unreadFeedCount = 0
                        homeActivity?.updateNotificationBadgeCount()
                        val data = result.data.data
                        if(!isRefresh) {
                            adapter.listener = this
                            adapter.setUserFeedData(data)
                            view!!.findViewById<ViewPager>(R.id.vpNotificationContent).adapter = adapter
                            view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.vpNotificationContent))
                        }else{
                            // Example: swipeRefresh(2) sets page to 2, so the new feed data goes
                            // to refreshOrders. swipeRefresh(1) sends it to refreshComments.
                            if(page == 2){
                                adapter.refreshOrders(data)
                            }else{
                                adapter.refreshComments(data)
                            }
                        }


                    } else if (result.data.hasValidationMessages) {
                        // Only the first validation message is shown.
                        Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.notificationFragmentLayout), result.data.validationMessages!![0].message.toString(), context)
                    } else {
                        Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.notificationFragmentLayout), result.data.exception!!.message!!, context)
                    }
                    // Runs after every Success, including one that carries validation messages or
                    // an exception.
                    hideLoading()
                }
                is Result.Failure -> {
                    // A network IOException gets the connectivity message. Any other failure gets
                    // the generic retry message.
                    if (result.e is IOException)
                        Toast.makeText(context, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                    else
                        Toast.makeText(context, R.string.failed_post_try_again, Toast.LENGTH_LONG).show()
                    hideLoading()
                    // An HTTP 401 posts a sticky LogOut event on LiveBus for whatever observes it
                    // elsewhere.
                    if (result.e is HttpException && result.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                }
            }
        })

        // Mirrors the feed observer but feeds the news list, and it does not touch the unread
        // count.
        viewModel.userNewssResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // This test is the opposite of the feed observer's: the spinner shows only
                    // while refreshing. A refresh calls getUserNews only from the news tab, so this
                    // branch shows the spinner for that refresh.
                    if (result.loading && isRefresh)
                        showLoading()
                }
                is Result.Success -> {
                    if (result.data.succeeded && !result.data.hasValidationMessages) {

                        val data = result.data.data

                        if(!isRefresh){
                            adapter.listener = this

                            // The adapter also receives the unread notification count carried in
                            // the news payload.
                            adapter.setNewsData(data!!, data.feedUnreadNotyCount)
                            view!!.findViewById<ViewPager>(R.id.vpNotificationContent).adapter = adapter
                            view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.vpNotificationContent))
                        }
                        else if(page == 0){
                            adapter.refreshNews(data!!)
                        }

                    } else if (result.data.hasValidationMessages) {
                        Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.notificationFragmentLayout), result.data.validationMessages!![0].message.toString(), context)
                    } else {
                        Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.notificationFragmentLayout), result.data.exception!!.message!!, context)
                    }
                    hideLoading()
                }
                is Result.Failure -> {
                    if (result.e is IOException)
                        Toast.makeText(context, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                    else
                        Toast.makeText(context, R.string.failed_post_try_again, Toast.LENGTH_LONG).show()
                    hideLoading()
                    if (result.e is HttpException && result.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                }
            }
        })
    }


    /**
     * requireView throws if the view is gone. The safe call only covers a layout that lacks the
     * ProgressBar.
     */
    fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.pbNotificationLoading)?.visibility = View.VISIBLE

    }

    /**
     * Same lookup as showLoading, but it hides the ProgressBar and removes its space from the
     * layout.
     */
    fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.pbNotificationLoading)?.visibility = View.GONE

    }

}
