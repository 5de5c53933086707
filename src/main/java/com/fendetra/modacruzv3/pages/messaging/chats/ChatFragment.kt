/*
 * Shows the signed-in user's chat list. On each resume it checks a stored chat token and,
 * depending on whether it is missing, expired or still valid, asks the view model to initialize or
 * re-authenticate the chat, signs in to Firebase, or requests the promotion message. Observers in
 * observeViewModel chain these steps: token results lead to loginFirebaseUser, whose success
 * requests the promotion message, whose result calls loadChatData. loadChatData puts an optional
 * promotion row into chatList and attaches a Firestore snapshot listener that refills chatList and
 * pushes it to ChatAdapter. The listener is removed on pause and on each reload, so the chain
 * restarts from initToken on every resume.
 */
package com.fendetra.modacruzv3.pages.messaging.chats

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader
import com.instacart.library.truetime.TrueTime
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DecodeUtils
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.messaging.MessagingPayload
import com.fendetra.modacruzv3.data.model.messaging.promotionmessage.PromotionMessageContent
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.chats.adapter.ChatAdapter
import com.fendetra.modacruzv3.pages.messaging.chats.adapter.SwipeHelper
import com.fendetra.modacruzv3.pages.messaging.chats.datamodel.ChatUserModel
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity
import com.fendetra.modacruzv3.pages.messaging.chats.viewmodel.ChatViewModel
import com.fendetra.modacruzv3.pages.messaging.chats.viewmodel.ChatViewModelFactory
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import java.io.IOException
import java.io.StringReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast

/**
 * Implements ChatAdapter.ChatListListener, so row taps and adapter-driven deletes arrive in
 * onChatItemSelected and onChatMessageDelete.
 */
class ChatFragment : Fragment(), ChatAdapter.ChatListListener {
    private val TAG = "ChatFragment"
    /**
     * Set to true when a promotion row is opened and reset to false in onDestroyView.
     */
    private var clickedItem = false

    /**
     * Starts with an empty list; rows arrive only through addData calls from the snapshot listener
     * and removeData calls from deletes.
     */
    internal val chatAdapter by lazy { ChatAdapter(arrayListOf(), this) }
    /**
     * Holds the current Firestore snapshot registration so that loadChatData and onPause can
     * remove it before another one is attached.
     */
    private var listener: ListenerRegistration?=null
    internal val auth by lazy { FirebaseAuth.getInstance() }
    internal val db by lazy { FirebaseFirestore.getInstance() }
    /**
     * Working list shared by loadChatData, the snapshot listener and the swipe handler; rows with
     * message_type "promotion" survive snapshot updates while conversation rows are replaced.
     */
    internal val chatList = ArrayList<ChatUserModel>()
    /**
     * Set only when the host is a HomeActivity; the scroll listener uses it to show or hide the
     * bottom navigation.
     */
    private var homeActivity: HomeActivity? = null
    /**
     * Started each time loadChatData attaches a listener and stopped after a snapshot is handled;
     * on a listener error it is not stopped.
     */
    val traceMessageListLoad = FirebasePerformance.getInstance().newTrace("message_list_load")

    @Inject
    lateinit var viewModelFactory: ChatViewModelFactory

    private val component by lazy { ComponentManager.chatComponent() }

    /**
     * The factory is injected in onViewCreated, so the first access to this lazy property must
     * come after component.injector(this) has run.
     */
    internal val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[ChatViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before observeViewModel at the end of this method, because the lazy
        // viewModel reads viewModelFactory on first use.
        component.injector(this)
        requireView().findViewById<RecyclerView>(R.id.rvChatMessage).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvChatMessage).addOnScrollListener(recyclerViewOnScrollListener)
        requireView().findViewById<RecyclerView>(R.id.rvChatMessage).adapter = chatAdapter
        // Swiping a row reveals one red button; tapping it removes the row from the adapter and
        // then deletes the conversation either through the view model or in Firestore.
        object : SwipeHelper(context) {
            override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder?, underlayButtons: MutableList<UnderlayButton>?) {
                underlayButtons?.add(UnderlayButton(
                        "Sil",
                        0,
                        Color.parseColor("#FF3C30"),
                        object : UnderlayButtonClickListener {
                            override fun onClick(position: Int) {
                                // The model is read from chatList before the adapter drops the
                                // row, so both lists are expected to line up by position.
                                val model = chatList[position]
                                chatAdapter.removeData(position)
                                // Rows with conversation_id "-1" go to the view model with an
                                // empty JSON body; others are soft-deleted by setting is_active to
                                // false, which removes them from the next snapshot because the
                                // query keeps only active conversations.
                                if (model.conversation_id.equals("-1")) {
                                    viewModel.deleteMessage(JsonObject())
                                } else {
                                    // Uses TrueTime's clock once it is initialized and falls back
                                    // to the device clock otherwise.
                                    val now = if (TrueTime.isInitialized())
                                        TrueTime.now()
                                    else
                                        Date()
                                    val data = mapOf("is_active" to false,
                                            "last_delete_date" to now)
                                    db.collection("users")
                                            .document(auth.currentUser!!.uid!!)
                                            .collection("conversations")
                                            .document(model.documentId)
                                            .update(data)
                                            .addOnSuccessListener {
                                                // The callback may arrive after the view is gone,
                                                // so the null check covers a missing view as well
                                                // as a missing rootChat.
                                                if (view?.findViewById<RelativeLayout>(R.id.rootChat) != null) {
                                                    Snackbar.show(view!!.findViewById<RelativeLayout>(R.id.rootChat), "Konuşma silindi.", context, false, false)
                                                }
                                            }
                                            .addOnFailureListener {
                                                if (view?.findViewById<RelativeLayout>(R.id.rootChat) != null) {
                                                    Snackbar.show(view!!.findViewById<RelativeLayout>(R.id.rootChat), it.localizedMessage, context, false, false)
                                                }
                                            }
                                }
                            }
                        }
                ))
            }
        }.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvChatMessage))
        observeViewModel()
    }


    /**
     * Chooses the next step from the stored token. With no token, the chat is initialized. A token
     * whose exp is at or before the current second is re-authenticated. A valid token with no
     * Firebase user leads to sign-in, and a valid token with a user goes straight to the promotion
     * request.
     */
    private fun initToken() {
        val initializeChat = PrefUtil.getBoolean(getString(R.string.initializeChat), false)
        val initializeChatToken = PrefUtil.getString(getString(R.string.initializeChatToken), "")
        var messagePayload : MessagingPayload? = null
        // An empty stored string means no token yet, so the payload stays null and initializeChat
        // is requested.
        if (initializeChatToken != "") {
            messagePayload = getMessagePayload(initializeChatToken)
        }
        if (messagePayload != null) {
            if (!isExpiredToken(messagePayload.exp)) {
                if (auth.currentUser == null) {
                    loginFirebaseUser(initializeChatToken)
                } else {
                    viewModel.promotionMessage()
                }
            } else {
                viewModel.authenticateChat(JsonObject())
            }
        } else {
            viewModel.initializeChat(JsonObject())
        }
    }

    /**
     * This rebuilds the list: any promotion entry goes first, then the conversations from
     * Firestore. Each call removes the previous snapshot listener and registers a new one.
     */
    private fun loadChatData(promotionMessage: PromotionMessageContent? = null) {
        listener?.remove()
        chatList.clear()
        if (promotionMessage!= null){
            val chatModel : ChatUserModel
            // Once a promotion has been opened, onChatItemSelected sets this flag, and the
            // promotion row is then built as read (the fifth argument is true) instead of using
            // the server's isRead value.
            if (PrefUtil.getBoolean("clickedItemBulkMessage", false)){
                chatModel = ChatUserModel(
                        promotionMessage.conversationId,
                        promotionMessage.displayName,
                        promotionMessage.isActive,
                        promotionMessage.isBlocked,
                        true,
                        promotionMessage.lastMessage,
                        promotionMessage.profilePictureUrl,
                        promotionMessage.type,
                        "",
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(promotionMessage.updatedAt),
                        null,
                        "promotion",
                        ""
                )
            } else {
                chatModel = ChatUserModel(
                        promotionMessage.conversationId,
                        promotionMessage.displayName,
                        promotionMessage.isActive,
                        promotionMessage.isBlocked,
                        promotionMessage.isRead,
                        promotionMessage.lastMessage,
                        promotionMessage.profilePictureUrl,
                        promotionMessage.type,
                        "",
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(promotionMessage.updatedAt),
                        null,
                        "promotion",
                        ""
                )
            }
            // An inactive promotion is built but not added, so the list then holds only
            // conversations.
            if (promotionMessage.isActive){
                chatList.add(chatModel)
            }
        }
        traceMessageListLoad.start()
        showProgress()
        // The query reads the current user's conversations that are unblocked and active, newest
        // updated_at first, at most 100. currentUser must be set here, which holds when this is
        // reached after a successful sign-in.
        listener = db
                .collection("users")
                .document(auth.currentUser!!.uid)
                .collection("conversations")
                .whereEqualTo("is_blocked", false)
                .whereEqualTo("is_active", true)
                .orderBy("updated_at", Query.Direction.DESCENDING)
                .limit(100)
                .addSnapshotListener(object: EventListener<QuerySnapshot> {
                    override fun onEvent(snapshot: QuerySnapshot?, e1 : FirebaseFirestoreException?) {
                        // On a listener error the spinner is hidden and the existing list is left
                        // as it was.
                        if (e1 != null) {
                            Log.w(TAG, "Listen failed.", e1)
                            hideProgress()
                            return
                        }

                        if (snapshot != null && snapshot.size()>0) {
                            // Dropping only non-promotion rows keeps the promotion row at the
                            // front, with conversations following in query order. Example: [promo,
                            // A, B] followed by a snapshot of [C, A] gives [promo, C, A].
                            chatList.removeAll { chatUserModel -> (chatUserModel.message_type != "promotion") }
                            for (doc in snapshot.documents) {
                                val chatModel1 = doc.toObject(ChatUserModel::class.java)
                                // documentId is taken from the Firestore document id; the swipe
                                // delete and the mark-as-read update use it to address the
                                // document.
                                chatModel1?.documentId = doc.id
                                Log.d(TAG, "Current data: ${Gson().toJson(chatModel1)}")

                                // Documents that map to null are skipped.
                                if (chatModel1 != null) {
                                    chatList.add(chatModel1)
                                }
                            }
                            chatAdapter.addData(chatList)
                        } else {
                            // An empty snapshot drops the conversation rows from the last load;
                            // only promotion rows stay, and the adapter is updated with them.
                            chatList.removeAll { chatUserModel -> (chatUserModel.message_type != "promotion") }
                            chatAdapter.addData(chatList)
                            Log.d(TAG, "Current data: null")
                        }
                        hideProgress()
                        traceMessageListLoad.stop()
                    }
                })

    }

    /**
     * Switches only from INVISIBLE to VISIBLE; requireView throws if the fragment has no view at
     * the time of the call.
     */
    private fun showProgress() {
        if (requireView().findViewById<ProgressBar>(R.id.pbChatLoading) != null && requireView().findViewById<ProgressBar>(R.id.pbChatLoading).visibility == View.INVISIBLE) {
            requireView().findViewById<ProgressBar>(R.id.pbChatLoading).visibility = View.VISIBLE
        }
    }

    /**
     * Mirror of showProgress: it switches only from VISIBLE to INVISIBLE.
     */
    private fun hideProgress() {
        if (requireView().findViewById<ProgressBar>(R.id.pbChatLoading) != null && requireView().findViewById<ProgressBar>(R.id.pbChatLoading).visibility == View.VISIBLE) {
            requireView().findViewById<ProgressBar>(R.id.pbChatLoading).visibility = View.INVISIBLE
        }
    }

    // token is the expiry time in seconds; both times are compared at second precision
    private fun isExpiredToken(token: Long) : Boolean{
        // The current time and the expiry are formatted with this pattern and parsed back, which
        // drops milliseconds. Example: a token of 100 puts the expiry at 100000 ms; at 100.7 s
        // both format to the same second, so compareTo returns 0 and the token counts as expired.
        var formatter = SimpleDateFormat("yyyy MM dd HH:mm:ss")
        val cC = Calendar.getInstance()

        val timeStamp = (formatter.format(cC.time))
        Log.d("timeStamp", timeStamp)
        val cC2 = Calendar.getInstance()
        // exp is in seconds and Calendar takes milliseconds, hence the multiplication by 1000.
        cC2.timeInMillis = token * 1000
        val timeStamp2 = (formatter.format(cC2.time))
        try {
            val d1 = formatter.parse(timeStamp)
            val d2 = formatter.parse(timeStamp2)
            // A current time later than the expiry, or in the same second, counts as expired; a
            // ParseException falls through to return false.
            if (d1.compareTo(d2) > 0) {
                return true
            } else if (d1.compareTo(d2) < 0) {
                return false
            } else if (d1.compareTo(d2) == 0) {
                return true
            }
        } catch (e : ParseException) {

        }
        return false
    }

    /**
     * The token must contain at least one dot, or parts[1] throws. The middle part goes to
     * DecodeUtils to get JSON text. A strict Gson parse is tried first and, if it throws, is
     * retried with a lenient JsonReader; a second failure propagates.
     */
    private fun getMessagePayload(token: String? = null) : MessagingPayload?{
        // the payload is the second dot-separated part of the token
        val parts = token!!.trim().split(".")
        var messagePayload: MessagingPayload?
        var stringObject = DecodeUtils(context).getJson(parts[1]).trim()
        try {
            messagePayload = Gson().fromJson(stringObject, MessagingPayload::class.java)
        } catch (e : Exception ) {
            var jsonReader = JsonReader(StringReader(stringObject))
            jsonReader.isLenient = true
            messagePayload = Gson().fromJson(jsonReader, MessagingPayload::class.java)
        }
        // The decoded JSON is also cached in preferences, which is why the observers call this
        // method even though they ignore the result.
        PrefUtil.putString(getString(R.string.messagingPayload), stringObject)

        return messagePayload
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop with the view. Progress
     * shows the spinner only when loading is true.
     */
    private fun observeViewModel() {
        viewModel.promotionMessageResult.observe(viewLifecycleOwner, Observer {
            when(it) {
                is Result.Progress -> if (it.loading) showProgress()
                is Result.Success -> {
                    hideProgress()
                    // A failed response or a missing data object still loads the conversations,
                    // just without a promotion row. Data that is present but has null content
                    // loads nothing.
                    if (it.data.succeeded) {
                        if (it.data.data != null) {
                            if (it.data.data?.content != null) {
                                loadChatData(it.data.data!!.content)
                            }
                        } else {
                            loadChatData()
                        }
                    } else {
                        loadChatData()
                    }
                }
                is Result.Failure -> {
                    // A 401 posts a sticky LogOut event on LiveBus; the list is still loaded
                    // afterwards.
                    if (it.e is HttpException && it.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    hideProgress()
                    loadChatData()
                    // An IOException shows the no-internet message; any other error shows the
                    // toast with an empty string.
                    if (it.e is IOException) {
                        activity?.toast(R.string.need_internet_posts)
                    } else {
                        activity?.toast("")
                    }
                }
            }
        })

        viewModel.initializeChatResult.observe(viewLifecycleOwner, Observer {
            when(it){
                is Result.Progress -> if (it.loading) showProgress()
                is Result.Success -> {
                    hideProgress()
                    if (it.data.succeeded) {
                        // A successful initialization stores the flag as true and saves the new
                        // token, so the next initToken takes the token path.
                        PrefUtil.putBoolean(getString(R.string.initializeChat), true)
                        val token = it.data.token
                        PrefUtil.putString(getString(R.string.initializeChatToken), token)
                        // The result is ignored; this call is made to cache the decoded payload in
                        // preferences before sign-in.
                        getMessagePayload(token)
                        loginFirebaseUser(token)
                    } else {
                        // On a reply that is not successful, only the first validation message is
                        // shown, and nothing is shown when the list is empty.
                        if (it.data.validationMessages.isNotEmpty()) {
                            Snackbar.show(requireView().findViewById<RelativeLayout>(R.id.rootChat)!!, it.data.validationMessages[0].message.toString(), context)
                        }
                    }
                }
                is Result.Failure -> {
                    if (it.e is HttpException && it.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    hideProgress()
                    if (it.e is IOException) {
                        activity?.toast(R.string.need_internet_posts)
                    } else {
                        activity?.toast("")
                    }
                }
            }
        })

        viewModel.authenticateChatResult.observe(viewLifecycleOwner, Observer {
            when(it){
                is Result.Progress -> if (it.loading) showProgress()
                is Result.Success -> {
                    hideProgress()
                    if (it.data.succeeded) {
                        // Re-authentication stores the flag as false; apart from that, this branch
                        // follows the same path as initialization.
                        PrefUtil.putBoolean(getString(R.string.initializeChat), false)
                        val token = it.data.token
                        PrefUtil.putString(getString(R.string.initializeChatToken), token)
                        getMessagePayload(token)
                        loginFirebaseUser(token)
                    } else {
                        if (it.data.validationMessages.isNotEmpty()) {
                            Snackbar.show(requireView().findViewById<RelativeLayout>(R.id.rootChat)!!, it.data.validationMessages[0].message.toString(), context)
                        }
                    }
                }
                is Result.Failure -> {
                    if (it.e is HttpException && it.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    hideProgress()
                    if (it.e is IOException) {
                        activity?.toast(R.string.need_internet_posts)
                    } else {
                        activity?.toast("")
                    }
                }
            }
        })
    }

    /**
     * A null token does nothing. After a successful sign-in with a non-null uid, the promotion
     * request runs on the UI thread, which continues the chain to loadChatData. A failed sign-in
     * is only logged, so no list is loaded.
     */
    private fun loginFirebaseUser(token: String? = null) {
        token?.let {
            auth.signInWithCustomToken(it)
                    .addOnSuccessListener { authResult ->
                        if (auth.currentUser?.uid != null) {
                            activity?.runOnUiThread {
                                viewModel.promotionMessage()
                            }
                        }
                        Log.d("FirebaseUser", "signInWithCustomToken:success")
                    }
                    .addOnFailureListener {
                        Log.d("FirebaseUser", "signInWithCustomToken:failure")
                    }

        }
    }

    /**
     * The dy of the last onScrolled decides what happens when the scroll state changes. Example:
     * dy 12 hides the bottom navigation, while dy -5 or 0 shows it.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (verticalScroll > 0) {
                homeActivity?.hideBottomNavigationAnimation()
            } else {
                homeActivity?.showBottomNavigationAnimation()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            verticalScroll = dy
        }
    }
    /**
     * It is declared after the listener object, but the listener reads it only inside its
     * callbacks, which run after construction.
     */
    private var verticalScroll = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that are not a HomeActivity leave homeActivity null, so the scroll callbacks do
        // nothing.
        if (context is HomeActivity) homeActivity = context
        // A user who is not logged in is sent to ShowcaseActivity with the task cleared, and
        // CoreApp.isFromSplash and CoreApp.landingPage (set to 501) are updated.
        if (!CoreApp.isLoggedUser()) {
            activity!!.startActivity(activity!!.intentFor<ShowcaseActivity>()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            CoreApp.isFromSplash = false
            CoreApp.landingPage = 501
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = ChatFragment()
    }

    /**
     * Routes by is_read and message_type. "user" rows open NewMessageActivity with
     * newMessageIntent and product id 0. "promotion" rows set the bulk-message flag and use
     * promotionNewMessageIntent. Other rows use productItemNewMessageIntent without resetting the
     * product id. Unread non-promotion rows are first marked read in Firestore.
     */
    override fun onChatItemSelected(chat: ChatUserModel) {
        if (chat.is_read) {
            if (chat.message_type=="user") {
                val intent = Intent(context, NewMessageActivity::class.java)
                intent.putExtra("newMessageIntent", chat)
                NewMessageActivity.setProductId(0)
                startActivity(intent)
            } else if (chat.message_type=="promotion"){
                clickedItem = true
                PrefUtil.putBoolean("clickedItemBulkMessage", true)
                val intent = Intent(context, NewMessageActivity::class.java)
                intent.putExtra("promotionNewMessageIntent", chat)
                NewMessageActivity.setProductId(0)
                startActivity(intent)
            } else {
                val intent = Intent(context, NewMessageActivity::class.java)
                intent.putExtra("productItemNewMessageIntent", chat)
                startActivity(intent)
            }
        } else {
            if (chat.message_type=="promotion") {
                clickedItem=true
                PrefUtil.putBoolean("clickedItemBulkMessage", true)
                val intent = Intent(context, NewMessageActivity::class.java)
                intent.putExtra("promotionNewMessageIntent", chat)
                NewMessageActivity.setProductId(0)
                startActivity(intent)
            }  else {
                val data = mapOf(
                        "is_read" to true
                )
                // The update is not awaited, so the screen opens whether or not the write
                // succeeds.
                db.collection("users")
                        .document(FirebaseAuth.getInstance().currentUser!!.uid!!)
                        .collection("conversations")
                        .document(chat.documentId)
                        .update(data)
                if (chat.message_type=="user") {
                    val intent = Intent(context, NewMessageActivity::class.java)
                    intent.putExtra("newMessageIntent", chat)
                    NewMessageActivity.setProductId(0)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, NewMessageActivity::class.java)
                    intent.putExtra("productItemNewMessageIntent", chat)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * A delete started by the adapter removes the row and calls deleteMessage with an empty body;
     * Firestore is not updated on this path.
     */
    override fun onChatMessageDelete(position: Int) {
        chatAdapter.removeData(position)
        viewModel.deleteMessage(JsonObject())
    }

    override fun onPause() {
        super.onPause()
        Log.d("Chat", "onPause")
        // Removing the listener on pause means updates are not received while the screen is
        // paused; onResume runs initToken, which attaches a new listener through loadChatData.
        listener?.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the field is reset; the stored clickedItemBulkMessage preference is left as it is.
        clickedItem = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("Chat", "onResume")
        initToken()
    }
}
