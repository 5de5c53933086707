// Stand-in for Autocomplete's RecyclerViewPresenter (com.otaliastudios.autocomplete, served by no registry here): a
// presenter whose popup is a vertical RecyclerView with the adapter that the subclass makes.
package com.otaliastudios.autocomplete

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewPresenter<T>(context: Context) : AutocompletePresenter<T>(context) {

    private var recycler: RecyclerView? = null

    override fun getView(): View = recycler ?: RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        it.adapter = instantiateAdapter()
        recycler = it
    }

    abstract fun instantiateAdapter(): RecyclerView.Adapter<*>
}
