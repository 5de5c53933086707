/*
 * Shows a list of preset message strings in a RecyclerView, one text row per entry, and passes a
 * tapped entry's text to the DefinedMessageListener given at construction. addData replaces the
 * whole list and redraws every row, and each bind sets the row's text, background, text colour and
 * click handler.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.extension.inflate

/**
 * addData clears and refills items in place, so a list passed in here changes along with the
 * adapter's data.
 */
class DefinedMessageAdapter(private val items:ArrayList<String> = ArrayList(),internal val listener:DefinedMessageListener) : RecyclerView.Adapter<DefinedMessageAdapter.DefinedMessageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefinedMessageViewHolder = DefinedMessageViewHolder(parent.inflate(R.layout.row_item_message_defined))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DefinedMessageViewHolder, position: Int) = holder.bind(items[position])

    fun addData(data:ArrayList<String>){
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
    
    inner class DefinedMessageViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bind(item:String){
            
            itemView
                .findViewById<AppCompatTextView>(R.id.textDefinedMessage)
                .text = item
            // The "Teklif ver" entry is shown highlighted
            if(item == "Teklif ver"){
                itemView
                    .findViewById<AppCompatTextView>(R.id.textDefinedMessage)
                    .setBackgroundResource(R.drawable.bg_defined_message_pink_filled)
                itemView
                    .findViewById<AppCompatTextView>(R.id.textDefinedMessage)
                    .setTextColor(itemView.resources.getColor(R.color.white))
            }
            else{
                // Set explicitly because a recycled holder may still carry the highlighted style
                // from the row it showed before.
                itemView
                    .findViewById<AppCompatTextView>(R.id.textDefinedMessage)
                    .setBackgroundResource(R.drawable.bg_defined_message)
                itemView
                    .findViewById<AppCompatTextView>(R.id.textDefinedMessage)
                    .setTextColor(itemView.resources.getColor(android.R.color.tab_indicator_text))
            }
            // Set on every bind, so a reused row reports its current item rather than the one it
            // was first bound to.
            itemView.setOnClickListener {

            listener.onDefinedMessageSelected(item)
            }
        }
    }
}
