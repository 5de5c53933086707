/*
 * Shows a dialog of lower-body sizes from the activity-scoped SpecialForMeViewModel and gathers
 * the user's picks in selectedSizeList. When the view is created, items already flagged in the
 * view model seed that list. Adapter clicks then add or remove entries matched by eu id. Continue
 * writes the flags back to the view model and reports the list through SelectSizeListener, while
 * Close discards it. onAttach binds the host activity before onViewCreated runs, as the fragment
 * lifecycle orders it.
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

class SpecialForMeBottomBodyFragment : DialogFragment(), SpecialSizeListAdapter.ProductSizeItemInteractor {

    companion object {
        /**
         * Applies the dialog theme at creation; a listener must still be set through setListener,
         * or Continue reports to no one.
         */
        fun newInstance() =
            SpecialForMeBottomBodyFragment().apply {
                setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            }
    }

    private var listener: SelectSizeListener? = null
    lateinit var specialForMeActivity: SpecialForMeActivity
    private var selectedSizeList: ArrayList<SpecialForMeFilterType> = arrayListOf()
    private val viewModel: SpecialForMeViewModel by lazy {
        // Scoped to the host activity, so this dialog reads and writes the same specialBottomBody
        // list as that activity's instance; activity!! throws if read while detached.
        ViewModelProviders.of(activity!!).get(SpecialForMeViewModel::class.java)
    }

    fun setListener(listener: SelectSizeListener) {
        this.listener = listener
    }

    override fun onSizeItemClicked(size: SpecialForMeFilterType) {
        // Entries are matched by eu id rather than identity, and eu must be non-null on both sides
        // or the !! throws.
        val eu = selectedSizeList.firstOrNull { it.eu!!.id == size.eu!!.id }
        if (size.selected) {
            selectedSizeList.add(size)
        } else {
            // On deselection the stored entry with the same eu id is removed; if none is stored,
            // the list is unchanged.
            eu?.let { selectedSizeList.remove(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_special_for_me_bottom_body, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenActions()
        requireView().findViewById<TextView>(R.id.textViewGeneral).text = "GENEL"
        requireView().findViewById<TextView>(R.id.textViewEU).text = "EU"
        requireView().findViewById<TextView>(R.id.textViewUS).text = "US"
        requireView().findViewById<TextView>(R.id.textViewTrouser).text = "BEL"
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.bottomBodyRecylerView).layoutManager = linearLayoutManager
        val specialSizeListAdapter = SpecialSizeListAdapter()
        // The adapter's list goes through the activity's copyList, and its clicks arrive in
        // onSizeItemClicked; the view model flags change only when Continue is pressed.
        specialSizeListAdapter.setData(specialForMeActivity.copyList(viewModel.specialBottomBody), SpecialForMeCategory.LOWER_BODY)
        specialSizeListAdapter.interactor = this
        requireView().findViewById<RecyclerView>(R.id.bottomBodyRecylerView).adapter = specialSizeListAdapter
        // Runs after the adapter is set, seeding the selection from items already flagged in the
        // view model, such as those set by an earlier Continue.
        bindSelectedList()
    }

    private fun listenActions() {
        requireView().findViewById<RelativeLayout>(R.id.buttonContinue).setOnClickListener {
            // Mark each size as selected if it is in the current selection
            for (item in viewModel.specialBottomBody) {
                // A view-model item ends up selected exactly when some stored entry shares its eu
                // id. For example, with entries of eu id 4 and 7 stored, those two items become
                // true and all others false.
                item.selected = selectedSizeList.any { it -> item.eu!!.id == it.eu!!.id }
            }
            listener?.onSelectedLowerSize(selectedSizeList)
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.buttonClose).setOnClickListener {
            // Clears the working selection without touching the view model flags, so the next
            // opening rebuilds it from the last state Continue wrote.
            selectedSizeList.clear()
            dismiss()
        }
    }

    private fun bindSelectedList() {
        for (item in viewModel.specialBottomBody) {
            if (item.selected) {
                selectedSizeList.add(item)
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host is SpecialForMeActivity, which
        // onViewCreated needs for copyList.
        val activity = context as SpecialForMeActivity
        specialForMeActivity = activity
    }
}
