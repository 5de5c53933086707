/*
 * Shows a titled, vertical list of items in a dialog so the user can pick one. The dialog
 * registers itself as the list adapter's interactor, so item clicks reach onItemClicked, which
 * shows the continue button and then passes the item on to the caller's listener. The list gets
 * its adapter only when setData runs, so it stays empty until then. The back and continue buttons
 * both just close the dialog.
 */
package com.fendetra.modacruzv3.pages.addproduct.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.init.IProductProperties
import com.fendetra.modacruzv3.pages.addproduct.adapters.GenericListAdapter

class CustomProductDialog<T: IProductProperties>(private val context: Context, private val title: String, private val listener: GenericListAdapter.GenericItemInteractor<T>): GenericListAdapter.GenericItemInteractor<T> {
    private var dialog: Dialog
    private var customList: RecyclerView
    private var continueButton: View
    private lateinit var adapter: GenericListAdapter<T>

    init {
        dialog = Dialog(context, R.style.DialogFragmentTheme)
        dialog.setContentView(R.layout.custom_dialog_layout)
        // Cancelable, so the system back key can also close the dialog, not only the two buttons.
        dialog.setCancelable(true)
        customList = dialog.findViewById(R.id.customList)
        continueButton = dialog.findViewById(R.id.btnCustomContinue)
        // This id comes from com.fendetra2.R, not this module's R, so the view must exist in the
        // layout under that package's id or findViewById finds nothing.
        val backButton: View = dialog.findViewById(com.fendetra2.R.id.backButton)
        backButton.setOnClickListener {
            dismiss()
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        customList.layoutManager = linearLayoutManager
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        customList.setHasFixedSize(true)
        customList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter = GenericListAdapter()
        // Clicks are sent to this dialog rather than straight to listener, so the continue button
        // can be shown before the item is forwarded.
        adapter.interactor = this
        val headerTextView = dialog.findViewById<TextView>(R.id.headerTextView)
        headerTextView.setText(title)
        continueButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onItemClicked(item: T) {
        // Nothing here hides the button again, so it stays visible after the first click.
        continueButton.visibility = View.VISIBLE
        listener.onItemClicked(item)
    }

    fun setData(data:List<T>) {
        adapter.setData(data)
        // The adapter is attached on every call, after its data is set.
        customList.adapter = adapter
    }

    fun showLoading() {
        val bar: ProgressBar = dialog.findViewById(R.id.listLoading)
        bar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        val bar: ProgressBar = dialog.findViewById(R.id.listLoading)
        bar.visibility = View.GONE
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        dialog.show()
    }

}
