/*
 * Shows a searchable color list in a dialog and passes the chosen color to a listener set by the
 * caller. Once the view exists, injection supplies the adapter, layout manager and view model
 * factory, and the view model's color result then fills the adapter. Tapping a row stores that
 * color and shows the continue button, which forwards the color and closes the dialog. Typing in
 * the search box filters the list and hides the button again.
 */
package com.fendetra.modacruzv3.pages.colorlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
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
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.pages.colorlist.ioc.ColorListComponent
import com.fendetra.modacruzv3.pages.colorlist.viewmodel.ColorListViewModel
import com.fendetra.modacruzv3.pages.colorlist.viewmodel.ColorListViewModelFactory
import javax.inject.Inject

class ColorListFragment() : DialogFragment(), ColorListAdapter.ColorItemInteractor {

    @Inject
    lateinit var colorListAdapter: ColorListAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var viewModelFactory: ColorListViewModelFactory

    /**
     * Resolved on first use, which is the injector call in onViewCreated.
     */
    private val component: ColorListComponent by lazy {
        ComponentManager.colorListComponent()
    }

    /**
     * Lazy so that viewModelFactory is already injected when the view model is first read; reading
     * it before injector(this) would hit an uninitialized lateinit.
     */
    private val viewModel: ColorListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ColorListViewModel::class.java]
    }

    /**
     * Written by onColorItemClicked and read when continue is pressed.
     */
    private var selectedColor : Color? = null
    /**
     * Receives only the confirmed choice, while the fragment itself receives the adapter's row
     * clicks.
     */
    private var listener : ColorListAdapter.ColorItemInteractor? = null

    fun setListener(listener: ColorListAdapter.ColorItemInteractor) {
        this.listener = listener
    }

    companion object {
        fun newInstance(): ColorListFragment {
            val frag = ColorListFragment()
            frag.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_color_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before listenActions and observeViewModel, since both use injected fields.
        component.injector(this)
        listenActions()
        observeViewModel()
        requireView().findViewById<RecyclerView>(R.id.colorList).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.colorList)
            .addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        requireView().findViewById<RecyclerView>(R.id.colorList).adapter = colorListAdapter
        // Routes row taps to onColorItemClicked below.
        colorListAdapter.interactor = this
        // Starts the load; its result reaches the observer registered above.
        viewModel.getColors()
    }

    override fun onColorItemClicked(color: Color) {
        selectedColor = color
        requireView().findViewById<Button>(R.id.btnColorContinue).visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        // A success replaces the adapter's data, while a failure leaves the list unchanged.
        viewModel.colorListResult.observe(this,  Observer { result ->
            when (result) {
                is Result.Success -> {
                    colorListAdapter.setData(result.data)
                }
                is Result.Failure -> {

                }
            }
        })
    }

    private fun listenActions() {
        requireView().findViewById<Button>(R.id.btnColorContinue).setOnClickListener {
            listener?.onColorItemClicked(selectedColor!!)
            dismiss()
        }

        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<EditText>(R.id.colorSearchView).afterTextChanged {
            // The button stays hidden until a row is tapped again, but selectedColor keeps its
            // last value.
            colorListAdapter.filter.filter(it)
            requireView().findViewById<Button>(R.id.btnColorContinue).visibility = View.GONE
        }
    }
}
