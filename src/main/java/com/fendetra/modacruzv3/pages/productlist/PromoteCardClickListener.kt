package com.fendetra.modacruzv3.pages.productlist

import android.view.View
import com.fendetra.modacruzv3.core.model.PromoteCard

/**
 * PromoteCardClickListener class is responsible for the recyclerView promote product holder onClick
 *
 */
internal class PromoteCardClickListener
/**
 * PromoteProductViewHolder clickListener constructor
 *
 * @param holder PromoteProductViewHolder
 * @param data Promote product data
 */
(
    /**
     * PromoteProductViewHolder
     */
    private val holder: ProductListAdapter.PromoteProductViewHolder,
    /**
     * PromoteCard data
     */
    private val data: PromoteCard
) : View.OnClickListener {

    /**
     * PromoteProductViewHolder item clicked method
     * Callback method to be invoked when PromoteProductViewHolder item view has been clicked.
     */
    override fun onClick(view: View?) {
        // The interactor is looked up when the click happens, so it may be set after binding;
        // while it is null the click is ignored.
        holder.adapter.interactor?.promoteCardClicked(data)
    }
}
