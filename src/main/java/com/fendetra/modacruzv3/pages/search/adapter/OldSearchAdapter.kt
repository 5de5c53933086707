/*
 * Shows stored search history and picks one of two row layouts for each entry. Text entries get a
 * history row with a delete icon, and title-only entries get a person row with an avatar, a name
 * and a follow button. setData loads the list, and getItemViewType picks the type from whichever
 * field is set. onCreateViewHolder and onBindViewHolder then build and fill the matching holder.
 * Taps go out through SearchListInteractor, and deleteItem removes a row locally with an
 * item-removed notification.
 */
package com.fendetra.modacruzv3.pages.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.pages.search.products.model.SearchContract
import com.squareup.picasso.Picasso

class OldSearchAdapter(private val activity: Activity,private val repository: SearchContract.Repository) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by the host. While it is null, taps do nothing.
     */
    var interactor: SearchListInteractor? = null
    private var data = ArrayList<SearchDbData>()

    interface SearchListInteractor {
        fun deleteClicked(searchDbData: SearchDbData)
        fun followClicked(searchDbData: SearchDbData)
        fun oldSearchPostClicked(
                searchDbData: SearchDbData
        )
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchViewHolder -> {
                holder.bind(activity,data[position])
            }

            is SearchPersonViewHolder -> {
                holder.bind(activity,data[position])
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            VIEW_TYPE_PRODUCT -> {
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.row_old_local_search_history_item, parent, false)
                SearchViewHolder(v)
            }

            VIEW_TYPE_PERSON -> {
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.row_person_old_search_item, parent, false)
                SearchPersonViewHolder(v)
            }

            else -> {
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.row_old_local_search_history_item, parent, false)
                SearchViewHolder(v)
            }
        }

    }

    /**
     * Null input just empties the list. Only entries whose text passes isNotNullOrEmpty are kept,
     * and then the whole list is redrawn.
     */
    fun setData(data: ArrayList<SearchDbData>?) {
        this.data.clear()
        data?.forEach {
            if (it.text.isNotNullOrEmpty()) {
                this.data.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun isDataListEmty(): Boolean {
        return data.isEmpty()
    }

    /**
     * The index is read before removal so the notification carries the row's old position. indexOf
     * and remove both use SearchDbData equality, so the first matching entry is the one removed.
     */
    fun deleteItem(data: SearchDbData) {
        val position = this.data.indexOf(data)
        this.data.remove(data)
        notifyItemRemoved(position);
    }


    /**
     * Text wins over title, so an entry with both gets the product layout; e.g. text and title set
     * gives 1, text null with title set gives 2, and both null gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            data[position].text != null -> VIEW_TYPE_PRODUCT
            data[position].title != null -> VIEW_TYPE_PERSON
            else -> 0
        }

    }

    override fun getItemCount() = data.size

    /**
     * History row: shows the query text. Tapping the card reports oldSearchPostClicked, and
     * tapping the delete icon reports deleteClicked.
     */
    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(activity: Activity,
                 searchDbData: SearchDbData) {


            itemView.findViewById<TextView>(R.id.searchListItem).text = searchDbData.text
            itemView.findViewById<ConstraintLayout>(R.id.product_card).setOnClickListener {
                interactor?.oldSearchPostClicked(searchDbData)
            }
            itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
                interactor?.deleteClicked(searchDbData)
            }
        }
    }

    inner class SearchPersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(activity: Activity,
                 searchDbData: SearchDbData) {
            // When imageUrl is null, the image view is left as it was. A failed load shows
            // R.drawable.avatar.
            searchDbData.imageUrl?.let {
                Picasso.with(activity).load(it).fit().centerCrop()
                        .transform(CircleTransform())
                        .error(R.drawable.avatar)
                        .into(itemView.findViewById(R.id.ivOldsearchUser) as ImageView)
            }

            itemView.setOnClickListener {
                interactor?.oldSearchPostClicked(searchDbData)
            }
            itemView.findViewById<TextView>(R.id.tvOldSearchUserName).text = searchDbData.title

            // Each branch sets the label the row shows after the click. The interactor call is
            // the same either way.
            itemView.findViewById<CardView>(R.id.followButtonCard).setOnClickListener {
                // Null or nonzero is read as followed, so the label switches to title_follow; 0
                // switches it to title_followed.
                if (searchDbData.isFolllowed == null || searchDbData.isFolllowed != 0) {
                    itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = activity.getString(R.string.title_follow)
                    itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = activity.getString(R.string.title_follow)
                    interactor?.followClicked(searchDbData)
                } else {
                    itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = activity.getString(R.string.title_followed)
                    itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = activity.getString(R.string.title_followed)
                    interactor?.followClicked(searchDbData)
                }

            }


        }
    }

    companion object {
        /**
         * Values returned by getItemViewType. 0 is also returned and is handled by the else branch
         * of onCreateViewHolder.
         */
        const val VIEW_TYPE_PRODUCT = 1
        const val VIEW_TYPE_PERSON = 2
    }

}
