/*
 * Shows a list of famous users' wardrobes inside the home screen and opens the wardrobe of the
 * user the viewer picks. In onViewCreated, a component injects the adapter, layout manager and
 * view model factory. The fragment then observes the view model and asks it to load the list, and
 * each successful response is passed to the adapter. The host activity, captured in onAttach,
 * handles item clicks and the scroll direction, which shows or hides its bottom navigation. A
 * failure with HTTP status 401 posts a sticky logout event instead of showing data.
 */
package com.fendetra.modacruzv3.pages.famouswardrope

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.famoususers.FamousUsersData
import com.fendetra.modacruzv3.data.model.famoususers.FamousUsersResponse
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.famouswardrope.ioc.FamousWardropeListComponent
import com.fendetra.modacruzv3.pages.famouswardrope.viewmodel.FamousWardropeViewModel
import com.fendetra.modacruzv3.pages.famouswardrope.viewmodel.FamousWardropeViewModelFactory
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class FamousWardropeListFragment : Fragment(), FamousWardropeListAdapter.FamousWardropeItemInteractor {
    companion object {
        @JvmStatic
        fun newInstance(fromPager: Boolean) = FamousWardropeListFragment().apply {
            arguments = Bundle().apply {
                putBoolean(HomeFragment.FROM_VIEWPAGER, fromPager)
            }
        }
    }

    @Inject
    lateinit var famousWardropeListAdapter: FamousWardropeListAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var viewModelFactory: FamousWardropeViewModelFactory

    private val component: FamousWardropeListComponent by lazy { ComponentManager.famousWardropeListComponent() }

    /**
     * This is lazy so that the factory is read only on first use, and that first use must come
     * after component.inject, or the lateinit factory throws.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FamousWardropeViewModel::class.java)
    }

    lateinit var homeActivity: HomeActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_famous_user_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before observeViewModel, which touches the view model and therefore the
        // injected factory.
        component.inject(this)
        observeViewModel()

        FirebaseLogUtil.event(
            "ust_tab_unlu_dolaplar\u0131"
        )

        // With no arguments bundle, the header keeps whatever visibility the layout declares.
        arguments?.let {
            if (it.getBoolean(HomeFragment.FROM_VIEWPAGER)) {
                view.findViewById<ConstraintLayout>(R.id.llHeaders).visibility = View.GONE
            } else {
                view.findViewById<ConstraintLayout>(R.id.llHeaders).visibility = View.VISIBLE
            }
        }

        val famousUserList = view.findViewById<RecyclerView>(R.id.famousUserList)
        famousUserList.layoutManager = layoutManager
        famousUserList.setHasFixedSize(true)
        famousUserList.adapter = famousWardropeListAdapter
        famousUserList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A negative dy means the content moved toward the top, so the navigation bar
                // returns, while a dy of zero leaves it as it is.
                if (dy < 0) { //scroll up
                    homeActivity.showBottomNavigationAnimation()
                } else if (dy > 0) {
                    homeActivity.hideBottomNavigationAnimation()
                }
            }
        })

        famousUserList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        famousWardropeListAdapter.interactor = this

        // The result arrives asynchronously through the observed LiveData, not as a return value
        // here.
        viewModel.getFamousWardropes()
    }

    override fun onItemClick(item: FamousUsersData) {
        // Both double-bang operators throw when their field is null, and toInt throws when the id
        // is not numeric; for example, "42" passes as 42.
        val userId = item.userId!!.toInt()
        val userName = item.userName!!
        homeActivity.openWardopeFragment(userId.toString(), userName)
    }

    private fun observeViewModel() {
        // Observing with the view's lifecycle as owner removes the observer when the view is
        // destroyed, so a recreated view keeps only one.
        viewModel.famousWardropeListResult.observe(viewLifecycleOwner,
            Observer<Result<FamousUsersResponse>> { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        val wardropeList = response.data
                        val success = response.succeeded
                        // A response that reports failure or carries a null list leaves the
                        // adapter's current data unchanged.
                        if (success && wardropeList != null) {
                            famousWardropeListAdapter.setData(wardropeList)
                        }
                    }
                    is Result.Failure -> {
                        val exception = result.e
                        // Only a 401 is handled, and any other failure is dropped without feedback
                        // to the viewer.
                        if (exception is HttpException && exception.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws a ClassCastException under any other activity, and since the scroll and
        // click handlers use the field, it must be set before they run.
        homeActivity = context as HomeActivity
    }
}
