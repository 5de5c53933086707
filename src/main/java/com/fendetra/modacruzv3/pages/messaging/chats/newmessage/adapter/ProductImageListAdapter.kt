/*
 * Shows up to four product images in a horizontal row, loading each URL with Picasso into a
 * rounded image view. The owner assigns callback before any binding and sets items, and each
 * assignment of items rebinds the whole row. Image cells report taps through callback with their
 * own index.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.extension.inflate
import com.squareup.picasso.Picasso
import com.zhihu.matisse.internal.ui.widget.RoundedRectangleImageView

class ProductImageListAdapter() : RecyclerView.Adapter<ProductImageListAdapter.ImageHolder>() {
    /**
     * Must be assigned before the first bind, because onBindViewHolder reads it and reading an
     * unset lateinit property throws.
     */
    lateinit var callback: (index:Int) -> Unit

    var items: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position:Int,callback: (index:Int) -> Unit,item:String) {
            with(itemView) {
                // The fourth cell shows the add icon instead of its image and gets no click
                // listener in this branch. For example, with five items, positions 0 to 2 show
                // images and position 3 shows the icon.
                if(position==3){
                    Picasso.with(context)
                        .load(R.drawable.ic_add_black)
                        .fit()
                        .placeholder(R.drawable.ic_add_black)
                        .error(R.drawable.ic_add_black)
                        .into(findViewById<RoundedRectangleImageView>(R.id.ivProduct))

                }else{
                    Picasso.with(context)
                        .load(item)
                        .fit()
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(findViewById<RoundedRectangleImageView>(R.id.ivProduct))
                    itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Passes the tapped position, so each image cell reports its own index.
                            callback.invoke(position)
                        }
                    })
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(parent.inflate(R.layout.item_messaging_product_image_list))
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.bind(position,callback,items[position])


    }

    override fun getItemCount(): Int {
        // Caps the row at four cells: lists of 0 to 3 items show as they are, and any longer list
        // shows four. This also means items[3] exists whenever position 3 is bound.
        if(items.size>3) return 4
        else return items.size;
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val llmTop = LinearLayoutManager(
            recyclerView.context,
            RecyclerView.HORIZONTAL,
            false
        )

        // Replaces any layout manager the RecyclerView already had, so the row scrolls
        // horizontally.
        recyclerView.layoutManager = llmTop

    }

}
