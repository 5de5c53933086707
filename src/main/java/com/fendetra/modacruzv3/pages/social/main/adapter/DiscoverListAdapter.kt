/*
 * Assigning hashtags redraws every row, and each row binds its hashtag and passes it to
 * hashtagClicked on tap. hashtagClicked must be set before the first tap, or the lateinit read
 * throws. Its parameter type allows null, but this adapter always passes the row's hashtag.
 */
package com.fendetra.modacruzv3.pages.social.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.messaging.hashtag.Hashtag

/**
 * The discover list: every hashtag with its description; a tap opens that hashtag's feed.
 */
class DiscoverListAdapter(private val context: Context) : RecyclerView.Adapter<DiscoverListAdapter.DiscoverHolder>() {

    var hashtags: List<Hashtag> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    lateinit var hashtagClicked: (Hashtag?) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverHolder =
        DiscoverHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_social_discover_list, parent, false))

    override fun onBindViewHolder(holder: DiscoverHolder, position: Int) {
        holder.bind(hashtags[position])
    }

    override fun getItemCount(): Int = hashtags.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Replaces any earlier layout manager with a vertical one on attach.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    inner class DiscoverHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Hashtag) {
            // removePrefix drops one leading "#" before one is added, so "sale" and "#sale" both
            // show as "#sale".
            itemView.findViewById<AppCompatTextView>(R.id.tvHashtag).text = "#" + item.word.removePrefix("#")
            itemView.findViewById<AppCompatTextView>(R.id.tvDescription).text = item.description
            itemView.setOnClickListener { hashtagClicked(item) }
        }
    }
}
