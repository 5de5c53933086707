/*
 * Shows a dialog for picking brands to filter by. It reads a category string and earlier brand
 * choices from its arguments, asks the view model for the brands of the first category (or all
 * brands when none is given), and shows them in a searchable list. The adapter reports selection
 * changes back through BrandItemInteractor, which keeps tempBrandList current and toggles
 * completeText. Tapping completeText hands tempBrandList to the listener set by setListener and
 * closes the dialog. The component is released in onDestroyView.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.view.GridItemDecoration
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.filterbrandlist.ioc.FilterBrandListComponent
import com.fendetra.modacruzv3.pages.filterbrandlist.viewmodel.FilterBrandListViewModel
import com.fendetra.modacruzv3.pages.filterbrandlist.viewmodel.FilterBrandListViewModelFactory
import javax.inject.Inject

class FilterBrandListFragment : DialogFragment(),
        FilterBrandListAdapter.BrandItemInteractor {

    @Inject
    lateinit var viewModelFactory: FilterBrandListViewModelFactory

    @Inject
    lateinit var brandListAdapter: FilterBrandListAdapter

    private var selectFilterBrandListener: SelectedFilterBrandListener? = null

    private var selectedCategory: String? = null

    /**
     * Holds the brands passed in through the arguments, and decides whether completeText starts
     * out visible.
     */
    private var selectedBrandList = ArrayList<String>()
    /**
     * The working selection: it starts as a copy of selectedBrandList and is replaced by the
     * adapter's list on every selection change.
     */
    private var tempBrandList = arrayListOf<String>()

    private val component: FilterBrandListComponent by lazy {
        ComponentManager.filterBrandComponent()
    }

    /**
     * This is lazy and needs viewModelFactory, so it must not be touched before component.inject
     * runs.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(FilterBrandListViewModel::class.java) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter_brand_list, container, false)
    }

    fun setListener(listener: SelectedFilterBrandListener) {
        selectFilterBrandListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before setupAdapters and observeViewModel, since both read lateinit
        // fields that would otherwise throw UninitializedPropertyAccessException.
        component.inject(this)


        if (arguments != null) {
            // getStringArrayList returns null when newInstance was given a null brand list, and
            // that is treated as an empty list.
            selectedBrandList = arguments!!.getStringArrayList(selectedBrands) ?: ArrayList()
            selectedCategory = arguments!!.getString(category)
            // tempBrandList is later passed to the adapter's setData, so the earlier choices show
            // up as already selected.
            tempBrandList.addAll(selectedBrandList)
        }

        setupAdapters()
        observeViewModel()
        listenActions()

        // Only the first id of a comma-separated category is used. For example, "12,7," splits
        // into ["12","7",""], dropLastWhile removes the trailing empty entry, and getBrands(12) is
        // called. A one-character value such as "5" skips the split and goes straight to
        // getBrands(5).
        if (!TextUtils.isEmpty(selectedCategory)) {
            if (selectedCategory!!.length > 1) {
                val list: List<String> = selectedCategory!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                val newList: Array<String> = list.toTypedArray()
                val selectedCategories: ArrayList<String> = ArrayList()

                for (item in newList) {
                    selectedCategories.add(item)
                }

                selectedCategory = selectedCategories[0]
                viewModel.getBrands(selectedCategory!!.toInt())
            } else {
                viewModel.getBrands(selectedCategory!!.toInt())
            }
        } else {
            // With no category, the unfiltered request is used, and its result arrives on
            // brandAllListResult instead of brandListResult.
            viewModel.getBrands()
        }
        // Lets the user confirm earlier choices without changing anything.
        if (selectedBrandList.size > 0) {
            requireView().findViewById<TextView>(R.id.completeText).visibility = View.VISIBLE
        }
    }

    private fun setupAdapters() {
        val context = this.context
        val layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.brandList)?.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.brandList)?.adapter = brandListAdapter
        requireView().findViewById<RecyclerView>(R.id.brandList)?.setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.brandList)?.addItemDecoration(GridItemDecoration(this.context!!))
        // Routes the adapter's onEmptyView and onFilterBrandItemsSelected callbacks to this
        // fragment.
        brandListAdapter.interactor = this
    }

    private fun listenActions() {
        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<EditText>(R.id.brandSearchView).afterTextChanged {
            // Each text change clears the shown items, then runs the adapter's Filter with the new
            // text. Android's Filter does its work off the main thread and publishes the results
            // later.
            brandListAdapter.clearData()
            brandListAdapter.filter.filter(it)
        }

        requireView().findViewById<TextView>(R.id.completeText).setOnClickListener {
            // If no selection change has happened yet, this is still the copy of the brands passed
            // in.
            selectFilterBrandListener?.onSelectedFilterBrands(tempBrandList)
            dismiss()
        }
    }

    override fun onEmptyView(isEmpty: Boolean) {
        val emptyTextView = requireView().findViewById<TextView>(R.id.emptyView)
        if (isEmpty) {
            emptyTextView.visibility = View.VISIBLE
        } else {
            emptyTextView.visibility = View.GONE
        }
    }

    /**
     * The adapter's list instance is adopted as it is, without copying. Deselecting the last brand
     * leaves it empty, which hides completeText.
     */
    override fun onFilterBrandItemsSelected(brands: ArrayList<String>) {
        tempBrandList = brands
        val complete = requireView().findViewById<TextView>(R.id.completeText)
        if (tempBrandList.size == 0) {
            complete.visibility = View.GONE
        } else {
            complete.visibility = View.VISIBLE
        }
    }


    interface SelectedFilterBrandListener {
        fun onSelectedFilterBrands(brands: ArrayList<String>)
    }

    private fun observeViewModel() {
        // The spinner is shown only for Progress with loading true, and hidden on Success or
        // Failure. A Success whose succeeded flag is false, or whose data is null, leaves the list
        // unchanged. A 401 HttpException posts a sticky LogOut event on LiveBus; other failures
        // only hide the spinner.
        viewModel.brandListResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading) {
                        requireView().findViewById<ProgressBar>(R.id.pbFilterBrandLoading).visibility = View.VISIBLE
                    }
                }
                is Result.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.pbFilterBrandLoading).visibility = View.GONE
                    if (result.data.succeeded && result.data.data != null) {
                        brandListAdapter.setData(result.data.data!!, tempBrandList)
                    }
                }
                is Result.Failure -> {
                    if (result.e is HttpException) {
                        if (result.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                    requireView().findViewById<ProgressBar>(R.id.pbFilterBrandLoading).visibility = View.GONE
                }
            }
        })

        // Handles the all-brands request in the same way, except that the data goes straight to
        // the adapter with no succeeded or null check.
        viewModel.brandAllListResult.observe(this, Observer { brandResult ->
            when (brandResult) {
                is Result.Progress -> {
                    if (brandResult.loading) {
                        requireView().findViewById<ProgressBar>(R.id.pbFilterBrandLoading).visibility = View.VISIBLE
                    }
                }
                is Result.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.pbFilterBrandLoading).visibility = View.GONE
                    brandListAdapter.setData(brandResult.data, tempBrandList)
                }
                is Result.Failure -> {
                    if (brandResult.e is HttpException) {
                        if (brandResult.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                    requireView().findViewById<ProgressBar>(R.id.pbFilterBrandLoading).visibility = View.GONE
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the component that the lazy component property obtained.
        ComponentManager.destroyFilterBrandComponent()
    }

    companion object {

        private const val category = "category"
        private const val selectedBrands = "selectedBrands"

        /**
         * Both arguments may be null. The category is stored with putSerializable and read back
         * with getString, and a null brand list becomes an empty list in onViewCreated.
         */
        fun newInstance(selectedCategory: String?, selectedBrandFilter: ArrayList<String>?) =
                FilterBrandListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(category, selectedCategory)
                        putStringArrayList(selectedBrands, selectedBrandFilter)
                    }
                    this.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
                }
    }
}
