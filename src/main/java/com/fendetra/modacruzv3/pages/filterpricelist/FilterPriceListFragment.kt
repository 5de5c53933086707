/*
 * Shows a dialog that lists prices from the view model, lets the user change which ones are
 * selected, and hands the final selection to a listener. The starting selection travels through
 * the fragment arguments from newInstance and is copied into tempPrice in onActivityCreated. When
 * the fetch succeeds, the adapter receives the price data and tempPrice so it can mark the
 * selected entries. Each adapter callback replaces tempPrice, and the complete button passes it to
 * the listener before dismissing.
 */
package com.fendetra.modacruzv3.pages.filterpricelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.pages.filterpricelist.ioc.FilterPriceListComponent
import com.fendetra.modacruzv3.pages.filterpricelist.viewmodel.FilterPriceListViewModel
import com.fendetra.modacruzv3.pages.filterpricelist.viewmodel.FilterPriceListViewModelFactory
import javax.inject.Inject

/**
 * Registers itself as the adapter's interactor in onViewCreated, so selection changes in the list
 * come back through onFilterItemSelected.
 */
class FilterPriceListFragment : DialogFragment(), FilterPriceListAdapter.FilterPriceItemInteractor {

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var priceListAdapter: FilterPriceListAdapter

    @Inject
    lateinit var viewModelFactory: FilterPriceListViewModelFactory

    private var listener: SelectedFilterPriceListener? = null

    private val component: FilterPriceListComponent by lazy {
        ComponentManager.filterPriceComponent()
    }

    /**
     * Resolved lazily because viewModelFactory exists only after component.inject has run, which
     * onViewCreated does before calling getPrice.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FilterPriceListViewModel::class.java)
    }

    /**
     * Holds the selection passed in through the arguments, while tempPrice is the working copy
     * that is edited and returned.
     */
    private var selectedPrice = arrayListOf<String>()

    private var tempPrice = arrayListOf<String>()

    companion object {
        fun newInstance(selectedPrice: ArrayList<String>): FilterPriceListFragment {

            val fragment = FilterPriceListFragment()
            val bundle = Bundle()
            // Stored in the arguments under the same key that onActivityCreated reads back.
            bundle.putSerializable("selectedPrice", selectedPrice)
            fragment.arguments = bundle

            fragment.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filter_price_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        component.inject(this@FilterPriceListFragment)
        viewModel.getPrice()

        listenActions()

        observeViewModel()

        requireView().findViewById<RecyclerView>(R.id.filterPriceList).layoutManager =
            linearLayoutManager

        requireView().findViewById<RecyclerView>(R.id.filterPriceList).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        requireView().findViewById<RecyclerView>(R.id.filterPriceList).adapter = priceListAdapter

        priceListAdapter.interactor = this

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            // The non-null assertion throws if the arguments lack this key, but newInstance always
            // sets it.
            selectedPrice = it.getStringArrayList("selectedPrice")!!
            // Copies the elements rather than sharing the list, so later edits to tempPrice leave
            // selectedPrice unchanged.
            tempPrice.addAll(selectedPrice)
        }
    }

    override fun onFilterItemSelected(price: ArrayList<String>) {

        // Takes the adapter's list reference directly instead of copying it.
        tempPrice = price

        // The complete button is only shown while at least one price is selected
        if (tempPrice.size == 0) {
            requireView().findViewById<TextView>(R.id.completeText).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.completeText).visibility = View.VISIBLE
        }

    }

    private fun observeViewModel() {
        // Any edits already in tempPrice are passed along with each new result, so a redelivered
        // result keeps the user's current selection marked.
        viewModel.priceArrayFetchResult.observe(this, Observer { result ->

            when (result) {
                is Result.Success -> {
                    priceListAdapter.setData(result.data, tempPrice)
                }

                is Result.Failure -> {

                }
            }
        })

    }

    private fun listenActions() {

        requireView().findViewById<TextView>(R.id.completeText).setOnClickListener {
            // The listener is optional, so without a setListener call this only dismisses. The
            // back button dismisses without reporting tempPrice, which discards the edits.
            listener?.onSelectedFilterPrices(tempPrice)
            dismiss()
        }

        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sets a plain field that is not saved in the arguments.
     */
    fun setListener(listener: SelectedFilterPriceListener) {
        this.listener = listener
    }

    interface SelectedFilterPriceListener {
        fun onSelectedFilterPrices(prices: ArrayList<String>)
    }

}
