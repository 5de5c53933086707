/*
 * Robolectric tests for the social screens: the feed with its hashtag strip, creating a post, a
 * post's comments, a profile and the media player. postAs and commentAs seed content by switching
 * GetSocial to another user's guid before posting, so every test seeds first. signInAsAyse then
 * resets GetSocial and signs ayse in, which drops the seeding user. feed() starts SocialActivity
 * afresh each time it is called. Screens opened by taps are read back through ScreenRun's started
 * and nextStarted and launched with start.
 */
package com.fendetra.modacruzv3.pages

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.ScreenRun.guidOf
import com.fendetra.modacruzv3.pages.ScreenRun.homeAs
import com.fendetra.modacruzv3.pages.ScreenRun.nextStarted
import com.fendetra.modacruzv3.pages.ScreenRun.settle
import com.fendetra.modacruzv3.pages.ScreenRun.start
import com.fendetra.modacruzv3.pages.ScreenRun.started
import com.fendetra.modacruzv3.pages.ScreenRun.tapSheet
import com.fendetra.modacruzv3.pages.ScreenRun.user
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity
import com.fendetra.modacruzv3.pages.social.base.SocialContentManager
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.media.MediaPlayerActivity
import com.fendetra.modacruzv3.pages.social.postdetail.PostDetailActivity
import com.fendetra.modacruzv3.pages.social.profile.ProfileActivity
import com.fendetra.modacruzv3.pages.social.wardrobe.WardrobeActivity
import com.google.firebase.auth.FirebaseAuth
import im.getsocial.sdk.GetSocial
import im.getsocial.sdk.communities.ActivityContent
import im.getsocial.sdk.communities.Identity
import im.getsocial.sdk.communities.UserUpdate
import im.getsocial.sdk.media.MediaAttachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger

/**
 * Social (issue 14): the feed, a new post, a post's comments, a profile and the media player,
 * signed in as ayse through the splash against the API stand-in, on the GetSocial stand-in.
 * The other users' posts are made as their own app would: signed into GetSocial under their
 * guid, then posted through the app's SocialContentManager.
 */
@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {
    /**
     * The hashtag test reaches into this rule's stub to replace one route.
     */
    @get:Rule
    val run = ScreenRun.Process()
    /**
     * A getter, so the application is read when used; the tests only need its cacheDir for the
     * picture files they write.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test starts with the phone-validated preference off; the comments test turns it on
     * itself after signing in.
     */
    @Before
    fun phoneNotValidated() {
        PrefUtil.putBoolean("is_phone_validated", false)
    }

    /** [name]'s GetSocial user posts [text] (with a picture at [imageUrl]); returns the post's id. */
    private fun postAs(name: String, text: String, imageUrl: String? = null): String {
        // The custom identity uses the name's guid as both user id and token, so repeated calls
        // for the same name land on the same GetSocial user; settle(100) gives the switch callback
        // time to run before the profile update.
        GetSocial.switchUser(Identity.custom("fendetra_auth_system", guidOf(name), guidOf(name)), {}, null)
        settle(100)
        // The display name and the public user_guid property are set on each call, before the post
        // is made.
        GetSocial.getCurrentUser().updateDetails(UserUpdate().updateDisplayName(name).setPublicProperty("user_guid", guidOf(name)), {}, null)
        val content = ActivityContent.createWithText(text)
        if (imageUrl != null) content.addAttachment(MediaAttachment.imageUrl(imageUrl))
        // The post callback is ignored; settle(200) lets it finish before the user's posts are
        // listed.
        SocialContentManager().postActivityToGlobal(content) {}
        settle(200)
        var id = ""
        // The post's id comes from the first item of the current user's posts. first() throws if
        // that list is empty, so a failed post fails the test here.
        SocialContentManager().initPostsByUser(null) { id = it.first().id }
        settle(200)
        return id
    }

    /**
     * Same user switch and profile update as postAs, then a comment on postId; GetSocial stays
     * signed in as name afterwards.
     */
    private fun commentAs(name: String, postId: String, text: String) {
        GetSocial.switchUser(Identity.custom("fendetra_auth_system", guidOf(name), guidOf(name)), {}, null)
        settle(100)
        GetSocial.getCurrentUser().updateDetails(UserUpdate().updateDisplayName(name).setPublicProperty("user_guid", guidOf(name)), {}, null)
        SocialContentManager().postCommentToActivity(postId, text) {}
        settle(200)
    }

    /** Signs ayse in through the splash; GetSocial starts with an anonymous user, as on a new device. */
    private fun signInAsAyse(): HomeActivity {
        // Dropping whatever user postAs or commentAs left behind, so ayse starts from an anonymous
        // GetSocial user.
        GetSocial.resetUser({}, null)
        // The guid doubles as the custom token; settle(300) lets sign-in finish before homeAs.
        FirebaseAuth.getInstance().signInWithCustomToken(guidOf("ayse"))
        settle(300)
        return homeAs()
    }

    private fun feed(): SocialActivity {
        // Raised before every start, so a second call, as in the picture test, shows posts made
        // since the first.
        SocialActivity.refreshPage = true
        return start(SocialActivity::class.java).also { settle() }
    }

    /**
     * Uses the list's own id to wait until it is shown. The !! fails the test if no view holder is
     * bound at that position.
     */
    private fun RecyclerView.row(position: Int): View = ScreenRun.shown(this, id).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Depth-first collection of every TextView's text under root, EditTexts included, so a message
     * shown anywhere in the window can be found by plain containment.
     */
    private fun texts(root: View): List<String> = when (root) {
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        is TextView -> listOf(root.text.toString())
        else -> emptyList()
    }

    /**
     * zeynep posts after mehmet, so her post is expected first: the feed lists newest first.
     */
    @Test
    fun theFeedShowsPostsAndHashtagsAndAPostIsLikedAndReported() {
        postAs("mehmet", "Yeni ceketim #vintage")
        postAs("zeynep", "Yaz bluzu #yeni")
        signInAsAyse()
        val feed = feed()
        val posts = ScreenRun.shown(feed.window.decorView, R.id.rvPosts)
        assertEquals(listOf("Yaz bluzu #yeni", "Yeni ceketim #vintage"), feed.adapter.posts.take(2).map { it.text })
        assertEquals(3, ScreenRun.shown(feed.window.decorView, R.id.rvHashtags).adapter!!.itemCount)

        // The discover button swaps the post list for the discover list; the second click switches
        // back before the hashtag step.
        feed.findViewById<View>(R.id.ibDiscover).performClick()
        assertEquals(View.VISIBLE, feed.findViewById<View>(R.id.rvDiscover).visibility)
        assertEquals(View.GONE, posts.visibility)
        feed.findViewById<View>(R.id.ibDiscover).performClick()

        // A hashtag of the strip narrows the feed to its posts.
        feed.hashtagListAdapter.hashtagClicked(feed.hashtagListAdapter.hashtags.first { it.word == "#vintage" })
        // Filtering by a hashtag loads asynchronously, hence the settle before reading the
        // adapter.
        settle()
        assertEquals(listOf("Yeni ceketim #vintage"), feed.adapter.posts.map { it.text })

        // Liking an unliked post with no likes takes the count from 0 to 1.
        posts.row(0).findViewById<View>(R.id.likeButton).performClick()
        settle()
        assertEquals("1", posts.row(0).findViewById<TextView>(R.id.tvLikeCount).text.toString())

        // The more button opens a sheet; reporting as spam shows a confirmation text in the
        // window.
        posts.row(0).findViewById<View>(R.id.ibMore).performClick()
        tapSheet("Spam İçerik Bildir")
        assertTrue(texts(feed.window.decorView).contains("Gönderi başarıyla raporlanmıştır"))
    }

    /**
     * Checks that a failing hashtag request is made once per feed opening and not retried in a
     * loop.
     */
    @Test
    fun aFailedHashtagListIsNotAskedForAgainAndAgain() {
        signInAsAyse()
        val asked = AtomicInteger()
        @Suppress("UNCHECKED_CAST")
        val routes = ApiStub::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(run.stub) as MutableMap<String, ApiStub.Handler>
        // The server fails the hashtag list (a handler that answers 500 and counts the requests).
        routes["GET api/messaging/gethashtags"] = Proxy.newProxyInstance(ApiStub.Handler::class.java.classLoader, arrayOf(ApiStub.Handler::class.java)) { _, _, _ ->
            asked.incrementAndGet()
            throw IllegalStateException("sunucu hatası")
        } as ApiStub.Handler
        // One feed opening and one recorded request: a second request would mean the failure
        // triggered another fetch.
        feed()
        assertEquals(1, asked.get())
    }

    /**
     * Walks the create-post flow: phone check, a post rejected without media, two wardrobe
     * products, one picked picture, then the post read back from the feed.
     */
    @Test
    fun aPostWithAPictureAndProductsShowsInTheFeed() {
        signInAsAyse()
        val feed = feed()

        // Posting asks for a validated phone first.
        feed.findViewById<View>(R.id.fabCreatePost).performClick()
        assertEquals(PhoneValidateActivity::class.java.name, started(PhoneValidateActivity::class.java).component?.className)
        // The first tap only opened phone validation; marking ayse's stub user as validated by
        // reflection lets the second tap open CreatePostActivity.
        user("ayse").javaClass.getDeclaredField("phoneValidated").apply { isAccessible = true }.setBoolean(user("ayse"), true)
        feed.findViewById<View>(R.id.fabCreatePost).performClick()
        // The create screen is built from the intent the tap started, so it sees the same extras.
        val createScreen = Robolectric.buildActivity(CreatePostActivity::class.java, started(CreatePostActivity::class.java)).setup()
        val create = createScreen.get()
        settle()

        // Text alone is refused: sending needs a picture or video.
        create.findViewById<EditText>(R.id.etPost).setText("Dolabımdan iki parça #Yazlık")
        create.findViewById<View>(R.id.bSend).performClick()
        settle()
        assertTrue(texts(create.window.decorView).contains("Görsel veya video eklemeden paylaşım yapamazsınız"))

        // Two of her products, picked in the wardrobe screen.
        create.findViewById<View>(R.id.llAddProductButton).performClick()
        // Tapping two rows selects them; the counter reads the picked count out of a maximum of 5.
        val wardrobe = start(WardrobeActivity::class.java, nextStarted())
        settle()
        val products = ScreenRun.shown(wardrobe.window.decorView, R.id.rvProducts)
        assertEquals(2, products.adapter!!.itemCount)
        products.row(0).performClick()
        products.row(1).performClick()
        assertEquals("Seçilen Ürün (2/5)", wardrobe.findViewById<TextView>(R.id.tvSelectedInfo).text.toString())
        wardrobe.findViewById<View>(R.id.bNext).performClick()
        // Pausing and resuming the create screen runs its resume path again after the wardrobe
        // screen finishes.
        createScreen.pause().resume()

        // Registers png so the picked file's extension maps to image/png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val photo = File(app.cacheDir, "dolap.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picked = Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(photo.path))
        // Delivers the written file as if picked from the gallery, under request code 9001 with
        // the path list extra.
        shadowOf(create).callOnActivityResult(9001, Activity.RESULT_OK, picked)
        create.findViewById<View>(R.id.bSend).performClick()
        // Sending uploads the picture, so the longer settle.
        settle(3000)

        assertTrue(create.isFinishing)
        val after = feed()
        val post = after.adapter.posts.first()
        // The hashtag comes back lower-cased with ı as i: "#Yazlık" becomes "#yazlik".
        assertEquals("Dolabımdan iki parça #yazlik", post.text)
        assertEquals(1, post.attachments.size)
        val row = after.findViewById<RecyclerView>(R.id.rvPosts).row(0)
        assertEquals(2, row.findViewById<RecyclerView>(R.id.rvProducts).adapter!!.itemCount)
    }

    /**
     * Covers comments: reading, an empty send, posting, liking and deleting ayse's own one.
     */
    @Test
    fun aPostsCommentsAreReadPostedLikedAndTheOwnOneDeleted() {
        val id = postAs("mehmet", "Yeni ceketim")
        commentAs("zeynep", id, "Çok güzel")
        commentAs("mehmet", id, "Teşekkürler")
        signInAsAyse()
        // Set on after sign-in, which suggests that commenting is gated on it.
        PrefUtil.putBoolean("is_phone_validated", true)
        val feed = feed()
        feed.findViewById<RecyclerView>(R.id.rvPosts).row(0).performClick()
        val detail = start(PostDetailActivity::class.java, nextStarted())
        settle()
        val comments = detail.findViewById<RecyclerView>(R.id.rvComments)
        // The detail adapter holds the comments, oldest first: zeynep's before mehmet's reply.
        assertEquals(listOf("Çok güzel", "Teşekkürler"), detail.adapter.posts.map { it.text })

        detail.findViewById<View>(R.id.bSendComment).performClick()
        // An empty comment is refused with an error on the field, and nothing is sent.
        assertEquals("Lütfen bir şeyler yazın", detail.findViewById<EditText>(R.id.etComment).error)

        detail.findViewById<EditText>(R.id.etComment).setText("Hangi beden?")
        detail.findViewById<View>(R.id.bSendComment).performClick()
        settle()
        assertEquals(3, detail.adapter.posts.size)
        // Searched by text so the test does not rely on where the new comment lands in the list.
        val mine = detail.adapter.posts.indexOfFirst { it.text == "Hangi beden?" }

        comments.row(0).findViewById<View>(R.id.likeButton).performClick()
        settle()
        // The like count text begins with the number followed by a space, so "1 " matches one
        // like.
        assertTrue(comments.row(0).findViewById<TextView>(R.id.tvLikeCount).text.startsWith("1 "))

        // Only ayse's own comment is deleted; the list returns to the two seeded comments.
        comments.row(mine).findViewById<View>(R.id.ibMore).performClick()
        tapSheet("Yorumu Sil")
        assertEquals(listOf("Çok güzel", "Teşekkürler"), detail.adapter.posts.map { it.text })
    }

    @Test
    fun aProfileShowsTheUsersPostsAndItsMediaOpensThePlayer() {
        val picture = File(app.cacheDir, "ceket.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picture is attached as a file URI string of an 8 by 8 PNG.
        postAs("mehmet", "Yeni ceketim", android.net.Uri.fromFile(picture).toString())
        postAs("zeynep", "Yaz bluzu")
        signInAsAyse()
        val feed = feed()
        // Newest first puts zeynep's post at 0, so row 1 is mehmet's post with the picture.
        val row = feed.findViewById<RecyclerView>(R.id.rvPosts).row(1)

        // Tapping the media opens the player, which shows the image view for a picture.
        row.findViewById<View>(R.id.cvMediaContent).performClick()
        val player = nextStarted()!!
        assertEquals(MediaPlayerActivity::class.java.name, player.component?.className)
        val media = start(MediaPlayerActivity::class.java, player)
        assertEquals(View.VISIBLE, media.findViewById<View>(R.id.pvImage).visibility)

        // Tapping the avatar opens mehmet's profile with his one post. The send-message button is
        // visible there, while ayse is viewing someone else.
        row.findViewById<View>(R.id.ivAvatar).performClick()
        val profile = start(ProfileActivity::class.java, nextStarted())
        settle()
        assertEquals("mehmet", profile.findViewById<TextView>(R.id.tvUsername).text.toString())
        assertEquals(1, ScreenRun.shown(profile.window.decorView, R.id.rvPosts).adapter!!.itemCount)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.bSendMessage).visibility)
    }
}
