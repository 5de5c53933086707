/*
 * Shows one ordered product in a dialog. newInstance puts the order into the arguments bundle as a
 * Serializable, and onViewCreated reads it back, fills the views, wires up the clicks and
 * subscribes to the view model. The follow button starts from the listing's isFollowed flag and
 * then changes when a follow request returns through getFollowUserFetchResult. The seller rating
 * is requested at the end of fillData and is shown once getUserStarsFetchResult succeeds.
 * Injection must run before viewModel is first used, because the lazy delegate reads
 * viewModelFactory.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.customViews.FollowButton
import com.fendetra.modacruzv3.data.model.orderdetail.OrderDetailData
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileData
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.InfoOrderDialog
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc.ProductInfoOrderDetailPagerComponent
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.ioc.ProductInfoOrderDetailPagerModule
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.viewmodel.ProductInfoViewModel
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.productinfo.viewmodel.ProductInfoViewModelFactory
import com.squareup.picasso.Picasso
import org.jetbrains.anko.intentFor
import javax.inject.Inject

class OrderDetailProductInfoDialogFragment : DialogFragment() {

    /**
     * Set only in onViewCreated from the "orderDetail" argument; while it is null, fillData skips
     * all of its work.
     */
    private var orderDetail: OrderDetailData? = null
    private var profile: UserProfileData? = null

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var viewModelFactory: ProductInfoViewModelFactory
    /**
     * Lazy so the provider runs only after component.inject has set viewModelFactory; using it
     * earlier throws UninitializedPropertyAccessException. Scoping to this fragment keeps the same
     * instance across configuration changes.
     */
    private val viewModel: ProductInfoViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(ProductInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.order_detail_product_info, container, false)
    }

    //****************************
    //     Dependency Injection
    //****************************
    private val component: ProductInfoOrderDetailPagerComponent by lazy {
        ComponentManager.productInfoOrderDetailComponent(ProductInfoOrderDetailPagerModule())
    }

    //****************************
    // Lifecycle
    //****************************

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before fillData, because fillData ends by calling requestProductOwnerStar,
        // which creates the view model from the injected factory.
        component.inject(this)
        arguments?.let {
           orderDetail = (it.getSerializable("orderDetail") as OrderDetailData?)
        }
        // The star request goes out inside fillData before initiliazeData attaches the observers;
        // LiveData hands the latest value to an observer when it becomes active, so an early
        // result is still delivered.
        fillData()
        clickActions()
        initiliazeData()
    }

    private fun initiliazeData() {
        // The fragment itself is the lifecycle owner here, so these observers follow the
        // fragment's lifecycle rather than its view's.
        viewModel.getFollowUserFetchResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {

                }
                is Result.Success -> {
                    val followUser = result
                    // One endpoint toggles both ways: newFollow true means the request created a
                    // follow, false means it removed one. If succeeded is false or data is null,
                    // the button stays as it is.
                    if (followUser!!.data.succeeded) {
                        if (followUser.data.data != null) {
                            if (followUser.data.data!!.newFollow) {
                                toggleFollow()
                            } else {
                                toggleUnFollow()
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    val queryError = result
                    if (queryError!!.e is HttpException) {
                        // Only a 401 is acted on; it is posted as a sticky LogOut so a subscriber
                        // that registers later still gets it. Every other failure is dropped
                        // without feedback.
                        if ((queryError.e as HttpException).code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                }
            }
        })
        viewModel.getUserStarsFetchResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    val result = result
                    if (result.data.succeeded) {
                        if (result.data.data != null) {
                            // The rating bar changes only when a non-null value arrives; for
                            // example, data 4 shows a rating of 4.0. Progress and Failure results
                            // leave it untouched.
                            requireView().findViewById<RatingBar>(R.id.rbSellerRating).visibility = VISIBLE
                            requireView().findViewById<RatingBar>(R.id.rbSellerRating).rating = result.data.data!!.toFloat()
                        }
                    }
                }
            }
        })
    }

    /**
     * Label and follow status are always set together so the text matches the button state;
     * fillData and the follow result both call this.
     */
    private fun toggleFollow() {
        requireView().findViewById<FollowButton>(R.id.follow_user_profile).setText(resources.getString(R.string.title_followed2))
        requireView().findViewById<FollowButton>(R.id.follow_user_profile).setFollowStatus(true)
    }

    private fun toggleUnFollow() {
        requireView().findViewById<FollowButton>(R.id.follow_user_profile).setText(getString(R.string.title_follow))
        requireView().findViewById<FollowButton>(R.id.follow_user_profile).setFollowStatus(false)
    }

    private fun clickActions() {

        requireView().findViewById<TextView>(R.id.tvSellerUsername).clickWithDebounce {
            // Opens the seller's wardrobe as a full-style dialog through the host's
            // fragmentManager under the tag "wardrope", the same as a click on rlSeller.
            val ft = fragmentManager!!.beginTransaction()
            val newFragment = UserProfileWardrope.newInstance("0", orderDetail!!.fkSellerUser!!.username!!)
            newFragment!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            newFragment.show(ft, "wardrope")
        }

        requireView().findViewById<RelativeLayout>(R.id.rlSeller).clickWithDebounce {
            val accountId = orderDetail!!.fkSellerUser!!.id!!.toInt()
            val username = orderDetail!!.fkSellerUser!!.username!!

            val ft = fragmentManager!!.beginTransaction()
            val newFragment = UserProfileWardrope.newInstance("0", username)
            newFragment!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            newFragment.show(ft, "wardrope")
        }

        requireView().findViewById<RelativeLayout>(R.id.btnShowProduct).clickWithDebounce {
            // Passes itemId under "ProductId" and then finishes the hosting activity, so Back from
            // product detail does not return to this order screen.
            val intent = activity!!.intentFor<ProductDetailActivity>("ProductId" to orderDetail!!.itemId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity!!.startActivity(intent)
            activity!!.finish()
        }

        requireView().findViewById<FollowButton>(R.id.follow_user_profile).clickWithDebounce {
            // Following yourself only shows a snackbar and sends no request. The ids are compared
            // as Ints here, and CoreApp.user_ must be set because of the !!.
            if (CoreApp.user_!!.accountId == orderDetail!!.fkSellerUser!!.id!!.toInt()){
                Snackbar.show(requireView().findViewById<RelativeLayout>(R.id.orderDetailProductInfoFragmentID), resources.getString(R.string.kendini_takip), context)
            }else{
                // The outcome comes back through getFollowUserFetchResult, which initiliazeData
                // observes.
                viewModel.getFollowUser(orderDetail!!.fkSellerUser!!.id!!)
            }
        }
    }


    private fun fillData() {

        orderDetail?.let {
            val productImage = orderDetail!!.productImage
            if (productImage != null) {

                // The progress bar is hidden as soon as an image URL exists, before Picasso
                // finishes loading; with no URL it stays visible and no image is requested.
                requireView().findViewById<ProgressBar>(R.id.pbImageLoading)?.visibility = GONE

                Picasso.with(activity).load(productImage)
                        .fit()
                        .centerCrop()
                        .into(requireView().findViewById<ImageView>(R.id.ivProductImage))
            }

            // Each price is shown as its value, a space, and UnicodeUtils.turkishLiraSign.
            requireView().findViewById<TextView>(R.id.tvOriginalPrice).text = "${orderDetail!!.fkListing!!.originalPrice.toString()} ${UnicodeUtils.turkishLiraSign}"
            requireView().findViewById<TextView>(R.id.tvSellPrice).text = "${orderDetail!!.fkListing!!.sellPrice} ${UnicodeUtils.turkishLiraSign}"
            requireView().findViewById<TextView>(R.id.tvProductDetailDescription).text = orderDetail!!.fkListing!!.description
            // Strike-through is ORed into the existing paint flags, so any flags already set stay
            // in place.
            requireView().findViewById<TextView>(R.id.tvOriginalPrice).setPaintFlags(requireView().findViewById<TextView>(R.id.tvOriginalPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            requireView().findViewById<TextView>(R.id.tvProductTitle).text = orderDetail!!.fkListing!!.title

            // When colorId or cargoInfoText is null, that field keeps the text from the layout.
            if (orderDetail!!.fkListing!!.colorId != null) {
                requireView().findViewById<TextView>(R.id.tvColorProperty).text = orderDetail!!.fkListing!!.colorId.toString()
            }
            requireView().findViewById<TextView>(R.id.tvSizeProperty).text = orderDetail!!.fkListing!!.size

            if (orderDetail!!.cargoInfoText != null) {
                requireView().findViewById<TextView>(R.id.tvKargoProperty).text = orderDetail!!.cargoInfoText
            }

            requireView().findViewById<TextView>(R.id.tvSellerUsername).text = orderDetail!!.fkSellerUser!!.username

            var profilePictureUrl = orderDetail!!.fkSellerUser!!.profilePictureUrl!!
            if (!profilePictureUrl.contains("http")){
                profilePictureUrl = "http:${profilePictureUrl}"
            }

            Picasso.with(activity).load(profilePictureUrl).transform(CircleTransform())
                    .fit()
                    .into(requireView().findViewById<ImageView>(R.id.civSellerProfilePicture))

            // Starting follow state comes from the listing in the order data; a later follow
            // request overrides it through the observer.
            if (orderDetail!!.fkListing!!.isFollowed) {
                toggleFollow()
            } else {
                toggleUnFollow()
            }

            //kullanıcı kendine follow vermesini engellemek için
            if (CoreApp.isLoggedUser()) {
                // Here the ids are compared as strings, while the click handler compares Ints.
                // When no user is logged in, the button keeps the visibility set in the layout.
                if (CoreApp.user_!!.accountId.toString() == orderDetail!!.fkSellerUser!!.id.toString()) {
                    requireView().findViewById<FollowButton>(R.id.follow_user_profile).visibility = GONE
                } else {
                    requireView().findViewById<FollowButton>(R.id.follow_user_profile).visibility = VISIBLE
                }
            }

            // The warning dialog appears only for non-null, non-empty text, and it opens on the
            // child fragment manager each time fillData runs, which is once per view creation.
            if (orderDetail!!.warningText != null) {
                val warningText = orderDetail!!.warningText
                if (warningText!!.isNotEmpty()) {
                    InfoOrderDialog.newInstance(orderDetail!!.warningText.toString())
                        .show(childFragmentManager, "InfoOrderDialog")
                }
            }

            requestProductOwnerStar(orderDetail!!.fkSellerUser!!.id.toString())
        }
    }

    private fun requestProductOwnerStar(userId: String) {
        val map = HashMap<String, String>()
        map.put("UserId", userId)
        // The seller id is sent as a string; the rating arrives asynchronously through
        // getUserStarsFetchResult.
        viewModel.getUserStars(userId)
    }

    companion object {

        /**
         * The order travels in the arguments bundle, so it survives fragment recreation and
         * onViewCreated can read it again; the full-screen dialog style is applied here, before
         * the dialog is shown.
         */
        fun newInstance(orderDetailData: OrderDetailData): OrderDetailProductInfoDialogFragment {
            val args = Bundle().also { args ->
                args.putSerializable("orderDetail", orderDetailData)
            }
            val fragment = OrderDetailProductInfoDialogFragment()
            fragment.arguments = args
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }
}
