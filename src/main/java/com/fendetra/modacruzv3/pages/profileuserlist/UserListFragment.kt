/*
 * Shows a paged list of either the followers or the followings of one user, chosen by the
 * arguments that newInstance stores. onViewCreated injects dependencies, registers the LiveData
 * observers, fills the request map and asks the view model for the first page. The observers pass
 * each page they receive to a DiscoverWardrobesAdapter and set the isLoading and isLastPage flags.
 * A scroll listener reads those flags and calls loadMoreItems for the next page when the list
 * nears its end. The fragment also handles the adapter's taps, opening product details or a user
 * profile dialog, or sending a follow request.
 */
package com.fendetra.modacruzv3.pages.profileuserlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData
import com.fendetra.modacruzv3.data.model.myprofile.WardrobeProduct
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.newdiscover.adapter.DiscoverWardrobesAdapter
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.profileuserlist.ioc.UserListComponent
import com.fendetra.modacruzv3.pages.profileuserlist.viewmodel.UserListViewModel
import com.fendetra.modacruzv3.pages.profileuserlist.viewmodel.UserListViewModelFactory
import kotlinx.android.synthetic.main.fragment_user_list_fargment.view.*
import javax.inject.Inject

/**
 * Implements the three adapter callback interfaces so that post, wardrobe and follow taps come
 * back here; onViewCreated assigns this fragment to all three adapter listener fields.
 */
class UserListFragment : Fragment(), DiscoverWardrobesAdapter.WardrobesInteractor,
    WardrobeProductsAdapter.WardrobeProductsInteractor,
    CVSuggestedWardrop.FollowClickedListener {
    private var userId: String? = null
    private var username: String? = null

    /**
     * The type chosen at creation decides whether getFollowers or getFollowings is called and
     * which of ForFollower/ForFollowing is "True", for the first page and for every later page.
     */
    enum class UserType { FOLLOWER, FOLLOWING }

    /**
     * Assigned in onViewCreated from the "userType" argument and read again by loadMoreItems, so
     * the fragment has to be built with arguments such as those newInstance sets.
     */
    lateinit var userType: UserType

    private val component: UserListComponent by lazy {
        ComponentManager.userListComponent()
    }

    /**
     * Created once, on first access; it reads viewModelFactory, which holds a value only after
     * component.inject(this) has run.
     */
    private val viewModel: UserListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            UserListViewModel::class.java
        )
    }

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var viewModelFactory: UserListViewModelFactory

    /**
     * Query parameters kept as strings; onViewCreated fills all five keys and loadMoreItems reuses
     * them, changing only "Offset".
     */
    private val request = HashMap<String, String>()
    /**
     * Stays null when the host is not a HomeActivity, and the scroll listener then skips the
     * bottom navigation animations.
     */
    private var homeActivity: HomeActivity? = null
    private var position = 0
    private var discoverWardrobesAdapter: DiscoverWardrobesAdapter? = null
    /**
     * Holds only the most recent page, because each successful response replaces it.
     */
    private var dataList = ArrayList<DiscoverWardrobeData>()

    override fun onPostClicked(wardrobeProduct: WardrobeProduct) {
        val intent =
            Intent(activity, ProductDetailActivity::class.java)
        intent.putExtra("ProductId", wardrobeProduct.productId)
        startActivity(intent)
    }

    /**
     * Logs "favourite_user" when the tapped user is not yet followed and "remove_favourite_user"
     * when they are, then calls the same followUser in both cases.
     */
    override fun onFollowClicked(discoverWardrobeData: DiscoverWardrobeData) {
        if (!discoverWardrobeData.isFollowed)
            FirebaseLogUtil.event("favourite_user","user_id" ,discoverWardrobeData.userId.toString())
        else
            FirebaseLogUtil.event("remove_favourite_user", "user_id" ,discoverWardrobeData.userId.toString())
        userId = discoverWardrobeData.userId.toString()
        username = discoverWardrobeData.userName
        viewModel.followUser(discoverWardrobeData.userId)
    }


    override fun wardrobeClicked(wardrobeData: DiscoverWardrobeData) {
        // The profile dialog is shown as a full-style DialogFragment through a new transaction,
        // under the tag "UserProfile".
        val ft: FragmentTransaction = fragmentManager!!.beginTransaction()
        val userProfileDialog = UserProfileWardrope.newInstance(wardrobeData.userId.toString(), wardrobeData.userName)
        userProfileDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        userProfileDialog.show(ft, "UserProfile")
    }


    companion object {
        /**
         * Stores the id under "userno" and the type as a Serializable under "userType", the two
         * keys that onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(userId:String, userType: UserType):UserListFragment{
            val fragment = UserListFragment()
            val args = Bundle()
            args.putString("userno", userId)
            args.putSerializable("userType", userType)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_list_fargment, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a HomeActivity host is kept, since only its bottom navigation methods are called
        // later.
        if (context is HomeActivity) {
            this.homeActivity = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before observeViewModel, because that is the first access to the
        // lazy viewModel, which needs viewModelFactory; the scroll listener also relies on the
        // injected layoutManager.
        component.inject(this)
        observeViewModel()
        val args = arguments
        if (args != null) {
            val userno = args.getString("userno")
            userType = args.getSerializable("userType") as UserType
            // The first request asks for offset "0" with page size "20"; the observers compare
            // each page against the same 20 to detect the last page.
            request["Offset"] = "0"
            request["PageSize"] = "20"
            request["UserNo"] = userno!!
            // FOLLOWER sends ForFollower "True" and ForFollowing "False", and FOLLOWING sends the
            // reverse; the flags are kept in request so that loadMoreItems repeats them.
            if (userType == UserType.FOLLOWER){
                request["ForFollower"] = "True"
                request["ForFollowing"] = "False"
                viewModel.getFollowers(
                    request["ForFollowing"]!!,
                    request["ForFollower"]!!,
                    request["Offset"]!!,
                    request["PageSize"]!!,
                    request["UserNo"]!!
                )
            }else{
                request["ForFollower"] = "False"
                request["ForFollowing"] = "True"
                viewModel.getFollowings(
                    request["ForFollowing"]!!,
                    request["ForFollower"]!!,
                    request["Offset"]!!,
                    request["PageSize"]!!,
                    request["UserNo"]!!
                )
            }
        }
        discoverWardrobesAdapter =
            DiscoverWardrobesAdapter()
        discoverWardrobesAdapter!!.interactor = this
        discoverWardrobesAdapter!!.productsInteractor = this
        discoverWardrobesAdapter!!.followClickedListener = this
        // requireView() is safe to call here because onViewCreated receives the inflated view.
        with(requireView()) {
            userList.layoutManager = layoutManager
            userList.adapter = discoverWardrobesAdapter
            userList.addOnScrollListener(recyclerViewOnScrollListener)
        }
    }

    fun observeViewModel(){
        // Registered with viewLifecycleOwner, so updates arrive only while the view exists and
        // requireView() can be called; a Progress whose loading is false changes nothing.
        viewModel.followerUserResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
              is Result.Progress -> {
                  if (result.loading){
                      with(requireView()){
                          pbUserList.visible()
                      }
                  }
              }
              is Result.Success -> {
                  if (result.data.succeeded){
                      if (result.data.data != null){
                          with(requireView()) {
                              pbUserList.gone()
                          }
                          // The page's list is cast to ArrayList and replaces dataList rather than
                          // being merged into it; the adapter receives it below.
                          dataList = result.data.data as ArrayList<DiscoverWardrobeData>
                          // An empty page ends paging at once; a non-empty page shorter than the
                          // page size also ends it, so 20 rows keep paging open while 13 rows
                          // close it, and those 13 rows are still added.
                          if (dataList.isEmpty())
                          {
                              isLastPage = true
                          }else {
                              if (dataList.size < 20) {
                                  isLastPage = true
                              }
                              // The append is posted through the activity's UI thread runner
                              // before the list is handed to addAllItem.
                              activity!!.runOnUiThread(java.lang.Runnable {
                                  discoverWardrobesAdapter?.addAllItem(dataList)
                              })

                          }
                          // isLoading is cleared once any response has been handled, so the
                          // scroll listener can request another page.
                          isLoading = false
                      }
                  }
                  // The spinner is hidden on every Success, also when succeeded is false or data
                  // is null, which add no rows and leave isLastPage unchanged.
                  with(requireView()) {
                      pbUserList.gone()
                  }
                  isLoading = false
              }
              is Result.Failure -> {
                  with(requireView()) {
                      pbUserList.gone()
                  }
                  isLoading = false
              }
            }
        })

        // Same handling as the follower observer. Both write the same dataList, flags and adapter,
        // but only the call matching userType is made, so only one of them receives pages.
        viewModel.followingUserResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading){
                        with(requireView()){
                            pbUserList.visible()
                        }
                    }
                }
                is Result.Success -> {
                    if (result.data.succeeded){
                        if (result.data.data != null){
                            with(requireView()) {
                                pbUserList.gone()
                            }
                            dataList = result.data.data as ArrayList<DiscoverWardrobeData>
                            if (dataList.isEmpty())
                            {
                                isLastPage = true
                            }else {
                                if (dataList.size < 20) {
                                    isLastPage = true
                                }
                                activity!!.runOnUiThread(java.lang.Runnable {
                                    discoverWardrobesAdapter?.addAllItem(dataList)
                                })

                            }
                            isLoading = false
                        }
                    }
                    with(requireView()) {
                        pbUserList.gone()
                    }
                    isLoading = false
                }
                is Result.Failure -> {
                    with(requireView()) {
                        pbUserList.gone()
                    }
                    isLoading = false
                }
            }
        })
        viewModel.followUserResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {

                }
                is Result.Success -> {

                }
                is Result.Failure -> {
                }
            }
        })
    }

    /**
     * Tracks the number sent as "Offset": 0 for the first request, then one higher for each
     * loadMoreItems call.
     */
    private var currentPage = 0
    /**
     * Starts as true, so scrolling cannot request a page until the first response has been
     * handled.
     */
    private var isLoading = true
    private var isLastPage = false
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // A negative dy (scrolling toward the top) shows the bottom navigation and a positive
            // dy hides it; dy of 0 leaves it alone.
            if (dy < 0) {
                homeActivity?.showBottomNavigationAnimation()
            } else if (dy > 0) {
                homeActivity?.hideBottomNavigationAnimation()
            }
            val totalItemCount = layoutManager.itemCount
            val visibleItemCount = layoutManager.childCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            if (!isLastPage && !isLoading) {
                // Loads when the last visible row is within two rows of the end: with 20 items, 8
                // visible and the first at 10, 8 + 10 = 18 >= 20 - 2 triggers a load. The check
                // that the first position is 0 or more skips the -1 (RecyclerView.NO_POSITION)
                // that is returned when no row is laid out.
                if (visibleItemCount + firstVisibleItem >= totalItemCount - 2
                    && firstVisibleItem >= 0
                ) {
                    loadMoreItems()
                }

            }
        }
    }

    private fun loadMoreItems() {

        // The flag is set before the request so that further scroll events that arrive before the
        // response do not send the same page again.
        isLoading = true
        // The offset sent is the page counter, not a row count: the second request sends "1" and
        // the third sends "2".
        currentPage++
        request["Offset"] = currentPage.toString()
        // Uses the same userType branch as onViewCreated, with the flags, page size and user
        // number already stored in request.
        if (userType == UserType.FOLLOWER)
            viewModel.getFollowers(
                request["ForFollowing"]!!,
                request["ForFollower"]!!,
                request["Offset"]!!,
                request["PageSize"]!!,
                request["UserNo"]!!
            )
        else
            viewModel.getFollowings(
                request["ForFollowing"]!!,
                request["ForFollower"]!!,
                request["Offset"]!!,
                request["PageSize"]!!,
                request["UserNo"]!!
            )
    }

}
