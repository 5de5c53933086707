/*
 * Binds each suggestion row from a recycled or newly inflated view, sets its name and picture, and
 * reports taps through an optional listener set with setListener.
 */
package com.fendetra.modacruzv3.pages.register

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.squareup.picasso.Picasso

/**
 * The wardrobe-name suggestions under the registration forms' name field: one row a suggested
 * name with its picture; a tap hands the name to the listener.
 */
class RegisterSuggestAdapter(
    context: Context,
    private val resource: Int,
    private val items: ArrayList<SuggestKeywordResultDTO>
) : ArrayAdapter<SuggestKeywordResultDTO>(context, resource, items) {

    /**
     * Read at tap time, so rows bound before setListener still report to it; while it is null,
     * taps do nothing.
     */
    private var listener: SuggestionClickListener? = null

    fun setListener(listener: SuggestionClickListener) {
        this.listener = listener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val item = items[position]
        // A missing title is shown and reported as an empty string.
        val name = item.title ?: ""
        row.findViewById<TextView>(R.id.commentUserNameText).text = name
        val picture = row.findViewById<ImageView>(R.id.userProfilePicture)
        if (!item.searchPicture.isNullOrEmpty()) {
            Picasso.with(context).load(item.searchPicture).into(picture)
        } else {
            // Clearing the image keeps a recycled row from showing the previous item's picture.
            picture.setImageDrawable(null)
        }
        row.setOnClickListener { listener?.onSuggestionClicked(name) }
        return row
    }

    interface SuggestionClickListener {
        fun onSuggestionClicked(username: String)
    }
}
