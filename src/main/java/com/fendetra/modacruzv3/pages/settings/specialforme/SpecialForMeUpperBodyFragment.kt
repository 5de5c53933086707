/*
 * Shows a dialog listing upper-body sizes from the activity-scoped view model, lets the user
 * toggle them, and hands the chosen ones to a listener. The adapter gets a copy of the view model
 * list, while a working selection list is seeded from the entries already flagged as selected.
 * Item clicks add to or remove from that working list. Continue writes it back to the view model
 * flags before notifying and dismissing; close discards it.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterType
import com.fendetra.modacruzv3.pages.settings.specialforme.viewmodel.SpecialForMeViewModel

class SpecialForMeUpperBodyFragment : DialogFragment(),
    SpecialSizeListAdapter.ProductSizeItemInteractor {

    private var listener: SelectSizeListener? = null
    lateinit var specialForMeActivity: SpecialForMeActivity
    private var selectedSizeList = arrayListOf<SpecialForMeFilterType>()
    /**
     * Scoped to the host activity, so the selected flags written here are shared with the
     * activity's other screens; the first access needs the fragment attached because of
     * activity!!.
     */
    private val viewModel: SpecialForMeViewModel by lazy {
        ViewModelProviders.of(activity!!).get(SpecialForMeViewModel::class.java)
    }

    fun setListener(listener: SelectSizeListener) {
        this.listener = listener
    }

    override fun onSizeItemClicked(size: SpecialForMeFilterType) {
        // Entries are matched by EU id, not identity, because the adapter works on copies; a
        // selected click adds without a duplicate check.
        val type = selectedSizeList.firstOrNull { size.eu!!.id == it.eu!!.id }
        if (size.selected)
            selectedSizeList.add(size)
        else
            type?.run { selectedSizeList.remove(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_special_for_me_body, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenActions()
        requireView().findViewById<TextView>(R.id.textViewGeneral).text = "GENEL"
        requireView().findViewById<TextView>(R.id.textViewEU).text = "EU"
        requireView().findViewById<TextView>(R.id.textViewUS).text = "US"

        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            linearLayoutManager
        val mAdapter = SpecialSizeListAdapter()
        // specialForMeActivity is assigned only in onAttach for this host type, so the check keeps
        // the lateinit from being read unassigned; any other host leaves the adapter without data.
        if (context is SpecialForMeActivity)
            mAdapter.setData(
                specialForMeActivity.copyList(viewModel.specialUpperBody),
                SpecialForMeCategory.UPPER_BODY
            )

        mAdapter.interactor = this
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        bindSelectedList()
    }

    private fun listenActions() {
        requireView().findViewById<RelativeLayout>(R.id.buttonContinue).setOnClickListener {
            // Mark each size in the view model as selected if its EU id is in the chosen list
            viewModel.specialUpperBody.forEach {
                // Example: with entries of EU id 1, 2 and 3 and only id 2 chosen, entry 2 becomes
                // selected and 1 and 3 are cleared.
                it.selected = selectedSizeList.any { fl -> it.eu!!.id == fl.eu!!.id }
            }
            listener?.onSelectedUpperSize(selectedSizeList)
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.buttonClose).setOnClickListener {
            // The view model flags stay untouched, so the earlier selection survives a reopen.
            selectedSizeList.clear()
            dismiss()
        }
    }

    private fun bindSelectedList() {
        // Seeding from the stored flags lets a reopened dialog start from the previous choices.
        viewModel.specialUpperBody.forEach { if (it.selected) selectedSizeList.add(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SpecialForMeActivity)
            specialForMeActivity = context
    }

    companion object {
        fun newInstance(): SpecialForMeUpperBodyFragment {
            val fragment = SpecialForMeUpperBodyFragment()
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }
}
