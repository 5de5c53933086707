// Stand-in for Autocomplete (com.otaliastudios.autocomplete.Autocomplete, served by no registry here): watches an
// EditText; while its policy finds a query at the cursor it passes the query to the presenter and shows the
// presenter's view in a popup under the field; a clicked item goes to the callback, which may edit the text.
package com.otaliastudios.autocomplete

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow

class Autocomplete<T> private constructor(builder: Builder<T>) {

    private val source: EditText = builder.source
    private val presenter: AutocompletePresenter<T> = builder.presenter!!
    private val policy: AutocompletePolicy = builder.policy!!
    private val callback: AutocompleteCallback<T>? = builder.callback
    private val popup = PopupWindow(source.context)
    private var editingFromClick = false

    init {
        val dims = presenter.getPopupDimensions()
        popup.width = dims.width
        popup.height = dims.height
        popup.isOutsideTouchable = true
        builder.elevation?.let { popup.elevation = it }
        builder.background?.let { popup.setBackgroundDrawable(it) }
        popup.setOnDismissListener { callback?.onPopupVisibilityChanged(false) }
        (policy as? CharPolicy)?.attachTo(source.text)
        presenter.clickListener = { item ->
            val text = source.text
            editingFromClick = true
            val handled = callback?.onPopupItemClicked(text, item) ?: false
            editingFromClick = false
            if (handled) dismissPopup()
        }
        source.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!editingFromClick) onTextChanged(s)
            }
        })
    }

    private fun onTextChanged(text: Editable) {
        val cursor = Selection.getSelectionEnd(text).let { if (it < 0) text.length else it }
        val query = policy.getQuery(text, cursor)
        if (query == null) {
            dismissPopup()
            return
        }
        presenter.onQuery(query)
        if (!popup.isShowing && source.windowToken != null) {
            val view = presenter.getView()
            (view.parent as? ViewGroup)?.removeView(view)
            popup.contentView = view
            popup.showAsDropDown(source)
            callback?.onPopupVisibilityChanged(true)
        }
    }

    private fun dismissPopup() {
        if (popup.isShowing) popup.dismiss()
    }

    class Builder<T> internal constructor(internal val source: EditText) {
        internal var elevation: Float? = null
        internal var background: Drawable? = null
        internal var policy: AutocompletePolicy? = null
        internal var presenter: AutocompletePresenter<T>? = null
        internal var callback: AutocompleteCallback<T>? = null

        fun with(elevation: Float): Builder<T> = apply { this.elevation = elevation }
        fun with(background: Drawable): Builder<T> = apply { this.background = background }
        fun with(policy: AutocompletePolicy): Builder<T> = apply { this.policy = policy }
        fun with(presenter: AutocompletePresenter<T>): Builder<T> = apply { this.presenter = presenter }
        fun with(callback: AutocompleteCallback<T>): Builder<T> = apply { this.callback = callback }

        fun build(): Autocomplete<T> {
            checkNotNull(presenter) { "Autocomplete needs a presenter" }
            if (policy == null) policy = CharPolicy('@')
            return Autocomplete(this)
        }
    }

    companion object {
        @JvmStatic
        fun <T> on(source: EditText): Builder<T> = Builder(source)
    }
}
