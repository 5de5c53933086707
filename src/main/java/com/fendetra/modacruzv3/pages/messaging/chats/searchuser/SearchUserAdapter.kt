/*
 * Shows user search results as rows with a title and an optional circular avatar, and passes row
 * taps to a SearchUserListener. The activity feeds the adapter through addData, which swaps the
 * whole list and redraws every row. Each bound row captures its position for the click callback.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.search_item.view.*

class SearchUserAdapter(
        private var items: ArrayList<SuggestKeywordResultDTO> = ArrayList(),
        private val listener: SearchUserListener
) : RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.search_item, parent, false)
        return SearchUserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // The click lambda reads items[position] when the tap happens. Because addData calls
    // notifyDataSetChanged, every row is rebound after a swap and its captured position stays in
    // range.
    override fun onBindViewHolder(holder: SearchUserViewHolder, position: Int) {
        if (items.isNotEmpty()) holder.bind(items[position])

        holder.itemView.setOnClickListener {
            listener.onUserItemSelected(items[position])
        }
    }

    // This replaces the list rather than appending to it: clear, then addAll. An empty argument
    // leaves the list empty.
    fun addData(data: ArrayList<SuggestKeywordResultDTO>) {
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }


    class SearchUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: SuggestKeywordResultDTO) {
            itemView.searchListItem.text = item.title
            // With a picture URL, Picasso loads it cropped to fit and circle-transformed, and
            // shows the avatar drawable while loading or on error. With a null URL the image view
            // is removed from the layout, so it takes no space.
            if (item.searchPicture != null) {
                itemView.imageView.visibility = View.VISIBLE
                Picasso.with(itemView.context).load(item.searchPicture).fit().centerCrop().transform(CircleTransform()).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(itemView.imageView)
            } else {
                itemView.imageView.visibility = View.GONE
            }

        }
    }

    // Implemented by SearchUserActivity, which opens a new message for the selected user.
    interface SearchUserListener {
        fun onUserItemSelected(item: SuggestKeywordResultDTO)
    }
}
