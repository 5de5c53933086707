/*
 * Shows shoe sizes from the shared SpecialForMeViewModel in a dialog list and collects the user's
 * picks in selectedSizeList until they confirm. The host must be a SpecialForMeActivity, captured
 * in onAttach, and its copyList supplies the adapter's rows. Continue sets each view-model size's
 * selected flag by matching eu id, then passes the pending list to the listener. Close clears the
 * picks and leaves the view model unchanged. setContinueButtonText must be called before the view
 * is built for the new label to appear.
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

class SpecialForMeShoeFragment : DialogFragment(),
    SpecialSizeListAdapter.ProductSizeItemInteractor {
    private var listener: SelectSizeListener? = null
    /**
     * Optional label for the Continue button. It is applied only in onViewCreated, so setting it
     * after the view exists has no visible effect.
     */
    private var continueText: String? = null
    /**
     * Assigned in onAttach; reading it before then throws.
     */
    lateinit var specialForMeActivity: SpecialForMeActivity

    private val viewModel: SpecialForMeViewModel by lazy {
        ViewModelProviders
            .of(activity!!)
            .get(SpecialForMeViewModel::class.java)
    }

    /**
     * Pending picks, matched by eu id. Both stored and clicked sizes need a non-null eu, or the !!
     * throws.
     */
    private var selectedSizeList = arrayListOf<SpecialForMeFilterType>()

    companion object {
        fun newInstance(): SpecialForMeShoeFragment {
            val fragment = SpecialForMeShoeFragment()
            fragment.setStyle(0, R.style.DialogFragmentTheme)
            return fragment
        }
    }

    /**
     * Assumes size.selected already reflects the new state. When true the size is added; otherwise
     * the entry with the same eu id is removed.
     */
    override fun onSizeItemClicked(size: SpecialForMeFilterType) {
        val selectedSizeItem = selectedSizeList.find { it.eu!!.id == size.eu!!.id }
        if (size.selected) {
            // add selected item
            selectedSizeList.add(size)
        } else {
            // remove from selected list
            selectedSizeItem?.let { item ->
                selectedSizeList.remove(item)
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
        return inflater.inflate(R.layout.fragment_special_for_me_shoe, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenActions()

        requireView().findViewById<TextView>(R.id.textViewGeneral).text =
            "GENEL"

        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.specialShoeSizeRecylerView).layoutManager =
            linearLayoutManager

        val adapter = SpecialSizeListAdapter()
        // Rows come from the activity's copyList over viewModel.specialShoes and are tagged with
        // the shoe-size category for the adapter.
        adapter.setData(
            specialForMeActivity.copyList(viewModel.specialShoes),
            SpecialForMeCategory.SHOE_SIZE
        )
        adapter.interactor = this

        requireView().findViewById<RecyclerView>(R.id.specialShoeSizeRecylerView).adapter =
            adapter

        // Applies only when setContinueButtonText ran before the view was created.
        continueText?.let { str ->
            requireView().findViewById<TextView>(R.id.textViewContinue).text = str
        }

        // Seeds pending picks from sizes already selected in the view model.
        bindSelectedList()
    }

    private fun listenActions() {
        requireView().findViewById<RelativeLayout>(R.id.buttonContinue).setOnClickListener {

            // update the original list according to selected list
            for (originalSize in viewModel.specialShoes) {
                // Example: sizes with eu ids 1, 2 and 3 and pending [2] end with only size 2
                // selected.
                val selectedSizeItem =
                    selectedSizeList.find { originalSize.eu!!.id == it.eu!!.id }

                originalSize.selected = selectedSizeItem != null
            }

            // The listener receives the pending list itself, not the view-model objects.
            listener?.onSelectedShoeSize(selectedSizeList)
            dismiss()
        }

        requireView().findViewById<AppCompatImageView>(R.id.buttonClose).setOnClickListener {
            // Clearing drops the pending picks, and the view-model flags stay as they were.
            selectedSizeList.clear()
            dismiss()
        }
    }

    fun setContinueButtonText(string: String) {
        continueText = string
    }

    private fun bindSelectedList() {
        viewModel.specialShoes.forEach { original ->
            if (original.selected) {
                selectedSizeList.add(original)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a SpecialForMeActivity.
        specialForMeActivity = context as SpecialForMeActivity
    }
}
