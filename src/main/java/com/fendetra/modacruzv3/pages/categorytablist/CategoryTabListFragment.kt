/*
 * Shows a grid of categories read from a local database and opens a subcategory list when a
 * category with a value is tapped. Injection runs first in onViewCreated, because the lazy
 * viewModel needs the injected factory. The observer is registered before getBaseCategoryListDb is
 * called, so each Result reaches the adapter or, on an HTTP 401, posts a sticky LogOut event. The
 * fromPager argument decides whether the header row is shown.
 */
package com.fendetra.modacruzv3.pages.categorytablist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.view.GridItemDecoration
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.categorytablist.ioc.CategoryTabListComponent
import com.fendetra.modacruzv3.pages.categorytablist.viewmodel.CategoryTabListViewModel
import com.fendetra.modacruzv3.pages.categorytablist.viewmodel.CategoryTabListViewModelFactory
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.subcategorytablist.SubCategoryTabListFragment
import kotlinx.android.synthetic.main.fragment_category_tab_list.view.*
import javax.inject.Inject

class CategoryTabListFragment : Fragment(),CategoryTabListAdapter.CategoryItemInteractor {

    @Inject
    lateinit var viewModelFactory: CategoryTabListViewModelFactory
    @Inject
    lateinit var categoryLayoutManager: GridLayoutManager
    @Inject
    lateinit var categoryTabListAdapter: CategoryTabListAdapter

    lateinit var homeActivity: HomeActivity

    /**
     * Built on first use, which happens at injection in onViewCreated; activity!! throws if the
     * fragment is not attached at that point.
     */
    private val component: CategoryTabListComponent by lazy {
        ComponentManager
            .categoryTabListComponent(activity!!)
    }

    /**
     * Read only after inject, since viewModelFactory is lateinit and would throw if still unset;
     * the instance is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProviders
            .of(this,viewModelFactory)
            .get(CategoryTabListViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(fromPager:Boolean) =
            CategoryTabListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("fromPager", fromPager)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_category_tab_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must stay ahead of observeViewModel and viewModel calls, which reach viewModelFactory
        // through the lazy viewModel.
        component.inject(this@CategoryTabListFragment)

        observeViewModel()

        // The header is hidden when the list is shown inside a pager
        if(arguments != null){
            // A bundle without the key reads as false, so the header shows; with no bundle at all
            // the layout's own visibility stays.
            val fromPager = arguments!!.getBoolean("fromPager")
            if(fromPager){
                requireView().llHeaders.visibility = View.GONE
            }else{
                requireView().llHeaders.visibility = View.VISIBLE
            }
        }

        viewModel.getBaseCategoryListDb()

        requireView().categoryTabList.setHasFixedSize(true)
        requireView().categoryTabList.layoutManager = categoryLayoutManager
        requireView().categoryTabList.addItemDecoration(GridItemDecoration(context!!))
        requireView().categoryTabList.adapter = categoryTabListAdapter
        // Without this, taps on grid cells never reach onItemClicked.
        categoryTabListAdapter.interactor = this

        requireView().backButton.setOnClickListener {
            fragmentManager?.popBackStack()
        }

    }

    override fun onItemClicked(categoryItem: Category) {
        // Categories with a null value are ignored; for the rest, text must be non-null or text!!
        // throws.
        if(categoryItem.value != null) {
            FragmentUtil.addFragment(
                activity,
                R.id.flContent,
                "SubCategoryTabListFragment",
                SubCategoryTabListFragment.newInstance(categoryItem.text!!,categoryItem.value.toString()),
                true)
        }
    }

    private fun observeViewModel(){
        // Success replaces the adapter data; a Failure only acts when it is an HttpException with
        // code 401, and other errors leave the grid as it was.
        viewModel.categoryListDbResult.observe(this, Observer { result ->
            if (result != null){
                when(result){
                    is Result.Success ->{
                        categoryTabListAdapter.setData(result.data)
                    }
                    is Result.Failure ->{
                        if (result.e is HttpException){
                            if (result.e.code() == 401){
                                LiveBus.setAndSendSticky(LogOut(true))
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosting this fragment in any activity other than HomeActivity makes this cast throw
        // ClassCastException.
        homeActivity = context as HomeActivity
    }
}
