/*
 * Builds the home screen as a ViewPager of tabs, each tab's type string mapped to a child
 * fragment, with a TabLayout kept in step with the pager. onViewCreated injects dependencies,
 * wires listeners and observers, then either reuses the tab list cached on the hosting
 * HomeActivity or asks HomeViewModel for a new one. A successful fetch caches the list back on the
 * activity, may trigger a remote DB init, builds the tabs and clears the "refresh_tab" preference,
 * which onResume also reads to rebuild from the cache. A static HomeActivity reference set in
 * onAttach lets the companion methods forward navigation calls from anywhere.
 */
package com.fendetra.modacruzv3.pages.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.tabs.TabLayout
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.onTabSelected
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.tablist.Tab
import com.fendetra.modacruzv3.data.model.tablist.TabListData
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.extension.UpdateBadgeEvent
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.invisible
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.advancedwebview.AdvancedWebViewFragment
import com.fendetra.modacruzv3.pages.brandlist.BrandTabListFragment
import com.fendetra.modacruzv3.pages.categorytablist.CategoryTabListFragment
import com.fendetra.modacruzv3.pages.discover.DiscoverFragment
import com.fendetra.modacruzv3.pages.famouswardrope.FamousWardropeListFragment
import com.fendetra.modacruzv3.pages.home.ioc.HomeComponent
import com.fendetra.modacruzv3.pages.home.viewmodel.HomeViewModel
import com.fendetra.modacruzv3.pages.home.viewmodel.HomeViewModelFactory
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.NewDiscoverWardrobeFragment
import com.fendetra.modacruzv3.pages.news.NewsFragment
import com.fendetra.modacruzv3.pages.partydetail.PartyDetailFragment
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialFragment
import com.fendetra.modacruzv3.pages.social.profile.ProfileActivity
import com.squareup.picasso.Picasso

import im.getsocial.sdk.GetSocial

import java.util.HashMap

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : Fragment() {
    // Filled by component.injector(this) in onViewCreated; it must be set before viewModel is
    // first read, or the lateinit access throws.
    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory
    private val component: HomeComponent by lazy { ComponentManager.homeComponent() }
    // Created on first access through the injected factory and scoped to this fragment by
    // ViewModelProviders, so it outlives configuration changes of the view.
    private val viewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observeViewModel and the else branch below, both of which touch the lazy
        // viewModel that needs the injected factory.
        component.injector(this)
        FirebaseLogUtil.event("alt_tab_anasayfa")
        listenActions()
        observeViewModel()
        observeBadgeCount()
        // The cached list is reused only when no refresh is pending; otherwise the tabs are
        // fetched for the stored gender mode, which must be non-null or the !! throws.
        if (homeActivity?.tabList != null && PrefUtil.getBoolean("refresh_tab", false) == false) {
            val data = homeActivity?.tabList
            initTabs(data!!)
        } else viewModel.getTabInfo(PrefUtil.getApplicationGenderMode()!!)
        if (CoreApp.isLoggedUser()) {
            homeActivity?.callStartService()
        }
        setBasketBadge()
    }

    private fun listenActions() {
        // Swiping the pager moves the tab indicator; the onTabSelected block below handles the
        // opposite direction.
        mainViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.onTabSelected {
            val adapter = mainViewPager.adapter as HomePagerAdapter
            // The social page swaps the basket for the social avatar; every other page shows the
            // basket and hides the avatar.
            if (adapter.getItem(it.position) is SocialFragment) {
                ivSocialAvatar.visible()
                flBasketContainer.invisible()
            } else {
                ivSocialAvatar.gone()
                flBasketContainer.visible()
            }
            mainViewPager.setCurrentItem(it.position, true)
        }

        homeSearchEditText.setOnClickListener {
            (activity as HomeActivity).openSearchFragment()
        }

        ivBasket.setOnClickListener {
            (activity as HomeActivity).openCartFragment()
        }

        fabSocial.setOnClickListener {
            context?.let {
                SocialActivity.start(it)
            }
        }

        ivSocialAvatar.setOnClickListener {
            // Returns only when both the app user is not logged in and the GetSocial user is
            // anonymous; a logged-in app user always reaches the profile.
            if (CoreApp.isLoggedUser().not() && GetSocial.getCurrentUser().isAnonymous) return@setOnClickListener
            ProfileActivity.start(context!!,GetSocial.getCurrentUser().displayName,GetSocial.getCurrentUser().id)
        }
    }


    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and a recreated
        // view registers a fresh one.
        viewModel.tabInfoResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    // A response that did not succeed or has no data changes nothing, and
                    // "refresh_tab" stays as it was.
                    if (it.data.succeeded && it.data.data != null) {
                        val oldDbVersion = PrefUtil.getString(PrefUtil.DB_VERSION, "")
                        val newDbVersion =
                            PrefUtil.getString(PrefUtil.DB_VERSION_FROM_TAB_LIST, "")
                        // Example: stored "3" and tab-list "4" differ, so the DB is fetched; both
                        // empty strings are equal, so the second test catches them and fetches
                        // anyway; equal non-empty values skip the fetch.
                        if (oldDbVersion != newDbVersion) viewModel.getInitDbFromRemote()
                        else if (oldDbVersion.isEmpty() || newDbVersion.isEmpty()) viewModel.getInitDbFromRemote()
                        // Caching on the activity lets a later onViewCreated build tabs without a
                        // network call.
                        homeActivity?.tabList = it.data.data!!
                        initTabs(it.data.data!!)
                        // Cleared only after the tabs are built, so onResume stops rebuilding from
                        // the cache.
                        PrefUtil.putBoolean("refresh_tab", false)
                    }
                }

                is Result.Failure -> {
                    val e = it.e
                    // Only an HTTP 401 is acted on, by sending a sticky LogOut event; all other
                    // failures are dropped without feedback.
                    if (e is HttpException) {
                        if (e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }

                }
            }
        })
    }
    fun observeBadgeCount(){
        // Tied to the view's lifecycle, so each view has one observer; the last event sent, if
        // any, is delivered when it starts.
        LiveBus.get(UpdateBadgeEvent::class.java).observe(viewLifecycleOwner, Observer {
            // A null badgeCount throws here. Negative counts do not refresh the badge.
            if(it.badgeCount!! >= 0) setBasketBadge()
        })
    }

    // Safe calls on the badge view let this run when the view is absent; a logged-in user requires
    // CoreApp.user_ to be non-null. Example: basketCount 3 shows "3", 0 hides the badge.
    fun setBasketBadge() {
        if(CoreApp.isLoggedUser() && CoreApp.user_!!.basketCount > 0){
            basket_badge_count?.visible()
            basket_badge_count?.text = CoreApp.user_!!.basketCount.toString()
        }else
            basket_badge_count?.gone()
    }

    private fun initTabs(tabInfoResponse: TabListData) {
        // A new adapter is built on every call and replaces the previous one, so rebuilding from
        // onResume discards the old pages.
        val adapter = HomePagerAdapter(childFragmentManager)
        with(tabInfoResponse) {
            tabList?.let {listTab ->
                currentStartFlag = 0
                // At most five tabs are used: seven entries give indices 0 to 4, two give 0 and 1;
                // a null title throws at addFragment.
                for (i in 0 until minOf(5, listTab.size)) {
                    wrapFragmentWithTabInfoResponse(listTab[i], i)?.let {
                        adapter.addFragment(it, listTab[i].title!!)
                    }
                    // currentStartFlag holds the position of the last active tab, or 0 if none
                    // is active.
                    if (listTab[i].isActiveTab == true) currentStartFlag = i
                }
            }
        }
        // Keeps three pages on each side of the current one alive instead of recreating them on
        // swipe.
        mainViewPager.offscreenPageLimit = 3
        // The current item is set after the adapter is attached, so it selects the start page.
        mainViewPager.adapter = adapter
        mainViewPager.setCurrentItem(currentStartFlag)
        // Called after the adapter is set, so the tabs are created from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(mainViewPager)
    }

    // Branches are tested in order and the first match wins; "discover" and "feedview" need an
    // exact match, the rest only a substring. Returns null for a null type, an unmatched type,
    // "specialforme", and "news" or "favorite" when no user is logged in, and initTabs then skips
    // that tab.
    private fun wrapFragmentWithTabInfoResponse(item: Tab, position: Int): Fragment? {
        var resultFragment: Fragment? = null
        with(item) {

            type?.let {
                when {
                    // Matches first and yields no fragment, so such a tab never appears.
                    it.contains("specialforme") -> {}
                    it == "discover" -> resultFragment = DiscoverFragment.newInstance(item.tabId)
                    else -> when {
                        // When no user is logged in, a "news" type falls through to the later
                        // substring checks.
                        CoreApp.isLoggedUser() && it.contains("news") -> {
                            resultFragment = NewsFragment.newInstance()
                        }
                        it.contains("productlist") -> {
                            val bundle = Bundle().apply {
                                putString("FILTER_DTOP",item.filter)
                                putString("SHOW_ALL_LINK", item.deepLink)
                                putInt("position",position)
                                putBoolean(FROM_VIEWPAGER, true)
                            }
                            // Returns straight away, unlike the other branches, which assign
                            // resultFragment and reach the final return.
                            return ProductListFragment.newInstance(
                                bundle,
                                HashMap<String, Any?>(),
                                ProductListFragment.PAGETYPE.PRODUCT_LIST
                            )
                        }

                        CoreApp.isLoggedUser() && it.contains("favorite") -> {
                            val user = CoreApp.user_!!
                            val bundle = Bundle().apply {
                                // Keys come from string resources; filter type 5 is passed
                                // together with the user's account id.
                                putString(getString(R.string.USERNO), user.accountId.toString())
                                putInt(getString(R.string.FILTER_TYPE), 5)
                                putString("FILTER_DTOP",item.filter)
                                putString("SHOW_ALL_LINK", item.deepLink)
                                putBoolean(FROM_VIEWPAGER, true)
                            }
                            resultFragment = ProductListFragment.newInstance(
                                bundle,
                                HashMap<String, Any?>(),
                                ProductListFragment.PAGETYPE.PRODUCT_LIST
                            )
                        }
                        it.contains("partydetail") -> {
                            var showroomId: String? = null
                            val bundle = Bundle()
                            bundle.putBoolean(FROM_VIEWPAGER,true)
                            // the showroom id is the part of the deep link after the scheme's first slash
                            val tmp = if (deepLink!!.contains("fendetra://")) item.deepLink!!.replace("fendetra://", "") else null
                            val index = tmp?.indexOf("/") ?: -1
                            if (index != -1) {
                                showroomId = tmp?.substring(index + 1)
                            }
                            bundle.putString("FILTER_DTOP",item.filter)
                            bundle.putString("SHOW_ALL_LINK", item.deepLink)
                            bundle.putString("ShowroomId", showroomId)
                            resultFragment =
                                PartyDetailFragment.newInstance(bundle)
                            // Sets the same bundle again that newInstance already received.
                            resultFragment!!.arguments = bundle
                        }
                        it.contains("celebritylist") -> {
                            resultFragment = FamousWardropeListFragment.newInstance(true)
                        }
                        it.contains("brandlist") -> {
                            resultFragment = BrandTabListFragment.newInstance(true)
                        }
                        it.contains("webview") -> {
                            resultFragment = AdvancedWebViewFragment.newInstance(
                                resources.getString(R.string.discover),
                                url!!, false
                            )
                        }
                        it.contains("categorylist") -> {
                            resultFragment = CategoryTabListFragment.newInstance(true)
                        }
                        it.contains("discoveruser") -> {
                            resultFragment = NewDiscoverWardrobeFragment.newInstance()
                        }
                        it == "feedview" -> {
                            resultFragment = SocialFragment()
                        }
                    }
                }
            }
            return resultFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored in the companion, so the reference is shared by every instance and stays after
        // this fragment is gone; the cast throws when the host is not a HomeActivity.
        homeActivity = context as HomeActivity
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // The avatar loads only in the validation callback; context is checked again inside
            // because the fragment may have detached by then.
            LoginManager(it).startValidations {
                if (GetSocial.getCurrentUser().avatarUrl.isNotNullOrEmpty()) {
                    context?.let {
                        Picasso.with(it).load(GetSocial.getCurrentUser().avatarUrl).into(ivSocialAvatar)
                    }
                }
            }
        }

        // Does not clear "refresh_tab", so each resume rebuilds from the cache until a successful
        // fetch clears the flag.
        if (homeActivity?.tabList != null && PrefUtil.getBoolean("refresh_tab", false)) {
            val data = homeActivity?.tabList
            initTabs(data!!)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
        /**
         * The most recently attached fragment's activity; each forwarding method below does
         * nothing while it is null.
         */
        private var homeActivity: HomeActivity? = null

        fun openWardropeFragment(userNo: String?, userName: String?) {
            homeActivity?.openWardopeFragment(userNo, userName)
        }

        fun openOrderFragment() {
            homeActivity?.openOrderFragment()
        }

        fun openHomeFragment() {
            homeActivity?.openHomeFragment()
        }

        fun openHomePayment(bundle: Bundle) {
            homeActivity?.openHomePayment(bundle)
        }

        fun openProfileFragment() {
            homeActivity?.openProfileFragment()
        }

        /**
         * Bundle key that tells a child fragment it is shown inside this pager.
         */
        val FROM_VIEWPAGER = "FROM_VIEWPAGER"
        /**
         * Shared by all instances; stays -1 until initTabs first runs, which resets it to 0 before
         * scanning.
         */
        var currentStartFlag = -1
        val SPECIAL_FILTERS_VISIBILITY = "SPECIAL_FILTERS_VISIBILITY"
    }
}
