/*
 * Shows a social feed of posts: the global feed, or the posts for one hashtag passed in the start
 * intent. Above the feed sit a strip of at most five hashtags and a full discover list, both
 * filled from the view model's hashtag result. onCreated injects dependencies, attaches the three
 * adapters and requests the hashtag list. onResumed loads the first page only while the companion
 * refreshPage flag is set. bindEvents wires the click, scroll and refresh handlers, which call
 * socialContentManager and either replace the adapter's posts or append to them.
 */
package com.fendetra.modacruzv3.pages.social.main

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.cruzlibs.alertview.AlertView
import com.fendetra.cruzlibs.alertview.enums.AlertActionStyle
import com.fendetra.cruzlibs.alertview.enums.AlertStyle
import com.fendetra.cruzlibs.alertview.enums.AlertTheme
import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.base.BaseSocialActivity
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import com.fendetra.modacruzv3.pages.social.main.adapter.DiscoverListAdapter
import com.fendetra.modacruzv3.pages.social.main.adapter.HashtagListAdapter
import com.fendetra.modacruzv3.pages.social.main.adapter.PostListAdapter
import com.fendetra.modacruzv3.pages.social.main.ioc.SocialMainComponent
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModel
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory
import com.fendetra.modacruzv3.pages.social.media.MediaPlayerActivity
import com.fendetra.modacruzv3.pages.social.postdetail.PostDetailActivity
import com.fendetra.modacruzv3.pages.social.profile.ProfileActivity
import im.getsocial.sdk.GetSocial
import im.getsocial.sdk.communities.ReportingReason
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_social.*
import org.jetbrains.anko.startActivity

class SocialActivity : BaseSocialActivity() {

    /**
     * This can be replaced through the layoutResId setter. The synthetic view references used
     * below then expect activity_social's ids to exist.
     */
    override var layoutResId = R.layout.activity_social

    companion object {

        /**
         * Lives in the companion object, so one value is shared by every instance of this screen.
         * onResumed loads the first page only when it is true and then clears it. onDestroyed sets
         * it back to true.
         */
        var refreshPage: Boolean = true
        /**
         * Intent key read in onCreated. A non-empty value turns the screen into a feed for that
         * tag.
         */
        const val EXTRA_HASHTAG = "extra.Hashtag"

        fun start(context: Context) {
            val starter = Intent(context, SocialActivity::class.java)
            context.startActivity(starter)
        }

        /**
         * Used by the discover list to open a separate screen for the tapped tag rather than
         * filtering this one.
         */
        fun start(context: Context, hashtag: String) {
            val starter = Intent(context, SocialActivity::class.java)
            starter.putExtra(EXTRA_HASHTAG, hashtag)
            context.startActivity(starter)
        }
    }

    /**
     * Resolved from ComponentManager on first access, which is the inject call at the start of
     * onCreated.
     */
    private val component: SocialMainComponent by lazy { ComponentManager.socialMainComponent() }

    @Inject
    lateinit var viewModelFactory: SocialMainViewModelFactory
    /**
     * Lazy because viewModelFactory is only set by component.inject. The first access must come
     * after injection, which is why onCreated injects before calling observeViewModel.
     */
    internal val viewModel: SocialMainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(SocialMainViewModel::class.java)
    }

    @Inject
    lateinit var adapter: PostListAdapter

    @Inject
    lateinit var hashtagListAdapter: HashtagListAdapter

    @Inject
    lateinit var discoverListAdapter: DiscoverListAdapter

    /**
     * The tag picked from the hashtag strip, or null when none is picked. For load-more and
     * pull-to-refresh it takes precedence over the intent hashtag.
     */
    var activeHashtag: String? = null
    /**
     * Running sum of every vertical scroll delta. verticalScroll holds only the latest delta. Both
     * are written only by the scroll listener.
     */
    var verticalScrollPos: Int = 0
    var verticalScroll: Int = 0

    var hashtag: String? = null

    /**
     * Set while a page request is in flight so the scroll listener does not start a second one.
     * Pull-to-refresh also sets it, which blocks paging until the fresh list arrives.
     */
    var isLoadMoreLoading = false
    private var isDiscoverActive = false

    /**
     * Set when loading the hashtag list fails, so onResumed can ask for it again.
     */
    private var hashtagListFailed = false

    /**
     * Injection must come before observeViewModel, since the lazy viewModel needs the injected
     * factory.
     */
    override fun onCreated() {
        component.inject(this)
        observeViewModel()

        // Null when the screen was started through start(context) without a tag.
        hashtag = intent.getStringExtra(EXTRA_HASHTAG)

        if (hashtag.isNotNullOrEmpty()) {
            tvTitle.text = hashtag
        }

        rvPosts.adapter = adapter

        rvHashtags.adapter = hashtagListAdapter

        rvDiscover.adapter = discoverListAdapter

        // like is true when the user already has a reaction, and !like is sent to toggle it. For
        // example, empty myReactions gives like = false, so true is sent. The returned message
        // replaces the row at the same position.
        adapter.likeClicked = { activity, position ->
            if (activity != null) {
                val like = activity.myReactions.isNotEmpty()
                socialContentManager.likeToPost(activity.id, !like) { message ->
                    adapter.updateItem(message, position)
                }
            }
        }

        // A null activity still opens the detail screen, with "-1" as the id.
        adapter.postClicked = { activity ->
            PostDetailActivity.start(this, activity?.id ?: "-1")
        }

        viewModel.getHashtagList()
    }

    override fun onResumed() {
        // Retries a failed hashtag load once per resume. The flag is cleared before the request,
        // so a new failure sets it again.
        if (hashtagListFailed) {
            hashtagListFailed = false
            viewModel.getHashtagList()
        }
        // The first page uses only the intent hashtag; activeHashtag is not consulted here.
        if (refreshPage) {
            refreshPage = false
            if (hashtag.isNotNullOrEmpty()) {
                // The !! relies on the check above. hashtag is a mutable property, so Kotlin will
                // not smart-cast it.
                socialContentManager.initPostsByTag(hashtag!!) {
                    adapter.posts = it
                }
            } else {
                socialContentManager.initGlobalFeeds {
                    Log.d("FEEDS", "oncreate callback")
                    adapter.posts = it
                }
            }
        }
    }

    override fun onDestroyed() {
        // Restores the shared flag so the next instance loads its first page on resume.
        refreshPage = true
    }

    override fun bindEvents() {

        fabCreatePost.setOnClickListener {
            // DO_PHONE_VALIDATE only requests the account status here. The
            // accountValidationStatusResult observer then runs the validations again with fresh
            // data.
            LoginManager(this).startValidations { action ->
                when (action) {
                    LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> startActivity<ShowcaseActivity>()
                    LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> {
                    }
                    LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> {
                        viewModel.getAccountValidationStatus()
                    }
                    LoginManager.ACTION_TYPE.TAKE_ACTION -> {
                        CreatePostActivity.start(this, false)
                    }
                    else -> {
                    }
                }

            }
        }

        // onScrollStateChanged only defers to the superclass; all paging logic lives in
        // onScrolled.
        rvPosts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                verticalScroll = dy
                verticalScrollPos += dy

                if (!isLoadMoreLoading) {
                    val pastVisibleItems =
                        adapter.layoutManager.findLastCompletelyVisibleItemPosition()
                    // Load-more fires once the last fully visible row reaches the fourth from the
                    // end or any row after it (size 20 means position 17 or later), so a fling
                    // that skips past that row still triggers it.
                    if (pastVisibleItems != RecyclerView.NO_POSITION && pastVisibleItems >= adapter.posts.size - 3) {
                        isLoadMoreLoading = true
                        // Both tag branches make the same getPostsByTag call, which takes no tag
                        // argument; only the global branch differs. The new rows are appended to
                        // the current list rather than replacing it.
                        if (activeHashtag.isNotNullOrEmpty()) {
                            socialContentManager.getPostsByTag {
                                adapter.addItems(it)
                                // The guard is cleared only inside the callback. Until it runs, no
                                // further load-more is started.
                                isLoadMoreLoading = false
                            }
                        } else if (hashtag.isNotNullOrEmpty()) {
                            socialContentManager.getPostsByTag {
                                adapter.addItems(it)
                                isLoadMoreLoading = false
                            }
                        } else {
                            Log.d("SOCIAL", "loading more")
                            socialContentManager.getGlobalFeeds {
                                adapter.addItems(it)
                                isLoadMoreLoading = false
                            }
                        }
                    }
                }
            }
        })

        // A null hashtag means the selection was cleared. The feed then falls back to the intent
        // hashtag, or to the global feed when there is none.
        hashtagListAdapter.hashtagClicked = { hashtag ->
            if (hashtag == null) {
                activeHashtag = null
                if (this@SocialActivity.hashtag.isNotNullOrEmpty()) {
                    socialContentManager.initPostsByTag(this@SocialActivity.hashtag!!) {
                        adapter.posts = it
                    }
                } else {
                    socialContentManager.initGlobalFeeds {
                        adapter.posts = it
                    }
                }
            } else {
                // Storing the word makes later load-more and refresh follow the selected tag.
                activeHashtag = hashtag.word
                socialContentManager.initPostsByTag(hashtag.word) {
                    adapter.posts = it
                }
            }

        }

        discoverListAdapter.hashtagClicked = { hashtag ->
            if (hashtag != null) {
                SocialActivity.start(this, hashtag.word)
            }
        }

        // Swaps the feed and discover lists, and tints the button icon with the accent colour
        // while discover is shown. The flag flips only after the views change.
        ibDiscover.setOnClickListener {

            if (isDiscoverActive) {
                rvPosts.visible()
                rvDiscover.gone()
                ibDiscover.drawable.clearColorFilter()
            } else {
                rvPosts.gone()
                rvDiscover.visible()
                ibDiscover.drawable.setColorFilter(ContextCompat.getColor(this, R.color.accent), PorterDuff.Mode.SRC_IN)
            }
            isDiscoverActive = !isDiscoverActive
        }

        flCloseButton.setOnClickListener {
            finish()
        }

        // Only users whose isVerified is false open a profile; taps on verified users do nothing.
        adapter.avatarClicked = { user ->
            if (!user.isVerified) {
                ProfileActivity.start(this, user.displayName, user.id)
            }
        }

        // Refresh follows the same order as paging: activeHashtag first, then the intent hashtag,
        // then the global feed. Each callback stops the spinner, clears the paging guard and
        // replaces the whole list.
        swipeRefreshLayout.setOnRefreshListener {
            if (activeHashtag.isNotNullOrEmpty()) {
                isLoadMoreLoading = true
                socialContentManager.initPostsByTag(activeHashtag!!) {
                    swipeRefreshLayout.isRefreshing = false
                    isLoadMoreLoading = false
                    adapter.posts = it
                }
            } else if (hashtag.isNotNullOrEmpty()) {
                isLoadMoreLoading = true
                socialContentManager.initPostsByTag(hashtag!!) {
                    swipeRefreshLayout.isRefreshing = false
                    isLoadMoreLoading = false
                    adapter.posts = it
                }
            } else {
                isLoadMoreLoading = true
                socialContentManager.initGlobalFeeds {
                    swipeRefreshLayout.isRefreshing = false
                    isLoadMoreLoading = false
                    adapter.posts = it
                }
            }
        }

        // The button hides itself, then scrollToPositionWithOffset(0, 0) puts the first post flush
        // with the top edge.
        bNewPost.setOnClickListener {
            bNewPost.gone()
            adapter.layoutManager.scrollToPositionWithOffset(0, 0)
        }

        // The product id is passed under the "ProductId" extra key.
        adapter.productClicked = {
            startActivity<ProductDetailActivity>("ProductId" to it.productId)
        }

        adapter.imageClicked = {
            MediaPlayerActivity.start(this, it, MediaPlayerActivity.TYPE_IMAGE)
        }

        adapter.videoClicked = {
            MediaPlayerActivity.start(this, it, MediaPlayerActivity.TYPE_VIDEO)
        }

        // The menu's options depend on whether the current user's "user_guid" public property
        // equals the post author's. A match offers deletion; otherwise it offers the two report
        // reasons.
        adapter.moreClicked = { post, position ->
            val alertView = AlertView("Seçenekler", "", AlertStyle.IOS)
            val currentUserGuid = GetSocial.getCurrentUser().publicProperties["user_guid"]
            val postUserGuid = post.author.publicProperties["user_guid"]
            if (currentUserGuid == postUserGuid) {
                alertView.addAction(AlertAction("Gönderiyi Sil", AlertActionStyle.DEFAULT) { action ->
                    socialContentManager.removePostById(post.id) { ok ->
                        if (ok) {
                            Snackbar.show(
                                clRoot,
                                "Gönderi silindi",
                                this@SocialActivity,
                                false,
                                false
                            )
                            // The row is removed only after the server confirms the deletion. It
                            // uses the position captured when the menu was opened.
                            adapter.removeItem(position)

                        } else {
                            Snackbar.show(
                                clRoot,
                                "Gönderi silinirken bir hata oluştu. Lütfen tekrar deneyin.",
                                this@SocialActivity,
                                false,
                                true
                            )
                        }
                    }
                })
            } else {
                // Both report actions call reportActivity with the post id and differ only in the
                // ReportingReason they send.
                alertView.addAction(AlertAction("Spam İçerik Bildir", AlertActionStyle.DEFAULT) { action ->
                    socialContentManager.reportActivity(post.id, ReportingReason.SPAM) { ok ->
                        if (ok) {
                            Snackbar.show(
                                clRoot,
                                "Gönderi başarıyla raporlanmıştır",
                                this@SocialActivity,
                                false,
                                false
                            )
                        } else {
                            Snackbar.show(
                                clRoot,
                                "Gönderi raporlanırken bir hata oluştu. Lütfen tekrar deneyin.",
                                this@SocialActivity,
                                false,
                                true
                            )
                        }
                    }
                })
                alertView.addAction(AlertAction("Uygunsuz İçerik Bildir", AlertActionStyle.DEFAULT) { action ->
                    socialContentManager.reportActivity(post.id, ReportingReason.INAPPROPRIATE_CONTENT) { ok ->
                        if (ok) {
                            Snackbar.show(
                                clRoot,
                                "Gönderi başarıyla raporlanmıştır",
                                this@SocialActivity,
                                false,
                                false
                            )
                        } else {
                            Snackbar.show(
                                clRoot,
                                "Gönderi raporlanırken bir hata oluştu. Lütfen tekrar deneyin.",
                                this@SocialActivity,
                                false,
                                true
                            )
                        }
                    }
                })
            }

            alertView.theme = AlertTheme.LIGHT
            alertView.show(this)
        }

    }

    /**
     * Both observers are bound to this activity's lifecycle, so results are delivered only while
     * it is started.
     */
    fun observeViewModel() {
        viewModel.run {
            hashtagListResult.observe(this@SocialActivity, Observer {
                when (it) {
                    is Result.Progress -> showLoading()
                    is Result.Success -> {
                        hideLoading()
                        if (it.data.succeeded) {
                            // The strip gets the first five tags and the discover list gets them
                            // all. A response whose succeeded flag is false leaves both adapters
                            // unchanged.
                            hashtagListAdapter.hashtags = it.data.data.take(5)
                            discoverListAdapter.hashtags = it.data.data
                        }
                    }
                    is Result.Failure -> {
                        hideLoading()
                        // A failure requests the list again on the next resume of this screen.
                        hashtagListFailed = true
                    }
                }
            })

            // Stores the phone-validated flag, using false when the data is null, then runs the
            // validations again. This time DO_PHONE_VALIDATE opens PhoneValidateActivity instead
            // of requesting the status, so the create-post flow does not loop.
            accountValidationStatusResult.observe(this@SocialActivity, Observer {
                when (it) {
                    is Result.Progress -> showLoading()
                    is Result.Success -> {
                        hideLoading()
                        if (it.data.succeeded) {
                            PrefUtil.putBoolean(
                                "is_phone_validated",
                                it.data.data?.phoneValidated ?: false
                            )
                            LoginManager(this@SocialActivity).startValidations { action ->
                                when (action) {
                                    LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> startActivity<ShowcaseActivity>()
                                    LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> {
                                    }
                                    LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> {
                                        PhoneValidateActivity.start(this@SocialActivity)
                                    }
                                    LoginManager.ACTION_TYPE.TAKE_ACTION -> {
                                        CreatePostActivity.start(this@SocialActivity, false)
                                    }
                                    else -> {
                                    }
                                }

                            }
                        }
                    }
                    is Result.Failure -> {
                        hideLoading()
                    }
                }
            })
        }
    }

    /**
     * The ?. skips the call when the synthetic lookup finds no pbLoading view in the current
     * layout.
     */
    private fun showLoading() {
        pbLoading?.visible()
    }

    private fun hideLoading() {
        pbLoading?.gone()
    }
}
