/*
 * Toggles the current user's reaction on the post itself and reloads the whole screen, also
 * flagging the social main screens for refresh.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import android.view.View
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialFragment

class LikePostClickListener(private val activity: PostDetailActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.activityPost?.let {
            // No reaction means the call likes the post; an existing one means it unlikes it.
            val liked = !it.myReactions.isEmpty()
            activity.socialContentManager.likeToPost(it.getId(), !liked, {
                SocialActivity.refreshPage = true
                SocialFragment.refreshPage = true
                activity.loadData()
            })
        }
    }
}
