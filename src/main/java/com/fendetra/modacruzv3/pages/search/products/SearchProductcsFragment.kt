/*
 * Runs the product search screen inside HomeActivity: it shows recent searches, latest-search
 * chips and live keyword suggestions, and opens a product list when the user picks one.
 * onViewCreated injects dependencies, attaches the two lists, then createViewBinding asks the view
 * model for stored searches and throttle data, and initiateDataListener observes four LiveData
 * streams. The throttle value configures autocomplete and then triggers the latest-search fetch,
 * whose results become chips. Typed text reaches the view model through afterTextChanged, and the
 * enter key goes through onKeyListener. The request flag, the latest suggestion list and the typed
 * keyword are fields that the observers and both input callbacks all read or write.
 */
package com.fendetra.modacruzv3.pages.search.products

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.adroitandroid.chipcloud.Chip
import com.adroitandroid.chipcloud.ChipCloud
import com.adroitandroid.chipcloud.ChipListener
import com.facebook.appevents.AppEventsLogger
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.search.adapter.OldSearchAdapter
import com.fendetra.modacruzv3.pages.search.adapter.SearchAdapter
import com.fendetra.modacruzv3.pages.search.products.ioc.SearchProductsComponent
import com.fendetra.modacruzv3.pages.search.products.viewmodel.SearchViewModel
import com.fendetra.modacruzv3.pages.search.products.viewmodel.SearchViewModelFactory

import java.io.IOException

import javax.inject.Inject

/**
 * Acts as the click interactor for both adapters, so every row tap ends in a HomeActivity
 * navigation call or a view model update.
 */
class SearchProductcsFragment : BaseFragment(), SearchAdapter.SearchListInteractor,
    OldSearchAdapter.SearchListInteractor {
    override fun followClicked(searchDbData: SearchDbData) {
    }


    override fun deleteClicked(searchDbData: SearchDbData) {
        // Removes the entry from storage and from the adapter at the same moment, so the row
        // disappears without waiting for a reload.
        this.viewModel.deleteOldSearchData(searchDbData)
        oldSearchAdapter.deleteItem(searchDbData)
    }

    override fun oldSearchPostClicked(SearchDbData: SearchDbData) {
        // Wraps the stored text in a DTO that carries only a title, so a history entry opens the
        // product list the same way a suggestion does.
        val temp = SuggestKeywordResultDTO()
        temp.title = SearchDbData.text;
        (activity as HomeActivity).openProductListByLiveresult(temp)
    }

    override fun postClicked(suggestKeywordResultDTO: SuggestKeywordResultDTO) {
        (activity as HomeActivity).openProductListByLiveresult(suggestKeywordResultDTO)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the host is not a HomeActivity, so this fragment
        // must only be hosted there.
        homeActivity = context as HomeActivity
    }

    @Inject
    lateinit var viewModelFactory: SearchViewModelFactory

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var oldLayoutManager: LinearLayoutManager

    @Inject
    lateinit var searchAdapter: SearchAdapter

    @Inject
    lateinit var oldSearchAdapter: OldSearchAdapter

    /**
     * Set to true after chips are bound and to false once a successful suggestion list arrives.
     */
    private var isStartup: Boolean = true

    private val viewModel: SearchViewModel by lazy {
        // Scoped to the fragment through the injected factory, so it must not be touched before
        // component.injector has run.
        ViewModelProviders.of(this, viewModelFactory)[SearchViewModel::class.java]
    }

    private val component: SearchProductsComponent by lazy {
        // Needs an attached activity; it is first read in onViewCreated, which meets that
        // condition.
        ComponentManager.searchComponent(activity as Activity)
    }

    private lateinit var homeActivity: HomeActivity
    private var searchRecyclerView: RecyclerView? = null
    private var oldSearchRecyclerView: RecyclerView? = null

    // boolean if there is an active request
    private var hasActiveRequest: Boolean = false
    /**
     * Stops latest-search results from adding a second set of chips to the same view; it is reset
     * in onDestroyView so a recreated view gets its chips again.
     */
    private var chipFilled: Boolean = false
    private var isKeyboardOpen: Boolean = false
    /**
     * Holds the last successful suggestion list; the enter handler opens its first element for
     * terms containing "@".
     */
    private var currentSuggestionList: List<SuggestKeywordResultDTO> = emptyList()
    /**
     * Set only when enter is pressed; while it is empty, throttle results also fetch the latest
     * searches, and it is sent as the search term in analytics events.
     */
    private var keyword: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_products, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because the adapters and layout managers used below are lateinit and
        // would throw if read before injection.
        component.injector(this)
        FirebaseLogUtil.event("listing_page_search_result)")

        searchAdapter.interactor = this
        oldSearchAdapter.interactor = this

        searchRecyclerView = view.findViewById<View>(R.id.searchResults) as RecyclerView
        oldSearchRecyclerView = view.findViewById<View>(R.id.oldSearchResult) as RecyclerView
        // The non-null assertions depend on the layout providing both RecyclerView ids.
        searchRecyclerView!!.layoutManager = layoutManager
        oldSearchRecyclerView!!.layoutManager = oldLayoutManager
        searchRecyclerView!!.adapter = searchAdapter
        oldSearchRecyclerView!!.adapter = oldSearchAdapter
        createViewBinding()
        initiateDataListener()
    }

    /**
     * Guesses whether the soft keyboard is open by comparing the root view height with the visible
     * window frame plus the system bars. When it is open, the bottom navigation is hidden.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val activity = this@SearchProductcsFragment.requireActivity()

            // getIdentifier returns 0 when the resource does not exist, which the checks below
            // turn into a height of 0.
            var rid = activity.resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android"
            )
            val heightNavBar: Int =
                if (rid > 0) {
                    activity.resources.getDimensionPixelSize(rid)
                } else 0

            rid = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val heightStatusBar: Int =
                if (rid > 0) {
                    activity.resources.getDimensionPixelSize(rid)
                } else 0


            val r = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(r)
            val root =
                this@SearchProductcsFragment.requireView()
                    .findViewById<NestedScrollView>(R.id.searchRootLayout)
            val screenHeight = root.rootView.height

            // Example: root 2000, status bar 60, nav bar 120 and visible frame 1820 gives 0, so
            // the keyboard counts as hidden; a visible frame of 1100 gives 720, which is above
            // 100, so it counts as shown.
            val heightDiff = screenHeight - (heightStatusBar + heightNavBar + r.height())
            val isKeyboardShown = heightDiff > 100

            if (isKeyboardShown) {
                this@SearchProductcsFragment.homeActivity.hideBottomNavigation()
            } else {
                this@SearchProductcsFragment.homeActivity.showBottomNavigation()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createViewBinding() {
        // Starts both requests before the observers exist; a LiveData observer receives the latest
        // stored value when it starts observing, so results that arrive early are still delivered.
        viewModel.fetchOldSearchResults()
        viewModel.getThrotteData()

        requireView().findViewById<ConstraintLayout>(R.id.clAllCategory)
            .setOnClickListener { homeActivity.openNewDiscoverFragment() }

        requireView().findViewById<ConstraintLayout>(R.id.clAllBrand)
            .setOnClickListener { homeActivity.openBrandList() }
        val root = requireView().findViewById<NestedScrollView>(R.id.searchRootLayout)
        // The listener fires on every layout pass of this window, so it toggles the bottom
        // navigation whenever the keyboard appears or goes away.
        root.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener)

        requireView().findViewById<TextView>(R.id.clearIt).setOnClickListener {
            // Clears stored history, fetches the latest searches again, and hides the history
            // block at once instead of waiting for an observer.
            viewModel.clearAllOldSearchResult()
            viewModel.callLatestSearchResults()
            requireView().findViewById<LinearLayout>(R.id.oldSearchResultWrapper).visibility = View.GONE
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        chipFilled = false
        // Removes the listener from the window's tree observer, which it joined when the view was
        // attached, so no layout callbacks reach this fragment once its view is gone.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun bindChipLayout(list: List<SuggestKeywordResultDTO>?) {
        // The non-null assertion relies on the caller's null check. Chips are added in list order,
        // so a chip index matches the list index used in chipSelected.
        for (item in list!!) {
            requireView().findViewById<ChipCloud>(R.id.chip_cloud).addChip(item.title)
        }
        requireView().findViewById<ChipCloud>(R.id.chip_cloud)
            .setChipListener(object : ChipListener {
                override fun chipSelected(index: Int) {
                    (activity as HomeActivity).openProductListByLiveresult(list[index])
                    val selectedChip =
                        requireView().findViewById<ChipCloud>(R.id.chip_cloud).getChildAt(index)
                            .let { it as Chip }
                    // Deselects the chip right after navigating, so it does not stay highlighted
                    // when the user comes back.
                    selectedChip.deselect()
                }

                override fun chipDeselected(index: Int) {

                }

            })
        isStartup = true
        chipFilled = true

    }


    private fun initiateDataListener() {
        viewModel.latestSearchResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Success -> {
                    // Binds chips only on a successful, non-null response and only once per view,
                    // guarded by chipFilled.
                    if (result.data.data != null && result.data.succeeded && !chipFilled) {
                        bindChipLayout(result.data.data)
                    }
                }
                is Result.Failure -> {
                }
                else -> {
                }
            }
        })

        viewModel.throttleData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Success -> {
                    // The throttle value is multiplied by 1000 before use, so a value of 2
                    // configures autocomplete with 2000.
                    viewModel.configureAutoComplete(result.data.times(1000).toLong())
                    if (keyword.isEmpty())
                        viewModel.callLatestSearchResults()
                }
                is Result.Failure -> {
                    hasActiveRequest = false
                    // On failure the view model's default autocomplete setup is used and the flag
                    // is cleared, so the enter shortcut is not blocked.
                    viewModel.configureAutoComplete()
                    if (keyword.isEmpty())
                        viewModel.callLatestSearchResults()
                }
                else -> {
                }
            }
        })
        viewModel.searchResult.observe(viewLifecycleOwner, Observer {

            when (it) {
                is Result.Progress -> {
                    // Marks a suggestion request as pending; the "@" enter shortcut is ignored
                    // until a success or failure clears this.
                    hasActiveRequest = true
                }
                is Result.Success -> {
                    if (it.data.data != null && it.data.succeeded) {
                        FirebaseLogUtil.event(
                            "view_search_results",
                            "search_term",
                            keyword
                        )
                        AppEventsLogger.newLogger(context)
                            .logEvent("fb_mobile_search")
                        hasActiveRequest = false
                        // Stores the list for the enter shortcut before the adapter shows it.
                        currentSuggestionList = it.data.data!!
                        searchAdapter.setData(it.data.data)
                        isStartup = false
                    } else {
                        hasActiveRequest = false
                        // A response that is unsuccessful or has no data brings back the category
                        // and brand panel instead of an empty list.
                        requireView().findViewById<LinearLayout>(R.id.llCategoryAndBrand)
                            .visible()
                    }
                }
                is Result.Failure -> {
                    hasActiveRequest = false
                    // An IOException counts as a connectivity problem and shows the internet
                    // message; any other error shows the generic retry message.
                    if (it.e is IOException)
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.need_internet_posts),
                            Toast.LENGTH_SHORT
                        ).show()
                    else
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.failed_product_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                }

            }
        })

        viewModel.oldSearchResults.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Success -> {
                    // An empty history leaves the adapter and the wrapper's visibility unchanged.
                    if (it.data.isEmpty().not()) {
                        FirebaseLogUtil.event(
                            "view_search_results",
                            "search_term",
                            keyword
                        )
                        AppEventsLogger.newLogger(context)
                            .logEvent("fb_mobile_search")

                        oldSearchAdapter.setData(it.data as ArrayList<SearchDbData>)
                        // Visibility follows the adapter's own state after setData, not the
                        // incoming list.
                        if (
                            oldSearchAdapter.isDataListEmty().not()
                        ) {
                            requireView().findViewById<LinearLayout>(R.id.oldSearchResultWrapper).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.oldSearchResultWrapper).visibility = View.GONE
                        }

                    }
                }
                is Result.Failure -> {
                    if (it.e is IOException)
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.need_internet_posts),
                            Toast.LENGTH_SHORT
                        ).show()
                    else
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.failed_product_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                }

            }
        })
    }

    // On enter: a term with "@" opens the first suggestion once no request is pending,
    // any other term is stored and searched directly
    fun onKeyListener(v: View, keyCode: Int, event: KeyEvent, text: String) {
        // Reacting only to ACTION_UP handles one enter press once, not once for the key-down and
        // again for the key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            val nsOp = SuggestKeywordResultDTO()
            nsOp.title = text
            keyword = text
            // Example: for "abc@" with suggestions [X, Y] and no pending request, X opens; while a
            // request is pending nothing happens; with no suggestions a toast is shown.
            if (text.indexOf("@") >= 0) {
                // Waiting for the pending request to finish means the first suggestion comes from
                // a completed response.
                if (hasActiveRequest == false) {
                    if (currentSuggestionList.isEmpty()) {
                        Toast.makeText(activity!!, "Dolap bulanamadı", Toast.LENGTH_SHORT).show()
                    } else {
                        viewModel.addSearchItemToOldResult(text)
                        (activity as HomeActivity).openProductListByLiveresult(currentSuggestionList[0])
                    }
                }
            } else {
                // A plain term is saved to history and opened as a title-only DTO, with no need
                // for suggestions.
                viewModel.addSearchItemToOldResult(text)
                (activity as HomeActivity).openProductListByLiveresult(nsOp)
            }
        }
    }

    fun afterTextChanged(text: String) {
        // Non-empty text, even "a", goes to the view model for suggestions and swaps the chips and
        // panel for the results list; clearing the text reverses the swap.
        if (text.length > 0) {
            viewModel.onOmnibarInputStateChanged(text)
            searchRecyclerView?.visible()
            requireView().findViewById<ChipCloud>(R.id.chip_cloud).gone()
            requireView().findViewById<LinearLayout>(R.id.llCategoryAndBrand).gone()
        } else {
            requireView().findViewById<LinearLayout>(R.id.llCategoryAndBrand).visible()
            requireView().findViewById<ChipCloud>(R.id.chip_cloud).visible()
            searchRecyclerView?.gone()
        }
    }

    companion object {
        // to get the instance from other areas
        fun newInstance() = SearchProductcsFragment()
    }

}
