/*
 * Robolectric tests of the messaging area. They cover the five-page messaging screen, the chat
 * list and its swipe delete, and a conversation with text, an image, a complaint and a delete.
 * They also cover chats opened from user search or a product row, offers made and answered, and
 * the activity and notification feeds. Each test first signs Firebase Auth in with the user's guid
 * and then goes through ScreenRun's splash flow, so the chat screens read and write that user's
 * Firestore data. Other users' actions are written into Firestore by incoming, or posted to the
 * API by api, before the signed-in screens load. rows reads stored conversation rows back, so the
 * tests can check what the screens wrote.
 */
package com.fendetra.modacruzv3.pages

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.pages.ScreenRun.call
import com.fendetra.modacruzv3.pages.ScreenRun.guidOf
import com.fendetra.modacruzv3.pages.ScreenRun.nextStarted
import com.fendetra.modacruzv3.pages.ScreenRun.settle
import com.fendetra.modacruzv3.pages.ScreenRun.settleUntil
import com.fendetra.modacruzv3.pages.ScreenRun.start
import com.fendetra.modacruzv3.pages.ScreenRun.tap
import com.fendetra.modacruzv3.pages.ScreenRun.tapSheet
import com.fendetra.modacruzv3.pages.ScreenRun.tokenOf
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.MessagingFragment
import com.fendetra.modacruzv3.pages.messaging.activity.ActivityFragment
import com.fendetra.modacruzv3.pages.messaging.bid.BidsFragment
import com.fendetra.modacruzv3.pages.messaging.comments.CommentsFragment
import com.fendetra.modacruzv3.pages.messaging.orders.OrdersFragment
import com.fendetra.modacruzv3.pages.messaging.chats.ChatFragment
import com.fendetra.modacruzv3.pages.messaging.chats.adapter.SwipeHelper
import com.fendetra.modacruzv3.pages.messaging.chats.datamodel.ChatUserModel
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.SearchUserActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * Messaging (issue 13): the messaging tabs and the chat list, a conversation, a chat started from
 * the user search, offers and the activity feed, each signed in through the splash against the API
 * stand-in; the chats run on the Firestore stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {
    @get:Rule
    val run = ScreenRun.Process()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Signs [name] in through the splash, and into the chat with the guid that the chat token
     * carries. The screens of the user before are closed first, as signing out closes them.
     */
    private fun homeAs(name: String, password: String): HomeActivity {
        // Screens left from an earlier user are ended first. The Firebase sign-in then gets 300 ms
        // so its user is in place before the splash flow opens screens that query Firestore.
        ScreenRun.endScreens()
        FirebaseAuth.getInstance().signInWithCustomToken(guidOf(name))
        settle(300)
        return ScreenRun.homeAs(name, password)
    }

    private fun chatWith(name: String): NewMessageActivity {
        // receiverDisplayName and productId are static on NewMessageActivity and outlive each
        // screen, so productId is reset to 0 here; otherwise a product id left by an earlier
        // start, such as sellersChatWith's 5, would carry over into a plain chat.
        NewMessageActivity.receiverDisplayName = name
        NewMessageActivity.productId = 0
        val intent = Intent(app, NewMessageActivity::class.java).putExtra("guidNewMessageIntent", guidOf(name))
        return start(NewMessageActivity::class.java, intent).also { settle(500) }
    }

    private fun send(chat: NewMessageActivity, text: String) {
        chat.findViewById<EditText>(R.id.etMessage).setText(text)
        chat.findViewById<View>(R.id.ivSendMessage).performClick()
        // The 500 ms settle lets the Firestore writes and the message list catch up before the
        // caller reads rows or the adapter.
        settle(500)
    }

    /** The conversation rows that Firestore holds for the user [guid]. */
    private fun rows(guid: String): List<ChatUserModel> {
        // A snapshot listener is attached and given 200 ms for its first event, then removed, and
        // the last snapshot it saw is mapped to ChatUserModel. If no event came in that time,
        // snapshot stays null and the !! below fails the test.
        var snapshot: QuerySnapshot? = null
        val listener = FirebaseFirestore.getInstance().collection("users").document(guid).collection("conversations")
            .addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) { snapshot = value }
            })
        settle(200)
        listener.remove()
        return snapshot!!.documents.map { it.toObject(ChatUserModel::class.java)!! }
    }

    private inline fun <reified T : Fragment> MessagingFragment.tab(position: Int): T {
        // Moving the pager and settling 2.5 s lets the page's fragment be created and load its
        // data. The tests use 0 for the activity feed, 1 for chats, 2 for offers, 3 for orders and
        // 4 for comments. The first fragment of type T among the children is returned, so this
        // assumes one such child at a time.
        requireView().findViewById<ViewPager>(R.id.vpMessaging).currentItem = position
        settle(2500)
        return childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun messaging(home: HomeActivity): MessagingFragment {
        // The page is found by its fragment tag after opening; the cast fails the test if
        // something else is under that tag.
        home.openMessagingFragment()
        settle()
        return home.supportFragmentManager.findFragmentByTag("MessagingFragment") as MessagingFragment
    }

    @Test
    fun theChatListShowsUnreadConversationsAndASwipeDeletesOne() {
        // Both messages are written before sign-in, so the chat list shows them unread on its
        // first load.
        incoming("mehmet", "ayse", "Merhaba, ceket hâlâ satılık mı?")
        incoming("zeynep", "ayse", "Bluzun bedeni nedir?")
        val page = messaging(homeAs("ayse", "Ayse1234"))
        assertEquals(5, page.requireView().findViewById<ViewPager>(R.id.vpMessaging).adapter!!.count)
        val chats = page.tab<ChatFragment>(1)

        val list = ScreenRun.shown(chats.requireView(), R.id.rvChatMessage)
        // Only rows of message_type "user" are counted, because product rows share this list, as
        // the end of this test shows.
        val people = chats.chatList.filter { it.message_type == "user" }
        assertEquals(setOf("mehmet", "zeynep"), people.map { it.display_name }.toSet())
        assertTrue(people.none { it.is_read })

        // A swipe to the left uncovers "Sil"; its tap takes the row out of the list and of Firestore's query.
        val row = chats.chatList.indexOfFirst { it.display_name == "mehmet" }
        val holder = list.findViewHolderForAdapterPosition(row)!!
        tapSil(list, holder)
        settle()

        assertEquals(listOf("zeynep"), chats.chatList.filter { it.message_type == "user" }.map { it.display_name })
        // The delete is soft: the Firestore row stays with is_active false, so rows can still find
        // it while the list drops it.
        assertFalse(rows(guidOf("ayse")).first { it.display_name == "mehmet" }.is_active)

        // The unread row opens its conversation and is marked read.
        ScreenRun.shown(chats.requireView(), R.id.rvChatMessage)
        list.findViewHolderForAdapterPosition(chats.chatList.indexOfFirst { it.display_name == "zeynep" })!!.itemView.performClick()
        assertEquals(NewMessageActivity::class.java.name, nextStarted()?.component?.className)
        // The read flag is checked on the stored row, not on the list, since opening the row is
        // what writes it.
        assertTrue(rows(guidOf("ayse")).first { it.display_name == "zeynep" }.is_read)

        // A product chat whose first message goes out before the product's picture is known lists as a product row.
        NewMessageActivity.productId = 5
        send(start(NewMessageActivity::class.java, Intent(app, NewMessageActivity::class.java).putExtra("productNewMessageIntent", guidOf("zeynep"))), "Bluz hâlâ satılık mı?")
        ScreenRun.shown(chats.requireView(), R.id.rvChatMessage)
        // The product row must be laid out and shown, not only present in chatList.
        assertTrue(list.findViewHolderForAdapterPosition(chats.chatList.indexOfFirst { it.message_type == "product" })!!.itemView.isShown)
    }

    @Test
    fun deletingTheLastConversationEmptiesTheChatList() {
        // With one conversation, the delete leaves no user rows. An itemCount equal to
        // chatList.size shows that the adapter was told of the removal rather than kept the old
        // row.
        incoming("mehmet", "ayse", "Merhaba, ceket hâlâ satılık mı?")
        val chats = messaging(homeAs("ayse", "Ayse1234")).tab<ChatFragment>(1)
        val list = ScreenRun.shown(chats.requireView(), R.id.rvChatMessage)
        val holder = list.findViewHolderForAdapterPosition(chats.chatList.indexOfFirst { it.display_name == "mehmet" })!!
        tapSil(list, holder)
        settle()

        assertTrue(chats.chatList.none { it.message_type == "user" })
        assertEquals(chats.chatList.size, list.adapter!!.itemCount)
    }

    @Test
    fun aChatOpenedFromTheListWithOnlyOwnMessagesSendsToTheOtherUser() {
        // The first message creates the sender's row. The chat is then reopened from that row,
        // passed whole as the newMessageIntent extra, while the room holds only the sender's own
        // messages. The last check shows that the second text still reaches the other user's
        // single row.
        homeAs("ayse", "Ayse1234")
        send(chatWith("mehmet"), "Merhaba, ceket hâlâ satılık mı?")
        val row = rows(guidOf("ayse")).single()
        ScreenRun.endScreens()
        val chat = start(NewMessageActivity::class.java, Intent(app, NewMessageActivity::class.java).putExtra("newMessageIntent", row))
        settle(500)
        send(chat, "Beden M mi?")
        assertEquals("Beden M mi?", rows(guidOf("mehmet")).single().last_message)
    }

    /** A swipe to the left uncovers the row's "Sil" button, which is then tapped. */
    private fun tapSil(list: RecyclerView, holder: RecyclerView.ViewHolder) {
        // The ItemTouchHelper is found among the list's item decorations, and its private
        // mCallback field is read by reflection to reach the SwipeHelper.
        val touch = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touch) as SwipeHelper
        // Drawing the row swiped 400 px left on a 1080×200 canvas is what makes the helper build
        // and place its underlay buttons, before onSwiped runs.
        swipe.onChildDraw(Canvas(Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888)), list, holder, -400f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        swipe.onSwiped(holder, ItemTouchHelper.LEFT)
        @Suppress("UNCHECKED_CAST")
        val buttons = SwipeHelper::class.java.getDeclaredField("buttons").apply { isAccessible = true }.get(swipe) as List<SwipeHelper.UnderlayButton>
        // Exactly one underlay button must exist. A point 10 px inside the row's top-right corner
        // must fall on it, which onClick reports by returning true.
        assertTrue(buttons.single().onClick(holder.itemView.right - 10f, holder.itemView.top + 10f))
    }

    /** [from]'s app sends [to] a message: the message and [to]'s chat row, as NewMessageActivity writes them. */
    private fun incoming(from: String, to: String, text: String) {
        // The room id is the two guids sorted and joined by an underscore, so both directions
        // share one room; guids "b" and "a" give "a_b".
        val room = listOf(guidOf(from), guidOf(to)).sorted().joinToString("_")
        val now = Date()
        val db = FirebaseFirestore.getInstance()
        db.collection("conversations").document(room).collection("messages").document(UUID.randomUUID().toString())
            .set(mapOf("created_at" to now, "display_name" to from, "is_read" to false, "type" to "text",
                "user_id" to guidOf(from), "text" to text, "image_url" to ""))
        // Only the receiver's row is written, active and unread, which is the state the chat list
        // shows as an unread conversation.
        db.collection("users").document(guidOf(to)).collection("conversations").document(room)
            .set(mapOf("conversation_id" to room, "display_name" to from, "profile_picture_url" to null, "last_message" to text,
                "updated_at" to now, "is_active" to true, "is_blocked" to false, "is_read" to false,
                "message_type" to "user", "type" to "text", "product_thumbnail_image" to null))
    }

    /** Posts [body] to the API stand-in as [name], signed in with their password, as their own app does. */
    private fun api(name: String, password: String, path: String, body: String) {
        // A bearer token for the user comes from tokenOf, and the JSON is posted synchronously on
        // a fresh client. The response body is the assertion message, so a refused call shows the
        // server's reason.
        val request = Request.Builder().url(BuildConfig.API_URL + path).header("Authorization", "Bearer ${tokenOf(name, password)}")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body()!!.string(), it.isSuccessful) }
    }

    @Test
    fun aConversationTakesTextAndAnImageAndTheMenuDeletesIt() {
        homeAs("ayse", "Ayse1234")
        val chat = chatWith("mehmet")
        val messages = chat.findViewById<RecyclerView>(R.id.rvNewMessage)

        // Text of spaces only must add no message to the list.
        send(chat, "   ")
        assertEquals(0, messages.adapter!!.itemCount)

        send(chat, "Merhaba, ceket hâlâ satılık mı?")
        assertEquals(1, messages.adapter!!.itemCount)
        assertEquals("", chat.findViewById<EditText>(R.id.etMessage).text.toString())

        // A photo picked in the gallery is uploaded to storage, then sent as an image message.
        val photo = File(app.cacheDir, "ceket.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The result imitates the photo picker's extra_result_selection_path, a list of file
        // paths, delivered with the activity's own request code.
        val picked = Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(photo.path))
        shadowOf(chat).callOnActivityResult(chat.REQUEST_CODE_IMAGE_ORGANIZERS, Activity.RESULT_OK, picked)
        settle()
        assertEquals(2, ScreenRun.shown(chat.window.decorView, R.id.rvNewMessage).adapter!!.itemCount)
        val mine = rows(guidOf("ayse")).single()
        // An image message sets the sender's last_message to "Fotoğraf" and leaves the receiver's
        // row unread.
        assertEquals("Fotoğraf", mine.last_message)
        assertFalse(rows(guidOf("mehmet")).single().is_read)

        // A complaint about the conversation is mailed to support.
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "posta.uygulamasi"; name = "Gonder" } }
        // A mail app is registered for the mailto intent, so the complaint's send resolves to a
        // started activity whose data can be checked.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:destek@shop.example")), mail)
        chat.findViewById<View>(R.id.ivMoreOptions).performClick()
        tapSheet("Şikayet Et")
        tapSheet("Bu bir spam")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("mailto:destek@shop.example", shadowOf(app).nextStartedActivity.dataString)

        chat.findViewById<View>(R.id.ivMoreOptions).performClick()
        tapSheet("Konuşmayı Sil")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // Deleting from the menu is soft as well, and it closes the chat screen.
        assertFalse(rows(guidOf("ayse")).single().is_active)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun aUserFoundBySearchOpensAChatWithThem() {
        val page = messaging(homeAs("ayse", "Ayse1234"))
        page.requireView().findViewById<View>(R.id.ivNewMessage).performClick()
        val search = start(SearchUserActivity::class.java, nextStarted())

        // Typing a partial name and settling 2 s lets the search request answer. The first result
        // is assumed to be the matching user.
        search.findViewById<EditText>(R.id.etSearchKeyword).setText("meh")
        settle(2000)
        val results = ScreenRun.shown(search.window.decorView, R.id.rvSearchResults)
        assertTrue(results.adapter!!.itemCount >= 1)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = nextStarted()!!
        assertEquals(NewMessageActivity::class.java.name, opened.component?.className)
        assertEquals(guidOf("mehmet"), opened.getStringExtra("guidNewMessageIntent"))
        assertEquals("mehmet", NewMessageActivity.receiverDisplayName)
    }

    /** A product row's message icon, on a product that the user has an offer on, opens the chat with its seller. */
    @Test
    fun aProductRowsMessageIconOpensTheChatWithItsSeller() {
        // An offer on product 5 is created first, because the row's message icon is checked on a
        // product the user has an offer on.
        api("ayse", "Ayse1234", "api/offer/CreateOffer", "{\"ProductId\":5,\"Amount\":70}")
        val home = homeAs("ayse", "Ayse1234")
        // The list opens as a search suggestion with brandId 5. Its SearchProductList fragment
        // needs a view before the cast, and its adapter needs a Product before rows are read.
        home.openProductListByLiveresult(SuggestKeywordResultDTO(brandId = 5, title = "Koton"))
        settleUntil { home.supportFragmentManager.findFragmentByTag("SearchProductList")?.view != null }
        val list = home.supportFragmentManager.findFragmentByTag("SearchProductList") as ProductListFragment
        settleUntil { list.productListAdapter.data.any { it is Product } }
        val product = list.productListAdapter.data.first { it is Product && it.id == 5 } as Product
        val rows = ScreenRun.shown(list.requireView(), com.fendetra2.R.id.productListRecylerView)
        tap(rows.findViewHolderForAdapterPosition(list.productListAdapter.data.indexOf(product))!!.itemView.findViewById(R.id.comment_icon))

        assertEquals(NewMessageActivity::class.java.name, nextStarted()?.component?.className)
        // The chat opens with the product's seller as receiver and the product's profile picture
        // as the receiver's picture.
        assertEquals("zeynep", NewMessageActivity.receiverDisplayName)
        assertEquals(product.profilePictureUrl, NewMessageActivity.receiverProfilUrl)
    }

    @Test
    fun anOfferFromTheProductPageNeedsAtLeastTheMinimum() {
        homeAs("ayse", "Ayse1234")
        val detail = start(ProductDetailActivity::class.java, Intent(app, ProductDetailActivity::class.java).putExtra("ProductId", 5))
        settle(2000)
        detail.findViewById<View>(R.id.btnMakeOffer).performClick()
        settle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("MakeBidDialog") as MakeBidDialog
        val amount = dialog.requireView().findViewById<EditText>(R.id.etBidAmount)

        // An amount of 10 is below the minimum, so the dialog stays open and shows its error; 70
        // passes and closes the dialog.
        amount.setText("10")
        dialog.requireView().findViewById<View>(R.id.btnMakeBid).performClick()
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tvBidError).text.startsWith("Teklifin en az"))

        amount.setText("70")
        dialog.requireView().findViewById<View>(R.id.btnMakeBid).performClick()
        settle()
        assertFalse(dialog.isAdded)
        // A second offer on the same product, posted straight to the API, is refused with this
        // validation message. This shows that the 70 offer from the dialog was stored as pending.
        assertEquals("Bu ürün için bekleyen bir teklifin var.", JSONObject(
            call(PrefUtil.getString("authenticateToken", ""), "POST", "api/offer/CreateOffer", "{\"ProductId\":5,\"Amount\":80}")
        ).getJSONArray("validationMessages").getJSONObject(0).getString("message"))
    }

    /** The seller of product 5 (zeynep, signed in) opens its chat with [buyer]. */
    private fun sellersChatWith(buyer: String): NewMessageActivity {
        // The static productId and name are set for a product chat, with the buyer's guid in
        // productNewMessageIntent.
        NewMessageActivity.productId = 5
        NewMessageActivity.receiverDisplayName = buyer
        val intent = Intent(app, NewMessageActivity::class.java).putExtra("productNewMessageIntent", guidOf(buyer))
        return start(NewMessageActivity::class.java, intent).also { settle() }
    }

    @Test
    fun theSellerAcceptsOneOfferAndDeclinesAnotherInTheirChats() {
        // Two buyers offer 70 and 60 on product 5 before the seller signs in, so each chat has an
        // offer waiting.
        api("ayse", "Ayse1234", "api/offer/CreateOffer", "{\"ProductId\":5,\"Amount\":70}")
        api("mehmet", "Mehmet1234", "api/offer/CreateOffer", "{\"ProductId\":5,\"Amount\":60}")
        homeAs("zeynep", "Zeynep1234")

        // Each chat shows the product's card, and the offer waiting for the seller.
        val withAyse = sellersChatWith("ayse")
        val button = withAyse.findViewById<TextView>(R.id.btnProduct)
        assertEquals("Kabul Et", button.text.toString())
        assertEquals(View.VISIBLE, withAyse.findViewById<View>(R.id.clProductNewMessage).visibility)
        assertTrue(withAyse.findViewById<TextView>(R.id.textProductPrice).text.contains("90"))
        // Accepting turns the product card's button from "Kabul Et" to "Düzenle".
        button.performClick()
        settle()
        assertEquals("Düzenle", button.text.toString())

        // Mehmet's offer is declined from its offer row (the chat host writes those rows).
        val withMehmet = sellersChatWith("mehmet")
        assertEquals("Kabul Et", withMehmet.findViewById<TextView>(R.id.btnProduct).text.toString())
        // The rejection is called on the activity with the active offer's guid, as an offer row
        // would call it. The !! chain needs the product detail to have loaded with an active
        // offer.
        withMehmet.onRejectOfferClicked(withMehmet.viewModel.productDetailData!!.activeOffer!!.offerGuid)
        settle()
        assertEquals("Düzenle", withMehmet.findViewById<TextView>(R.id.btnProduct).text.toString())
    }

    @Test
    fun theOffersAndOrdersTabsLoadTheirPagesWithTheSignedInToken() {
        val page = messaging(homeAs("ayse", "Ayse1234"))
        val bids = page.tab<BidsFragment>(2)
        // Each web tab loads its page with the token saved at sign-in as the auth query parameter;
        // the URL is also the assertion message.
        val url = shadowOf(bids.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.contains("tekliflerim?auth=" + PrefUtil.getString("authenticateToken", "")))
        val orders = page.tab<OrdersFragment>(3)
        val ordersUrl = shadowOf(orders.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(ordersUrl, ordersUrl.contains("aldiklarim?auth=" + PrefUtil.getString("authenticateToken", "")))
    }

    // Product 2 (ayse's): the seed has mehmet and zeynep liking product 1 already, so a FavProduct there takes the like back.
    @Test
    fun theActivityFeedAndTheCommentNotificationsOpenTheirProduct() {
        // Two other users each like product 2 and comment on it, which should give its owner two
        // feed rows and two comment rows.
        for ((name, password) in listOf("mehmet" to "Mehmet1234", "zeynep" to "Zeynep1234")) {
            api(name, password, "NewService/FavProduct", "{\"ProductId\":2}")
            api(name, password, "NewService/SaveComment", "{\"ItemId\":2,\"Comment\":\"$name: beden tablosu var mı?\"}")
        }
        val home = homeAs("ayse", "Ayse1234")
        val feed = messaging(home).tab<ActivityFragment>(0)
        val list = ScreenRun.shown(feed.requireView(), R.id.rycNews)
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = nextStarted()!!
        assertEquals(ProductDetailActivity::class.java.name, opened.component?.className)
        assertEquals(2, opened.getIntExtra("ProductId", 0))

        val comments = ScreenRun.shown(messaging(home).tab<CommentsFragment>(4).requireView(), R.id.rycNews)
        assertEquals(2, comments.adapter!!.itemCount)
        // The second comment row must open the same product as the feed, ProductId 2.
        comments.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, nextStarted()!!.getIntExtra("ProductId", 0))

        // The notifications page (news, comments, orders) binds its pages again when the later of its two answers
        // comes: each list still holds each row once, and opens the same products.
        home.openNotificationFragment()
        settle()
        val pages = home.supportFragmentManager.findFragmentByTag("NotificationsFragment")!!.requireView()
            .findViewById<ViewPager>(R.id.vpNotificationContent)
        // The notifications pager holds three pages, and each list must still hold each of its
        // rows once after the rebind.
        assertEquals(3, pages.adapter!!.count)
        assertEquals(2, ScreenRun.shown(pages, R.id.rycComments).adapter!!.itemCount)
        val news = ScreenRun.shown(pages, R.id.rycNews)
        assertEquals(2, news.adapter!!.itemCount)
        news.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(2, nextStarted()!!.getIntExtra("ProductId", 0))
    }

    @Test
    fun aFollowShowsInTheActivityFeedAndTheNotifications() {
        // Another user follows user id 2, the user who signs in next. That follow should give one
        // row in the feed and one on the notifications news page.
        api("ayse", "Ayse1234", "NewService/FollowUser", "{\"FollowUserId\":2}")
        val home = homeAs("mehmet", "Mehmet1234")
        val feed = messaging(home).tab<ActivityFragment>(0)
        assertEquals(1, ScreenRun.shown(feed.requireView(), R.id.rycNews).adapter!!.itemCount)

        home.openNotificationFragment()
        settle()
        val pages = home.supportFragmentManager.findFragmentByTag("NotificationsFragment")!!.requireView()
            .findViewById<ViewPager>(R.id.vpNotificationContent)
        assertEquals(1, ScreenRun.shown(pages, R.id.rycNews).adapter!!.itemCount)
    }
}
