/*
 * Wraps the GetSocial Communities SDK for the social pages: it loads paged activity feeds
 * (topic-wide, by tag, by user, and comments on a post), posts, reacts, reports, removes
 * activities and looks up users. It also keeps a post count and last post date in the current
 * user's public properties. Most public calls wait for GetSocial.addOnInitializeListener, so they
 * run only once the SDK is ready. Each paged feed keeps a query and last-result field pair: its
 * init method builds the query and stores the first page, and its get method follows that result's
 * cursor, so init must run before get. Failures reach the caller as an empty list, null or false,
 * never as an exception.
 */
package com.fendetra.modacruzv3.pages.social.base

import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty

import im.getsocial.sdk.Communities
import im.getsocial.sdk.GetSocial
import im.getsocial.sdk.common.PagingQuery
import im.getsocial.sdk.common.PagingResult
import im.getsocial.sdk.communities.ActivitiesQuery
import im.getsocial.sdk.communities.ActivityContent
import im.getsocial.sdk.communities.AnnouncementsQuery
import im.getsocial.sdk.communities.GetSocialActivity
import im.getsocial.sdk.communities.PostActivityTarget
import im.getsocial.sdk.communities.RemoveActivitiesQuery
import im.getsocial.sdk.communities.ReportingReason
import im.getsocial.sdk.communities.User
import im.getsocial.sdk.communities.UserId
import im.getsocial.sdk.communities.UserUpdate
import im.getsocial.sdk.communities.UsersQuery

import java.text.SimpleDateFormat
import java.util.Calendar

class SocialContentManager {

    /**
     * Topic feed state; initGlobalFeeds replaces both fields, and getGlobalFeeds reads nextCursor
     * and isLastPage from the result.
     */
    internal var globalPagingQuery: PagingQuery<ActivitiesQuery>? = null
    internal var globalPagingResult: PagingResult<GetSocialActivity>? = null

    /**
     * One comments cursor is shared by all posts, so opening another post's comments replaces the
     * paging of the previous one.
     */
    internal var commentsPagingQuery: PagingQuery<ActivitiesQuery>? = null
    internal var commentsPagingResult: PagingResult<GetSocialActivity>? = null

    /**
     * User feed state, replaced by each initPostsByUser call.
     */
    internal var userPagingQuery: PagingQuery<ActivitiesQuery>? = null
    internal var userPagingResult: PagingResult<GetSocialActivity>? = null

    /**
     * Tag feed state, replaced by each initPostsByTag call.
     */
    internal var tagPagingQuery: PagingQuery<ActivitiesQuery>? = null
    internal var tagPagingResult: PagingResult<GetSocialActivity>? = null

    /**
     * Every feed query asks for pages of 20 entries.
     */
    private fun initGlobalQuery() {
        val query = ActivitiesQuery.activitiesInTopic(getTopicId())
        globalPagingQuery = PagingQuery(query)
        globalPagingQuery?.withLimit(20)
    }

    private fun initTagQuery(tag: String) {
        // Same topic as the global feed, narrowed to one tag.
        val query = ActivitiesQuery.activitiesInTopic(getTopicId()).withTag(tag)
        tagPagingQuery = PagingQuery(query)
        tagPagingQuery?.withLimit(20)
    }

    private fun initCommentsQuery(activityId: String) {
        val query = ActivitiesQuery.commentsToActivity(activityId)
        commentsPagingQuery = PagingQuery(query)
        commentsPagingQuery?.withLimit(20)
    }

    private fun initUserQuery(userId: String) {
        val query = ActivitiesQuery.activitiesInTopic(getTopicId()).byUser(UserId.create(userId))
        userPagingQuery = PagingQuery(query)
        userPagingQuery?.withLimit(20)
    }

    /**
     * Restarts the topic feed from its first page. A failed request yields an empty list and
     * leaves the previous globalPagingResult in place.
     */
    fun initGlobalFeeds(callback: (MutableList<GetSocialActivity>) -> Unit) {
        GetSocial.addOnInitializeListener {
            initGlobalQuery()

            val feeds = mutableListOf<GetSocialActivity>()
            Communities.getActivities(globalPagingQuery,
                { result ->
                    globalPagingResult = result

                    // Announcements go first; without them the feed still shows the posts
                    Communities.getAnnouncements(
                        AnnouncementsQuery.inTopic("global"),
                        {
                            // Announcements come before the posts, so 2 announcements plus a full
                            // page give 22 items; later pages from getGlobalFeeds hold posts only.
                            feeds.addAll(it)
                            feeds.addAll(result.entries)
                            callback.invoke(feeds)
                        },
                        {
                            feeds.addAll(result.entries)
                            callback.invoke(feeds)
                        })

                },
                { error ->
                    callback.invoke(mutableListOf())
                })
        }
    }

    fun getGlobalFeeds(callback: (MutableList<GetSocialActivity>) -> Unit) {
        GetSocial.addOnInitializeListener {
            // An empty list means either that no first page was loaded or that the last page was
            // reached, and the caller cannot tell which.
            if (globalPagingResult == null || globalPagingResult?.isLastPage == true) {
                callback.invoke(mutableListOf())
                return@addOnInitializeListener
            }

            // Continues from the stored cursor; the result of this call replaces the stored one,
            // so the next call moves one page further.
            val query = globalPagingQuery?.next(globalPagingResult?.nextCursor())
            Communities.getActivities(query,
                { result ->
                    globalPagingResult = result
                    callback.invoke(result.entries)
                },
                { error ->
                    callback.invoke(mutableListOf())
                })
        }
    }

    fun initPostsByTag(tag: String, callback: (MutableList<GetSocialActivity>) -> Unit) {
        GetSocial.addOnInitializeListener {
            // Every "#" is removed, so "#summer" and "summer" query the same tag.
            initTagQuery(tag.replace("#", ""))
            Communities.getActivities(tagPagingQuery,
                { result ->
                    tagPagingResult = result
                    callback.invoke(result.entries)
                },
                { error ->
                    callback.invoke(mutableListOf())
                })
        }
    }

    fun getPostsByTag(callback: (MutableList<GetSocialActivity>) -> Unit) {
        GetSocial.addOnInitializeListener {
            if (tagPagingResult == null || tagPagingResult?.isLastPage == true) {
                callback.invoke(mutableListOf())
                return@addOnInitializeListener
            }

            val query = tagPagingQuery?.next(tagPagingResult?.nextCursor())
            Communities.getActivities(query,
                { result ->
                    tagPagingResult = result
                    callback.invoke(result.entries)
                },
                { error ->
                    callback.invoke(mutableListOf())
                })
        }
    }

    fun getActivity(activityId: String, callback: (GetSocialActivity?) -> Unit) {
        GetSocial.addOnInitializeListener {
            Communities.getActivity(activityId, { activity ->
                callback.invoke(activity)
            }, { callback.invoke(null) })
        }
    }

    fun initPostsByUser(userId: String?, callback: (MutableList<GetSocialActivity>) -> Unit) {
        GetSocial.addOnInitializeListener {
            // A null userId falls back to the signed-in user's own posts.
            val id = userId ?: GetSocial.getCurrentUser().id
            initUserQuery(id)
            Communities.getActivities(userPagingQuery,
                { result ->
                    userPagingResult = result
                    callback.invoke(result.entries)
                },
                { error ->
                    callback.invoke(mutableListOf())
                })
        }
    }

    fun getPostsByUser(callback: (MutableList<GetSocialActivity>) -> Unit) {
        GetSocial.addOnInitializeListener {
            if (userPagingResult == null || userPagingResult?.isLastPage == true) {
                callback.invoke(mutableListOf())
                return@addOnInitializeListener
            }

            val query = userPagingQuery?.next(userPagingResult?.nextCursor())
            Communities.getActivities(query,
                { result ->
                    userPagingResult = result
                    callback.invoke(result.entries)
                },
                { error ->
                    callback.invoke(mutableListOf())
                })
        }
    }

    fun initComments(activityPost: GetSocialActivity, callback: (MutableList<GetSocialActivity>) -> Unit) {
        GetSocial.addOnInitializeListener {
            initCommentsQuery(activityPost.id)
            Communities.getActivities(commentsPagingQuery,
                { result ->
                    commentsPagingResult = result
                    val entries = result.entries
                    // The page is handed back in reversed order, so entries A, B, C reach the
                    // caller as C, B, A.
                    callback.invoke(entries.reversed().toMutableList())

                },
                { error ->
                    callback.invoke(mutableListOf())
                })
        }
    }

    fun getComments(callback: (MutableList<GetSocialActivity>) -> Unit) {
        GetSocial.addOnInitializeListener {
            // Unlike the other paging getters, this one does not invoke the callback when no page
            // remains or none was loaded.
            if (commentsPagingResult == null || commentsPagingResult?.isLastPage == true) {
                return@addOnInitializeListener
            }

            val query = commentsPagingQuery?.next(commentsPagingResult?.nextCursor())
            Communities.getActivities(query,
                { result ->
                    commentsPagingResult = result
                    val entries = result.entries

                    callback.invoke(entries.reversed().toMutableList())
                },
                { error ->
                    callback.invoke(mutableListOf())
                })
        }
    }

    fun postActivityToGlobal(postContent: ActivityContent, callback: (Boolean) -> Unit) {
        GetSocial.addOnInitializeListener {
            // New posts go to the topic chosen by build type.
            val target = PostActivityTarget.topic(getTopicId())
            Communities.postActivity(postContent, target, {
                callback.invoke(true)
            }, {
                callback.invoke(false)
            })
        }
    }

    fun postCommentToActivity(activityId: String, comment: String, callback: (Boolean) -> Unit) {
        GetSocial.addOnInitializeListener {
            // A comment is plain text posted as an activity targeted at the parent activity.
            Communities.postActivity(ActivityContent.createWithText(comment), PostActivityTarget.comment(activityId), {
                callback.invoke(true)
            }, {
                callback.invoke(false)
            })
        }
    }

    /**
     * isLiked true adds the "like" reaction and false removes it. On success the activity is
     * fetched again so the caller gets updated reaction data. A null result can come from the
     * reaction call or from that refetch.
     */
    fun likeToPost(postId: String, isLiked: Boolean, callback: (GetSocialActivity?) -> Unit) {
        GetSocial.addOnInitializeListener {
            if (isLiked) {
                Communities.addReaction("like", postId, {
                    getActivity(postId) { activity ->
                        callback.invoke(activity)
                    }
                }, { callback.invoke(null) })
            } else {
                Communities.removeReaction("like", postId, {
                    getActivity(postId) { activity ->
                        callback.invoke(activity)
                    }
                }, { callback.invoke(null) })
            }
        }
    }

    fun getUserByName(userName: String, userId: String?, callback: (User?) -> Unit) {
        GetSocial.addOnInitializeListener {
            // The search may return several users, so the matching below picks one of them.
            val query = UsersQuery.find(userName)
            Communities.getUsers(PagingQuery(query), {
                val entries = it.entries
                if (entries.isEmpty())
                    callback.invoke(null)
                else {
                    // With an id, only an exact id match counts. Without one, display names are
                    // compared after trimming both sides, so " Ana " matches "Ana". No match, an
                    // empty result or a failed request gives null.
                    if (userId.isNotNullOrEmpty()) {
                        val user = entries.firstOrNull { it.id == userId }
                        callback.invoke(user)
                    } else {
                        val user = entries.firstOrNull { it.displayName.trim() == userName.trim() }
                        callback.invoke(user)
                    }
                }
            }, { callback.invoke(null) })

        }
    }

    fun getUserById(userId: String, callback: (User?) -> Unit) {
        GetSocial.addOnInitializeListener {
            Communities.getUser(UserId.create(userId), { user ->
                callback.invoke(user)
            }, { callback.invoke(null) })
        }
    }

    fun reportActivity(activityId: String, reason: ReportingReason, callback: (Boolean) -> Unit) {
        GetSocial.addOnInitializeListener {
            // The SDK receives the fixed explanation text "report" together with the chosen
            // reason.
            Communities.reportActivity(activityId, reason, "report", {
                callback.invoke(true)
            }, {
                callback.invoke(false)
            })
        }
    }

    fun removePostById(activityId: String, callback: (Boolean) -> Unit) {
        GetSocial.addOnInitializeListener {
            // Removes a one-element list of activities through the bulk removal query.
            Communities.removeActivities(RemoveActivitiesQuery.activities(mutableListOf(activityId)), {
                callback.invoke(true)
            }, {
                callback.invoke(false)
            })
        }
    }

    private fun getCurrentDate(): String {
        val c = Calendar.getInstance()
        // Uses the device's default time zone and locale in the yyyy-MM-dd HH:mm:ss pattern.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return df.format(c.time)
    }

    /**
     * Runs without waiting for SDK initialization, so it does nothing while there is no current
     * user. It reads the cached count and writes it back plus one: "7" becomes "8", and a missing
     * or non-numeric value becomes "1". The last post date is updated only after the count update
     * succeeds, and failures of either update are dropped.
     */
    fun incrementUserPostCount() {
        val currentUser = GetSocial.getCurrentUser()
        if (currentUser != null) {
            val postCount = currentUser.publicProperties["post_count"]
            val newPostCount = (postCount?.toIntOrNull() ?: 0) + 1

            currentUser.updateDetails(UserUpdate().setPublicProperty("post_count", newPostCount.toString()), {
                updateLastPostDate()
            }, {})
        }
    }

    private fun updateLastPostDate() {
        val currentUser = GetSocial.getCurrentUser()
        if (currentUser != null) {
            currentUser.updateDetails(UserUpdate().setPublicProperty("last_post_date", getCurrentDate()), {}, {})
        }
    }

    /**
     * Gives null when nobody is signed in and 0 when the property is missing or not a number, so
     * the caller can tell these two cases apart.
     */
    fun getUserPostCount(): Int? {
        val currentUser = GetSocial.getCurrentUser()
        return if (currentUser != null) {
            val postCount = currentUser.publicProperties["post_count"]
            postCount?.toIntOrNull() ?: 0
        } else null
    }

    /**
     * Returns the stored text as written by getCurrentDate, or null when there is no user or no
     * value.
     */
    fun getUserLastPostDate(): String? {

        val currentUser = GetSocial.getCurrentUser()
        return if (currentUser != null) {
            currentUser.publicProperties["last_post_date"]
        } else null
    }

    /**
     * Internal builds use "TestTopic", and every other build type uses "global" for posting and
     * for the topic, tag and user feeds.
     */
    private fun isInInternal() = BuildConfig.BUILD_TYPE == "internal"
    internal fun getTopicId() = if (isInInternal()) "TestTopic" else "global"
}
