/*
 * Shows one Firestore conversation and lets the user send text, images and preset questions in it,
 * and, in a product chat, make and answer offers. onCreate wires the views and observes the view
 * model. It then reads the intent and, when no Firebase user is signed in, signs in with a stored
 * custom token. readIntent works out the room id from whichever extra is present. openConversation
 * then sets chatRoomId and receiverId, fills the header and starts the message listener. Sending a
 * message writes the message document, then both users' conversation rows, then a report through
 * the view model. The view model's LiveData results return to the observers in observeViewModel as
 * snackbars, dialog updates and product reloads. The companion fields are shared state that
 * callers set before launching, and readIntent and sendMessage read them.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.cruzlibs.alertview.AlertView
import com.fendetra.cruzlibs.alertview.enums.AlertActionStyle
import com.fendetra.cruzlibs.alertview.enums.AlertStyle
import com.fendetra.cruzlibs.alertview.enums.AlertTheme
import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageImageRequest
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageRequest
import com.fendetra.modacruzv3.data.model.offer.ProductChatroomDetailData
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest
import com.fendetra.modacruzv3.data.request.model.offer.AcceptOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.CreateOfferRequest
import com.fendetra.modacruzv3.data.request.model.offer.RejectOfferRequest
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.pages.messaging.chats.datamodel.ChatUserModel
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel.NewMessage
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.FullScreenImageDialog
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.viewmodel.NewMessageViewModel
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.viewmodel.NewMessageViewModelFactory
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewProfileFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FirebaseStorage
import com.instacart.library.truetime.TrueTime
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import org.jetbrains.anko.doAsync
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * The conversation screen. It is opened with one of these extras:
 * "newMessageIntent" (a user chat from the list), "productItemNewMessageIntent" (a product chat
 * from the list), "promotionNewMessageIntent" (a promotion message), "guidNewMessageIntent" (a new
 * chat with a user, by guid), "productNewMessageIntent" (a chat with a product's seller, by guid,
 * for [productId]) or "notifyMessageIntent" (a chat room id from a link or a push).
 * The messages live in Firestore under conversations/{chatRoomId}/messages; each side's list row
 * is users/{uid}/conversations/{chatRoomId}. Each sent message is also reported to the API.
 */
class NewMessageActivity : AppCompatActivity(), NewMessageListener, DefinedMessageListener {

    /**
     * Injected in onCreate before anything reads viewModel. Reading it earlier would hit the
     * uninitialized factory.
     */
    @Inject
    lateinit var viewModelFactory: NewMessageViewModelFactory

    internal val viewModel: NewMessageViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[NewMessageViewModel::class.java]
    }

    internal val auth by lazy { FirebaseAuth.getInstance() }
    internal val db by lazy { FirebaseFirestore.getInstance() }

    /**
     * This activity is the listener for wardrobe, image and offer callbacks. On each snapshot the
     * adapter receives the whole message list.
     */
    internal val messageAdapter by lazy { NewMessageAdapter(arrayListOf(), this) }
    /**
     * The row of preset messages. A selection comes back through onDefinedMessageSelected.
     */
    private val definedMessageAdapter by lazy { DefinedMessageAdapter(arrayListOf(), this) }

    /** The conversation row this screen was opened from, when it came from the chat list. */
    var chatUserModel: ChatUserModel? = null
    /** The other user's guid when the chat was started from a user or a product. */
    var guidUser: String = ""
    /** The other user's guid as read from the messages of an existing conversation. */
    var receiverId: String = ""
    /**
     * Null until openConversation accepts a room. sendMessage, image upload and refreshProduct all
     * need it.
     */
    var chatRoomId: String? = null
    /**
     * Written into both conversation rows, where an empty value is stored as null.
     */
    var productThumbnailImage: String = ""
    /**
     * The request code that onActivityResult expects before reading a Matisse pick result.
     */
    val REQUEST_CODE_IMAGE_ORGANIZERS = 23

    /**
     * Set for a promotion so the sign-in callback doesn't read the intent again.
     */
    private var isPromotion = false
    /**
     * Kept so that both snapshot listeners can be removed when a room is replaced or the screen is
     * destroyed.
     */
    private var messagesListener: ListenerRegistration? = null
    private var rowListener: ListenerRegistration? = null
    /**
     * Kept so that the offer result can dismiss the dialog or show its error inside it.
     */
    private var makeBidDialog: MakeBidDialog? = null

    /** Network time once TrueTime is ready, the device clock before. */
    val currentDate: Date
        get() = if (TrueTime.isInitialized()) TrueTime.now() else Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_message)
        // Injection has to come before observeViewModel, the first code that reads viewModel.
        NewMessageComponentProvider().injector(this)
        // Runs off the main thread. Until it finishes, currentDate falls back to the device clock.
        doAsync(task = CheckTrueTimeTask)

        // stackFromEnd keeps the newest messages at the bottom.
        findViewById<RecyclerView>(R.id.rvNewMessage).layoutManager =
            LinearLayoutManager(this).apply { stackFromEnd = true }
        findViewById<RecyclerView>(R.id.rvNewMessage).adapter = messageAdapter
        findViewById<RecyclerView>(R.id.rvDefinedMessages).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvDefinedMessages).adapter = definedMessageAdapter
        findViewById<RecyclerView>(R.id.rvProductImages).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<AppCompatEditText>(R.id.etMessage).onFocusChangeListener = EmptyFocusChangeListener

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<AppCompatImageView>(R.id.ivMoreOptions).setOnClickListener(MoreOptionsClickListener(this))
        findViewById<AppCompatImageView>(R.id.ivSendMessage).setOnClickListener { sendTextMessage() }
        findViewById<AppCompatImageView>(R.id.ivAddImage).setOnClickListener { showImageOptions() }
        findViewById<AppCompatButton>(R.id.btnProduct).setOnClickListener { onProductButtonClicked() }

        // The order matters: observers first, then the intent, then sign-in. readIntent needs
        // auth.currentUser to open a room, and if that open fails, the sign-in success callback
        // tries again.
        observeViewModel()
        readIntent(intent)
        loginFirebaseUser()
    }

    private fun readIntent(intent: Intent) {
        // Only the first extra found, in this order, is used.
        when {
            intent.hasExtra("newMessageIntent") -> {
                chatUserModel = intent.getSerializableExtra("newMessageIntent") as ChatUserModel
                // Uses the row's documentId, or conversation_id when documentId is empty.
                openConversation(chatUserModel!!.documentId.ifEmpty { chatUserModel!!.conversation_id })
            }
            intent.hasExtra("productItemNewMessageIntent") -> {
                chatUserModel = intent.getSerializableExtra("productItemNewMessageIntent") as ChatUserModel
                productThumbnailImage = chatUserModel!!.product_thumbnail_image ?: ""
                val roomId = chatUserModel!!.documentId.ifEmpty { chatUserModel!!.conversation_id }
                // Reads the product id from a three-part room id, or 0 otherwise, so the product
                // bar and offers load.
                productId = productIdOf(roomId)
                openConversation(roomId)
            }
            intent.hasExtra("promotionNewMessageIntent") -> {
                chatUserModel = intent.getSerializableExtra("promotionNewMessageIntent") as ChatUserModel
                isPromotion = true
                showHeader(chatUserModel!!.display_name, chatUserModel!!.profile_picture_url)
                // A promotion is read only: it comes from the API and cannot be answered.
                findViewById<View>(R.id.clMessageInput).visibility = View.GONE
                findViewById<View>(R.id.ivMoreOptions).visibility = View.GONE
                // The single message arrives through promotionMessageDetailResult.
                viewModel.promotionMessageDetail()
            }
            intent.hasExtra("guidNewMessageIntent") -> {
                guidUser = intent.getStringExtra("guidNewMessageIntent") ?: ""
                // The header comes from the companion name and picture that the caller set.
                showHeader(receiverDisplayName, receiverProfilUrl)
                // With product 0, the room id is just the sorted pair of guids.
                openConversation(roomIdWith(guidUser, 0))
            }
            intent.hasExtra("productNewMessageIntent") -> {
                guidUser = intent.getStringExtra("productNewMessageIntent") ?: ""
                showHeader(receiverDisplayName, receiverProfilUrl)
                // Depends on the companion productId having been set by the caller before launch.
                openConversation(roomIdWith(guidUser, productId))
            }
            intent.hasExtra("notifyMessageIntent") -> {
                val roomId = intent.getStringExtra("notifyMessageIntent")
                // A missing extra value gives an empty id, and openConversation rejects that.
                productId = productIdOf(roomId ?: "")
                openConversation(roomId)
            }
        }
    }

    /**
     * The room of two users is the same whoever opens it: their guids sorted, led by the product
     * id for a product chat.
     */
    private fun roomIdWith(otherGuid: String, productId: Int): String? {
        // Without a signed-in user no room id can be formed, and openConversation then shows its
        // error.
        val myGuid = auth.currentUser?.uid ?: return null
        // Sorting makes both sides compute the same id: guids b1 and a9 give a9_b1, whichever user
        // opens the room.
        val users = listOf(myGuid, otherGuid).sorted().joinToString("_")
        // With product 12 the id becomes 12_a9_b1.
        return if (productId != 0) "${productId}_$users" else users
    }

    private fun openConversation(roomId: String?) {
        if (roomId.isNullOrEmpty() || auth.currentUser == null) {
            Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), "Konuşma açılamadı.", this)
            return
        }
        chatRoomId = roomId
        // The last two parts of the id are the two guids, and the receiver is the one that isn't
        // mine. For 12_a9_b1 opened by a9, receiverId becomes b1. This is skipped when the guid
        // came from the intent.
        if (guidUser.isEmpty()) receiverId = roomId.split("_").takeLast(2).firstOrNull { it != auth.currentUser!!.uid } ?: ""
        if (chatUserModel != null) {
            showHeader(chatUserModel!!.display_name, chatUserModel!!.profile_picture_url)
        } else {
            // Opened by a room id only: the conversation row gives the name and the picture.
            rowListener?.remove()
            // Queries my own row for this room. The first match fills chatUserModel and the
            // header, and the listener then removes itself.
            rowListener = db.collection("users").document(auth.currentUser!!.uid)
                .collection("conversations")
                .whereEqualTo("conversation_id", roomId)
                .addSnapshotListener(object : EventListener<QuerySnapshot> {
                    override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
                        // Once a model exists, from the intent or an earlier event, later events
                        // are ignored.
                        if (chatUserModel != null) return
                        val doc = snapshot?.documents?.firstOrNull() ?: return
                        val model = doc.toObject(ChatUserModel::class.java) ?: return
                        // The document id is not among the stored fields, so it is copied from the
                        // snapshot.
                        model.documentId = doc.id
                        chatUserModel = model
                        if (productThumbnailImage.isEmpty()) productThumbnailImage = model.product_thumbnail_image ?: ""
                        showHeader(model.display_name, model.profile_picture_url)
                        rowListener?.remove()
                    }
                })
        }
        // Product details drive the product bar, the preset messages and offers, and they load
        // only for product rooms.
        if (productId != 0) {
            viewModel.getProductChatroomDetail(productId, roomId)
        }
        listenMessages(roomId)
    }

    /** A product room's id starts with the product id: "12_guidA_guidB". */
    private fun productIdOf(roomId: String): Int {
        val parts = roomId.split("_")
        // Any other number of parts, or a non-numeric first part, gives 0, which means a chat
        // between users: a9_b1 gives 0, and x_a9_b1 gives 0 too.
        return if (parts.size == 3) parts[0].toIntOrNull() ?: 0 else 0
    }

    private fun showHeader(name: String?, pictureUrl: String?) {
        findViewById<AppCompatTextView>(R.id.textReceiverName).text = name ?: ""
        // The picture only goes into the companion field. A null or empty one keeps the previous
        // value.
        if (pictureUrl.isNotNullOrEmpty()) {
            receiverProfilUrl = pictureUrl
        }
    }

    private fun listenMessages(roomId: String) {
        // Removes the listener of any previous room so that two rooms never feed the adapter.
        messagesListener?.remove()
        showProgress()
        // Each snapshot holds the whole message list in created_at order, and it replaces what the
        // adapter shows.
        messagesListener = db.collection("conversations").document(roomId)
            .collection("messages")
            .orderBy("created_at", Query.Direction.ASCENDING)
            .addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
                    // Hidden on every event, errors included.
                    hideProgress()
                    if (e != null) {
                        Log.w("NewMessage", "Listen failed.", e)
                        return
                    }
                    val messages = ArrayList<NewMessage>()
                    val myGuid = auth.currentUser?.uid
                    snapshot?.documents?.forEach { doc ->
                        val message = doc.toObject(NewMessage::class.java) ?: return@forEach
                        // Messages of the other side carry their picture, and tell who they are.
                        if (message.user_id != myGuid && message.user_id != "0") {
                            // Prefers the companion picture and falls back to the row's picture.
                            message.profileUrl = receiverProfilUrl ?: chatUserModel?.profile_picture_url ?: ""
                            if (guidUser.isEmpty()) receiverId = message.user_id ?: ""
                        }
                        messages.add(message)
                    }
                    messageAdapter.addData(messages)
                    // Jumps to the last message. With an empty list this asks for position -1.
                    findViewById<RecyclerView>(R.id.rvNewMessage).scrollToPosition(messageAdapter.itemCount - 1)
                    // Runs on every snapshot, including those caused by the user's own sends.
                    markRead(roomId)
                }
            })
    }

    private fun markRead(roomId: String) {
        val myGuid = auth.currentUser?.uid ?: return
        // Only a room whose row is known gets marked. Until the row listener fills chatUserModel,
        // nothing is written.
        if (chatUserModel != null) {
            db.collection("users").document(myGuid).collection("conversations").document(roomId)
                .update(mapOf<String, Any>("is_read" to true))
            chatUserModel!!.is_read = true
        }
    }

    /** The other user's guid: the one the chat was opened with, or the one seen in its messages. */
    private fun receiverGuid(): String = if (guidUser.isNotEmpty()) guidUser else receiverId

    private fun sendTextMessage() {
        val editText = findViewById<AppCompatEditText>(R.id.etMessage)
        val text = editText.text?.toString()?.trim() ?: ""
        // Whitespace-only input counts as empty because of the trim above.
        if (text.isEmpty()) {
            Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), "Lütfen bir mesaj yazın.", this)
            return
        }
        // The field is cleared only when the send was accepted, so a refused message stays in
        // place for another try.
        if (sendMessage("text", text, null)) {
            editText.setText("")
        }
    }

    fun sendImageMessage(url: String) {
        sendMessage("image", "", url)
    }

    /** An image sent in a product conversation: the row stays a product row. */
    fun sendProductImageMessage(url: String) {
        sendMessage("image", "", url)
    }

    /**
     * Writes the message to the room, updates both sides' conversation rows, then reports it to
     * the API. Returns false when the room or the receiver is not known yet.
     */
    private fun sendMessage(type: String, text: String, imageUrl: String?): Boolean {
        val roomId = chatRoomId
        val myGuid = auth.currentUser?.uid
        val receiver = receiverGuid()
        // Needs the room, a signed-in user and a receiver guid. receiverId can still be empty
        // until the room id has been split or a message from the other side has arrived.
        if (roomId == null || myGuid == null || receiver.isNullOrEmpty()) {
            Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), "Mesaj gönderilemedi.", this)
            return false
        }
        // One timestamp is used for the message and both rows.
        val now = currentDate
        // The random id is the Firestore document id and is also sent to the API, which ties the
        // two records together.
        val messageId = UUID.randomUUID().toString()
        // No listener is attached to this write. The message shows up through the room's snapshot
        // listener.
        db.collection("conversations").document(roomId).collection("messages").document(messageId)
            .set(mapOf("created_at" to now, "display_name" to CoreApp.user_?.userName, "is_read" to false,
                "type" to type, "user_id" to myGuid, "text" to text, "image_url" to (imageUrl ?: "")))

        // Rows show the text itself, or a fixed photo label for an image.
        val lastMessage = if (type == "text") text else "Fotoğraf"
        // A product room's rows stay product rows on every send, images included.
        val messageType = if (productId != 0) "product" else "user"
        // My row describes the other user and is already read. Their row describes me and is
        // unread, so the unread mark shows only on their side.
        val mine = mapOf<String, Any?>(
            "conversation_id" to roomId, "display_name" to (chatUserModel?.display_name ?: receiverDisplayName),
            "profile_picture_url" to receiverProfilUrl?.ifEmpty { null }, "last_message" to lastMessage,
            "updated_at" to now, "is_active" to true, "is_blocked" to false, "is_read" to true,
            "message_type" to messageType, "type" to type, "product_thumbnail_image" to productThumbnailImage.ifEmpty { null })
        val theirs = mapOf<String, Any?>(
            "conversation_id" to roomId, "display_name" to CoreApp.user_?.userName,
            "profile_picture_url" to CoreApp.profilePicture?.ifEmpty { null }, "last_message" to lastMessage,
            "updated_at" to now, "is_active" to true, "is_blocked" to false, "is_read" to false,
            "message_type" to messageType, "type" to type, "product_thumbnail_image" to productThumbnailImage.ifEmpty { null })
        // set replaces the whole row document each time.
        db.collection("users").document(myGuid).collection("conversations").document(roomId)
            .set(mine)
        db.collection("users").document(receiver).collection("conversations").document(roomId)
            .set(theirs)

        // The report type follows the message type. Its result arrives at sendMessageResult or
        // sendMessageImageResult.
        if (type == "text") {
            viewModel.sendMessage(SendMessageRequest(roomId, text, messageId, receiver, myGuid))
        } else {
            viewModel.sendMessage(SendMessageImageRequest(roomId, imageUrl ?: "", messageId, receiver, myGuid))
        }
        return true
    }

    private fun showImageOptions() {
        // Both choices accept only JPEG and PNG.
        val alert = AlertView("Fotoğraf Gönder", "", AlertStyle.IOS)
        alert.addAction(AlertAction("Kamera", AlertActionStyle.DEFAULT,
            CameraGalleryAlertAction(this, setOf(MimeType.JPEG, MimeType.PNG))))
        alert.addAction(AlertAction("Galeri", AlertActionStyle.DEFAULT,
            CameraGalleryCountableAlertAction(this, setOf(MimeType.JPEG, MimeType.PNG))))
        alert.theme = AlertTheme.LIGHT
        alert.show(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or foreign result is ignored.
        if (requestCode == REQUEST_CODE_IMAGE_ORGANIZERS && resultCode == Activity.RESULT_OK && data != null) {
            val paths = Matisse.obtainPathResult(data)
            // Only the first picked path is uploaded. Without a room, nothing happens.
            if (paths.isNotEmpty() && chatRoomId != null) {
                showProgress()
                val file = Uri.fromFile(File(paths[0]))
                // Stored under the room's folder with a random name. On success,
                // UploadSuccessListener takes over.
                FirebaseStorage.getInstance().reference
                    .child("chat_images/$chatRoomId/${UUID.randomUUID()}.jpg")
                    .putFile(file)
                    .addOnSuccessListener(UploadSuccessListener(this))
                    .addOnFailureListener {
                        // Shows the storage error and hides the progress shown for the upload.
                        hideProgress()
                        Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), it.localizedMessage ?: "", this)
                    }
            }
        }
    }

    fun showSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("İzin Gerekli")
            .setMessage("Fotoğraf gönderebilmek için kamera ve depolama izni vermelisiniz. Ayarlardan izin verebilirsiniz.")
            .setPositiveButton("Ayarlara Git") { dialog, _ ->
                dialog.cancel()
                // Opens this app's details page in the system settings.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, 101)
            }
            .setNegativeButton("Vazgeç", CancelDialogClickListener)
            .show()
    }

    /**
     * Each reason gets its own action object, and each one receives this activity.
     */
    fun showComplaint() {
        val alert = AlertView("Şikayet Et", "", AlertStyle.IOS)
        alert.addAction(AlertAction("Bu bir spam", AlertActionStyle.DEFAULT, SpamComplaintAction(this)))
        alert.addAction(AlertAction("Sahte görünüyor", AlertActionStyle.DEFAULT, FakeComplaintAction(this)))
        alert.addAction(AlertAction("Ele geçirilmiş gözüküyor", AlertActionStyle.DEFAULT, HijackedComplaintAction(this)))
        alert.addAction(AlertAction("Uygunsuz içerik", AlertActionStyle.DEFAULT, InappropriateComplaintAction(this)))
        alert.addAction(AlertAction("Hoşlanmadım", AlertActionStyle.DEFAULT, DislikeComplaintAction(this)))
        alert.addAction(AlertAction("Rahatsız edici", AlertActionStyle.DEFAULT, ComplaintAlertAction(this)))
        alert.theme = AlertTheme.LIGHT
        alert.show(this)
    }

    /**
     * Sends the report to support by mail: the subject, the report's tag and the conversation.
     */
    fun zendeskRequest(subject: String, tag: String) {
        // The body names the tag, the room and the other user's guid. Each of these is empty when
        // unknown.
        val body = "Etiket: $tag\nKonuşma: ${chatRoomId ?: ""}\nKullanıcı: ${receiverGuid()}"
        // ACTION_SENDTO with a mailto URI is handled only by mail apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + WebViewProfileFragment.SUPPORT_MAIL))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // With no mail app, starting the intent would throw, so a snackbar is shown instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), "Şikayet gönderilemedi.", this)
        }
    }

    fun showRecommendThisWardrobeDialog() {
        val guid = receiverGuid()
        // Does nothing until the other user's guid is known.
        if (guid.isNullOrEmpty()) return
        DialogUtil.showAlertDialog(this,
            "Bu dolabı takipçilerine önermek istediğine emin misin?",
            "Evet",
            "Vazgeç",
            object : DialogUtil.DialogClickListener {
                override fun onPositiveClick() {
                    // The result is shown by the recommendWardrobeResult observer.
                    viewModel.recommendWardrobe(SuggestWardrobeToFollowersRequest(guid))
                }
            })
    }

    /**
     * The preset messages under the product: an offer entry when the product takes offers and
     * the user is not its owner, then the usual questions.
     */
    fun fillMessageArray(productDetail: ProductChatroomDetailData) {
        val messages = ArrayList<String>()
        // Compares the product owner with the signed-in account.
        val isOwner = productDetail.productOwnerId == CoreApp.user_?.accountId
        // The offer entry needs a product that takes offers and no active offer from this user
        // already.
        if (!isOwner && productDetail.isOfferable && !productDetail.isUserHasActiveOffer) {
            messages.add("Teklif ver")
        }
        // The owner gets no presets at all.
        if (!isOwner) {
            messages.add("Ürün hala satışta mı?")
            messages.add("Kargo ücreti ne kadar?")
            messages.add("Ürünün ölçüleri nedir?")
        }
        // The labels are what gets sent, so onDefinedMessageSelected compares against the same
        // text.
        definedMessageAdapter.addData(messages)
    }

    override fun onDefinedMessageSelected(message: String) {
        // The offer entry opens the bid dialog instead of sending its own label.
        if (message == "Teklif ver") {
            showMakeBidDialog(null)
        } else {
            sendMessage("text", message, null)
        }
    }

    private fun showMakeBidDialog(counterOfferGuid: String?) {
        // Needs the product details to be loaded. Otherwise the tap does nothing.
        val detail = viewModel.productDetailData ?: return
        val dialog = MakeBidDialog.newInstance(detail.sellPrice, detail.minOfferAmount, 2)
        dialog.makeBidClicked = { amount ->
            val myGuid = auth.currentUser?.uid
            val receiver = receiverGuid().ifEmpty { detail.sellerGuid }
            if (amount != null && myGuid != null) {
                // A counter offer carries the guid of the offer it answers. A new offer carries
                // null.
                viewModel.createOffer(CreateOfferRequest(detail.productId, amount, myGuid, receiver, counterOfferGuid))
            }
        }
        // Kept so the createOffer observer can close the dialog or put the error into it.
        makeBidDialog = dialog
        dialog.show(supportFragmentManager.beginTransaction(), "MakeBidDialog")
    }

    private fun onProductButtonClicked() {
        // Does nothing until the product details are loaded.
        val detail = viewModel.productDetailData ?: return
        val handler = ObserveViewModelHandler(this)
        val text = findViewById<AppCompatButton>(R.id.btnProduct).text.toString()
        // The action follows the button's current label: accept the active offer, buy, or open the
        // order. Any other label opens the product page.
        when (text) {
            "Kabul Et" -> onApproveOfferClicked(detail.activeOffer?.offerGuid)
            "Satın Al" -> viewModel.addToBasket(BasketRequest(detail.productId))
            "Siparişe Git" -> OpenOrderDetailLinkAction(handler).invoke(detail.productId)
            else -> OpenProductDetailAction(handler).invoke(detail.productId)
        }
    }

    override fun openOwnWardrobe() {
        val wardrope = UserProfileWardrope.newInstance("0", CoreApp.user_?.userName)
        wardrope.setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        wardrope.show(supportFragmentManager.beginTransaction(), "wardrope")
    }

    override fun openWardrobe(item: NewMessage) {
        // The name comes from the row first, then the companion field, then the message itself.
        val name = chatUserModel?.display_name ?: receiverDisplayName ?: item.display_name
        val wardrope = UserProfileWardrope.newInstance("0", name)
        wardrope.setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        wardrope.show(supportFragmentManager.beginTransaction(), "wardrope")
    }

    override fun openFullScreenImage(url: String) {
        FullScreenImageDialog.newInstance(url).show(supportFragmentManager.beginTransaction(), "FullScreenImage")
    }

    override fun onAgainstOfferClicked(offerGuid: String?) {
        // A counter offer needs the guid of the offer it answers. Null is ignored.
        if (offerGuid != null) showMakeBidDialog(offerGuid)
    }

    override fun onBuyFromOfferClicked(offerGuid: String?) {
        val detail = viewModel.productDetailData ?: return
        // The offer guid plays no part here. The product is added to the basket.
        viewModel.addToBasket(BasketRequest(detail.productId))
    }

    override fun onRejectOfferClicked(offerGuid: String?) {
        // A null guid is ignored, here and in onApproveOfferClicked.
        if (offerGuid != null) viewModel.rejectOffer(RejectOfferRequest(offerGuid))
    }

    override fun onApproveOfferClicked(offerGuid: String?) {
        if (offerGuid != null) viewModel.acceptOffer(AcceptOfferRequest(offerGuid))
    }

    private fun observeViewModel() {
        // Product details come back through NewMessageResultObserver.
        viewModel.productChatroomDetailResponseResult.observe(this, NewMessageResultObserver(this))
        viewModel.sendMessageResult.observe(this, Observer { showFailure(it) })
        viewModel.sendMessageImageResult.observe(this, Observer {
            // The progress shown for the upload is hidden once the image report returns, whatever
            // the outcome.
            if (it !is Result.Progress) hideProgress()
            showFailure(it)
        })
        viewModel.blockUserResult.observe(this, Observer {
            if (it is Result.Success) {
                // A Success can still carry succeeded false. In that case the first validation
                // message is shown, styled as an error.
                val message = if (it.data.succeeded) "Kullanıcı engellendi." else
                    it.data.validationMessages?.firstOrNull()?.message ?: "Kullanıcı engellenemedi."
                Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), message.toString(), this, false, !it.data.succeeded)
            } else showFailure(it)
        })
        viewModel.recommendWardrobeResult.observe(this, Observer {
            if (it is Result.Success) {
                val message = if (it.data.succeeded) "Dolap takipçilerine önerildi." else
                    it.data.validationMessages?.firstOrNull()?.message ?: "Dolap önerilemedi."
                Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), message.toString(), this, false, !it.data.succeeded)
            } else showFailure(it)
        })
        viewModel.addToBasketResult.observe(this, Observer {
            if (it is Result.Success) {
                val message = if (it.data.succeeded) "Ürün sepetine eklendi." else
                    it.data.validationMessages?.firstOrNull()?.message ?: "Ürün sepete eklenemedi."
                Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), message.toString(), this, false, !it.data.succeeded)
            } else showFailure(it)
        })
        viewModel.createOfferResult.observe(this, Observer {
            if (it is Result.Success) {
                // On success the dialog closes and the product reloads, so the offer entry and the
                // buttons reflect the new offer.
                if (it.data.succeeded) {
                    makeBidDialog?.dismiss()
                    Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), "Teklif başarıyla verildi", this, false, false)
                    refreshProduct()
                } else {
                    // On failure the dialog stays open with the server's message.
                    makeBidDialog?.setError(it.data.validationMessages?.firstOrNull()?.message ?: "")
                }
            } else showFailure(it)
        })
        viewModel.rejectOfferResult.observe(this, Observer { offerAnswered(it, "Teklif reddedildi.") })
        viewModel.acceptOfferResult.observe(this, Observer { offerAnswered(it, "Teklif kabul edildi.") })
        viewModel.promotionMessageDetailResult.observe(this, Observer {
            if (it is Result.Success && it.data.succeeded) {
                // The promotion is built locally as one text message, and it forms the adapter's
                // whole list.
                val detail = it.data.data
                val message = NewMessage(display_name = detail.displayName, is_read = detail.isRead,
                    type = "text", user_id = detail.userId)
                message.text = detail.text
                message.created_at = parseDate(detail.createdAt)
                message.profileUrl = chatUserModel?.profile_picture_url ?: ""
                messageAdapter.addData(arrayListOf(message))
            } else showFailure(it)
        })
    }

    /**
     * Shared by reject and accept. Success reloads the product.
     */
    private fun offerAnswered(result: Result<com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse>, done: String) {
        if (result is Result.Success) {
            val message = if (result.data.succeeded) done else
                result.data.validationMessages?.firstOrNull()?.message ?: "İşlem yapılamadı."
            Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage), message.toString(), this, false, !result.data.succeeded)
            if (result.data.succeeded) refreshProduct()
        } else showFailure(result)
    }

    private fun refreshProduct() {
        // Only product rooms reload.
        if (productId != 0) viewModel.getProductChatroomDetail(productId, chatRoomId)
    }

    /**
     * Parses without a zone, so the device's default zone applies. Bad or null text gives null.
     */
    private fun parseDate(text: String?): Date? = try {
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).parse(text)
    } catch (e: Exception) {
        null
    }

    private fun <T> showFailure(result: Result<T>?) {
        // Only a Failure is shown. Progress and Success pass through untouched.
        if (result is Result.Failure) {
            hideProgress()
            Snackbar.show(findViewById<ConstraintLayout>(R.id.rootNewMessage),
                result.e?.localizedMessage ?: "Bir hata oluştu.", this)
        }
    }

    private fun loginFirebaseUser() {
        // Runs only when no Firebase user exists and a token was stored. Otherwise nothing tries
        // the open again.
        if (auth.currentUser == null) {
            // The chat token that the chat list stored when it initialized the chat.
            val token = PrefUtil.getString(getString(R.string.initializeChatToken), "")
            if (token.isNotNullOrEmpty()) {
                // After sign-in the intent is read again, unless a room is already open or this is
                // a promotion, because openConversation needs the signed-in user.
                auth.signInWithCustomToken(token!!)
                    .addOnSuccessListener(FirebaseLoginSuccessListener)
                    .addOnSuccessListener(this) { if (chatRoomId == null && !isPromotion) readIntent(intent) }
                    .addOnFailureListener(FirebaseLoginFailureListener)
            }
        }
    }

    fun showProgress() {
        findViewById<ProgressBar>(R.id.pbNewMessage).visibility = View.VISIBLE
    }

    fun hideProgress() {
        findViewById<ProgressBar>(R.id.pbNewMessage).visibility = View.GONE
    }

    /**
     * Removes both snapshot listeners so that no event reaches a destroyed activity.
     */
    override fun onDestroy() {
        messagesListener?.remove()
        rowListener?.remove()
        super.onDestroy()
    }

    companion object {
        /**
         * Set by the screen that opens a conversation, before it starts this one: the product of
         * the conversation (0 for a chat between users) and the other user's picture and name.
         * Callers write them directly or through the setters.
         */
        @JvmField
        var productId: Int = 0

        @JvmField
        var receiverProfilUrl: String? = null

        @JvmField
        var receiverDisplayName: String? = null

        /**
         * Each setter has the same effect as writing the field directly.
         */
        fun setProductId(productId: Int) {
            this.productId = productId
        }

        fun setReceiverProfilUrl(receiverProfilUrl: String?) {
            this.receiverProfilUrl = receiverProfilUrl
        }

        fun setReceiverDisplayName(receiverDisplayName: String?) {
            this.receiverDisplayName = receiverDisplayName
        }
    }
}
