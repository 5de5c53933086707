package com.fendetra.modacruzv3.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled down to within visibleThreshold items of its
 * end, once per page: a new request waits until the list has grown.
 */
abstract class EndlessRecyclerOnScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    /**
     * Starts true, so nothing is asked until the first page has filled the list.
     */
    private var loading = true
    private var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a downward scroll can ask for a page.
        if (dy <= 0) return
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // The list grew since the last request, so that page has arrived and another may be asked.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // E.g. threshold 5 and 20 items: the next page is asked once position 15 is visible.
        if (!loading && lastVisibleItem + visibleThreshold >= totalItemCount) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    /**
     * Call when the list starts over; the first page then asked is 2 again.
     */
    fun reset() {
        previousTotal = 0
        loading = true
        currentPage = 1
    }

    abstract fun onLoadMore(currentPage: Int)
}
