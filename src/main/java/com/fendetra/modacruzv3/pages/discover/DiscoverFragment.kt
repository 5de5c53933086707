/*
 * Shows one discover tab: a banner pager filled by a main discover call, and a vertical list of
 * items that loads more pages as the user scrolls. After injection in onViewCreated, the fragment
 * observes two view-model LiveData streams. The main call's answer requests the first list page,
 * and the scroll listener requests later pages through loadMoreItems. isLoading, isLastPage and
 * currentPage hold the paging state shared by the scroll listener and the list observer, and
 * onDestroyView resets them. Clicks from the adapters come back through the interactor callbacks
 * and go to the host HomeActivity.
 */
package com.fendetra.modacruzv3.pages.discover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.Item
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.discover.ioc.DiscoverComponent
import com.fendetra.modacruzv3.pages.discover.ioc.DiscoverModule
import com.fendetra.modacruzv3.pages.discover.viewmodel.DiscoverViewModel
import com.fendetra.modacruzv3.pages.discover.viewmodel.DiscoverViewModelFactory
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.settings.specialforme.SpecialForMeActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_discover.view.*
import org.jetbrains.anko.internals.AnkoInternals

class DiscoverFragment : Fragment(), DiscoverPartyListAdapter.DiscoverPartyItemInteractor,
    DiscoverPagerAdapter.DiscoverPagerItemIntreactor {


    /**
     * Set in onAttach, so it is usable from then on; the scroll listener and click callbacks rely
     * on it.
     */
    private lateinit var homeActivity: HomeActivity

    /**
     * Built on first access, which is the inject call in onViewCreated; it needs the fragment
     * attached, since activity!! throws otherwise.
     */
    private val component: DiscoverComponent by lazy {
        ComponentManager.discoverComponent(
            discoverModule = DiscoverModule(activity!!)
        )
    }

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var discoverPartyListAdapter: DiscoverPartyListAdapter

    @Inject
    lateinit var viewModelFactory: DiscoverViewModelFactory

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Must not be read before component.inject has set viewModelFactory, which is why
     * observeViewModel runs after injection.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(DiscoverViewModel::class.java)
    }

    private var tabId: Int? = null

    companion object {
        @JvmStatic
        fun newInstance(tabId: Int?): DiscoverFragment {
            val fragment = DiscoverFragment()
            val bundle = Bundle()
            // tabId must be non-null: the !! throws a NullPointerException before the fragment is
            // created.
            bundle.putInt("tabId", tabId!!)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts true so scrolling cannot request another page until the first page's result has come
     * back and cleared it.
     */
    private var isLoading = true
    var isLastPage = false
    private var currentPage = 0
    private var PAGE_SIZE = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_discover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component.inject(this)
        arguments?.let {
            // A missing "tabId" key yields 0; tabId stays null only when there are no arguments at
            // all.
            tabId = it.getInt("tabId",0)
        }
        FirebaseLogUtil.event("ust_tab_keşfet")
        createView()
        observeViewModel()

        viewModel.getMainDiscover(tabId)

    }

    private fun createView() {
        view!!.discoverPartyList.adapter = discoverPartyListAdapter
        view!!.discoverPartyList.addOnScrollListener(recyclerViewOnScrollListener)
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        view!!.discoverPartyList.layoutManager = layoutManager
        discoverPartyListAdapter.interactor = this
    }


    // Hides the bottom navigation while scrolling down and loads the next page near the end of the list
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy < 0) {
                homeActivity.showBottomNavigationAnimation()
            } else if (dy > 0) {
                homeActivity.hideBottomNavigationAnimation()
            }
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Loads when the remaining unseen rows fit within the threshold, e.g. 20 items, 6
            // visible, first visible at 9: 20 - 6 = 14 <= 9 + 5 = 14, so the next page is
            // requested.
            if (!isLastPage && !isLoading && totalItemCount - visibleItemCount <= (firstVisibleItemPosition + visibleThreshold)) {
                loadMoreItems()
            }
        }
    }

    /**
     * Read only when scrolling happens, after construction, so declaring it below the listener is
     * fine.
     */
    var visibleThreshold = 5

    private fun observeViewModel() {
        viewModel.mainDiscoverResult.observe(viewLifecycleOwner, Observer {
            when(it) {
                is Result.Progress -> with(it) {
                    if (loading)
                        view!!.discoverLoading.visibility = View.VISIBLE
                }
                is Result.Success -> with(it) {
                    view!!.discoverLoading.visibility = View.GONE
                    // Page 0 of the list is fetched once the main discover call has answered,
                    // whether it succeeded or failed.
                    viewModel.getAllDiscoverList(currentPage.toString(), "20",tabId)
                    if (it.data.data != null)
                        // Passes this fragment as the pager's item interactor, so banner clicks
                        // arrive at onItemClicked(link).
                        discoverPartyListAdapter.setPagerData(it.data.data!!, this@DiscoverFragment)
                }
                is Result.Failure -> with(it) {
                    view!!.discoverLoading.visibility = View.GONE
                    viewModel.getAllDiscoverList(currentPage.toString(), "20",tabId)
                }
            }

        })

        viewModel.allDiscoverResult.observe(viewLifecycleOwner, Observer {
            when(it) {
                is Result.Progress -> with(it) {

                }
                is Result.Success -> with(it) {
                    if (it.data.succeeded) {
                        if (it.data.data != null) {
                            if (it.data.data!!.isEmpty())
                                // An empty page means nothing more to fetch, so the scroll
                                // listener stops requesting pages.
                                isLastPage = true
                            else {
                                // A short page is treated as the final one, e.g. 13 items against
                                // PAGE_SIZE 20 sets isLastPage.
                                if (it.data.data!!.size < PAGE_SIZE)
                                    isLastPage = true

                                // Hands the page to the adapter on the main thread.
                                activity!!.runOnUiThread {
                                    discoverPartyListAdapter.setData(it.data.data!!)
                                }
                            }

                            // Cleared only after a successful, non-null page, which re-enables
                            // paging from the scroll listener.
                            isLoading = false

                        }
                    }
                }
                is Result.Failure -> with(it) {
                    // A failed page steps currentPage back, so the next scroll retries this one.
                    currentPage -= 1
                    isLoading = false
                }
            }
        })
    }

    private fun loadMoreItems() {
        // Set before the request so further scroll events during the fetch do not request the same
        // page again.
        isLoading = true
        currentPage += 1
        viewModel.getAllDiscoverList(currentPage.toString(), PAGE_SIZE.toString(),tabId)
    }

    override fun onItemClicked(link: String) {
        homeActivity.parseDeeplink(link)
    }

    override fun onItemClicked(discoverItem: Item) {
        // Throws if the item has no deep link.
        homeActivity.parseDeeplink(discoverItem.deepLink!!)
    }

    override fun onSpecialForMeClicked() {
        // Starts SpecialForMeActivity with no extras.
        context!!.startActivity(AnkoInternals.createIntent(context!!, SpecialForMeActivity::class.java, arrayOf()))
    }

    override fun onDestroyView() {
        // Clears the injected adapter's data when the view goes away and resets the flags and
        // currentPage.
        discoverPartyListAdapter.clearAllData()
        isLoading = true
        isLastPage = false
        currentPage = 0
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a HomeActivity; any other host throws a ClassCastException here.
        homeActivity = context as HomeActivity
    }

}
