/*
 * Hosts the discover screen: it inflates its layout, logs an analytics event, puts a categories
 * fragment into its container and wires the search field and basket icon to the host activity.
 * onViewCreated drives every step and relies on the host being HomeActivity, since each cast to it
 * would otherwise throw. The basket badge reads the logged-in user's basket count from CoreApp
 * each time the view is created.
 */
package com.fendetra.modacruzv3.pages.newdiscover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.newdiscover.categories.NewDiscovercategoriesFragment
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.NewDiscoverWardrobeFragment

class NewDiscoverFragment : BaseFragment() {

    private var pagerAdapter: NewDiscoverPagerAdapter? = null
    private var newDiscoverWardrobeFragment: NewDiscoverWardrobeFragment? = null
    private var newDiscovercategoriesFragment: NewDiscovercategoriesFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_discover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLogUtil.event("listing_page_search_result)")
        initFragment()

        requireView().findViewById<EditText>(R.id.etMarkaSearchKeyword).setOnClickListener {
            (activity as HomeActivity).openSearchFragment()
        }

        requireView().findViewById<FrameLayout>(R.id.flBasketContainer).setOnClickListener {
            (activity as HomeActivity).openCartFragment()
        }
        (activity as HomeActivity).showBottomNavigation()
        // This runs after the views exist, because setBasketBadge looks them up through
        // requireView.
        setBasketBadge()


    }

    private fun setBasketBadge(){
        // The && short-circuits, so user_ is dereferenced only once isLoggedUser is true; with a
        // count of 3 the badge shows "3", while a count of 0 or a logged-out user hides it.
        if (CoreApp.isLoggedUser() && CoreApp.user_!!.basketCount >0){
            requireView().findViewById<TextView>(R.id.basket_badge_count)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.basket_badge_count)?.text = CoreApp.user_!!.basketCount.toString()
        }else{
            requireView().findViewById<TextView>(R.id.basket_badge_count)?.visibility = View.GONE
        }

    }

    private fun initFragment() {
        // A new adapter on childFragmentManager is made on each call, so it holds no pages from an
        // earlier view.
        pagerAdapter = NewDiscoverPagerAdapter(childFragmentManager)

        // A child fragment already held in the container is reused, so rebuilding the view
        // does not stack another one in the container.
        if (isAdded) {
            val existing = childFragmentManager.findFragmentById(R.id.container) as? NewDiscovercategoriesFragment
            if (existing != null) {
                this.newDiscovercategoriesFragment = existing
                return
            }
            // commit schedules the add rather than running it at once, so findFragmentById finds
            // the new fragment only after the transaction executes.
            val transaction = childFragmentManager.beginTransaction()
            val newDiscoverWardrobeFragment = NewDiscovercategoriesFragment.newInstance()
            this.newDiscovercategoriesFragment = newDiscoverWardrobeFragment
            transaction.add(R.id.container, newDiscoverWardrobeFragment)
            transaction.commit()
        }
    }

    companion object {
        private const val SELECTED_TAB_KEY = "selected_tab"
        const val SELECT_DISCOVER_WEBVIEW = "discover_webview"
        const val SELECT_DISCOVERY_USERS = "discovery_users"

        fun newInstance(): NewDiscoverFragment {
            return NewDiscoverFragment()
        }

        /**
         * The tab is stored in the arguments Bundle under SELECTED_TAB_KEY so it survives the
         * fragment being recreated; the no-argument version leaves arguments null.
         */
        fun newInstance(selectedTab : String): NewDiscoverFragment {
            val args = Bundle()
            args.putString(SELECTED_TAB_KEY,selectedTab)
            val fragment = NewDiscoverFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
