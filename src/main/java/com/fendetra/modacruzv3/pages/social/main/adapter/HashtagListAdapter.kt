/*
 * Keeps one selected index, -1 for none, which onBindViewHolder turns into the row's highlight. A
 * click moves the selection, redraws the old and new rows, and reports the tapped hashtag or null
 * to hashtagClicked, which must be set before the first tap.
 */
package com.fendetra.modacruzv3.pages.social.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.messaging.hashtag.Hashtag

/**
 * The strip of hashtags over the feed. A tap selects a hashtag and filters the feed by it; a tap
 * on the selected one clears the filter, reported as null.
 */
class HashtagListAdapter(private val context: Context) : RecyclerView.Adapter<HashtagListAdapter.HashtagHolder>() {

    var hashtags: List<Hashtag> = listOf()
        set(value) {
            field = value
            // A new list resets the selection, so an old index cannot highlight a different
            // hashtag.
            selected = -1
            notifyDataSetChanged()
        }

    lateinit var hashtagClicked: (Hashtag?) -> Unit

    private var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashtagHolder =
        HashtagHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_social_hashtag_list, parent, false))

    override fun onBindViewHolder(holder: HashtagHolder, position: Int) {
        holder.bind(hashtags[position], position == selected)
    }

    override fun getItemCount(): Int = hashtags.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    inner class HashtagHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Hashtag, isSelected: Boolean) {
            val text = itemView.findViewById<AppCompatTextView>(R.id.tvHashtag)
            text.text = "#" + item.word.removePrefix("#")
            // Selected rows get the filled background and white text; the others get the plain
            // background and accent text.
            text.setBackgroundResource(if (isSelected) R.drawable.bg_social_hashtag_selected else R.drawable.bg_social_hashtag)
            text.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.white else R.color.accent))
            itemView.setOnClickListener {
                val position = adapterPosition
                val previous = selected
                // Trace: selected 2, tap 5 gives previous 2 and selected 5, rows 2 and 5 redraw,
                // and the callback gets row 5's hashtag. Tapping 5 again sets selected to -1, row
                // 5 redraws, and the callback gets null.
                selected = if (position == selected) -1 else position
                if (previous >= 0) notifyItemChanged(previous)
                notifyItemChanged(position)
                hashtagClicked(if (selected == -1) null else item)
            }
        }
    }
}
