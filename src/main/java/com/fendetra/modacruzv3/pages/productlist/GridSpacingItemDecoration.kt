package com.fendetra.modacruzv3.pages.productlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid evenly: [spacing] pixels between the columns and between the rows,
 * and, when [includeEdge] is set, also along the outer edges of the grid.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return

        // An item that spans several columns (a wardrobe card, the end message) starts at its own
        // span index, so the column comes from the layout params when the grid gives them.
        val params = view.layoutParams
        val column: Int
        val row: Int
        if (params is GridLayoutManager.LayoutParams && parent.layoutManager is GridLayoutManager) {
            column = params.spanIndex
            // The row comes from the span lookup, so a full-width item counts as one row.
            row = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanGroupIndex(position, spanCount)
        } else {
            // This fallback treats every item as taking exactly one span.
            column = position % spanCount
            row = position / spanCount
        }

        if (includeEdge) {
            // Each gap is one column's right plus the next column's left. With spanCount 3 and
            // spacing 12, the columns get left/right 12/4, 8/8 and 4/12, so every gap is 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Top only on the first row and bottom on every row, so rows are split by a single
            // spacing.
            if (row == 0) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // With spanCount 3 and spacing 12, the columns get 0/8, 4/4 and 8/0. The outer edges
            // are 0 and the inner gaps are 12.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (row > 0) outRect.top = spacing
        }
    }
}
