/*
 * Runs a people-and-wardrobe search screen built from three RecyclerViews: past searches, live
 * results for the typed text, and suggested wardrobes. onViewCreated injects the factory, builds
 * the three adapters, asks PersonViewModel for suggested wardrobes, autocomplete setup and stored
 * past searches, then observes four LiveData streams. Those streams fill the adapters and switch
 * which of the past-search and result panels is visible. Typed text and the Enter key arrive
 * through afterTextChanged and onKeyListener, while taps inside the lists come back through the
 * interactor callbacks, which open a profile dialog or product detail or send a follow request. A
 * follow tapped in the past-search list is remembered by row, so the follow result can update that
 * row and store it.
 */
package com.fendetra.modacruzv3.pages.search.persons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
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
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.search.adapter.OldPersonSearchAdapter
import com.fendetra.modacruzv3.pages.search.adapter.PersonSearchAdapter
import com.fendetra.modacruzv3.pages.search.adapter.WardrobesAdapter
import com.fendetra.modacruzv3.pages.search.persons.viewmodel.PersonViewModel
import com.fendetra.modacruzv3.pages.search.persons.viewmodel.PersonViewModelFactory

import kotlinx.android.synthetic.main.fragment_persons.*

import java.io.IOException

import javax.inject.Inject

class SearchWardrobeFragment : BaseFragment(),
                               WardrobesAdapter.WardrobesInteractor,
                               WardrobeProductsAdapter.WardrobeProductsInteractor,
                               CVSuggestedWardrop.FollowClickedListener,
                               PersonSearchAdapter.PersonsInteractor,
                               OldPersonSearchAdapter.Interactor {

    /**
     * True from a loading Progress on the old-search results until a Success or a
     * Failure arrives. While it is true, pressing Enter does nothing.
     */
    private var hasActiveRequest = false
    /**
     * Set in onViewCreated; onKeyListener dereferences it with !!, so Enter handling works only
     * after the view has been created.
     */
    private var imm: InputMethodManager? = null
    private var homeActivity: HomeActivity? = null
    private var oldSearchAdapter: OldPersonSearchAdapter? = null
    private var wardrobesAdapter: WardrobesAdapter? = null
    private var personSearchAdapter: PersonSearchAdapter? = null
    /**
     * Pending follow update from the past-search list: followClicked(searchDbData, position) sets
     * this and shouldUpdateUserPos, and a successful follow result consumes both and resets them
     * to false and -1, where -1 means no row is pending.
     */
    private var shouldUpdateUser = false
    private var shouldUpdateUserPos = -1

    /**
     * Filled by component.injector(this) in onViewCreated; viewModel reads it lazily, so touching
     * viewModel before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: PersonViewModelFactory
    /**
     * ViewModelProviders.of(this, ...) makes the fragment the store owner, so the same
     * PersonViewModel is returned on later views of this fragment and its LiveData can replay the
     * last result.
     */
    private val viewModel: PersonViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PersonViewModel::class.java)
    }
    private val component by lazy {
        // activity!! throws if the fragment is not attached at first read, which happens in
        // onViewCreated.
        ComponentManager.personComponent(activity!!)
    }
    /**
     * Latest suggested-wardrobe list, replaced on each successful discovery result; the follow
     * observer also checks it before updating a past-search row.
     */
    private var dataList = ArrayList<DiscoverWardrobeData>()
    /**
     * Latest live results, replaced only by a successful search that carries data; onKeyListener
     * opens its first entry.
     */
    private var searchResultList = ArrayList<SuggestKeywordResultDTO>()
    /**
     * Last text forwarded by afterTextChanged; used only as the search_term of the
     * view_search_results events.
     */
    private var keyword = ""

    companion object {
        fun newInstance(): SearchWardrobeFragment {
            return SearchWardrobeFragment()
        }
    }

    override fun oldSearchPostClicked(searchDbData: SearchDbData) {
        val fm = activity?.supportFragmentManager?.beginTransaction()
        val wf = UserProfileWardrope.newInstance(searchDbData.userId.toString(), searchDbData.title?.replace("@",""))
        wf.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        fm?.let { it1 -> wf.show(it1, "wardrope") }
    }

    /**
     * Logs remove_favourite_user when isFolllowed is null or nonzero and favourite_user when it is
     * 0, sends the follow request when userId is non-null, then records the row so the follow
     * observer can update it.
     */
    override fun followClicked(searchDbData: SearchDbData, position: Int) {
        if(searchDbData.isFolllowed == null || searchDbData.isFolllowed != 0)
            FirebaseLogUtil.event("remove_favourite_user","user_id",searchDbData.userId.toString())
        else
            FirebaseLogUtil.event("favourite_user","user_id",searchDbData.userId.toString())
        searchDbData.userId?.let { viewModel.followUser(it) }
        shouldUpdateUser = true
        shouldUpdateUserPos = position
    }

    /**
     * Same logging rule as the other overload; the request goes out only when userId is non-null.
     * No row is recorded here, so the follow observer changes nothing in the lists for this path.
     */
    override fun followClicked(person: SuggestKeywordResultDTO) {
        if(person.isFolllowed == null || (person.isFolllowed != 0)) {
            FirebaseLogUtil.event("remove_favourite_user","user_id",person.userId.toString())
        }
        else
            FirebaseLogUtil.event("favourite_user","user_id",person.userId.toString())

        person.userId?.let {
            FirebaseLogUtil.event("favourite_user","user_id",it.toString())
            viewModel.followUser(it)
        }
    }

    /**
     * The four !! make userId, title, searchPicture and isFolllowed required: if any is null this
     * throws before anything is saved or opened. The person is added to past searches first, then
     * the profile dialog opens as in oldSearchPostClicked.
     */
    override fun personClicked(person: SuggestKeywordResultDTO) {
        viewModel.addOldSearchData(person.userId!!,person.title!!,person.searchPicture!!,person.isFolllowed!!)
        val fm = activity?.supportFragmentManager?.beginTransaction()
        val wf = UserProfileWardrope.newInstance(person.userId.toString(), person.title?.replace("@",""))
        wf.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        fm?.let { it1 -> wf.show(it1, "wardrope") }
    }

    /**
     * isFollowed is the state before the tap: false logs favourite_user, true logs
     * remove_favourite_user, and the same followUser request is sent either way.
     */
    override fun onFollowClicked(discoverWardrobeData: DiscoverWardrobeData) {
        if (!discoverWardrobeData.isFollowed)
            FirebaseLogUtil.event("favourite_user","user_id",discoverWardrobeData.userId.toString())
        else
            FirebaseLogUtil.event("remove_favourite_user","user_id",discoverWardrobeData.userId.toString())
        viewModel.followUser(discoverWardrobeData.userId)
    }

    /**
     * Opens product detail with the product id under the "ProductId" extra.
     */
    override fun onPostClicked(wardrobeProduct: WardrobeProduct) {
        val intent = Intent(activity, ProductDetailActivity::class.java)
        intent.putExtra("ProductId",wardrobeProduct.productId)
        startActivity(intent)
    }

    /**
     * The dialog opens only when discoveryUsersResult is non-null; unlike the search paths,
     * userName is passed without stripping "@".
     */
    override fun wardrobeClicked(wardrobeData: DiscoverWardrobeData) {
        if(viewModel.discoveryUsersResult != null) {
            val fm = activity?.supportFragmentManager?.beginTransaction()
            val wf = UserProfileWardrope.newInstance(wardrobeData.userId.toString(),wardrobeData.userName)
            wf.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            fm?.let { it1 -> wf.show(it1, "wardrope") }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not a HomeActivity.
        homeActivity = context as HomeActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_persons, container, false)

    /**
     * Order matters: injection must come before the first viewModel access, and the adapters must
     * exist before observers can hand them data. Observers are registered last; LiveData delivers
     * its latest value when an observer becomes active, so results already set by the requests
     * above still arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        component.injector(this)
        imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initOldSearchAdapter()
        initSearchRecycler()
        initDatalist()
        // The two string arguments are passed to the view model as they are.
        viewModel.getDiscoveryUsers("1","20")
        viewModel.configureAutoComplete()
        viewModel.getOldSearchData()
        observeViewModel()

    }

    /**
     * Past-search list: vertical layout with dividers, with this fragment as interactor and the
     * activity handed to the adapter.
     */
    private fun initOldSearchAdapter() {
        oldSearchAdapter = OldPersonSearchAdapter()
        oldSearchAdapter?.interactor = this
        oldSearchAdapter?.activity = activity
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvOldSearches.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(rvSuggestedWardrobes.context, layoutManager.orientation)
        rvOldSearches.addItemDecoration(dividerItemDecoration)
        rvOldSearches.adapter = oldSearchAdapter
    }

    /**
     * Suggested wardrobes: this fragment receives wardrobe taps, product taps inside a wardrobe
     * and follow taps.
     */
    private fun initDatalist() {
        wardrobesAdapter = WardrobesAdapter()
        wardrobesAdapter!!.interactor = this
        wardrobesAdapter!!.productsInteractor = this
        wardrobesAdapter!!.followClickedListener = this
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvSuggestedWardrobes.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(rvSuggestedWardrobes.context, layoutManager.orientation)
        rvSuggestedWardrobes.addItemDecoration(dividerItemDecoration)
        rvSuggestedWardrobes.adapter = wardrobesAdapter
    }

    /**
     * Live search results, shown in rvLastSearches, with this fragment receiving person and follow
     * taps.
     */
    private fun initSearchRecycler() {
        personSearchAdapter = PersonSearchAdapter()
        personSearchAdapter?.interactor = this
        personSearchAdapter?.context = activity
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvLastSearches.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(rvSuggestedWardrobes.context, layoutManager.orientation)
        rvLastSearches.addItemDecoration(dividerItemDecoration)
        rvLastSearches.adapter = personSearchAdapter
    }

    /**
     * All four observers are bound to viewLifecycleOwner, so they stop with the view and are added
     * again on each onViewCreated. Every Failure branch follows one rule: an IOException shows the
     * need-internet toast, and any other error shows the generic try-again toast.
     */
    private fun observeViewModel() {

        viewModel.oldSearchResults.observe(viewLifecycleOwner, object: Observer<Result<List<SearchDbData>>> {

            override fun onChanged(result: Result<List<SearchDbData>>?) {
                when(result) {
                    is Result.Progress -> {
                        // Only a loading Progress sets the flag; a Progress with loading false
                        // leaves it as it was.
                        if(result.loading)
                            hasActiveRequest = true
                    }
                    is Result.Success -> {
                        // An empty history is ignored, so the lists stay as they are, but
                        // hasActiveRequest is still cleared.
                        hasActiveRequest = false
                        if(result.data.isNotEmpty()) {
                            FirebaseLogUtil.event("view_search_results","search_term",keyword)
                            // Besides the Firebase event, a searched event is logged through the
                            // Facebook AppEventsLogger.
                            AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED)
                            hasActiveRequest = false
                            // The history is handed over as an ArrayList; the panels switch only
                            // when the adapter's dataList ends up non-empty, showing past searches
                            // and hiding results.
                            oldSearchAdapter?.addAllData(result.data as ArrayList<SearchDbData>)
                            if(oldSearchAdapter?.dataList!!.isNotEmpty()) {
                                llSearchResults.gone()
                                llOldSearches.visible()
                            }
                        }
                    }
                    is Result.Failure -> {
                        hasActiveRequest = false
                        if(result.e is IOException) {
                            val toast =
                                    Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        else {
                            val toast =
                                    Toast.makeText(
                                            context!!,
                                            R.string.failed_product_try_again,
                                            Toast.LENGTH_SHORT
                                    )
                            toast.show()
                        }

                    }
                    else -> {}
                }
            }
        })

        viewModel.searchResult.observe(viewLifecycleOwner, object: Observer<Result<SuggestedKeywordResultResponse>> {

            override fun onChanged(result: Result<SuggestedKeywordResultResponse>?) {
                when(result) {
                    is Result.Progress -> { if(result.loading) { } }
                    is Result.Success -> {
                        // Needs both succeeded and non-null data; otherwise the results panel is
                        // hidden and searchResultList keeps the previous results, which Enter
                        // would still use.
                        if(result.data.succeeded && result.data.data != null) {
                            FirebaseLogUtil.event("view_search_results","search_term",keyword)
                            AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED)
                            // Showing results hides the past-search panel, the reverse of the
                            // switch made by the history observer.
                            llOldSearches.gone()
                            llSearchResults.visible()
                            // The whole list replaces searchResultList and is handed to the
                            // adapter.
                            searchResultList = result.data.data as ArrayList<SuggestKeywordResultDTO>
                            personSearchAdapter?.addAllData(searchResultList)
                        }
                        else
                            llSearchResults.gone()
                    }
                    is Result.Failure -> {
                        if(result.e is IOException) {
                            val toast =
                                    Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        else {
                            val toast =
                                    Toast.makeText(
                                            context!!,
                                            R.string.failed_product_try_again,
                                            Toast.LENGTH_SHORT
                                    )
                            toast.show()
                        }
                    }
                    else -> {}
                }
            }
        })

        viewModel.discoveryUsersResult.observe(viewLifecycleOwner, object: Observer<Result<DiscoverWardobeResponse>> {

            override fun onChanged(result: Result<DiscoverWardobeResponse>?) {
                when(result)
                {
                    is Result.Progress -> {
                        if(result.loading) {
                        }
                    }
                    is Result.Success -> {
                        // Null data leaves dataList and the adapter as they were.
                        if(result.data.data != null) {
                            dataList = result.data.data as ArrayList<DiscoverWardrobeData>

                            wardrobesAdapter?.addAllItem(dataList)
                        }
                    }
                    is Result.Failure -> {
                        if(result.e is IOException) {
                            val toast =
                                    Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        else {
                            val toast =
                                    Toast.makeText(
                                            context!!,
                                            R.string.failed_product_try_again,
                                            Toast.LENGTH_SHORT
                                    )
                            toast.show()
                        }
                    }
                }
            }
        })

        viewModel.followUserResult.observe(viewLifecycleOwner, object:Observer<Result<FollowUserResponse>>{
            override fun onChanged(followresult: Result<FollowUserResponse>?) {
                when(followresult) {
                    is Result.Progress -> {
                        if(followresult.loading) { }
                    }
                    is Result.Success -> {
                        // Reflect the new follow state in the old-search list and store it
                        if(dataList.isNotEmpty() && shouldUpdateUser) {
                            // Runs only with a recorded row and a non-empty suggested-wardrobe
                            // list. Example: following from past-search row 2 sets the position to
                            // 2; on success row 2 is updated, that row's data is stored through
                            // updateSearchDbData, and the flags return to false and -1, so later
                            // follow results leave the list alone.
                            if(shouldUpdateUserPos >= 0) {
                                oldSearchAdapter?.updateItemStatus(shouldUpdateUserPos)
                                // The row is read after updateItemStatus, so what is stored is the
                                // adapter's item as it stands after that call.
                                viewModel.updateSearchDbData(oldSearchAdapter!!.dataList[shouldUpdateUserPos])
                                shouldUpdateUser = false
                                shouldUpdateUserPos = -1
                            }
                        }
                    }
                    is Result.Failure -> {
                        if(followresult.e is IOException) {
                            val toast =
                                    Toast.makeText(
                                            context!!,
                                            R.string.need_internet_posts,
                                            Toast.LENGTH_SHORT
                                    )
                            toast.show()
                        }
                        else {
                            val toast =
                                    Toast.makeText(
                                            context!!,
                                            R.string.failed_product_try_again,
                                            Toast.LENGTH_SHORT
                                    )
                            toast.show()
                        }
                    }
                }
            }
        })
    }

    /**
     * Acts only when Enter is released, and returns at once on empty text. Text with "@" anywhere,
     * while no past-search request is loading, either shows a not-found toast and hides the
     * keyboard when searchResultList is empty, or hides the keyboard, opens the first result
     * through HomeActivity and saves it to past searches. Text without "@" does nothing here.
     */
    fun onKeyListener(v: View, keyCode: Int, event: KeyEvent, text: String) {
        if(keyCode == KeyEvent.KEYCODE_ENTER) {
            if(event.action == KeyEvent.ACTION_UP) {

                SuggestKeywordResultDTO().title = text

                if(text.isEmpty())
                    return

                if(text.indexOf("@") >= 0) {

                    if(!hasActiveRequest) {
                        if(searchResultList.isEmpty()) {
                            val toast =
                                    Toast.makeText(activity!!, "Dolap bulanamadı", Toast.LENGTH_SHORT)
                            toast.show()
                            imm!!.hideSoftInputFromWindow(v.windowToken, 0)

                        } else {
                            imm!!.hideSoftInputFromWindow(v.windowToken, 0)
                            (activity as HomeActivity).openProductListByLiveresult(searchResultList[0])
                            viewModel.addOldSearchData(
                                    searchResultList[0].userId!!,
                                    searchResultList[0].title!!,
                                    searchResultList[0].searchPicture!!,
                                    searchResultList[0].isFolllowed!!
                            )
                        }
                    }
                }
            }
        }
    }
    fun afterTextChanged(text: String) {
        if(text.length != 1 || !text.contains("@")) {

            keyword = text
            viewModel.onOmnibarInputStateChanged(text)
        }
    }

}
