/*
 * Takes paths through the mediaPaths setter, which redraws every row; each row loads its file
 * through Picasso into one image view. The adapter sets its own horizontal layout manager when
 * attached.
 */
package com.fendetra.modacruzv3.pages.social.create.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.squareup.picasso.Picasso
import java.io.File

/**
 * The media picked for a new post, as file paths, shown as thumbnails in a row.
 */
class MediaListAdapter(private val context: Context, private val picasso: Picasso) :
    RecyclerView.Adapter<MediaListAdapter.MediaHolder>() {

    /**
     * Only assigning a new list notifies; adding to the current list in place does not redraw.
     */
    var mediaPaths: MutableList<String> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder =
        MediaHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_social_media_list, parent, false))

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        // Each path is read as a local file; Uri.fromFile turns it into a file Uri for Picasso.
        picasso.load(Uri.fromFile(File(mediaPaths[position])))
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivMedia))
    }

    override fun getItemCount(): Int = mediaPaths.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Replaces any layout manager the RecyclerView had, so rows always run horizontally.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    class MediaHolder(view: View) : RecyclerView.ViewHolder(view)
}
