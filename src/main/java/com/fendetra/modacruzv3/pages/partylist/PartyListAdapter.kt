/*
 * RecyclerView adapter that shows showroom items, each with a product count, a title and an image
 * loaded through Picasso, and reports taps to an optional interactor. Items accumulate: setData
 * appends to the current list and only clearData empties it, and both then trigger a full refresh.
 */
package com.fendetra.modacruzv3.pages.partylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.parties.Showroom
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.item_party_list.view.*

class PartyListAdapter(private val picasso: Picasso) :
    RecyclerView.Adapter<PartyListAdapter.CategoryTabListViewHolder>() {

    // Set by the host screen; while it is null, taps on items are ignored.
    var interactor: PartyItemInteractor? = null

    private var partyList = emptyList<Showroom>()

    interface PartyItemInteractor {
        fun onItemClicked(partyItem: Showroom)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): CategoryTabListViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_party_list, viewGroup, false)
        return CategoryTabListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CategoryTabListViewHolder, position: Int) {
        viewHolder.bind(partyList[position], picasso)
        // A new listener is attached on every bind, replacing the one left from the item this
        // holder showed before.
        viewHolder.itemView?.setOnClickListener {
            interactor?.onItemClicked(partyList[position])
        }
    }

    override fun getItemCount() = partyList.size

    fun clearData() {
        partyList = emptyList()
        notifyDataSetChanged()
    }

    fun setData(data: List<Showroom>) {
        // Appends rather than replaces, so two calls with 10 items each leave 20 rows; call
        // clearData first to reload from scratch.
        partyList += data
        notifyDataSetChanged()
    }

    class CategoryTabListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Showroom, picasso: Picasso) {
            itemView.tvPartyProductTotalCount.text =
                "${item.partyProductCount} Ürün"

            // smallImage must be non-null here or bind throws. A URL with no "http" anywhere in
            // it, such as one starting with //, gets an "http:" prefix.
            var imageUrl = item.smallImage!!
            if (!imageUrl.contains("http")) {
                imageUrl = "http:$imageUrl"
            }
            picasso.load(imageUrl).into(itemView.ivPartyDefaultImage)

            itemView.tvPartyTitle.text = item.title
        }
    }
}
