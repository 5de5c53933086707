/*
 * Shows a dialog where the user picks any number of special selections and confirms them to a
 * listener. The starting picks come in through the arguments set by newInstance and are copied
 * into a working list. That list goes to the adapter once the view model's fetch succeeds. Adapter
 * clicks call onFilterItemSelected, which adopts the adapter's list and hides the confirm text
 * when nothing is picked. Confirming passes the working list to the listener and dismisses, while
 * the back button dismisses without reporting.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection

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
import com.fendetra.modacruzv3.pages.filterspecialselection.ioc.FilterSpecialSelectionComponent
import com.fendetra.modacruzv3.pages.filterspecialselection.viewmodel.FilterSpecialSelectionViewModel
import com.fendetra.modacruzv3.pages.filterspecialselection.viewmodel.FilterSpecialSelectionViewModelFactory

import javax.inject.Inject

class FilterSpecialSelectionFragment :
    DialogFragment(), FilterSpecialSelectionAdapter.FilterSpecialSelectionItemInteractor {

    /**
     * Optional; if it is never set, confirming only dismisses the dialog.
     */
    private var listener: SelectedFilterSpecialSelectionListener? = null

    fun setListener(listener: SelectedFilterSpecialSelectionListener) {
        this.listener = listener
    }

    /**
     * Adopts the adapter's list object itself, so from the first click on the working list and the
     * adapter's selection are the same object.
     */
    override fun onFilterItemSelected(specialSelections: ArrayList<String>) {
        tempSpecialSelections = specialSelections
        if (tempSpecialSelections.size == 0) {
            requireView().findViewById<TextView>(R.id.completeText).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.completeText).visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * The list is stored as a Serializable and read back in onActivityCreated with
         * getStringArrayList under the same key.
         */
        fun newInstance(selectedSpecialSelections: ArrayList<String>): FilterSpecialSelectionFragment {
            val fragment = FilterSpecialSelectionFragment()
            val args = Bundle().apply {
                putSerializable("selectedSpecialSelections", selectedSpecialSelections)
            }
            fragment.arguments = args
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }

    private var selectedSpecialSelections = ArrayList<String>()
    /**
     * Working list that the adapter edits, kept apart from selectedSpecialSelections, which holds
     * the list as passed in.
     */
    private var tempSpecialSelections = ArrayList<String>()

    interface SelectedFilterSpecialSelectionListener {
        fun onSelectedFilterSpecialSelections(specialSelections: ArrayList<String>)
    }

    @Inject
    lateinit var viewModelFactory: FilterSpecialSelectionViewModelFactory

    @Inject
    lateinit var specialSelectionAdapter: FilterSpecialSelectionAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    private val component: FilterSpecialSelectionComponent by lazy {
        ComponentManager.filterSpecialSelectionComponent()
    }

    /**
     * Lazy because viewModelFactory is only set by component.inject in onViewCreated; reading it
     * earlier would throw for an uninitialized lateinit property.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(FilterSpecialSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filter_special_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything touches viewModel, the adapter or the layout manager.
        component.inject(this)
        // The fetch starts before observeViewModel subscribes; LiveData hands a late observer its
        // latest value, so an early result is not lost.
        viewModel.getSpecialSelections()
        listenActions()
        observeViewModel()
        requireView().findViewById<RecyclerView>(R.id.rvSpecialSelections).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvSpecialSelections).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvSpecialSelections).adapter =
            specialSelectionAdapter
        // Without this the adapter's clicks would not reach onFilterItemSelected, and the confirm
        // text would never update.
        specialSelectionAdapter.interactor = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null) {
            selectedSpecialSelections =
                arguments!!.getStringArrayList("selectedSpecialSelections")
            // Copies instead of aliasing, so toggles made in the adapter leave
            // selectedSpecialSelections unchanged.
            tempSpecialSelections.addAll(selectedSpecialSelections)
        }
    }

    private fun observeViewModel() {
        viewModel.specialSelectionFetchResult.observe(this, Observer { result ->
            if (result is Result.Success) {
                // Observers fire only once the fragment is started, which is after
                // onActivityCreated, so the passed-in picks are already in tempSpecialSelections
                // and show as selected.
                specialSelectionAdapter.setData(result.data, tempSpecialSelections)
            } else if (result is Result.Failure) {
            }
        })
    }


    private fun listenActions() {
        requireView().findViewById<TextView>(R.id.completeText).setOnClickListener {
            // Sends the working list, which after any click is the adapter's own list.
            listener?.onSelectedFilterSpecialSelections(tempSpecialSelections)
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            dismiss()
        }
    }


}
