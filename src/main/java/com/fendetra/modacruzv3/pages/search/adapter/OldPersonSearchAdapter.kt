/*
 * Shows a list of person search results, each with an avatar, a name and a follow label, and
 * reports row taps and follow-button taps to an Interactor. Callers set activity and interactor,
 * then fill the rows through addAllData. After handling a follow tap, the caller passes the
 * reported position to updateItemStatus, which flips the stored state and redraws that row.
 * isFolllowed drives both the label and that flip: null or any nonzero value reads as followed,
 * and 0 reads as not followed.
 */
package com.fendetra.modacruzv3.pages.search.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.squareup.picasso.Picasso

class OldPersonSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. addAllData replaces its contents, and the positions passed to the
     * interactor index into it.
     */
    var dataList =  ArrayList<SearchDbData>()
    /**
     * Used for Picasso and for string lookups. While it is null, labels are set to null and follow
     * taps are not reported.
     */
    var activity: Activity? = null
    var interactor: Interactor? = null

    interface Interactor {
        fun followClicked(searchDbData: SearchDbData,  position: Int)
        fun oldSearchPostClicked(
                searchDbData: SearchDbData
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.row_person_old_search_item, parent, false);
        return SearchItemViewHolder(v)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchItemViewHolder).bind(activity, dataList[position], position)
    }

    /**
     * Keeps only entries whose title passes isNotNullOrEmpty, so the list can be shorter than the
     * input and positions shift; e.g. three inputs with an empty middle title give two rows.
     */
    fun addAllData(dataList: ArrayList<SearchDbData>) {
        this.dataList.clear()
        dataList.forEach {
           if (it.title.isNotNullOrEmpty()){
            this.dataList.add(it)
           }
        }
        notifyDataSetChanged()
    }


    inner class SearchItemViewHolder(
            view: View
    ) : RecyclerView.ViewHolder(view) {

        fun bind(
                activity: Activity?,
                searchDbData: SearchDbData,
                position: Int
        ) {
            searchDbData.imageUrl?.let {
                Picasso.with(activity).load(it).fit().centerCrop()
                        .transform(CircleTransform())
                        .error(R.drawable.avatar)
                        .into(itemView.findViewById(R.id.ivOldsearchUser) as ImageView)
            }

            itemView.setOnClickListener {
                interactor?.oldSearchPostClicked(searchDbData)
            }


            // Null counts as followed here, the same reading updateItemStatus uses.
            if(searchDbData.isFolllowed==null|| searchDbData.isFolllowed != 0){
                itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = activity?.getString( R.string.title_followed)
            }else{
                itemView.findViewById<TextView>(R.id.btOldSearchFollow).text = activity?.getString( R.string.title_follow)
            }
            itemView.findViewById<TextView>(R.id.tvOldSearchUserName).text = searchDbData.title

            itemView.findViewById<CardView>(R.id.followButtonCard).setOnClickListener {
                if(searchDbData.isFolllowed==null|| searchDbData.isFolllowed != 0){
                    activity?.let { interactor?.followClicked(searchDbData, position) }
                }else{
                    activity?.let { interactor?.followClicked(searchDbData, position) }
                }

            }

        }
    }

    /**
     * Flips the stored state: null or nonzero becomes 0, and 0 becomes 1. It then rebinds the row
     * so the label matches; e.g. null becomes 0, so the row shows title_follow.
     */
    fun updateItemStatus(position: Int) {
        if(dataList[position].isFolllowed==null|| dataList[position].isFolllowed!=0){
            dataList[position].isFolllowed=0
        }else{
            dataList[position].isFolllowed=1
        }
       notifyItemChanged(position)
    }


}
