/*
 * Supplies the popup for picking a user while writing a comment. Each query filters the fixed
 * suggestion list by username, ignoring case, and hands the result to the inner adapter. The
 * adapter draws a round avatar and an @username for each row, and a tap passes that item back
 * through dispatchClick. The adapter comes from instantiateAdapter, which must run before onQuery.
 * An empty or missing result shows one placeholder row instead of an empty list.
 */
package com.fendetra.modacruzv3.pages.comments

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.productscomments.ProductsCommentData
import com.otaliastudios.autocomplete.AutocompletePresenter
import com.otaliastudios.autocomplete.RecyclerViewPresenter
import com.squareup.picasso.Picasso

class UserPresenter(context: Context, private val suggestList: List<ProductsCommentData>) : RecyclerViewPresenter<ProductsCommentData>(context) {

    /**
     * Assigned only in instantiateAdapter, and onQuery reads it, so a query that arrives earlier
     * throws an uninitialized-property error.
     */
    private lateinit var adapter: Adapter

    override fun getPopupDimensions(): AutocompletePresenter.PopupDimensions {
        val dims = AutocompletePresenter.PopupDimensions()
        dims.width = 600
        dims.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return dims
    }

    override fun instantiateAdapter(): RecyclerView.Adapter<*> {
        adapter = Adapter()
        return adapter
    }

    override fun onQuery(query: CharSequence?) {

        val allData = suggestList

        // A null or empty query shows the whole list without filtering.
        if (TextUtils.isEmpty(query)) {
            adapter.setData(allData)

        } else {
            // Both sides are lower-cased, so "Ann" matches "anna". A suggestion with a null
            // username throws in the filter below.
            val realQuery = query.toString().toLowerCase()

            val library = allData.filter {
                it.username!!.toLowerCase().contains(realQuery) || it.username!!.toLowerCase().contains(realQuery)
            }

            adapter.setData(library)

            Log.e("UserPresenter", "found ${library.size} users for query $realQuery")
        }

        // setData only swaps the list reference, so the view must be told to redraw here.
        adapter.notifyDataSetChanged()
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {

        private var data: List<ProductsCommentData>? = null

        fun setData(data: List<ProductsCommentData>) {
            this.data = data
        }

        override fun getItemCount(): Int {
            // An empty or unset list still reports one row, which onBindViewHolder fills with the
            // placeholder text.
            return if (isEmpty) 1 else data!!.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.item_suggestion_comment_list, parent, false)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val picass = Picasso.Builder(context).build()
            if (isEmpty) {
                holder.username.text = ("Sorry!")
                // Clearing the listener stops a recycled holder from dispatching the user it
                // showed before.
                holder.root.setOnClickListener(null)
                return
            }
            val item = data!![position]
            val url = item.profilePictureUrl!!

            val realUrl = if (!url.contains("http")) "http:$url" else url


            picass
                    .load(realUrl)
                    .transform(CircleTransform())
                    .fit()
                    .into(holder.profilImg)
            holder.username.text = "@${item.username!!}"
            holder.root.setOnClickListener { dispatchClick(item) }
        }

        private val isEmpty: Boolean
            get() = data == null || data!!.isEmpty()

        inner class Holder(val root: View) : RecyclerView.ViewHolder(root) {
            val profilImg: ImageView = root.findViewById(R.id.userProfilePicture)
            val username: TextView = root.findViewById(R.id.commentUserNameText)
        }
    }
}
