/*
 * Loads further comment pages as the list nears its end, with the activity's isLoadMoreLoading
 * flag keeping requests to one at a time.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import androidx.recyclerview.widget.RecyclerView

class CommentsScrollListener(private val activity: PostDetailActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val getlastVisibleItemPosition = activity.adapter.layoutManager.findLastCompletelyVisibleItemPosition()
        // Load the next page once the fifth-last comment is fully visible
        if (!activity.isLoadMoreLoading && getlastVisibleItemPosition >= activity.adapter.posts.size - 5) {
            activity.isLoadMoreLoading = true
            activity.socialContentManager.getComments({
                // The flag is reset only when a page arrives, and a null result leaves it set.
                if (it != null) {
                    activity.adapter.addItems(it)
                    activity.isLoadMoreLoading = false
                }
            })
        }
    }
}
