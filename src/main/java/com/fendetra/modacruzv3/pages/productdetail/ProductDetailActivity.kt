/*
 * Shows one product, loaded by id, and routes every action on it through ProductDetailViewModel.
 * onCreate injects dependencies, reads the extras, sets up views in initViews and registers
 * observers in observeViewModel. Only then does it request colours, report reasons, the product
 * and similar products. The product response stores the data on the view model, and later clicks,
 * observers and callbacks read and change it there. That response also triggers the seller's other
 * products and, when a chat room id was passed, the chat room detail. PageMode, derived from
 * owner, sold and basket state, decides what the basket and offer buttons show and do.
 */
package com.fendetra.modacruzv3.pages.productdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.productdetail.Image
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailData
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversData
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.productscomments.ProductsCommentData
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import com.fendetra.modacruzv3.data.request.model.ProductReportRequest
import com.fendetra.modacruzv3.pages.cart.CartFragment
import com.fendetra.modacruzv3.pages.comments.CommentListAdapter
import com.fendetra.modacruzv3.pages.comments.CommentListFragment
import com.fendetra.modacruzv3.pages.likers.LikersDialogFragment
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog
import com.fendetra.modacruzv3.pages.productdetail.adapter.ProductListAdapterCopy
import com.fendetra.modacruzv3.pages.productdetail.viewmodel.ProductDetailViewModel
import com.fendetra.modacruzv3.pages.productdetail.viewmodel.ProductDetailViewModelFactory
import com.fendetra.modacruzv3.pages.productlist.SimilarProductListAdapter
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.reportproduct.ReportProductDialog
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.updatepricedialog.UpdatePriceDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.squareup.picasso.Picasso
import org.jetbrains.anko.intentFor
import javax.inject.Inject
import javax.inject.Named

/**
 * One product's page: its images, price, size, colour, seller, likers, comments, similar products
 * and the seller's other products, with like, comment, cart, offer, message, share, report and,
 * for the owner, price update. Opened with the product's id under the "ProductId" extra; a
 * "ChatRoomId" extra opens the offer dialog of that chat room once the product is loaded.
 */
class ProductDetailActivity : BaseActivity(), CommentListFragment.CommentsChangeListener,
    CartFragment.CartStatusInteractor, ImagePagerAdapter.ImageClickListener,
    LikerCircleAdapter.LikerItemInteractor, SimilarProductListAdapter.SimilarProductInteractor,
    ProductListAdapterCopy.ProductListInteractor {

    /**
     * Chosen in showProduct by the first match among owner, sold and in basket. After that, only
     * onAddToCart and onDeleteFromCart move between ADD_TO_BASKET and GO_TO_BASKET.
     */
    enum class PageMode { ADD_TO_BASKET, GO_TO_BASKET, EDIT, SOLD }

    companion object {
        /**
         * The list card's bitmap, shown as the first image's placeholder until the image loads;
         * used once and cleared.
         */
        private var thumbBitmap: Bitmap? = null

        /**
         * Called before the activity is started. The bitmap sits in the companion, so it outlives
         * any one page until initViews reads and clears it.
         */
        @JvmStatic
        fun setThumburl(bitmap: Bitmap?) {
            thumbBitmap = bitmap
        }
    }

    @Inject
    lateinit var viewModelFactory: ProductDetailViewModelFactory

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var imageAdapter: ImagePagerAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Separate named layout managers are used because a RecyclerView LayoutManager can be attached
     * to only one list at a time. The comments list takes the unnamed one, and the likers list
     * builds its own.
     */
    @field:[Inject Named("similar")]
    lateinit var similarLayoutManager: LinearLayoutManager

    @field:[Inject Named("other")]
    lateinit var otherLayoutManager: LinearLayoutManager

    @Inject
    lateinit var commentListAdapter: CommentListAdapter

    @Inject
    lateinit var similarProductListAdapter: SimilarProductListAdapter

    @Inject
    lateinit var otherProductsAdapter: ProductListAdapterCopy

    @Inject
    lateinit var likerCircleAdapter: LikerCircleAdapter

    /**
     * Lazy, so it is first created after inject has set viewModelFactory; reading it earlier would
     * hit an uninitialised lateinit.
     */
    val viewModel: ProductDetailViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ProductDetailViewModel::class.java)
    }

    val auth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * Holds the offer dialog opened from the chat room detail; both offer observers dismiss it
     * once an offer succeeds.
     */
    var makeBidDialog: MakeBidDialog? = null
    /**
     * Read by the share methods, which return without doing anything while it is null.
     */
    var shareIntent: Intent? = null
    var shareView: View? = null

    /**
     * From the ChatRoomId extra. When present, each successful product load requests the chat room
     * detail, whose answer opens the offer dialog.
     */
    private var chatRoomId: String? = null

    /** Likes sent for the listed products below; their answers leave the product on show alone. */
    private var pendingListLikes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        ComponentManager.productDetailComponent(this).inject(this)

        // A missing ProductId extra yields 0, which is then used for the detail, similar and
        // other-product filtering.
        viewModel.productId = intent.getIntExtra("ProductId", 0)
        chatRoomId = intent.getStringExtra("ChatRoomId")

        initViews()
        observeViewModel()

        // Colours and report reasons load alongside the product. Because showColor runs on both
        // the colour and the product response, the colour name appears whichever of the two
        // arrives last.
        viewModel.getColors()
        viewModel.getReportReasons()
        viewModel.getProductDetail(viewModel.productId)
        viewModel.getSimilarProducts(viewModel.productId.toLong())
    }

    private fun initViews() {
        findViewById<View>(R.id.ibBack).setOnClickListener { finish() }

        // The bitmap is used once and then cleared, so a later product page opened without
        // setThumburl does not show this one's image as its placeholder.
        thumbBitmap?.let { imageAdapter.setThumbUrl(BitmapDrawable(resources, it)) }
        thumbBitmap = null
        imageAdapter.listener = this
        val pager = findViewById<ViewPager>(R.id.vpProductImages)
        pager.adapter = imageAdapter
        // Keeps the dot row in step with the image swiped into view.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectDot(position)
            }
        })

        // Answering or deleting a comment in the inline list opens the full comments dialog
        // instead of acting in place.
        commentListAdapter.interactor = object : CommentListAdapter.CommentItemInteractor {
            override fun onCommentAnswer(commentData: ProductsCommentData) = openComments()
            override fun onCommentDelete(commentData: ProductsCommentData) = openComments()
            override fun onClickUser(userID: String, username: String) = openProfile(userID, username)
        }
        findViewById<RecyclerView>(R.id.rvComments).apply {
            layoutManager = this@ProductDetailActivity.layoutManager
            adapter = commentListAdapter
        }

        likerCircleAdapter.interactor = this
        findViewById<RecyclerView>(R.id.rvLikers).apply {
            // Built here rather than injected, giving the likers row its own horizontal manager.
            layoutManager = LinearLayoutManager(this@ProductDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = likerCircleAdapter
        }

        similarProductListAdapter.interactor = this
        findViewById<RecyclerView>(R.id.rvSimilarProducts).apply {
            layoutManager = similarLayoutManager
            adapter = similarProductListAdapter
        }

        otherProductsAdapter.interactor = this
        findViewById<RecyclerView>(R.id.rvOtherProducts).apply {
            layoutManager = otherLayoutManager
            adapter = otherProductsAdapter
        }

        // Each click helper and action object receives this activity and acts through its public
        // members, such as viewModel, shareIntent and the share and dialog methods.
        findViewById<View>(R.id.ivLike).setOnClickListener(LikeClickListener(this))
        findViewById<View>(R.id.llFavCount).setOnClickListener(FavCountClickListener(this))
        findViewById<View>(R.id.tvAllLikers).setOnClickListener { openLikers() }
        findViewById<View>(R.id.ivComment).setOnClickListener { openComments() }
        findViewById<View>(R.id.tvAllComments).setOnClickListener { openComments() }
        findViewById<View>(R.id.ivShare).setOnClickListener { ShareProductAction(this).invoke() }
        findViewById<View>(R.id.ivMore).setOnClickListener { InformMenuAction(this).invoke() }
        findViewById<View>(R.id.btnMakeOffer).setOnClickListener { MakeBidOrMessageAction(this).invoke() }
        findViewById<View>(R.id.btnOfferToFavers).setOnClickListener { OfferToFaversAction(this).invoke() }
        findViewById<View>(R.id.btnShareSocial).setOnClickListener { LoginValidationAction(this).invoke() }
        findViewById<View>(R.id.btnBasket).setOnClickListener { onBasketClick() }
        // Does nothing until the product has loaded; a null username is passed on as an empty
        // string.
        findViewById<View>(R.id.llSeller).setOnClickListener {
            viewModel.productDetailData?.let { openProfile(it.userId.toString(), it.username ?: "") }
        }
        // Guests are sent to login, and a logged-in click before the product loads does nothing.
        // The button text changes only when followUserResult reports success.
        findViewById<View>(R.id.btnFollow).setOnClickListener {
            val data = viewModel.productDetailData
            if (!CoreApp.isLoggedUser()) {
                openLoginScreen()
            } else if (data != null) {
                viewModel.followUser(data.userId)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.productDetailResponseResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> findViewById<View>(R.id.pbLoading).visibility = if (result.loading) View.VISIBLE else View.GONE
                is Result.Success -> {
                    findViewById<View>(R.id.pbLoading).visibility = View.GONE
                    val data = result.data.data
                    // Both the succeeded flag and a non-null payload are needed. The data is
                    // stored on the view model before showProduct runs because
                    // checkFavouriteStatus and the click handlers read it from there.
                    if (result.data.succeeded && data != null) {
                        viewModel.productDetailData = data
                        viewModel.productStatus = data.status
                        showProduct(data)
                        // The seller's other products are requested from the first page (Offset
                        // 0), keyed by the seller's user id.
                        val request = HashMap<String, Any>()
                        request["UserNo"] = data.userId
                        request["Offset"] = 0
                        viewModel.getOtherProducts(request)
                        // The chat room detail is fetched with the loaded product's id; its answer
                        // opens the offer dialog in productChatroomDetailResponseResult.
                        chatRoomId?.let { viewModel.getProductChatroomDetail(data.id, it) }
                    } else {
                        // A product that the API no longer serves reads as removed (status 4).
                        viewModel.productStatus = 4
                        showMessage(result.data.validationMessages?.firstOrNull()?.message
                            ?: getString(R.string.product_not_found))
                    }
                }
                is Result.Failure -> {
                    findViewById<View>(R.id.pbLoading).visibility = View.GONE
                    showMessage(getString(R.string.product_detail_load_error))
                }
            }
        })

        viewModel.similarProductsResult.observe(this, Observer { result ->
            if (result is Result.Success && result.data.succeeded) {
                // A null list counts as empty and hides the section.
                val list = result.data.data?.productList ?: emptyList()
                similarProductListAdapter.setData(list)
                findViewById<View>(R.id.llSimilarProducts).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        viewModel.otherProductsResult.observe(this, Observer { result ->
            if (result is Result.Success && result.data.succeeded) {
                // The product on show is left out of its seller's other products.
                val list = ArrayList(result.data.data?.productList?.filter { it.id != viewModel.productId } ?: emptyList())
                otherProductsAdapter.setData(list, true, com.fendetra.modacruzv3.pages.productlist.ProductListFragment.PAGETYPE.PRODUCT_LIST)
                findViewById<View>(R.id.llOtherProducts).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        viewModel.favouriteProductResponseResult.observe(this, Observer { result ->
            if (result !is Result.Progress && pendingListLikes > 0) {
                pendingListLikes--
                return@Observer
            }
            when (result) {
                is Result.Success -> {
                    val fav = result.data.data
                    val data = viewModel.productDetailData
                    if (result.data.succeeded && fav != null && data != null) {
                        // On success the count comes from the server's answer, and the likers are
                        // fetched again so the circles match it.
                        data.favCount = fav.favCount
                        findViewById<TextView>(R.id.productFavCountText).text = data.favCount.toString()
                        viewModel.getProductFavers(data.id)
                    } else if (!result.data.succeeded && data != null) {
                        // The request failed: the local flag flipped on click goes back.
                        data.isUserFaved = !data.isUserFaved
                        checkFavouriteStatus()
                        showMessage(result.data.validationMessages?.firstOrNull()?.message
                            ?: getString(R.string.product_detail_action_error))
                    }
                }
                is Result.Failure -> viewModel.productDetailData?.let {
                    it.isUserFaved = !it.isUserFaved
                    checkFavouriteStatus()
                    showMessage(getString(R.string.product_detail_action_error))
                }
                else -> Unit
            }
        })

        viewModel.productLikersResult.observe(this, Observer { result ->
            if (result is Result.Success && result.data.succeeded) {
                val likers = result.data.data ?: emptyList()
                // The likers are stored on the product data as well as shown, keeping the two in
                // step.
                viewModel.productDetailData?.favedUsers = likers
                showLikers(likers)
            }
        })

        viewModel.addToBasketResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> findViewById<View>(R.id.pbLoading).visibility = if (result.loading) View.VISIBLE else View.GONE
                is Result.Success -> {
                    findViewById<View>(R.id.pbLoading).visibility = View.GONE
                    if (result.data.succeeded) {
                        // Reuses the cart callback, so a successful add turns ADD_TO_BASKET into
                        // GO_TO_BASKET and refreshes the buttons.
                        onAddToCart()
                        showMessage(getString(R.string.product_added_to_basket), false)
                    } else {
                        showMessage(result.data.validationMessages?.firstOrNull()?.message
                            ?: getString(R.string.product_detail_action_error))
                    }
                }
                is Result.Failure -> {
                    findViewById<View>(R.id.pbLoading).visibility = View.GONE
                    showMessage(getString(R.string.product_detail_action_error))
                }
            }
        })

        viewModel.reportReasonListResult.observe(this, Observer { result ->
            if (result is Result.Success) viewModel.reportReasonList = result.data
        })

        viewModel.colorListResult.observe(this, Observer { result ->
            if (result is Result.Success) {
                viewModel.colors = result.data
                viewModel.productDetailData?.let { showColor(it) }
            }
        })

        viewModel.reportProductResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> showMessage(
                    if (result.data.succeeded) getString(R.string.report_sent)
                    else result.data.validationMessages?.firstOrNull()?.message ?: getString(R.string.product_detail_action_error),
                    !result.data.succeeded
                )
                is Result.Failure -> showMessage(getString(R.string.product_detail_action_error))
                else -> Unit
            }
        })

        viewModel.followUserResult.observe(this, Observer { result ->
            if (result is Result.Success && result.data.succeeded) {
                viewModel.productDetailData?.let {
                    // On success the local flag is flipped rather than read from the answer, then
                    // the button text is redrawn.
                    it.isFollowed = !it.isFollowed
                    showFollowState(it)
                }
            }
        })

        viewModel.createOfferResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data.succeeded) {
                        // Closes the offer dialog only when the offer went through; a refusal
                        // leaves it open and shows the reason.
                        makeBidDialog?.dismiss()
                        showMessage(getString(R.string.offer_sent), false)
                    } else {
                        showMessage(result.data.validationMessages?.firstOrNull()?.message
                            ?: getString(R.string.product_detail_action_error))
                    }
                }
                is Result.Failure -> showMessage(getString(R.string.product_detail_action_error))
                else -> Unit
            }
        })

        viewModel.createOfferToFaversResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data.succeeded) {
                        makeBidDialog?.dismiss()
                        showMessage(getString(R.string.offer_sent), false)
                    } else {
                        showMessage(result.data.validationMessages?.firstOrNull()?.message
                            ?: getString(R.string.product_detail_action_error))
                    }
                }
                is Result.Failure -> showMessage(getString(R.string.product_detail_action_error))
                else -> Unit
            }
        })

        viewModel.productChatroomDetailResponseResult.observe(this, Observer { result ->
            if (result is Result.Success && result.data.succeeded) {
                val product = result.data.data
                // The dialog gets the chat room product's sell price and its minimum offer
                // truncated to Int, so 49.9 becomes 49. Its click is handled by
                // CreateOfferFromChatroom with that product.
                makeBidDialog = MakeBidDialog.newInstance(product.sellPrice, product.minOfferAmount.toInt(), 1)
                makeBidDialog?.makeBidClicked = CreateOfferFromChatroom(this, product)
                makeBidDialog?.show(supportFragmentManager.beginTransaction(), "MakeBidDialog")
            }
        })

        viewModel.accountValidationStatusResult.observe(this, ValidationResultObserver(this))
    }

    private fun showProduct(data: ProductDetailData) {
        // A null image list gives no pages and no dots.
        val images = data.imageList ?: emptyList()
        imageAdapter.setImageData(images, null)
        createDots(images.size)

        // The title falls back to the sub-category name; the category line falls back to the
        // category name.
        findViewById<TextView>(R.id.tvProductTitle).text = data.title ?: data.subCategoryName
        findViewById<TextView>(R.id.tvBrand).text = data.brandText
        findViewById<TextView>(R.id.tvCategory).text = data.subCategoryName ?: data.categoryName
        findViewById<TextView>(R.id.tvSize).text = data.size
        findViewById<TextView>(R.id.tvDescription).text = data.description
        findViewById<TextView>(R.id.tvCargoInfo).text = data.cargoInfoText ?: data.shipmentCostInfo
        showPrice(data)
        showColor(data)

        findViewById<TextView>(R.id.productFavCountText).text = data.favCount.toString()
        findViewById<TextView>(R.id.tvCommentCount).text = data.commentCount.toString()
        checkFavouriteStatus()

        findViewById<TextView>(R.id.tvSellerName).text = data.username
        findViewById<TextView>(R.id.tvSellerBadge).text = data.sellerBadgeText
        // The seller avatar is drawn as a circle cropped to the view, with the default avatar
        // shown until it loads.
        picasso.load(data.profilePictureUrl).placeholder(R.drawable.avatar).transform(CircleTransform())
            .fit().centerCrop().into(findViewById<ImageView>(R.id.ivSellerAvatar))

        commentListAdapter.setData(data.itemComments ?: emptyList(), data.status)
        showLikers(data.favedUsers ?: emptyList())

        // The order sets priority. The owner always gets EDIT, even on a sold or basketed product;
        // otherwise SOLD outranks in-basket. CoreApp.user_ is asserted non-null only after
        // isLoggedUser() returns true.
        viewModel.pageMode = when {
            CoreApp.isLoggedUser() && CoreApp.user_!!.accountId == data.userId -> PageMode.EDIT
            data.isSold -> PageMode.SOLD
            data.isInBasket -> PageMode.GO_TO_BASKET
            else -> PageMode.ADD_TO_BASKET
        }
        // pageMode must already be set here, because showFollowState hides the follow button in
        // EDIT.
        showFollowState(data)
        showPageMode()
    }

    private fun showPrice(data: ProductDetailData) {
        findViewById<TextView>(R.id.tvPrice).text = getString(R.string.price_tl, formatPrice(data.sellPrice))
        val original = findViewById<TextView>(R.id.tvOriginalPrice)
        // The struck-through original price shows only when it is above the sell price. For 150
        // against 120 both show; for equal prices it is hidden.
        if (data.originalPrice > data.sellPrice) {
            original.visibility = View.VISIBLE
            original.text = getString(R.string.price_tl, formatPrice(data.originalPrice))
            original.paintFlags = original.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            original.visibility = View.GONE
        }
    }

    /**
     * Whole prices drop their decimals: 120.0 gives 120, while 99.5 gives 99.50 with the default
     * locale's decimal separator.
     */
    private fun formatPrice(price: Float): String =
        if (price % 1f == 0f) price.toInt().toString() else String.format("%.2f", price)

    private fun showColor(data: ProductDetailData) {
        // Looks the colour up by Id in the loaded list. If colours have not arrived yet or nothing
        // matches, the name is null and the text is cleared.
        viewModel.productColorName = viewModel.colors?.firstOrNull { it.Id == data.colorId }?.text
        findViewById<TextView>(R.id.tvColor).text = viewModel.productColorName
    }

    private fun showFollowState(data: ProductDetailData) {
        val follow = findViewById<TextView>(R.id.btnFollow)
        follow.visibility = if (viewModel.pageMode == PageMode.EDIT) View.GONE else View.VISIBLE
        follow.text = getString(if (data.isFollowed) R.string.following else R.string.follow)
    }

    private fun showLikers(likers: List<ProductFaversData>) {
        likerCircleAdapter.setData(likers)
        findViewById<View>(R.id.llLikers).visibility = if (likers.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showPageMode() {
        val basket = findViewById<TextView>(R.id.btnBasket)
        val offer = findViewById<TextView>(R.id.btnMakeOffer)
        val offerToFavers = findViewById<View>(R.id.btnOfferToFavers)
        when (viewModel.pageMode) {
            PageMode.ADD_TO_BASKET -> {
                viewModel.addBasketText = getString(R.string.add_to_basket)
                basket.isEnabled = true
            }
            PageMode.GO_TO_BASKET -> {
                viewModel.addBasketText = getString(R.string.go_to_basket)
                basket.isEnabled = true
            }
            PageMode.EDIT -> {
                viewModel.addBasketText = getString(R.string.update_price)
                basket.isEnabled = true
            }
            PageMode.SOLD -> {
                viewModel.addBasketText = getString(R.string.product_sold)
                basket.isEnabled = false
            }
        }
        basket.text = viewModel.addBasketText
        // The offer button reads make_offer only when the product is offerable and
        // isUserHasActiveOffer is exactly false. A null value or an active offer gives
        // send_message, even for an offerable product.
        offer.text = getString(
            if (viewModel.productDetailData?.isOfferable == true && viewModel.productDetailData?.isUserHasActiveOffer == false)
                R.string.make_offer else R.string.send_message
        )
        // Owners and sold products get no offer button; only the owner sees the offer-to-likers
        // button.
        offer.visibility = if (viewModel.pageMode == PageMode.EDIT || viewModel.pageMode == PageMode.SOLD) View.GONE else View.VISIBLE
        offerToFavers.visibility = if (viewModel.pageMode == PageMode.EDIT) View.VISIBLE else View.GONE
    }

    private fun onBasketClick() {
        // Does nothing until the product has loaded. SOLD is a no-op even though its button is
        // also disabled.
        val data = viewModel.productDetailData ?: return
        when (viewModel.pageMode) {
            PageMode.EDIT -> showEditDialog()
            PageMode.GO_TO_BASKET -> openBasketFragment()
            PageMode.SOLD -> Unit
            PageMode.ADD_TO_BASKET -> {
                if (!CoreApp.isLoggedUser()) {
                    // Guests get the BASKET landing action and isFromSplash set to false before
                    // the login screen opens.
                    CoreApp.landingAction = CoreApp.Companion.LandingActions.BASKET
                    CoreApp.isFromSplash = false
                    openLoginScreen()
                } else {
                    viewModel.addToBasket(BasketRequest(data.id))
                }
            }
        }
    }

    private fun createDots(count: Int) {
        // dotsCount is stored even when no dots are drawn; with zero or one image the row stays
        // empty.
        viewModel.dotsCount = count
        val dots = findViewById<LinearLayout>(R.id.llDots)
        dots.removeAllViews()
        if (count < 2) return
        for (i in 0 until count) {
            val dot = ImageView(this)
            dot.setImageResource(R.drawable.dot_unselected)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The margins are in pixels, not density-independent units.
            params.setMargins(4, 0, 4, 0)
            dots.addView(dot, params)
        }
        // Marks the first image as current, matching the pager's starting page.
        selectDot(0)
    }

    private fun selectDot(position: Int) {
        val dots = findViewById<LinearLayout>(R.id.llDots)
        // Works on whatever children exist, so it does nothing when the row is empty and ignores
        // positions past its end.
        for (i in 0 until dots.childCount) {
            (dots.getChildAt(i) as ImageView).setImageResource(
                if (i == position) R.drawable.dot_selected else R.drawable.dot_unselected
            )
        }
    }

    private fun showMessage(text: String, hasError: Boolean = true) {
        // Messages count as errors by default; success messages pass false.
        Snackbar.show(findViewById<CoordinatorLayout>(R.id.productDetailLayout), text, this, false, hasError)
    }

    /** Shows the like state of the product on the like button. */
    fun checkFavouriteStatus() {
        val faved = viewModel.productDetailData?.isUserFaved == true
        findViewById<ImageView>(R.id.ivLike).setImageResource(if (faved) R.drawable.ic_liked else R.drawable.ic_like)
    }

    fun openLoginScreen() {
        startActivity(intentFor<ShowcaseActivity>())
    }

    fun openBasketFragment() {
        val cartFragment = CartFragment.newInstance(false)
        cartFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        cartFragment.setListener(this)
        cartFragment.show(supportFragmentManager, "Cart")
    }

    fun showReportDialog() {
        // Guests are sent to login and no dialog is built.
        if (!CoreApp.isLoggedUser()) {
            openLoginScreen()
            return
        }
        val dialog = ReportProductDialog(this, viewModel.reportReasonList, viewModel.productId)
        dialog.setReportDialogCallback(object : ReportProductDialog.ReportProductCallback {
            override fun onSendClick(productId: String, reasonId: String, reportText: String) {
                // The dialog hands over the reason's text; the request carries its id.
                val id = viewModel.reportReasonList?.firstOrNull { it.text == reasonId }?.Id?.toString() ?: reasonId
                viewModel.sendReportProduct(ProductReportRequest(productId, id, reportText))
            }
        })
        dialog.show()
    }

    /** The owner's edit: the price update dialog; the new price shows when it completes. */
    fun showEditDialog() {
        val data = viewModel.productDetailData ?: return
        // Prices are passed as their Float string form, so 120 goes in as 120.0.
        val dialog = UpdatePriceDialogFragment.newInstance(data.id, data.sellPrice.toString(), data.originalPrice.toString())
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        dialog.setCallback(object : UpdatePriceDialogFragment.UpdatePriceDialogCallback {
            override fun onUpdatePriceComplete(sellingPrice: Float, position: Int) {
                // Only the local copy and the price text change; the basket state and other views
                // stay as they are.
                data.sellPrice = sellingPrice
                showPrice(data)
            }
        })
        dialog.show(supportFragmentManager, "UpdatePrice")
    }

    private fun openComments() {
        val data = viewModel.productDetailData ?: return
        // A guest opens the comments with an empty user name.
        val fragment = CommentListFragment.newInstance(data, CoreApp.user_?.userName ?: "")
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        fragment.show(supportFragmentManager, "Comments")
    }

    private fun openLikers() {
        val data = viewModel.productDetailData ?: return
        LikersDialogFragment.newInstance(data.id).show(supportFragmentManager, "Likers")
    }

    private fun openProfile(userId: String, username: String) {
        val wardrobe = UserProfileWardrope.newInstance(userId, username)
        wardrobe.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        wardrobe.show(supportFragmentManager, "wardrope")
    }

    private fun openProduct(productId: Int?) {
        if (productId == null) return
        // Each tapped similar or other product opens another instance of this activity on top of
        // this one; a null id opens nothing.
        startActivity(intentFor<ProductDetailActivity>("ProductId" to productId))
    }

    private fun shareTo(packageName: String?) {
        val intent = shareIntent ?: return
        // With a null package, the intent stays open to any app that handles it.
        if (packageName != null) intent.setPackage(packageName)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If the named app is not installed, the package is cleared and the system chooser is
            // shown instead.
            intent.setPackage(null)
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
    }

    fun shareWhatsApp() = shareTo("com.whatsapp")

    fun shareTwitter() = shareTo("com.twitter.android")

    fun shareFacebook() = shareTo("com.facebook.katana")

    fun shareMail() {
        val text = shareIntent?.getStringExtra(Intent.EXTRA_TEXT) ?: return
        // The mailto SENDTO intent limits handlers to mail apps and copies only the share text,
        // with the app name as subject.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        mail.putExtra(Intent.EXTRA_TEXT, text)
        try {
            startActivity(mail)
        } catch (e: ActivityNotFoundException) {
            // Without a mail app, falls back to the general share of shareIntent.
            shareTo(null)
        }
    }

    // CommentListFragment.CommentsChangeListener
    override fun onCommentsChanged(itemComments: List<ProductsCommentData>) {
        // Keeps the view model's copy and the inline list on the comments the dialog reports;
        // nothing happens before the product loads.
        viewModel.productDetailData?.let {
            it.itemComments = itemComments
            commentListAdapter.setData(itemComments, it.status)
        }
    }

    override fun increaseCommentCount() {
        viewModel.productDetailData?.let {
            it.commentCount++
            findViewById<TextView>(R.id.tvCommentCount).text = it.commentCount.toString()
        }
    }

    override fun decreaseCommentCount() {
        viewModel.productDetailData?.let {
            // The count never drops below zero, even if more deletions are reported than were
            // counted.
            if (it.commentCount > 0) it.commentCount--
            findViewById<TextView>(R.id.tvCommentCount).text = it.commentCount.toString()
        }
    }

    // CartFragment.CartStatusInteractor
    override fun onAddToCart() {
        viewModel.productDetailData?.isInBasket = true
        // EDIT and SOLD stay as they are; only ADD_TO_BASKET moves to GO_TO_BASKET.
        if (viewModel.pageMode == PageMode.ADD_TO_BASKET) viewModel.pageMode = PageMode.GO_TO_BASKET
        showPageMode()
    }

    override fun onDeleteFromCart(productId: Int) {
        // Ignores cart removals of other products.
        if (productId == viewModel.productId) {
            viewModel.productDetailData?.isInBasket = false
            if (viewModel.pageMode == PageMode.GO_TO_BASKET) viewModel.pageMode = PageMode.ADD_TO_BASKET
            showPageMode()
        }
    }

    // ImagePagerAdapter.ImageClickListener
    override fun onImageClick(image: Image, position: Int) {
        // Opens the full-screen pager at the clicked position over the loaded image list; it does
        // nothing before the product loads.
        val images = viewModel.productDetailData?.imageList ?: return
        val dialog = ImagePagerDialog(this, picasso)
        dialog.setData(images, position, null)
        dialog.show()
    }

    // LikerCircleAdapter.LikerItemInteractor
    override fun onItemClick(item: ProductFaversData) = openProfile(item.userId.toString(), item.username ?: "")

    // SimilarProductListAdapter.SimilarProductInteractor and ProductListAdapterCopy.ProductListInteractor
    override fun postClicked(product: Product) = openProduct(product.id)

    override fun comment(product: Product) {
        // Opened with the listed Product, not with this page's product data.
        val fragment = CommentListFragment.newInstance(product, CoreApp.user_?.userName ?: "")
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
        fragment.show(supportFragmentManager, "Comments")
    }

    override fun onEditClicked(product: Product, position: Int) = openProduct(product.id)

    override fun similarProduct(product: Product, position: Int) = openProduct(product.id)

    override fun likeProduct(product: Product?, position: Int) {
        if (!CoreApp.isLoggedUser()) {
            openLoginScreen()
            return
        }
        // A null id sends nothing and leaves the counter unchanged, so each increment matches one
        // request whose answer the favourite observer will skip.
        product?.id?.let {
            pendingListLikes++
            viewModel.favouriteProduct(it)
        }
    }
}
