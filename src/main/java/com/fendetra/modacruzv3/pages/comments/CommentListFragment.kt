/*
 * Runs a dialog that loads a product's comments, shows them through the injected
 * CommentListAdapter, and lets the user write, answer and delete comments with @-mention
 * autocomplete. onViewCreated injects dependencies, sets up LiveData observers and click handlers,
 * reads the product from the arguments and asks the view model for comments. Each successful send
 * or delete calls getComments again, and that result refreshes the adapter, rebuilds autocomplete
 * and tells the CommentsChangeListener. A logged-out send detours through ShowcaseActivity and
 * replays the click on return. A global layout listener compares window heights to scroll to the
 * newest comment when the keyboard appears.
 */
package com.fendetra.modacruzv3.pages.comments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.Editable
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailData
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.productscomments.ProductCommentsResponse
import com.fendetra.modacruzv3.data.model.productscomments.ProductsCommentData
import com.fendetra.modacruzv3.data.model.savecomment.SaveCommentResponse
import com.fendetra.modacruzv3.data.request.model.SaveCommentRequest
import com.fendetra.modacruzv3.pages.comments.ioc.CommentsComponent
import com.fendetra.modacruzv3.pages.comments.viewmodel.CommentsViewModel
import com.fendetra.modacruzv3.pages.comments.viewmodel.CommentsViewModelFactory
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.CharPolicy
import com.squareup.picasso.Picasso

import javax.inject.Inject

import org.jetbrains.anko.internals.AnkoInternals


private const val PRODUCT_ID = "ProductId"
private const val USERNAME = "Username"


/**
 * Acts as the adapter's interactor. It is set as such after each successful comment load, so taps
 * before the first load reach nobody.
 */
class CommentListFragment : DialogFragment(), CommentListAdapter.CommentItemInteractor {

    /**
     * Receives comment changes from this dialog. increaseCommentCount is called as soon as a send
     * is tapped, and decreaseCommentCount when a delete is confirmed, both before the server
     * answers.
     */
    interface CommentsChangeListener {
        fun onCommentsChanged(itemComments: List<ProductsCommentData>)
        fun increaseCommentCount()
        fun decreaseCommentCount()
    }

    /**
     * Flipped by globalLayoutListener so that every other positive height change triggers a
     * scroll.
     */
    private var isKeyboardOpen = false

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var viewModelFactory: CommentsViewModelFactory

    @Inject
    lateinit var commentListAdapter: CommentListAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var picasso: Picasso

    /**
     * Stays -1 until onViewCreated reads the product from the arguments.
     */
    private var productId = -1
    private var productStatus = 0
    private var comments: List<ProductsCommentData>? = null
    private var productDetailData: ProductDetailData? = null
    private var product: Product? = null
    /**
     * onAttach fills this only for a ProductDetailActivity host. Any other host has to assign it
     * directly.
     */
    var commentsChangeListener: CommentsChangeListener? = null
    /**
     * Replaced with a new Autocomplete every time a comment list loads successfully.
     */
    private var profilAutocomplete: Autocomplete<ProductsCommentData>? = null

    companion object {

        @JvmStatic
        fun newInstance(productDetailData: ProductDetailData, username: String): CommentListFragment {
            val fragment = CommentListFragment()
            val args = Bundle()
            args.putSerializable("ProductId", productDetailData)
            args.putString("Username", username)
            fragment.arguments = args
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }

        @JvmStatic
        fun newInstance(product: Product, username: String): CommentListFragment {
            val fragment = CommentListFragment()
            val args = Bundle()
            args.putSerializable("ProductId", product)
            args.putString("Username", username)
            fragment.arguments = args
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }

    /**
     * Opens the commenter's profile as another dialog stacked over this one.
     */
    override fun onClickUser(userID: String, username: String) {
        val ft = fragmentManager!!
            .beginTransaction()
        val dialogFragment = UserProfileWardrope.newInstance(userID, username)
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        dialogFragment.show(ft, "wardrope")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_comment_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first: the lazy viewModel needs viewModelFactory, and listenActions
        // uses commentListAdapter.
        component.inject(this)

        observeViewModel()
        listenActions()
        if (arguments != null) {
            var userName: String? = null
            // A ProductDetailData argument is used as is. Anything else is cast to Product, whose
            // nullable id and status are asserted non-null.
            if (arguments!!.getSerializable("ProductId") is ProductDetailData) {
                productDetailData = arguments!!.getSerializable("ProductId") as ProductDetailData
                productId = productDetailData!!.id
                productStatus = productDetailData!!.status
            } else {
                product = arguments!!.getSerializable("ProductId") as Product
                productId = product!!.id!!
                productStatus = product!!.status!!
            }
            userName = arguments!!.getString("Username")
            // Loading starts before the field is focused. A supplied username is pre-filled as an
            // "@name " mention.
            viewModel.getComments(productId)
            focusEditText(userName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5555 is the request code listenActions uses to start ShowcaseActivity. A pending COMMENT
        // landing action replays the send tap, and clearing it afterwards makes the replay happen
        // only once.
        if (requestCode == 5555) {
            val landingAction = CoreApp.landingAction

            when (landingAction) {
                CoreApp.Companion.LandingActions.COMMENT -> {
                    requireView().findViewById<ImageView>(R.id.sendCommentButton).performClick()
                    CoreApp.landingAction = null
                }
            }
        }
    }

    private fun focusEditText(userName: String?) {
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText).isFocusableInTouchMode = true
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText).requestFocus()
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText).requestFocusFromTouch()
        val lManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        lManager.showSoftInput(requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText), 1)
        // A null name keeps the existing text. A non-null name replaces the whole field, including
        // any draft.
        if (userName != null) {
            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText).setText("@$userName ")
        }
        val position = requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText).length()
        Selection.setSelection(requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText).getText() as Spannable, position)
    }


    /**
     * Builds the mention list with one entry per userId, keeping each user's first comment.
     * Comments from users 7, 9, 7 yield entries for 7 and 9.
     */
    private fun getSuggestList(list: List<ProductsCommentData>): List<ProductsCommentData> {
        val suggestList = ArrayList<ProductsCommentData>()
        for (commentData in list) {
            if (!suggestList.any { i -> i.userId == commentData.userId }) {
                suggestList.add(commentData)
            }
        }
        // When the Username argument equals the favorileyenler string, a fixed hint entry with
        // userId 0 and empty texts is added at the end.
        if (arguments!!.getString("Username") == getString(R.string.favorileyenler)) {
            suggestList.add(
                ProductsCommentData(
                    0,
                    "#favorileyenler ile yazdıklarınız ürünü tüm favorileyenlere kendi isimlerine özel iletilecektir",
                    "",
                    "",
                    0,
                    "",
                    0,
                    null
                )
            )
        }
        return suggestList
    }

    private fun listenActions() {
        requireView().findViewById<ImageView>(R.id.sendCommentButton).setOnClickListener {
            // Logged-out users are sent to ShowcaseActivity. The COMMENT landing action lets
            // onActivityResult replay this tap once they come back.
            if (!CoreApp.isLoggedUser()) {
                val intent = AnkoInternals.createIntent(context!!, ShowcaseActivity::class.java, arrayOf())
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivityForResult(intent, 5555)
                CoreApp.isFromSplash = false
                CoreApp.landingAction = CoreApp.Companion.LandingActions.COMMENT
            } else {
                // Sends the raw field text, then clears the field. The button stays disabled until
                // sendCommentResult delivers a Success.
                viewModel.sendComment(SaveCommentRequest(productId, requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText).text.toString()))
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText).setText("")
                requireView().findViewById<ImageView>(R.id.sendCommentButton).isEnabled = false
                if (commentsChangeListener != null) {
                    // The count goes up before the server confirms the comment.
                    commentsChangeListener!!.increaseCommentCount()
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener { dismiss() }

        // Enables the send button and uses the active icon only while the field is non-empty. The
        // setText("") after a send passes through here and disables it.
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.commentEditText).afterTextChanged {
            if (!ProductValidationUtil.isEmpty(it)) {
                requireView().findViewById<ImageView>(R.id.sendCommentButton).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity!!,
                        R.drawable.ic_comment_send_active
                    )
                )
                requireView().findViewById<ImageView>(R.id.sendCommentButton).isEnabled = true
                requireView().findViewById<ImageView>(R.id.sendCommentButton).isClickable = true
            } else {
                requireView().findViewById<ImageView>(R.id.sendCommentButton).setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_comment_send))
                requireView().findViewById<ImageView>(R.id.sendCommentButton).isEnabled = false
                requireView().findViewById<ImageView>(R.id.sendCommentButton).isClickable = false
            }
        }

        // The BehaviorSubject fires right away with the current count and again after each
        // setData, scrolling to the last row. With 12 comments it scrolls to index 11, and with 0
        // it does nothing.
        commentListAdapter.observable.subscribe { itemCount ->
            if (itemCount != 0) {
                requireView().findViewById<RecyclerView>(R.id.commentList).smoothScrollToPosition(itemCount - 1)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.rootCommentLayout).viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onCommentDelete(commentData: ProductsCommentData) {
        val userId = CoreApp.user_!!.accountId
        // Only the author's own comments can be deleted. For anyone else the call does nothing.
        if (userId.equals(commentData.userId)) {
            DialogUtil.showAlertDialog(
                context!!,
                getString(R.string.are_you_sure_delete_comment),
                getString(R.string.yes),
                getString(R.string.no),
                object : DialogUtil.DialogClickListener {
                    override fun onPositiveClick() {
                        // decreaseCommentCount runs right after the delete request is issued,
                        // without waiting for deleteCommentResult.
                        viewModel.deleteComment(commentData.commentId)
                        if (commentsChangeListener != null) {
                            commentsChangeListener!!.decreaseCommentCount()
                        }
                    }
                })
        }
    }

    override fun onCommentAnswer(commentData: ProductsCommentData) {
        val userName = commentData.username!!
        // Reuses focusEditText, so answering replaces any draft with "@username ".
        focusEditText(userName)
    }

    private fun observeViewModel() {
        // All three observers are tied to the fragment's lifecycle through `this`.
        viewModel.commentListResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data.succeeded) {
                        requireView().findViewById<RecyclerView>(R.id.commentList).layoutManager = layoutManager


                        // When data is present, the mention popup is rebuilt from the new list. It
                        // opens after '@' is typed, and its entries come from getSuggestList.
                        if (result.data.data != null) {
                            val bgDrawable = ColorDrawable(Color.WHITE)
                            val elevation = 6.0f
                            val policy = CharPolicy('@')
                            val presenter = UserPresenter(context!!, getSuggestList(result.data.data!!))
                            val callback = object : AutocompleteCallback<ProductsCommentData> {
                                override fun onPopupItemClicked(editable: Editable, item: ProductsCommentData): Boolean {
                                    // A null query range means there is nothing to replace, and
                                    // returning false tells the library the click was not handled.
                                    val range = CharPolicy.getQueryRange(editable as Spannable)
                                        ?: return false
                                    val start = range[0]
                                    val end = range[1]
                                    // Swaps the typed query for the chosen username and covers the
                                    // inserted name with a NORMAL StyleSpan.
                                    editable.replace(start, end, item.username)
                                    val span = StyleSpan(Typeface.NORMAL)
                                    editable.setSpan(span, start, start + item.username!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    return true
                                }

                                override fun onPopupVisibilityChanged(shown: Boolean) {}
                            }
                            profilAutocomplete = Autocomplete.on<ProductsCommentData>(
                                requireView().findViewById<AppCompatAutoCompleteTextView>(
                                    R.id.commentEditText
                                )
                            )
                                .with(elevation)
                                .with(bgDrawable)
                                .with(policy)
                                .with(presenter)
                                .with(callback)
                                .build()


                            comments = result.data.data!!
                        } else {
                            // Null data still clears the adapter through an empty list.
                            comments = emptyList()
                        }

                        // setData fills the list first. Then the adapter is attached and this
                        // fragment becomes its interactor, so row taps work only after a
                        // successful load.
                        commentListAdapter.setData(comments!!, productStatus)
                        requireView().findViewById<RecyclerView>(R.id.commentList).adapter = commentListAdapter
                        commentListAdapter.interactor = this
                        if (commentsChangeListener != null) {
                            commentsChangeListener!!.onCommentsChanged(comments!!)
                        }
                    }
                    // The spinner is hidden on any Success, even when succeeded is false.
                    requireView().findViewById<ProgressBar>(R.id.commentProgressBar).visibility = View.GONE
                }
                is Result.Progress -> {
                    if (result.loading)
                        requireView().findViewById<ProgressBar>(R.id.commentProgressBar).visibility = View.VISIBLE
                }
                is Result.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.commentProgressBar).visibility = View.VISIBLE
                }
            }
        })

        viewModel.sendCommentResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    // On a confirmed save, the list is reloaded and the send event is reported
                    // with whichever product model this dialog was opened with.
                    if (result.data.succeeded && result.data.data != null) {
                        viewModel.getComments(productId)
                        if (productDetailData != null) {
                            EventManager.getInstance().sendCommentSentEvent(result.data, productDetailData)
                        } else {
                            EventManager.getInstance().sendCommentSentEvent(result.data, product)
                        }
                    }
                    // Sending is re-enabled after any Success, whether or not the save succeeded.
                    requireView().findViewById<ImageView>(R.id.sendCommentButton).isEnabled = true
                    requireView().findViewById<ProgressBar>(R.id.commentProgressBar).visibility = View.GONE
                }
                is Result.Progress -> {
                    if (result.loading)
                        requireView().findViewById<ProgressBar>(R.id.commentProgressBar).visibility = View.VISIBLE
                }
                is Result.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.commentProgressBar).visibility = View.VISIBLE
                }
            }
        })


        viewModel.deleteCommentResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data.succeeded) {
                        // Reloading after a delete is what finally removes the row, through
                        // setData.
                        viewModel.getComments(productId)
                    }
                    requireView().findViewById<ProgressBar>(R.id.commentProgressBar).visibility = View.GONE
                }
                is Result.Progress -> {
                    if (result.loading)
                        requireView().findViewById<ProgressBar>(R.id.commentProgressBar).visibility = View.VISIBLE
                }
                is Result.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.commentProgressBar).visibility = View.VISIBLE
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the keyboard listener added in listenActions.
        requireView().findViewById<ConstraintLayout>(R.id.rootCommentLayout).viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a ProductDetailActivity host is picked up as the change listener here.
        if (context is ProductDetailActivity) {
            commentsChangeListener = context
        }
    }

    /**
     * Built on first use, which happens in observeViewModel, after component.inject has set
     * viewModelFactory.
     */
    private val viewModel: CommentsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(CommentsViewModel::class.java) }

    private val component: CommentsComponent by lazy { ComponentManager.commentsComponent() }

    @Suppress("DEPRECATION")
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val heightDiff: Int = requireView().findViewById<ConstraintLayout>(R.id.rootCommentLayout).rootView.height - getStatusBarHeight() - getBottomNavigationBarHeight() - getMeasureHeightOfLayoutWithoutKeyboard()
            if (heightDiff > 0) {
                if (commentListAdapter.itemCount != 0 && isKeyboardOpen) {
                    //scrolling rec view.
                    requireView().findViewById<RecyclerView>(R.id.commentList).smoothScrollToPosition(commentListAdapter.itemCount - 1)
                    isKeyboardOpen = false
                } else {
                    isKeyboardOpen = true
                }
            }
        }

        private fun getStatusBarHeight(): Int {
            // Reads the platform's status_bar_height dimension, or uses 0 when the resource is
            // absent.
            val resourceId = activity!!.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                activity!!.resources.getDimensionPixelSize(resourceId)
            } else 0
        }

        private fun getMeasureHeightOfLayoutWithoutKeyboard(): Int {
            val r = Rect()
            val activityRoot = activity!!.window.decorView
            // The visible display frame leaves out the area the keyboard covers, so it shrinks
            // while the keyboard is open.
            activityRoot.getWindowVisibleDisplayFrame(r)
            return r.height()
        }

        private fun getBottomNavigationBarHeight(): Int {
            // Reads the platform's navigation_bar_height dimension, or uses 0 when the resource is
            // absent.
            val resourceId = activity!!.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                activity!!.resources.getDimensionPixelSize(resourceId)
            } else 0
        }
    }

}
