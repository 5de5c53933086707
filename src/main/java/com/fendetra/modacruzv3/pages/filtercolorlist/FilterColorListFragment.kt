/*
 * Shows a dialog for choosing filter colors and reports the chosen values to a listener.
 * newInstance stores the current selection in the arguments, and onActivityCreated copies it into
 * tempColor. onViewCreated injects dependencies, wires buttons and search, observes the view
 * model, attaches the adapter and requests colors. A successful result goes to the adapter along
 * with tempColor as the starting selection. The complete button appears after the first tap and
 * sends tempColor to the listener; the back button only dismisses.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.pages.filtercolorlist.ioc.FilterColorListComponent
import com.fendetra.modacruzv3.pages.filtercolorlist.viewmodel.FilterColorListViewModel
import com.fendetra.modacruzv3.pages.filtercolorlist.viewmodel.FilterColorListViewModelFactory
import javax.inject.Inject

class FilterColorListFragment : DialogFragment(), FilterColorListAdapter.FilterColorItemInteractor {

    @Inject
    lateinit var viewModelFactory: FilterColorListViewModelFactory

    @Inject
    lateinit var colorListAdapter: FilterColorListAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    private var listener: SelectedFilterColorListener? = null

    private val component: FilterColorListComponent by lazy {
        ComponentManager.filterColorListComponent()
    }
    private val viewModel: FilterColorListViewModel by lazy {
        // Lazy so the factory is read on first use, which must come after injection.
        ViewModelProviders.of(this, viewModelFactory)[FilterColorListViewModel::class.java]
    }

    private var selectedColor = ArrayList<String>()
    /**
     * Working selection that is sent only when the complete button is pressed.
     */
    private var tempColor = ArrayList<String>()

    interface SelectedFilterColorListener {
        fun onSelectedFilterColors(colors: ArrayList<String>)
    }

    fun setListener(listener: SelectedFilterColorListener){
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter_color_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeViewModel, whose first access to viewModel needs the injected
        // factory.
        component.inject(this)

        listenActions()

        observeViewModel()

        requireView().findViewById<RecyclerView>(R.id.filterColorList).apply {
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(this@FilterColorListFragment.context, DividerItemDecoration.VERTICAL))
            adapter = colorListAdapter
            // Routes adapter taps to onFilterItemSelected.
            colorListAdapter.interactor = this@FilterColorListFragment
        }

        viewModel.getColors()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null) {
            // Reads the list newInstance stored under this key; !! throws if the key is missing.
            // tempColor receives a copy of the elements, not this instance.
            selectedColor = (arguments!!.getStringArrayList("selectedColors")!!)
            tempColor.addAll(selectedColor)

        }
    }

    override fun onFilterItemSelected(color: ArrayList<String>) {
        // Adopts the adapter's own list instance; when setData was given a non-empty tempColor
        // this is that same list.
        tempColor = color
        // The complete button stays hidden until the selection changes at least once.
        requireView().findViewById<TextView>(R.id.completeText).visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        // A LiveData observer fires only while the fragment is at least started, which comes after
        // onActivityCreated has filled tempColor.
        viewModel.colorListResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    colorListAdapter.setData(result.data, tempColor)
                }
                is Result.Failure -> {

                }
            }
        })
    }

    private fun listenActions() {
        requireView().findViewById<TextView>(R.id.completeText).setOnClickListener {
            listener?.onSelectedFilterColors(tempColor)
            dismiss()
        }

        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<EditText>(R.id.colorSearchView).afterTextChanged {
            // Each edit reruns the adapter's filter with the field's current text.
            colorListAdapter.filter.filter(it) }
    }

    companion object {
        fun newInstance(selectedColor: ArrayList<String>
        ): FilterColorListFragment {
            val popup = FilterColorListFragment()
            val bundle = Bundle()
            // Stored as a Serializable ArrayList, which onActivityCreated reads back with
            // getStringArrayList.
            bundle.putSerializable("selectedColors", selectedColor as java.io.Serializable)
            popup.arguments = bundle
            popup.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            return popup
        }
    }
}
