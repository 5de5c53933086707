package com.fendetra.modacruzv3.pages.productlist

import android.view.View
import com.fendetra.modacruzv3.data.model.products.EndMessage

/**
 * EndMessageClickListener class is  responsible for the scrolling list end message view onClick
 *
 */
internal class EndMessageClickListener
/**
 * End message clickListener Constructor
 *
 * @param holder End message viewHolder
 * @param data End message data
 */
(
    /**
     * EndMessageViewHolder instance
     */
    private val holder: ProductListAdapter.EndMessageViewHolder,
    /**
     * EndMessage instance
     */
    private val data: EndMessage
) : View.OnClickListener {

    /**
     * End message clicked item method
     * Callback method to be invoked when End message item view has been clicked.
     */
    override fun onClick(view: View?) {
        // The adapter is read from the holder at click time, and a null interactor makes the click
        // do nothing.
        holder.adapter.interactor?.endMessageClicked(data)
    }
}
