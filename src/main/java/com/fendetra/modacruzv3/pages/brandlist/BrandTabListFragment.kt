/*
 * Shows a searchable list of brands in a dialog and opens a product list filtered by whichever
 * brand the user taps. When the view is created, the fragment injects its fields from the brand
 * component and shows or hides the header from a pager flag. It then wires the RecyclerView and
 * adapter and registers observers and listeners before asking the view model for brands and
 * settings. Each successful result refills the view model's brand list, which the debounced search
 * box filters into filteredBrandList for the adapter. All Rx subscriptions share one
 * CompositeDisposable, which is cleared together with the brand component when the view is
 * destroyed.
 */
package com.fendetra.modacruzv3.pages.brandlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.widget.textChanges
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.networking.AppScheduler
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.view.GridItemDecoration
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.pages.brandlist.ioc.BrandListComponent
import com.fendetra.modacruzv3.pages.brandlist.viewmodel.BrandListViewModel
import com.fendetra.modacruzv3.pages.brandlist.viewmodel.BrandListViewModelFactory
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class BrandTabListFragment : DialogFragment(), BrandListAdapter.BrandItemInteractor {
    /**
     * Holds the text-change subscription and every inner search subscription; clear() in
     * onDestroyView disposes them all but leaves the container usable for a later view.
     */
    val disposable = CompositeDisposable()
    private var selectedBrand: Brand? = null
    private var homeActivity: HomeActivity? = null

    companion object {
        @JvmStatic
        fun newInstance(fromPager: Boolean): BrandTabListFragment =
            BrandTabListFragment().apply {
                val args = Bundle()
                // Read back in onViewCreated: true hides brandListHeader, false shows it.
                args.putBoolean(HomeFragment.FROM_VIEWPAGER, fromPager)
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                arguments = args
            }

        /**
         * Same as newInstance, but without the setStyle call, so the dialog keeps its default
         * style.
         */
        @JvmStatic
        fun newInstanceNoTheme(fromPager: Boolean): BrandTabListFragment =
            BrandTabListFragment().apply {
                val args = Bundle()
                args.putBoolean(HomeFragment.FROM_VIEWPAGER, fromPager)
                arguments = args
            }
    }

    @Inject
    lateinit var brandListAdapter: BrandListAdapter

    @Inject
    lateinit var viewModelFactory: BrandListViewModelFactory

    /**
     * First touched by the inject call in onViewCreated; activity!! throws if the fragment is not
     * attached at that point.
     */
    private val component: BrandListComponent by lazy {
        ComponentManager.brandComponent(activity!!)
    }

    /**
     * Needs viewModelFactory injected first, so it must not be read before component.inject(this)
     * runs.
     */
    internal val viewModel: BrandListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BrandListViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a HomeActivity, homeActivity stays null and the scroll callbacks do
        // nothing.
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tab_brand_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupAdapters and any viewModel access, because both read lateinit
        // fields that this call fills.
        component.inject(this)
        // With no arguments, the header keeps the visibility set in the layout.
        if (arguments != null) {
            if (arguments!!.getBoolean(HomeFragment.FROM_VIEWPAGER)) {
                requireView().findViewById<ConstraintLayout>(R.id.brandListHeader).visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.brandListHeader).visibility = View.VISIBLE
            }
        }
        setupAdapters()
        // Observers and listeners are registered before the requests on the next lines are issued.
        observeViewModel()
        listenActions()
        viewModel.getBrands()
        viewModel.getGeneralSettings()
    }

    private fun setupAdapters() {
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.brandList)?.layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.brandList)?.adapter = brandListAdapter
        requireView().findViewById<RecyclerView>(R.id.brandList)?.setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.brandList)?.addItemDecoration(GridItemDecoration(context!!))
        requireView().findViewById<RecyclerView>(R.id.brandList).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling up (negative dy) shows the bottom navigation, and scrolling down hides
                // it; dy of 0 leaves it unchanged.
                when {
                    dy < 0 -> homeActivity?.showBottomNavigationAnimation()
                    dy > 0 -> homeActivity?.hideBottomNavigationAnimation()
                }
            }
        })
        brandListAdapter.interactor = this
    }

    private fun listenActions() {
        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            dismiss()
        }

        // skipInitialValue avoids a search for the text present at subscription time, and debounce
        // waits until 200 ms pass with no change. For example, typing " Nike " quickly triggers
        // one search for "nike".
        requireView().findViewById<EditText>(R.id.brandSearchView)
            .textChanges()
            .skipInitialValue()
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribe { text ->
                viewModel.search(text.toString().toLowerCase().trim()).performOnBackOutOnMain(AppScheduler()).subscribe {
                    // Ignores the emitted value and reloads the adapter from the view model's
                    // filteredBrandList once the inner search completes; each keystroke burst adds
                    // another inner subscription to disposable.
                    brandListAdapter.setData(viewModel.filteredBrandList)
                }.addTo(disposable)
            }.addTo(disposable)

    }

    override fun onBrandItemClicked(brand: Brand) {
        selectedBrand = brand
        var tempBundle: Bundle
        tempBundle = Bundle()
        val fireBaseEventList = HashMap<String, Any>()
        // The product list receives a filter type and the brand's value as BRAND_ID, together with
        // an empty event map.
        tempBundle.putInt(getString(R.string.FILTER_TYPE), 2)
        tempBundle.putString(getString(R.string.BRAND_ID), brand.value)
        openProductList(tempBundle, fireBaseEventList, ProductListFragment.PAGETYPE.PRODUCT_FILTER_LIST)
    }

    fun openProductList(
        bundle: Bundle,
        request: HashMap<String, Any>,
        type: ProductListFragment.PAGETYPE
    ) {
        // fragmentManager!! throws if the fragment is detached; the product list opens as a
        // separate themed dialog with applyFilter set.
        val ft = fragmentManager!!.beginTransaction()
        val dialog = ProductListFragment.newInstance(bundle, request, type)
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        dialog.applyFilter = true
        dialog.show(ft, "productlist")
    }

    private fun observeViewModel() {
        // Observes with the view lifecycle as owner, so observers from an earlier view are removed
        // with that view.
        viewModel.brandListResult.observe(viewLifecycleOwner, Observer { result ->

            when (result) {
                is Result.Success -> {
                    // Only successful results are handled; a Failure leaves the list and adapter
                    // as they were.
                    viewModel.brandList.apply {
                        // Each success replaces the contents of brandList, so a repeat
                        // delivery, such as a later view re-observing the same LiveData,
                        // leaves no duplicate brands in the search source.
                        this.clear()
                        this.addAll(result.data)
                    }
                    brandListAdapter.setData(result.data)
                }
                is Result.Failure -> {
                }
            }
        })

    }

    /**
     * Called back by the adapter through the interactor set in setupAdapters.
     */
    override fun onEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            requireView().findViewById<TextView>(R.id.emptyView)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.emptyView)?.visibility = View.GONE
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When a pager hides this page, the soft keyboard is closed for whichever view currently
        // has focus in the activity.
        if (activity != null && !isVisibleToUser) {
            val view = activity?.currentFocus
            if (view != null) {
                val inputMethodManager =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the pending search subscriptions before releasing the brand component.
        disposable.clear()
        ComponentManager.destroyBrandComponent()
    }

}
