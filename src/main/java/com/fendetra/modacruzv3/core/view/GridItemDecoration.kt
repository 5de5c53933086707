/*
 * Insets every cell by half the spacing on each side, so neighbouring cells end up one full
 * spacing apart.
 */
package com.fendetra.modacruzv3.core.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R

/**
 * Leaves the grid's spacing (R.dimen.grid_item_spacing) around each cell.
 */
class GridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.grid_item_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division: a spacing of 15 gives 7 per side, so cells sit 14 apart.
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
