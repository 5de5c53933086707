/*
 * Shows a social feed of posts with a hashtag filter row and a discover list, sending user actions
 * to the base class's socialContentManager and to a SocialMainViewModel. onCreated injects
 * dependencies, attaches the three RecyclerViews to their adapters and requests the hashtag list.
 * bindEvents attaches listeners for clicks, scrolling and swipe refresh. onResumed reloads the
 * feed while the companion flag refreshPage is set, and retries the hashtag list after a failed
 * request. activeHashtag decides whether refresh and paging use tag-filtered or global feed calls,
 * and isLoadMoreLoading keeps page requests from overlapping.
 */
package com.fendetra.modacruzv3.pages.social.main

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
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
import com.fendetra.modacruzv3.data.model.messaging.hashtag.HashtagResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.base.BaseSocialFragment
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import com.fendetra.modacruzv3.pages.social.main.adapter.DiscoverListAdapter
import com.fendetra.modacruzv3.pages.social.main.adapter.HashtagListAdapter
import com.fendetra.modacruzv3.pages.social.main.adapter.PostListAdapter
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModel
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory
import com.fendetra.modacruzv3.pages.social.media.MediaPlayerActivity
import com.fendetra.modacruzv3.pages.social.postdetail.PostDetailActivity
import com.fendetra.modacruzv3.pages.social.profile.ProfileActivity
import im.getsocial.sdk.GetSocial
import im.getsocial.sdk.communities.ReportingReason
import org.jetbrains.anko.intentFor
import javax.inject.Inject

class SocialFragment : BaseSocialFragment() {

    companion object {
        /**
         * Lives in the companion object, so every instance shares it. It starts true, is cleared
         * by onResumed when it triggers a global feed reload, and is set again in onDestroyed so
         * the next instance loads fresh posts.
         */
        var refreshPage = true
    }

    /**
     * Null or empty means the global feed is shown. It is set only by hashtagClicked and is read
     * by paging and swipe refresh to pick the tag-filtered or global call.
     */
    var activeHashtag: String? = null
    @Inject
    lateinit var adapter: PostListAdapter
    @Inject
    lateinit var discoverListAdapter: DiscoverListAdapter

    @Inject
    lateinit var hashtagListAdapter: HashtagListAdapter
    var homeActivity: HomeActivity? = null

    /**
     * Tracks which list is showing. False means rvPosts is visible and true means rvDiscover is
     * visible; the discover button flips it.
     */
    private var isDiscoverActive = false

    /**
     * Set by the hashtag observer on Result.Failure and cleared by onResumed, which then requests
     * the list once more.
     */
    private var hashtagListFailed = false

    /**
     * Guards paging. It is set true before a page request and set false only inside that request's
     * callback, so if a callback never arrives no further pages are requested.
     */
    var isLoadMoreLoading = false

    /**
     * Holds the dy of the latest onScrolled call. A positive value means the content last moved
     * toward later posts.
     */
    var verticalScroll = 0
    /**
     * Running sum of every dy passed to onScrolled.
     */
    var verticalScrollPos = 0
    @Inject
    lateinit var viewModelFactory: SocialMainViewModelFactory

    override var layoutResId: Int = R.layout.activity_social

    /**
     * Lazily built so that component.inject in onCreated is the first use.
     */
    private val component by lazy { ComponentManager.socialMainComponent() }

    /**
     * Lazy, so it must not be read before component.inject has set the lateinit viewModelFactory.
     * It is scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(SocialMainViewModel::class.java) }

    override fun onCreated() {
        // Must run first: the adapters and the factory are lateinit, and reading them before
        // injection would throw.
        component.inject(this)
        // Hides the app bar and gives the create-post button its resting margins:
        // activity_vertical_margin on the right and social_fab_bottom_margin at the bottom, the
        // same values onScrolled restores when scrolling back up.
        view!!.findViewById<AppBarLayout>(R.id.appbarLayout).gone()
        //left top right bottom
        val params = view!!.findViewById<FloatingActionButton>(R.id.fabCreatePost).layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, 0, resources.getDimension(R.dimen.activity_vertical_margin).toInt(), resources.getDimension(R.dimen.social_fab_bottom_margin).toInt())
        view!!.findViewById<FloatingActionButton>(R.id.fabCreatePost).layoutParams = params

        view!!.findViewById<RecyclerView>(R.id.rvPosts).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.rvHashtags).adapter = hashtagListAdapter
        view!!.findViewById<RecyclerView>(R.id.rvDiscover).adapter = discoverListAdapter

        // A post counts as liked when myReactions is non-empty, and the inverse state is sent. A
        // liked post is therefore unliked, and the updated post returned replaces the row at pos.
        // Null posts are ignored.
        adapter.likeClicked = { post, pos ->
            if (post != null) {
                val isLiked = post.myReactions.isNotEmpty()
                socialContentManager.likeToPost(post.id, !isLiked) { updatedPost ->
                    adapter.updateItem(updatedPost, pos)
                }
            }
        }

        // A null post still opens the detail screen, with the id "-1".
        adapter.postClicked = {
            Log.d("SocialActivity", "Post Id: ${it?.id}")
            PostDetailActivity.start(context!!, it?.id ?: "-1")
        }

        // Observers are registered before the request, and the hashtag result is handled in
        // observeViewModel.
        observeViewModel()
        viewModel.getHashtagList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a HomeActivity host is kept. Under any other host homeActivity stays null, and the
        // bottom navigation calls in the scroll listener do nothing.
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    override fun onResumed() {
        // Retries the hashtag list at most once per resume after a failure.
        if (hashtagListFailed) {
            hashtagListFailed = false
            viewModel.getHashtagList()
        }
        // The flag is cleared before loading, so later resumes keep the current list. The callback
        // replaces adapter.posts with a freshly loaded global feed.
        if (refreshPage) {
            refreshPage = false
            socialContentManager.initGlobalFeeds {
                Log.d("FEEDS", "oncreate callback")
                adapter.posts = it
            }
        }
    }

    override fun onDestroyed() {
        // Sets the shared flag so the next creation of this screen loads the feed again on its
        // first resume.
        refreshPage = true
    }

    override fun bindEvents() {
        view!!.findViewById<FloatingActionButton>(R.id.fabCreatePost).setOnClickListener {
            // LoginManager chooses the next step. For DO_PHONE_VALIDATE the code asks the server
            // for the validation status, and the accountValidationStatusResult observer stores it
            // and runs the checks again. SOCIAL_LOGIN_ERROR does nothing here.
            LoginManager(context!!).startValidations {
                when (it) {
                    LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> startActivity(context!!.intentFor<ShowcaseActivity>())
                    LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> { }
                    LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> {
                        viewModel.getAccountValidationStatus()
                    }
                    LoginManager.ACTION_TYPE.TAKE_ACTION -> CreatePostActivity.start(context!!, false)
                }
            }
        }

        view!!.findViewById<RecyclerView>(R.id.rvPosts).addOnScrollListener(
                object: RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Uses the last dy when the scroll state changes. For example, a fling
                        // toward later posts (dy = 14) hides the bottom navigation, while dy = -14
                        // or 0 shows it.
                        if (verticalScroll > 0) {
                            homeActivity?.hideBottomNavigationAnimation()
                        } else {
                            homeActivity?.showBottomNavigationAnimation()
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        verticalScroll = dy
                        verticalScrollPos += dy

                        // Scrolling toward later posts lowers the button by shrinking its bottom
                        // margin to activity_vertical_margin. Any other dy restores
                        // social_fab_bottom_margin. Reassigning layoutParams is what makes the new
                        // margins take effect.
                        if (verticalScroll > 0) {
                            val params = view!!.findViewById<FloatingActionButton>(R.id.fabCreatePost).layoutParams as ConstraintLayout.LayoutParams
                            params.setMargins(0, 0, resources.getDimension(R.dimen.activity_vertical_margin).toInt(), resources.getDimension(R.dimen.activity_vertical_margin).toInt())
                            view!!.findViewById<FloatingActionButton>(R.id.fabCreatePost).layoutParams = params
                        } else {
                            (view!!.findViewById<FloatingActionButton>(R.id.fabCreatePost).layoutParams as ConstraintLayout.LayoutParams).apply {
                                setMargins(0, 0, resources.getDimension(R.dimen.activity_vertical_margin).toInt(), resources.getDimension(R.dimen.social_fab_bottom_margin).toInt())
                                (view!!.findViewById<FloatingActionButton>(R.id.fabCreatePost)).layoutParams = this
                            }
                        }

                        // Load the next page when the third-to-last post or a later one becomes fully visible
                        val pastVisibleItems = adapter.layoutManager.findLastCompletelyVisibleItemPosition()
                        // NO_POSITION (-1) is excluded because with an empty list the threshold is
                        // -3, and -1 >= -3 would otherwise request a page. With 20 posts the
                        // threshold is 17, so a request starts once index 17 is fully visible.
                        if (!isLoadMoreLoading && pastVisibleItems != RecyclerView.NO_POSITION && pastVisibleItems >= adapter.posts.size - 3) {
                            isLoadMoreLoading = true
                            if (activeHashtag.isNotNullOrEmpty()) {
                                // No tag is passed here; the tag is given only to initPostsByTag.
                                // New posts are appended rather than replacing the list.
                                socialContentManager.getPostsByTag { posts ->
                                    adapter.addItems(posts)
                                    isLoadMoreLoading = false
                                }
                            }
                            else {
                                socialContentManager.getGlobalFeeds{
                                    adapter.addItems(it)
                                    isLoadMoreLoading = false
                                }
                            }
                        }
                    }
                }
        )
        // A null hashtag clears the filter and reloads the global feed. Otherwise its word becomes
        // activeHashtag and the first tag page replaces the list. Both paths reset the list, which
        // paging then extends.
        hashtagListAdapter.hashtagClicked = {
            if (it == null) {
                activeHashtag = null
                socialContentManager.initGlobalFeeds {
                    adapter.posts = it
                }
            } else {
                activeHashtag = it.word
                socialContentManager.initPostsByTag(it.word) {
                    adapter.posts = it
                }
            }
        }

        // Instead of filtering this feed, a discover tap opens a new SocialActivity for the tag's
        // word. Null items are ignored.
        discoverListAdapter.hashtagClicked = {
            if (it != null)
                SocialActivity.start(context!!, it.word)
        }

        view!!.findViewById<ImageButton>(R.id.ibDiscover).setOnClickListener {
            // While discover is showing, the posts list is hidden and the button icon is tinted
            // with the accent colour (SRC_IN). Switching back removes the tint. The flag flips
            // after the views change.
            if (isDiscoverActive) {
                view!!.findViewById<RecyclerView>(R.id.rvPosts).visible()
                view!!.findViewById<RecyclerView>(R.id.rvDiscover).gone()
                view!!.findViewById<ImageButton>(R.id.ibDiscover).drawable.clearColorFilter()
            } else {
                view!!.findViewById<RecyclerView>(R.id.rvPosts).gone()
                view!!.findViewById<RecyclerView>(R.id.rvDiscover).visible()
                view!!.findViewById<ImageButton>(R.id.ibDiscover).drawable.setColorFilter(ContextCompat.getColor(context!!, R.color.accent), PorterDuff.Mode.SRC_IN)
            }
            isDiscoverActive = !isDiscoverActive
        }

        adapter.avatarClicked = {
            if (!it.isVerified) {
                ProfileActivity.start(context!!, it.displayName, it.id)
            }
        }

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // Reloads the first page for the current filter. activeHashtag!! is reached only after
            // the non-empty check. The refresh spinner stops only inside the callback, so it keeps
            // spinning until a result arrives.
            if(activeHashtag.isNotNullOrEmpty()) {
                socialContentManager.initPostsByTag(activeHashtag!!) {
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    adapter.posts = it
                }
            }
            else{
                socialContentManager.initGlobalFeeds{
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    adapter.posts = it
                }
            }
        }

        view!!.findViewById<Button>(R.id.bNewPost).setOnClickListener {
            // The button hides itself, then the list jumps to the first post with zero offset.
            view!!.findViewById<Button>(R.id.bNewPost).gone()
            adapter.layoutManager.scrollToPositionWithOffset(0, 0)
        }

        // Opens the product screen with the post's productId under the "ProductId" extra.
        adapter.productClicked = {
            startActivity(context!!.intentFor<ProductDetailActivity>("ProductId" to it.productId))
        }

        adapter.imageClicked = {
            MediaPlayerActivity.start(context!!, it, MediaPlayerActivity.TYPE_IMAGE)
        }

        adapter.videoClicked = {
            MediaPlayerActivity.start(context!!, it, MediaPlayerActivity.TYPE_VIDEO)
        }

        // Builds an options sheet. It compares the "user_guid" public property of the signed-in
        // GetSocial user with that of the post author: a match offers only deletion, and any other
        // result offers two report actions.
        adapter.moreClicked = { post, pos ->
            val alertView = AlertView("Seçenekler", "", AlertStyle.IOS)
            val currentUser = GetSocial.getCurrentUser()
            if (currentUser.publicProperties["user_guid"] == post.author.publicProperties["user_guid"]) {
                alertView.addAction(AlertAction("Gönderiyi Sil", AlertActionStyle.DEFAULT) {
                    // On success the row at pos is removed locally without reloading the feed. On
                    // failure a snackbar with a different last flag is shown and the list is left
                    // unchanged.
                    socialContentManager.removePostById(post.id) {
                        if (it) {
                            Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.clRoot), "Gönderi silindi", context!!, false, false)
                            adapter.removeItem(pos)
                        } else {
                            Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.clRoot), "Gönderi silinirken bir hata oluştu. Lütfen tekrar deneyin.", context!!, false, true)
                        }
                    }
                })
            } else {
                alertView.addAction(AlertAction("Spam İçerik Bildir", AlertActionStyle.DEFAULT) {
                    // Reports the post with ReportingReason.SPAM. The list is not changed in
                    // either case, and only a snackbar reflects the result.
                    socialContentManager.reportActivity(post.id, ReportingReason.SPAM) {
                        if (it) {
                            Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.clRoot), "Gönderi başarıyla raporlanmıştır", context!!, false, false)
                        } else {
                            Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.clRoot), "Gönderi raporlanırken bir hata oluştu. Lütfen tekrar deneyin.", context!!, false, true)
                        }
                    }
                })

                alertView.addAction(AlertAction("Uygunsuz İçerik Bildir", AlertActionStyle.DEFAULT) {
                    // Same flow as the spam report, but with
                    // ReportingReason.INAPPROPRIATE_CONTENT.
                    socialContentManager.reportActivity(post.id, ReportingReason.INAPPROPRIATE_CONTENT) {
                        if (it) {
                            Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.clRoot), "Gönderi başarıyla raporlanmıştır", context!!, false, false)
                        } else {
                            Snackbar.show(view!!.findViewById<ConstraintLayout>(R.id.clRoot), "Gönderi raporlanırken bir hata oluştu. Lütfen tekrar deneyin.", context!!, false, true)
                        }
                    }
                })
            }
            alertView.setTheme(AlertTheme.LIGHT)
            alertView.show(this)
        }


    }

    fun observeViewModel() {
        // Progress is ignored. On success with succeeded true, the filter row gets the first five
        // hashtags (take(5) gives fewer if the list is shorter) and the discover list gets all of
        // them. A success with succeeded false changes nothing and does not mark a retry.
        viewModel.hashtagListResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress<*> -> {
                }
                is Result.Success<HashtagResponse> -> {
                    if (result.data.succeeded) {
                        hashtagListAdapter.hashtags = result.data.data.take(5)
                        discoverListAdapter.hashtags = result.data.data
                    }
                }
                is Result.Failure -> {
                    // A failure requests the list again on the next resume of this fragment.
                    hashtagListFailed = true
                }
            }
        })

        // Handles the status requested by the create-post button. Progress shows the spinner, and
        // every Success or Failure hides it.
        viewModel.accountValidationStatusResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress<*> -> {
                    showLoading()
                }
                is Result.Success<ValidationResponse> -> {
                    hideLoading()
                    if (result.data.succeeded) {
                        // A null data payload counts as not validated. The value is stored under
                        // "is_phone_validated" before LoginManager runs its checks again.
                        val isPhoneValidated = result.data.data?.phoneValidated ?: false
                        PrefUtil.putBoolean("is_phone_validated", isPhoneValidated)
                        // Repeats the create-post routing, but here DO_PHONE_VALIDATE opens
                        // PhoneValidateActivity instead of requesting the status again.
                        LoginManager(context!!).startValidations {
                            when (it) {
                                LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> startActivity(context!!.intentFor<ShowcaseActivity>())
                                LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> {
                                }
                                LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> PhoneValidateActivity.start(context!!)
                                LoginManager.ACTION_TYPE.TAKE_ACTION -> CreatePostActivity.start(context!!, false)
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

    internal fun showLoading() {
        // view!! throws when the fragment has no view. The ?. only covers a layout that has no
        // pbLoading.
        view!!.findViewById<ProgressBar>(R.id.pbLoading)?.visible()
    }

    internal fun hideLoading() {
        // Same view!! precondition as showLoading; it hides pbLoading.
        view!!.findViewById<ProgressBar>(R.id.pbLoading)?.gone()
    }
}
