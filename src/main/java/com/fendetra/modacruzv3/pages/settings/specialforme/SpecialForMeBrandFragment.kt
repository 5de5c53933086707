/*
 * Shows the brand segments from the shared SpecialForMeViewModel in a dialog and lets the user
 * pick some without changing the view model until Continue is tapped. The adapter gets freshly
 * built brand objects, and row clicks update the local selectedBrandList. Continue writes each
 * segment's selected flag back to the view model by segmentId, then notifies the listener and
 * dismisses. Close dismisses without writing anything back, so pending picks are dropped.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterBrand
import com.fendetra.modacruzv3.pages.settings.specialforme.viewmodel.SpecialForMeViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

class SpecialForMeBrandFragment : DialogFragment(),
    SpecialForMeBrandAdapter.SpecialBrandItemInteractor {

    @Inject
    lateinit var picasso: Picasso
    /**
     * Scoped to the host activity, so the brand list is shared with that activity and its other
     * fragments; activity!! throws if this is first read while the fragment is detached.
     */
    private val viewModel: SpecialForMeViewModel by lazy {
        ViewModelProviders.of(activity!!)
            .get(SpecialForMeViewModel::class.java)
    }

    private var listener: SelectSizeListener? = null
    /**
     * Pending picks, matched to view-model brands by segmentId rather than by identity, because it
     * can hold both original brands and the adapter's new objects.
     */
    private var selectedBrandList = arrayListOf<SpecialForMeFilterBrand>()

    companion object {
        fun newInstance(): SpecialForMeBrandFragment {
            val fragment = SpecialForMeBrandFragment()
            fragment.setStyle(0, R.style.DialogFragmentTheme)
            return fragment
        }
    }

    /**
     * Expects brand.selected to already hold the new state. Example: pending [2]; a click that
     * selects segment 3 gives [2,3]; a click that deselects 2 finds the entry with segmentId 2 and
     * leaves [3].
     */
    override fun onBrandItemClicked(brand: SpecialForMeFilterBrand) {
        val selectedBrandItem = selectedBrandList.find { it.segmentId == brand.segmentId }

        if (brand.selected) {
            // add to temp list
            selectedBrandList.add(brand)
        } else {
            // Removes the entry found by segmentId, which may be a different object from the
            // clicked one.
            selectedBrandItem?.let { item ->
                selectedBrandList.remove(item)
            }
        }
    }

    fun setListener(listener: SelectSizeListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_special_for_me_brand, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in onViewCreated because listenActions uses requireView, which needs the inflated
        // view.
        listenActions()

        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.specialBrandList).layoutManager = layoutManager

        // The adapter works on new objects, so toggling rows changes nothing in the view model
        // until Continue.
        val adapter = SpecialForMeBrandAdapter(
            activity!!,
            copyList(viewModel.specialBrands)
        )
        requireView().findViewById<RecyclerView>(R.id.specialBrandList).adapter = adapter
        adapter.interactor = this

        // Seeds pending picks from brands already marked selected in the view model.
        bindSelectedList()
    }

    private fun listenActions() {
        requireView().findViewById<RelativeLayout>(R.id.buttonContinue).setOnClickListener {
            // Example: segments 1, 2 and 3 with pending [3] leave only 3 selected and clear the
            // flags on 1 and 2.
            for (brand in viewModel.specialBrands) {
                val selectedBrandItem = selectedBrandList.find { it.segmentId == brand.segmentId }
                brand.selected = selectedBrandItem != null
            }

            listener?.onSelectedBrands()
            dismiss()
        }

        // Closing leaves the view-model flags as they were and drops the pending picks.
        requireView().findViewById<AppCompatImageView>(R.id.buttonClose).setOnClickListener {
            dismiss()
        }
    }

    private fun bindSelectedList() {
        viewModel.specialBrands.forEach { brand ->
            if (brand.selected) {
                selectedBrandList.add(brand)
            }
        }
    }

    /**
     * Builds a new SpecialForMeFilterBrand for each entry with the same fields. The brands value
     * is passed as-is, so only the outer objects are new.
     */
    fun copyList(list: List<SpecialForMeFilterBrand>): List<SpecialForMeFilterBrand> {
        val copy = arrayListOf<SpecialForMeFilterBrand>()
        for (brand in list) {
            copy.add(
                SpecialForMeFilterBrand(
                    brand.name,
                    brand.brands,
                    brand.segmentId,
                    brand.selected
                )
            )
        }
        return copy
    }
}
