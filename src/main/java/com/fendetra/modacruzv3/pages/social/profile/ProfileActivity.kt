/*
 * Shows another user's (or the signed-in user's) social profile: their name, their avatar and a
 * paged list of their posts. The activity reads a user name and an optional id from the launching
 * intent, resolves the user through socialContentManager, and then loads that user's posts into
 * the injected PostListAdapter. Click handlers on the adapter and the buttons all read the userId
 * field, which the lookup fills in. They reach likes, deletion, reporting, wardrobe dialogs,
 * messaging and post creation. Post creation is gated by LoginManager validations, and a
 * phone-validation check runs through SocialMainViewModel's LiveData.
 */
package com.fendetra.modacruzv3.pages.social.profile

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fendetra.cruzlibs.alertview.AlertView
import com.fendetra.cruzlibs.alertview.enums.AlertActionStyle
import com.fendetra.cruzlibs.alertview.enums.AlertStyle
import com.fendetra.cruzlibs.alertview.enums.AlertTheme
import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.base.BaseSocialActivity
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialFragment
import com.fendetra.modacruzv3.pages.social.main.adapter.PostListAdapter
import com.fendetra.modacruzv3.pages.social.main.ioc.SocialMainComponent
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModel
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory
import com.fendetra.modacruzv3.pages.social.media.MediaPlayerActivity
import com.fendetra.modacruzv3.pages.social.postdetail.PostDetailActivity
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import im.getsocial.sdk.GetSocial
import im.getsocial.sdk.communities.ReportingReason
import im.getsocial.sdk.communities.User
import org.jetbrains.anko.startActivity
import javax.inject.Inject

/**
 * The profile screen keeps the resolved user and paging state in fields, and the callbacks
 * registered in onCreated and bindEvents read them.
 */
class ProfileActivity : BaseSocialActivity() {
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var viewModelFactory: SocialMainViewModelFactory
    @Inject
    lateinit var adapter: PostListAdapter

    /**
     * BaseSocialActivity is handed this layout through the overridden property instead of a direct
     * setContentView call here.
     */
    override var layoutResId = R.layout.activity_social_profile
    /**
     * The component is created on first access, which is the inject call at the top of onCreated.
     */
    private val component: SocialMainComponent by lazy {
        ComponentManager.socialMainComponent()
    }
    /**
     * Blocks overlapping load-more requests. It is set before a page request starts and cleared
     * only in that request's callback.
     */
    private var isLoadMoreLoading: Boolean = false
    private var userName: String? = null
    /**
     * Starts as the intent extra and is replaced by the resolved user's id once getUserByName
     * answers. The wardrobe, avatar, message and paging handlers all read it.
     */
    private var userId: String? = null
    private var user: User? = null
    /**
     * This is lazy because viewModelFactory is only set by component.inject. Touching it before
     * injection would throw an uninitialized lateinit error.
     */
    internal val viewModel: SocialMainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SocialMainViewModel::class.java)
    }

    companion object {
        const val EXTRA_SOCIAL_USER_NAME = "extra.SocialUserName"
        const val EXTRA_SOCIAL_USER_ID = "extra.SocialUserId"

        /**
         * userId defaults to an empty string, so the id extra is always written, even when the
         * caller knows only the name.
         */
        fun start(context: Context, userName: String, userId: String = "") {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(EXTRA_SOCIAL_USER_NAME, userName)
            intent.putExtra(EXTRA_SOCIAL_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    /**
     * Injection has to run first, because picasso, adapter and viewModelFactory are lateinit and
     * are used right after.
     */
    override fun onCreated() {
        component.inject(this)
        userName = intent.getStringExtra(EXTRA_SOCIAL_USER_NAME)
        userId = intent.getStringExtra(EXTRA_SOCIAL_USER_ID)
        if (userName == null) {
            finish()
        }
        observeViewModel()
        // Drops every "@" so that a mention handle such as "@user1" becomes "user1" before it is
        // compared and looked up.
        userName = userName!!.replace("@", "")
        // A match with the signed-in GetSocial user's display name counts as viewing your own
        // profile. The create-post button shows and the message button hides; any other name gets
        // the reverse.
        if (userName == GetSocial.getCurrentUser().displayName) {
            findViewById<FloatingActionButton>(R.id.fabCreatePost).visible()
            findViewById<Button>(R.id.bSendMessage).gone()
        } else {
            findViewById<Button>(R.id.bSendMessage).visible()
            findViewById<FloatingActionButton>(R.id.fabCreatePost).gone()
        }
        val rvPosts = findViewById<RecyclerView>(R.id.rvPosts)
        // The adapter is attached before any posts arrive, so the list is filled later by
        // assigning adapter.posts.
        rvPosts.adapter = adapter

        // The user is resolved asynchronously from the stripped name plus the optional id. A null
        // result shows a toast and closes the screen.
        socialContentManager.getUserByName(userName!!, userId) { user ->
            if (user == null) {
                Toast.makeText(this, "Böyle bir kullanıcı bulunamadı", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                findViewById<AppCompatTextView>(R.id.tvUsername).text = user.displayName
                findViewById<AppCompatTextView>(R.id.tvUsername2).text = user.displayName

                if (user.avatarUrl.isNotNullOrEmpty()) {
                    // The avatar is loaded only when a URL is present, so the layout's default
                    // image stays for users without one.
                    picasso.load(user.avatarUrl).into(findViewById<CircleImageView>(R.id.ivAvatar))
                }

                // The resolved user and id are stored so the later click handlers work with the
                // real id even if the intent carried none.
                this.user = user
                this.userId = user.id

                // The first page of posts replaces the adapter's list wholesale. Later pages are
                // appended by the scroll listener.
                socialContentManager.initPostsByUser(user.id) { posts ->
                    adapter.posts = posts
                }
            }
        }

        // Toggles a like based on the current reactions. With myReactions empty it passes true,
        // and with any reaction present it passes false.
        adapter.likeClicked = { activity, position ->
            activity?.let { activity ->
                val hasLiked = activity.myReactions.isNotEmpty()
                socialContentManager.likeToPost(activity.id, !hasLiked) {
                    // Both social feed screens are flagged to refresh so they show the new like
                    // state. The returned post then replaces the item at the same position.
                    SocialActivity.refreshPage = true
                    SocialFragment.refreshPage = true
                    adapter.updateItem(it, position)
                }
            }
        }
        // A post with a null activity or id still opens the detail screen, with "-1" as its id.
        adapter.postClicked = { activity ->
            Log.d("SocialActivity", "Post Id: ${activity?.id}")
            val activityId = activity?.id ?: "-1"
            PostDetailActivity.start(this, activityId)
        }

    }

    /**
     * Wires click and scroll handlers that rely on the userId and user state set up in onCreated.
     */
    override fun bindEvents() {
        // Runs LoginManager's checks before posting. A login action opens the showcase, a social
        // login error does nothing, and only TAKE_ACTION goes straight to post creation.
        findViewById<FloatingActionButton>(R.id.fabCreatePost).setOnClickListener {
            // TODO: Bu kontrolleri universal hale getirmek gerekiyor. tekrar eden çok fazla kod var.
            LoginManager(this).startValidations { actionType ->
                if (LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA == actionType) {
                    startActivity<ShowcaseActivity>()
                } else if (LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR != actionType) {

                    if (LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE == actionType) {
                        // Phone validation first asks the server for the account status. The
                        // observer in observeViewModel then stores the result and runs the checks
                        // again.
                        viewModel.getAccountValidationStatus()
                    } else if (LoginManager.ACTION_TYPE.TAKE_ACTION == actionType) {
                        CreatePostActivity.start(this, false)
                    }
                }
            }
        }

        findViewById<FrameLayout>(R.id.flCloseButton).setOnClickListener {
            finish()
        }

        // Avatar taps inside the post list are set to do nothing on this screen.
        adapter.avatarClicked = { }

        findViewById<RecyclerView>(R.id.rvPosts).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isLoadMoreLoading) {
                    // Load-more fires when the last fully visible position reaches posts.size - 5
                    // or goes past it. With 20 posts it triggers from position 15 on, so a fling
                    // that skips over 15 still loads the next page.
                    if ((adapter.layoutManager.findLastCompletelyVisibleItemPosition()) >= adapter.posts.size - 5) {
                        // The flag is raised before the request, so scroll events that arrive
                        // while a page is loading do not start a second request.
                        isLoadMoreLoading = true
                        if (userId != null) {
                            // No user id is passed here, so which user's next page comes back is
                            // decided inside socialContentManager.
                            socialContentManager.getPostsByUser() {
                                adapter.addItems(it)
                                isLoadMoreLoading = false
                            }
                        }
                    }
                }
            }
        })

        // Fetches the user fresh by id and picks a wardrobe dialog. The property
        // "user_fendetra_id" is parsed as an Int and compared with the signed-in account's id. A
        // missing or non-numeric property parses to null, and the other user's wardrobe is chosen
        // unless accountId is also null.
        findViewById<Button>(R.id.bGoWardrobe).setOnClickListener {
            if (userId != null) {
                socialContentManager.getUserById(userId!!) { user ->
                    if (user != null) {
                        // TODO: bu kontrolleri universal hale getirmek gerekiyor
                        if (user.publicProperties["user_fendetra_id"]?.toIntOrNull() == CoreApp.user_!!.accountId) {
                            // Your own wardrobe opens as a full-style dialog fragment tagged
                            // "myprofile".
                            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                            val dialogFragmentTheme = MyWardrobeFragment.newInstance()
                            dialogFragmentTheme.setStyle(
                                DialogFragment.STYLE_NORMAL,
                                R.style.DialogFragmentTheme
                            )
                            dialogFragmentTheme.show(ft, "myprofile")
                        } else {
                            // Another user's wardrobe gets the raw, unparsed property string and
                            // the display name, and is tagged "wardrope".
                            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                            val dialogFragmentTheme = UserProfileWardrope.Companion.newInstance(
                                user.publicProperties["user_fendetra_id"],
                                user.displayName
                            )
                            dialogFragmentTheme.setStyle(
                                DialogFragment.STYLE_NORMAL,
                                R.style.DialogFragmentTheme
                            )
                            dialogFragmentTheme.show(ft, "wardrope")
                        }
                    }
                }
            }
        }

        // Tapping the header avatar follows the same steps as the wardrobe button: refetch by id,
        // compare account ids, then show one of the two dialogs.
        findViewById<CircleImageView>(R.id.ivAvatar).setOnClickListener {
            if (userId != null) {
                socialContentManager.getUserById(userId!!) { user ->
                    if (user != null) {// TODO: Bu kontrolleri universal hale getirmek gerekiyor.
                        if (user.publicProperties["user_fendetra_id"]?.toIntOrNull() == CoreApp.user_!!.accountId) {
                            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                            val dialogFragmentTheme = MyWardrobeFragment.newInstance()
                            dialogFragmentTheme.setStyle(
                                DialogFragment.STYLE_NORMAL,
                                R.style.DialogFragmentTheme
                            )
                            dialogFragmentTheme.show(ft, "myprofile")
                        } else {
                            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                            val dialogFragmentTheme = UserProfileWardrope.Companion.newInstance(
                                user.publicProperties["user_fendetra_id"],
                                user.displayName
                            )
                            dialogFragmentTheme.setStyle(
                                DialogFragment.STYLE_NORMAL,
                                R.style.DialogFragmentTheme
                            )
                            dialogFragmentTheme.show(ft, "wardrope")
                        }
                    }
                }
            }
        }

        // The product's id is passed to the detail screen under the extra key "ProductId".
        adapter.productClicked = {
            startActivity<ProductDetailActivity>("ProductId" to it.productId)
        }
        adapter.imageClicked = {
            // media type 1: image
            MediaPlayerActivity.start(this, it, MediaPlayerActivity.TYPE_IMAGE)
        }
        adapter.videoClicked = {
            // media type 2: video
            MediaPlayerActivity.start(this, it, MediaPlayerActivity.TYPE_VIDEO)
        }
        // Builds an options sheet for a post. When the signed-in user's "user_guid" property
        // equals the post author's, only deletion is offered; otherwise two report actions are
        // offered.
        adapter.moreClicked = { post, index ->
            val alertView = AlertView("Seçenekler", "", AlertStyle.IOS)

            if (GetSocial.getCurrentUser().publicProperties["user_guid"] == post.author.publicProperties["user_guid"]) {
                // After a successful delete, both feed screens are flagged to refresh, a snackbar
                // is shown, and the row is removed by the index the adapter reported. The failure
                // branch passes true as the last Snackbar argument.
                alertView.addAction(AlertAction("Gönderiyi Sil", AlertActionStyle.DEFAULT) {
                    socialContentManager.removePostById(post.id) { isSuccess ->
                        if (isSuccess) {
                            SocialActivity.refreshPage = true
                            SocialFragment.refreshPage = true
                            Snackbar.show(findViewById<CoordinatorLayout>(R.id.clRoot), "Gönderi silindi", this, false, false)
                            adapter.removeItem(index)
                        } else {
                            Snackbar.show(findViewById<CoordinatorLayout>(R.id.clRoot), "Gönderi silinirken bir hata oluştu. Lütfen tekrar deneyin.", this, false, true)
                        }
                    }
                })
            } else {
                // Reports the post as spam. Success and failure each get their own snackbar, and
                // the post is kept in the list either way.
                alertView.addAction(AlertAction("Spam İçerik Bildir", AlertActionStyle.DEFAULT) {
                    socialContentManager.reportActivity(post.id, ReportingReason.SPAM) { isSuccess ->
                        if (isSuccess) {
                            Snackbar.show(findViewById<CoordinatorLayout>(R.id.clRoot), "Gönderi başarıyla raporlanmıştır", this, false, false)
                        } else {
                            Snackbar.show(findViewById<CoordinatorLayout>(R.id.clRoot), "Gönderi raporlanırken bir hata oluştu. Lütfen tekrar deneyin.", this, false, true)
                        }
                    }
                })
                // Same as the spam action, but the post is reported with the inappropriate-content
                // reason.
                alertView.addAction(AlertAction("Uygunsuz İçerik Bildir", AlertActionStyle.DEFAULT) {
                    socialContentManager.reportActivity(post.id, ReportingReason.INAPPROPRIATE_CONTENT) { isSuccess ->
                        if (isSuccess) {
                            Snackbar.show(findViewById<CoordinatorLayout>(R.id.clRoot), "Gönderi başarıyla raporlanmıştır", this, false, false)
                        } else {
                            Snackbar.show(findViewById<CoordinatorLayout>(R.id.clRoot), "Gönderi raporlanırken bir hata oluştu. Lütfen tekrar deneyin.", this, false, true)
                        }
                    }
                })
            }
            alertView.setTheme(AlertTheme.LIGHT)
            alertView.show(this)
        }
        // Refetches the user by id before opening a new chat, so nothing happens until userId has
        // been resolved.
        findViewById<Button>(R.id.bSendMessage).setOnClickListener {
            if (userId != null) {
                socialContentManager.getUserById(userId!!) { user ->
                    if (user != null) {
                        val intent =
                            Intent(this, NewMessageActivity::class.java)
                        // The receiver is identified by the "user_guid" public property, not by
                        // the GetSocial user id.
                        intent.putExtra("guidNewMessageIntent", user.publicProperties["user_guid"])
                        // The avatar, name and product id are written to fields on
                        // NewMessageActivity rather than to the intent, so they must be set before
                        // startActivity.
                        NewMessageActivity.receiverProfilUrl = user.avatarUrl
                        NewMessageActivity.receiverDisplayName = user.displayName
                        // Zero is written for productId, so no product is tied to this
                        // conversation.
                        NewMessageActivity.productId = 0
                        startActivity(intent)
                    }
                }
            }
        }

    }

    /**
     * Called from onCreated after injection, so the status response is observed before the
     * create-post button can trigger it.
     */
    fun observeViewModel() {

        viewModel.accountValidationStatusResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    showLoading()
                }
                is Result.Success -> {
                    hideLoading()
                    val value = it.data
                    // Only a response flagged as succeeded updates the stored phone flag and runs
                    // the checks again. Failed responses just hide the spinner.
                    if (value.succeeded) {
                        // A missing data object is stored as not validated.
                        PrefUtil.putBoolean("is_phone_validated", value.data?.phoneValidated
                                ?: false)
                        // On this second pass, DO_PHONE_VALIDATE opens PhoneValidateActivity
                        // instead of requesting the status again. That keeps the button flow from
                        // cycling through the view model.
                        LoginManager(this).startValidations { actionType ->
                            if (LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA == actionType) {
                                startActivity<ShowcaseActivity>()
                            } else if (LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR != actionType) {

                                if (LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE == actionType) {
                                    PhoneValidateActivity.start(this)
                                } else if (LoginManager.ACTION_TYPE.TAKE_ACTION == actionType) {
                                    CreatePostActivity.start(this, false)
                                }
                            }
                        }
                    }
                }
                is Result.Failure -> hideLoading()
            }
        })

    }

    /**
     * The safe call skips the spinner when the layout has no pbLoading view; hideLoading does the
     * same.
     */
    private fun showLoading() {
        findViewById<ProgressBar>(R.id.pbLoading)?.visible()
    }

    private fun hideLoading() {
        findViewById<ProgressBar>(R.id.pbLoading)?.gone()
    }


}
