package com.fendetra.modacruzv3.pages.productlist

import android.view.View
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData

/**
 * WardrobeClickListener class is responsible for the recyclerView product list of wardrobe item onClick
 *
 */
internal class WardrobeClickListener
/**
 * WardrobeViewHolder clickListener constructor
 *
 * @param holder Wardrobe itemView holder
 * @param data Wardrobe data
 */
(
    /**
     * WardrobeViewHolder instance
     */
    private val holder: ProductListAdapter.WardrobeViewHolder,
    /**
     * Wardrobe data instance
     */
    private val data: DiscoverWardrobeData
) : View.OnClickListener {
    /**
     * Wardrobe view item clicked method
     * Callback method to be invoked when Wardrobe item view has been clicked.
     */
    override fun onClick(view: View?) {
        // Clicks before an interactor is attached to the holder's adapter are dropped, and the
        // same data object bound here is the one passed on.
        holder.adapter.interactor?.wardrobeClicked(data)
    }
}
