// Stand-in for Autocomplete's AutocompletePresenter (com.otaliastudios.autocomplete, served by no registry here):
// what the popup shows. It makes the popup's view, filters it for each query and reports the clicked item.
package com.otaliastudios.autocomplete

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class AutocompletePresenter<T>(protected val context: Context) {

    class PopupDimensions {
        @JvmField var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        @JvmField var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    internal var clickListener: ((T) -> Unit)? = null

    open fun getPopupDimensions(): PopupDimensions = PopupDimensions()

    abstract fun getView(): View

    abstract fun onQuery(query: CharSequence?)

    protected fun dispatchClick(item: T) {
        clickListener?.invoke(item)
    }
}
