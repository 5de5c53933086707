/*
 * Fills the post detail screen from one GetSocialActivity. It stores the activity on the host,
 * then writes the author, text, first attachment, counts, like state, comments and products into
 * the host's views. It is a function object that takes a nullable activity, so a null argument
 * changes nothing. Comments load asynchronously and replace the host adapter's list when their
 * callback returns a non-null result.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import com.google.gson.Gson
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.social.media.MediaPlayerActivity
import im.getsocial.sdk.communities.GetSocialActivity
import kotlinx.android.synthetic.main.activity_post_detail.*

internal class ActivityBinder(private val host: PostDetailActivity) : (GetSocialActivity?) -> Unit {
    override fun invoke(activity: GetSocialActivity?) {
        activity?.let {
            // Stored first, because the comment posting path in ValidationObserver reads this
            // activity's id through activityPost!!.
            host.activityPost = it
            // A null or empty avatar URL falls back to the bundled avatar drawable.
            if (it.author.avatarUrl.isNullOrEmpty()) {
                host.picasso.load(R.drawable.avatar)
                        .into(host.ivAvatar)
            } else {
                host.picasso.load(it.author.avatarUrl)
                        .into(host.ivAvatar)
            }

            host.tvUsername.text = it.author.displayName

            if (it.text.isNotNullOrEmpty()) {
                host.linkify(host, it.text, host.tvTitle)
            } else {
                // Clears the title when the post has no text, since linkify is skipped.
                host.tvTitle.text = ""
            }

            if (it.attachments.isNotEmpty()) {
                host.cvMediaContent.visible()
                // Only the first attachment is used, both for the thumbnail and for the click
                // target below.
                val attachment = it.attachments[0]
                host.picasso.load(attachment.imageUrl)
                        .into(host.ivMedia)
                // The thumbnail always comes from the image URL; a video URL only adds the play
                // icon.
                if (attachment.videoUrl.isNotNullOrEmpty()) {
                    host.ivPlayIcon.visible()
                } else {
                    host.ivPlayIcon.gone()
                }
            } else {
                host.cvMediaContent.gone()
            }

            // Media type passed to the player: 2 = video, 1 = image
            host.cvMediaContent.setOnClickListener { _ ->
                if (it.attachments.isNotEmpty()) {
                    // Video takes precedence, so an attachment with both URLs opens the player
                    // with its video.
                    if (it.attachments[0].videoUrl.isNotNullOrEmpty()) {
                        MediaPlayerActivity.start(host, it.attachments[0].videoUrl, MediaPlayerActivity.TYPE_VIDEO)
                    } else {
                        MediaPlayerActivity.start(host, it.attachments[0].imageUrl, MediaPlayerActivity.TYPE_IMAGE)
                    }
                }
            }

            // Only the "like" reaction is counted; a null map or a missing key shows 0.
            host.tvLikeCount.text = it.reactionsCount?.get("like")?.toString() ?: "0"
            host.tvCommentCount.text = it.commentsCount.toString()

            // Any reaction by the current user, of any type, shows the filled heart.
            if (it.myReactions.isNotEmpty()) {
                host.likeButton.setImageResource(R.drawable.ic_social_fav_filled)
            } else {
                host.likeButton.setImageResource(R.drawable.ic_social_fav_border)
            }

            // With zero comments no request is made, so the adapter keeps the list it already
            // holds.
            if (it.commentsCount > 0) {
                host.socialContentManager.initComments(it) {
                    // Here it is the loaded comment list, not the activity.
                    if (it != null) {
                        host.adapter.posts = it
                    }
                }
            }

            if (it.button != null) {
                if (it.button.action.type == "custom") {
                    val products = arrayListOf<ActivityFeedProduct>()
                    val keysList = it.button.action.data.keys
                    for (key in keysList) {
                        // Each value in the custom action's data map is a JSON string parsed into
                        // one product; the keys themselves are not kept.
                        products.add(Gson().fromJson(it.button.action.data[key], ActivityFeedProduct::class.java))
                    }
                    host.rvProducts.adapter = host.productsAdapter
                    host.productsAdapter.products = products
                }
            }
        }
    }
}
