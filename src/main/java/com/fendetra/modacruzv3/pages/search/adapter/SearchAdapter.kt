/*
 * Lists search suggestions, each with a title and, when a picture URL is present, a round image
 * loaded through the injected Picasso. setData swaps in a new list and redraws every row. A tap on
 * a row's product card is passed to SearchListInteractor.postClicked with that row's DTO.
 */
package com.fendetra.modacruzv3.pages.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.pages.search.products.model.SearchContract
import com.squareup.picasso.Picasso

class SearchAdapter(private val activity: Activity, private val picasso: Picasso, private val repository: SearchContract.Repository) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    var interactor: SearchListInteractor? = null

    /**
     * It starts empty, so getItemCount returns zero until setData runs.
     */
    private var data: List<SuggestKeywordResultDTO> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return SearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_item,
                parent, false))
    }

    /**
     * Keeps the given list itself rather than a copy; a null argument throws at the !! before any
     * redraw happens.
     */
    fun setData(data: List<SuggestKeywordResultDTO>?) {
        this.data = data!!
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The click listener is set again on each bind, replacing the one left by a recycled row. It
     * reads interactor only when tapped, so interactor may be assigned after the rows are bound.
     */
    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(activity, picasso, data[position])
        if (holder.itemView != null) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.product_card).setOnClickListener {
                interactor?.postClicked(data[position])
            }

        }
    }

    interface SearchListInteractor {
        fun postClicked(data: SuggestKeywordResultDTO)
    }

    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(activity: Activity, picasso: Picasso, suggestKeywordResultDTO: SuggestKeywordResultDTO) {
            itemView.findViewById<TextView>(R.id.searchListItem).text = suggestKeywordResultDTO.title
            // Rows are recycled, so both branches set visibility; otherwise a row with no picture
            // could keep the image view made visible for its previous item.
            if (null != suggestKeywordResultDTO.searchPicture) {
                itemView.findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
                picasso.load(suggestKeywordResultDTO.searchPicture).transform(CircleTransform()).into(itemView.findViewById<ImageView>(R.id.imageView))
            } else {
                itemView.findViewById<ImageView>(R.id.imageView).visibility = View.GONE

            }
        }
    }

}
