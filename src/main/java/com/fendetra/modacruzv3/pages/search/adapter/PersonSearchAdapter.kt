/*
 * Shows suggested persons in a RecyclerView, one row per SuggestKeywordResultDTO, with a round
 * avatar, a name and a follow button. The owner sets context and interactor and then hands over a
 * list through addAllData. Each bind reads the current interactor, so an interactor set after the
 * list takes effect on the next bind. Row taps and follow-button taps are passed to
 * PersonsInteractor, and the adapter never changes the DTO itself.
 */
package com.fendetra.modacruzv3.pages.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.squareup.picasso.Picasso

class PersonSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The inner holder uses this for Picasso and for the follow titles; while it is null, a follow
     * tap neither changes the button text nor reports the click.
     */
    var context: Context? = null
    var interactor: PersonsInteractor? = null

    /**
     * This list is owned by the adapter; addAllData copies items into it instead of keeping the
     * caller's list.
     */
    var dataList: ArrayList<SuggestKeywordResultDTO> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.row_person_old_search_item, parent, false)
        return PersonViewHolder(root)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PersonViewHolder).bind(dataList[position], interactor)
    }

    /**
     * Replaces the whole list: because it clears first, a call with three items after one with
     * five leaves three rows, not eight.
     */
    fun addAllData(dataList: ArrayList<SuggestKeywordResultDTO>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * It is an inner class so that bind can reach the adapter's context.
     */
    inner class PersonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(data: SuggestKeywordResultDTO, interactor: PersonsInteractor?) {
            // The picture is scaled to fill the view, cropped to the centre and cut to a circle;
            // if loading fails, the avatar drawable is shown instead.
            Picasso.with(context).load(data.searchPicture).fit().centerCrop().transform(CircleTransform()).error(R.drawable.avatar).into(itemView.findViewById<ImageView>(R.id.ivOldsearchUser))
            itemView.setOnClickListener { interactor?.personClicked(data) }
            itemView.findViewById<TextView>(R.id.tvOldSearchUserName).text = data.title

            // Both branches call followClicked; the isFolllowed value decides whether the button
            // then reads the follow or the followed title.
            itemView.findViewById<CardView>(R.id.followButtonCard).setOnClickListener {
                if (data.isFolllowed != 0) {
                    context?.let {
                        itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = it.getString(R.string.title_follow)
                        itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = context?.getString(R.string.title_follow)
                        interactor?.followClicked(data)
                    }
                } else {
                    context?.let {
                        itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = it.getString(R.string.title_followed)
                        itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = context?.getString(R.string.title_followed)
                        interactor?.followClicked(data)
                    }

                }
            }
        }
    }

    interface PersonsInteractor {
        fun personClicked(searchModel: SuggestKeywordResultDTO)
        fun followClicked(searchModel: SuggestKeywordResultDTO)
    }
}
