/*
 * Screen that lists the subcategories of one category. newInstance stores title and catId in the
 * arguments. onViewCreated injects dependencies, starts observing the view model, reads those
 * arguments, requests the subcategories for catId and attaches the injected adapter and layout
 * manager to the list. Result values drive the screen: progress shows the spinner, success hides
 * it and fills the adapter, and failure hides it and posts a LogOut event on HTTP 401. A tapped
 * subcategory goes to the hosting HomeActivity as a deep link, with a title taken from either the
 * item or this screen.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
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
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryResponse
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryTabData
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.subcategorytablist.ioc.SubCategoryListComponent
import com.fendetra.modacruzv3.pages.subcategorytablist.viewmodel.SubCategoryListViewModel
import com.fendetra.modacruzv3.pages.subcategorytablist.viewmodel.SubCategoryListViewModelFactory

import javax.inject.Inject

class SubCategoryTabListFragment : Fragment(), SubCategoryListAdapter.SubCategoryItemInteractor {

    private var catId: String? = null
    private var title: String? = null

    companion object {
        /**
         * These keys must match the ones read back in onViewCreated.
         */
        fun newInstance(title: String, catId: String): SubCategoryTabListFragment {
            val fragment =
                SubCategoryTabListFragment()
            val args = Bundle()
            args.putString("catId", catId)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sub_category_tab_list, container, false)
    }

    @Inject
    lateinit var viewModelFactory: SubCategoryListViewModelFactory

    /**
     * Lazy, so the component is first fetched at the inject call in onViewCreated.
     */
    private val component: SubCategoryListComponent by lazy {
        ComponentManager.subCategoryTabListComponent()
    }

    /**
     * Lazy because viewModelFactory is a lateinit field set only by component.inject. Touching
     * viewModel before that call would throw for the uninitialized property.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            SubCategoryListViewModel::class.java
        )
    }

    @Inject
    lateinit var subCategoryListAdapter: SubCategoryListAdapter

    @Inject
    lateinit var categoryLayoutManager: LinearLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before observeViewModel and before any use of the adapter or layout
        // manager, because all three are lateinit fields filled here.
        component.inject(this)

        FirebaseLogUtil.event("listing_page_sub_category)")

        // The observer is registered before getSubCategory starts the request.
        observeViewModel()

        arguments?.let {
            catId = it.getString("catId")
            title = it.getString("title")
        }

        requireView().findViewById<TextView>(R.id.headerTextView).text = title

        // catId is asserted non-null. newInstance always stores one, but a fragment created
        // without that argument throws here.
        viewModel.getSubCategory(catId!!)

        requireView().findViewById<RecyclerView>(R.id.subCategoryTabList).apply {
            setHasFixedSize(true)
            layoutManager =
                categoryLayoutManager
            adapter = subCategoryListAdapter
            addItemDecoration(
                DividerItemDecoration(
                    this@SubCategoryTabListFragment.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        // Set after the adapter is attached, so row taps reach onSubItemClicked on this fragment.
        subCategoryListAdapter.interactor = this@SubCategoryTabListFragment

        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                activity!!.onBackPressed()
            }

        })

    }

    /**
     * When the item's title equals the fixed label, the screen's own title goes with the deep
     * link; otherwise the item's title does. Both paths require deepLink and the chosen title to
     * be non-null.
     */
    override fun onSubItemClicked(categoryItem: SubCategoryTabData) {
        if (categoryItem.title!! == "Tümünü Göster") {
            homeActivity.parseDeeplink(categoryItem.deepLink!!, title!!)
        } else {
            homeActivity.parseDeeplink(categoryItem.deepLink!!, categoryItem.title!!)
        }
    }


    private fun observeViewModel() {

        // Using the fragment as lifecycle owner ties delivery to this fragment's lifecycle.
        viewModel.subCategoryListResult.observe(
            this,
            object : Observer<Result<SubCategoryResponse>> {
                override fun onChanged(result: Result<SubCategoryResponse>?) {
                    when (result) {
                        is Result.Progress -> {
                            // A Progress value with loading false leaves the spinner unchanged;
                            // Success or Failure hides it.
                            if (result.loading) {
                                requireView().findViewById<ProgressBar>(R.id.pbLoading)
                                    .visibility = View.VISIBLE

                            }
                        }
                        is Result.Success -> {
                            requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility =
                                View.GONE
                            // The adapter changes only when succeeded is true and data is
                            // non-null; otherwise the previous list stays on screen.
                            if (result.data.succeeded) {
                                if (result.data.data != null) {
                                    subCategoryListAdapter.setData(result.data.data!!)
                                }
                            }
                        }
                        is Result.Failure -> {
                            requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility =
                                View.GONE
                            val error = result.e

                            // Only an HttpException with code 401 posts LogOut(true) through
                            // LiveBus. Any other failure just hides the spinner.
                            if (error is HttpException && error.code() == 401) {
                                LiveBus.setAndSendSticky(LogOut(true))
                            }
                        }
                    }
                }
            })
    }

    lateinit var homeActivity: HomeActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a HomeActivity. onSubItemClicked depends on this
        // field being set.
        homeActivity = context as HomeActivity
    }

}
