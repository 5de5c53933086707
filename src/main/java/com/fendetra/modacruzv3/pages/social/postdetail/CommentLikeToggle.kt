/*
 * Toggles the current user's reaction on one comment row, then flags the main social screens for
 * refresh and updates only that row.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import im.getsocial.sdk.communities.GetSocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialFragment

class CommentLikeToggle(private val activity: PostDetailActivity) : (GetSocialActivity?, Int) -> Unit {
    override fun invoke(item: GetSocialActivity?, position: Int) {
        item?.let {
            // Any existing reaction counts as liked, so an empty set sends true (like) and a
            // non-empty one sends false.
            val liked = !it.myReactions.isEmpty()
            activity.socialContentManager.likeToPost(it.getId(), !liked, {
                SocialActivity.refreshPage = true
                SocialFragment.refreshPage = true
                activity.adapter.updateItem(it, position)
            })
        }
    }
}
