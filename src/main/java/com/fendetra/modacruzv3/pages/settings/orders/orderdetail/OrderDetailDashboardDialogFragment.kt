/*
 * Shows one order's details in a full-screen dialog: status, date, prices, buyer address, revenue
 * or service costs, the rating, a shipment activity timeline and a single action button.
 * onViewCreated restores the order from the arguments, requests the general settings, registers
 * the observer, wires click handlers and builds the timeline at once. The observer calls fillData,
 * and fillData ends by calling setButtonVisibility, which picks the button label from
 * orderActionButtonType. The click handler on approve_order chooses its action by comparing that
 * label, so the label strings in both methods must stay identical. orderDetail, isSatilan and the
 * banner flags are state shared by these methods, and most of them dereference orderDetail with
 * !!.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.StringUtilities
import com.fendetra.modacruzv3.core.utils.URLManager
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.customViews.FlexibleRatingBar
import com.fendetra.modacruzv3.data.model.orderdetail.OrderDetailData
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderRateDialogFragment
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.viewmodel.OrderDetailPagerViewModel
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ProductApproveDialogFragment
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.UpdateCargoDialogFragment
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.fendetra.modacruzv3.pages.zendesk.ZendeskTicketFragment
import com.squareup.picasso.Picasso

class OrderDetailDashboardDialogFragment : androidx.fragment.app.DialogFragment() {
    /**
     * Copied from the general settings response before fillData runs. fillData shows the campaign
     * banner and the HTML cargo text only when this is true.
     */
    private var showShipmentCostBanner: Boolean = false
    private var showShipmentCostBannerPath: String? = null
    /**
     * The "Kargo takip" action opens a web view only when this holds a URL; otherwise the tap does
     * nothing.
     */
    private var cargoTrackingUrl: String? = null
    /**
     * Codes compared against orderDetail.orderActionButtonType in setButtonVisibility. Each code
     * picks a label, and initViewBindings maps the label back to an action. Codes not listed here
     * fall into the final else branch, which hides the action area.
     */
    private val ENTERSHIPMENTINF = 1
    private val UPDATESHIPMENTINF = 2
    private val APPROVEORDER = 3
    private val TRACKINGSHIPMENT = 4
    private val APPROVEDORDER = 5
    private val RATEORDER = 8
    private val UNRATEDORDER = 9
    private val SHOWRATING = 10
    private val HELPBUTTON = 11
    private var NONE = 0
    /**
     * Set from the arguments in onViewCreated or by refreshPage. fillData, addShipmentActivityRows
     * and setButtonVisibility require it to be non-null.
     */
    private var orderDetail: OrderDetailData? = null
    /**
     * When true, fillData reveals the buyer name and address rows.
     */
    private var isSatilan: Boolean = false

    /**
     * The view model is scoped to the host activity, so other fragments of the same activity share
     * the same instance and its settings result. The first access needs the fragment to be
     * attached, because activity!! throws otherwise.
     */
    private val viewModel: OrderDetailPagerViewModel by lazy {
        ViewModelProviders.of(activity!!).get(OrderDetailPagerViewModel::class.java)
    }

    companion object {
        /**
         * The order travels as a Serializable argument so onViewCreated can restore it after
         * recreation. The dialog theme is set here, before the dialog is shown.
         */
        fun newInstance(orderDetailData: OrderDetailData, isSatilan: Boolean) =
                OrderDetailDashboardDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("orderDetailData", orderDetailData)
                        putBoolean("isSatilan", isSatilan)
                    }
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_order_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The argument values replace anything refreshPage stored before the view was created.
            orderDetail = it.getSerializable("orderDetailData") as OrderDetailData?
            isSatilan = it.getBoolean("isSatilan")
        }

        // fillData runs only after the general settings arrive, because the banner flags it needs
        // come from that response. On a failure other than 401 the order fields are filled
        // without the banner.
        viewModel.getGeneralSettings()

        // The listener is registered after the request is started. Results still reach it because
        // LiveData delivers its latest value to an observer once the fragment is active.
        initiateDataListener()
        initViewBindings()

        // The timeline is built right away and does not wait for the settings. It requires
        // orderShipmentActivityList to be non-null.
        addShipmentActivityRows()

    }

    private fun initiateDataListener() {
        // The observer is bound to the fragment's lifecycle. If the LiveData already holds a
        // result from an earlier request, that result is delivered to this observer, so fillData
        // can run more than once. Each run sets the visibilities again.
        viewModel.generalSettingsFetchResult.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    // Both banner fields must be stored before fillData, because fillData reads
                    // them.
                    showShipmentCostBanner = it.data.showShipmentCostBanner
                    showShipmentCostBannerPath = it.data.shipmentBannerImagePath
                    fillData()
                }

                is Result.Failure -> {
                    val t = it.e
                    when (t) {
                        is HttpException -> {
                            // HTTP 401 means the session is no longer valid. A sticky LogOut event
                            // is posted so that a subscriber registering later still receives it.
                            // Other failures fill the page with the banner settings left off.
                            if (t.code() == 401) {
                                LiveBus.setAndSendSticky(LogOut(true))
                            } else {
                                fillData()
                            }
                        }
                        else -> fillData()
                    }
                }
            }
        })
    }

    private fun initViewBindings() {
        // The action is chosen by exact, case-sensitive comparison of the button text written by
        // setButtonVisibility. A label with no matching branch does nothing when tapped.
        requireView().findViewById<Button>(R.id.approve_order).clickWithDebounce {
            val approveOrder = requireView().findViewById<Button>(R.id.approve_order)

            if (approveOrder.text.toString().equals("kargo gir")) {
                val bundle = Bundle()
                // UpdateCargoDialogFragment reads these keys. id, isCargoDelivered and sellerId
                // must be non-null, or the !! throws when tapped.
                bundle.putInt("id", orderDetail!!.id!!)
                bundle.putBoolean("cargoDelivered", orderDetail!!.isCargoDelivered!!)
                bundle.putString("courierName", orderDetail!!.courierName)
                bundle.putString("courierTrackingNumber", orderDetail!!.courierTrackingNumber)
                bundle.putInt("sellerId", orderDetail!!.sellerId!!)
                val dialogFragment = UpdateCargoDialogFragment.newInstance(bundle)
                fragmentManager?.let { dialogFragment.show(it, "UpdateCargoDialogFragment") }

            } else if (approveOrder.text.toString().equals("Kargo Bilgisini Değiştir")) {

                val bundle = Bundle()
                bundle.putInt("id", orderDetail!!.id!!)
                bundle.putBoolean("cargoDelivered", orderDetail!!.isCargoDelivered!!)
                bundle.putString("courierName", orderDetail!!.courierName)
                bundle.putString("courierTrackingNumber", orderDetail!!.courierTrackingNumber)
                bundle.putInt("sellerId", orderDetail!!.sellerId!!)

                val dialogFragment = UpdateCargoDialogFragment.newInstance(bundle)
                fragmentManager?.let { dialogFragment.show(it, "UpdateCargoDialogFragment") }

            } else if (approveOrder.text.toString().equals("Siparişi Onayla")) {

                val bundle = Bundle()
                // Approving needs only the order id.
                bundle.putInt("id", orderDetail!!.id!!)
                val dialogFragment = ProductApproveDialogFragment.newInstance(bundle)
                fragmentManager?.let { dialogFragment.show(it, "ProductApproveDialogFragment") }

            } else if (approveOrder.text.toString().equals("Kargo takip")) {


                // Without a tracking URL the tap is silently ignored.
                if (cargoTrackingUrl != null) {
                    val fragmentTransaction = fragmentManager?.beginTransaction()
                    val bottomSheetDialogFragment = WebViewDialogFragment.newInstance("Kargo Takip", cargoTrackingUrl!!)
                    if (fragmentTransaction != null) {
                        bottomSheetDialogFragment.show(fragmentTransaction, "support")
                    }
                }

            } else if (approveOrder.text.toString().equals("Onaylandı")) {


            } else if (approveOrder.text.toString().equals("Siparişi Puanla")) {
                // The rating dialog needs the product image, listing description and the seller's
                // picture and username to be non-null. The id and category are passed as text
                // through string templates.
                val fragmentTransaction = fragmentManager!!.beginTransaction()
                val dialogFragment = BuyOrderRateDialogFragment.newInstance("${orderDetail!!.id}",
                        orderDetail!!.productImage!!,
                        orderDetail!!.fkListing!!.description!!,
                        "${orderDetail!!.fkListing!!.category}",
                        orderDetail!!.fkSellerUser!!.profilePictureUrl!!,
                        orderDetail!!.fkSellerUser!!.username!!)
                dialogFragment.show(fragmentTransaction, "BuyOrderRateDialogFragment")

            } else if (approveOrder.text.toString().equals("Sipariş Puanlanmadı")) {

            } else if (approveOrder.text.toString().equals("DESTEK")) {
                // The support ticket dialog is shown on the activity's fragment manager, not this
                // fragment's.
                val zendeskFragment = ZendeskTicketFragment()
                zendeskFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FilterFragmentTheme)
                zendeskFragment.show(activity!!.supportFragmentManager, "Zendesk")
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_satis_sozlesmesi).clickWithDebounce {
            // The URL is built only when the order number is non-empty, but it appends the numeric
            // id, not the order number. For example, with id 42 the path ends in "42". If there is
            // no order number, the tap does nothing.
            var orderAgreementsUrl : String? = null;
            orderDetail?.let {
                if (it.orderNumber != null && it.orderNumber!!.isNotEmpty()) {
                    orderAgreementsUrl = URLManager.getOrderAgreements(context!!) + orderDetail!!.id

                }
            }


            orderAgreementsUrl?.let {
                val fragmentTransaction = fragmentManager?.beginTransaction()
                val bottomSheetDialogFragment = WebViewDialogFragment.newInstance("Sipariş Sözleşmesi", it)
                if (fragmentTransaction != null) {
                    bottomSheetDialogFragment.show(fragmentTransaction, "support")
                }
            }
        }


        // Tapping the banner always opens the campaign page in a web view. The banner itself is
        // visible only when fillData reveals it.
        requireView().findViewById<ImageView>(R.id.cargo_campaign_banner).clickWithDebounce {
            val fragmentTransaction = fragmentManager?.beginTransaction()
            val bottomSheetDialogFragment = WebViewDialogFragment.newInstance("FendeTra", URLManager.getPTTCampaignURL(context!!))
            if (fragmentTransaction != null) {
                bottomSheetDialogFragment.show(fragmentTransaction, "support")
            }
        }
    }

    /**
     * Only replaces the stored order and flag and does not touch any view. The screen changes only
     * when fillData or addShipmentActivityRows next runs.
     */
    fun refreshPage(orderDetailData: OrderDetailData, isSatilan: Boolean) {
        orderDetail = orderDetailData
        this@OrderDetailDashboardDialogFragment.isSatilan = isSatilan
    }

    private fun fillData() {
        // The banner appears only when all of these hold: the settings flag is on, the order has a
        // listing and a seller user, the seller is the logged-in account, and an image path was
        // sent. The two ids are compared as strings.
        if (showShipmentCostBanner) {
            if (orderDetail!!.fkListing != null) {
                if (orderDetail!!.fkSellerUser != null) {
                    val orderSellerId = "${orderDetail!!.fkSellerUser!!.id}"
                    val currentUserId = "${CoreApp.user_!!.accountId}"

                    if (orderSellerId == currentUserId) {
                        if (showShipmentCostBannerPath != null) {
                            val cargoCampaignBanner = requireView().findViewById<ImageView>(R.id.cargo_campaign_banner)
                            cargoCampaignBanner.visibility = View.VISIBLE
                            Picasso.with(context).load(showShipmentCostBannerPath).fit().centerCrop().into(cargoCampaignBanner)
                        }
                    }
                }
            }
        }

        if (orderDetail != null) {
            val currentUser = CoreApp.user_!!
            requireView().findViewById<TextView>(R.id.cargo_status).text = orderDetail!!.statusText
            requireView().findViewById<TextView>(R.id.date).text = StringUtilities.getTimeDisplayText(orderDetail!!.createdDate)
            // A seller viewing their own sale does not get the sales agreement row.
            if (orderDetail!!.sellerId!! == currentUser.accountId) {
                requireView().findViewById<RelativeLayout>(R.id.rl_satis_sozlesmesi).visibility = View.GONE
            }
            // The cargo rows appear whenever cargoDetails exists. The HTML cargo text is filled
            // only when courier name, tracking number and shipment address are also present and
            // the banner setting is on.
            if (orderDetail?.cargoDetails != null) {
                requireView().findViewById<RelativeLayout>(R.id.rl_cargo_info).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_cargo).visibility = View.VISIBLE

                if (orderDetail?.courierName != null &&
                        orderDetail?.courierTrackingNumber != null) {
                    requireView().findViewById<RelativeLayout>(R.id.rl_cargo_info).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view_cargo).visibility = View.VISIBLE

                    if (showShipmentCostBanner) {
                        if (orderDetail!!.shipmentAddressObject != null) {

                            val cargoInfo = requireView().findViewById<TextView>(R.id.cargo_info)
                            cargoInfo.text = Html.fromHtml(orderDetail!!.cargoDetails!!)
                        }
                    }
                }


            }

            // ".." is shown when the order has no number.
            val orderNo = orderDetail!!.orderNumber ?: ".."
            requireView().findViewById<TextView>(R.id.order_no).text = orderNo
            requireView().findViewById<TextView>(R.id.product_price).text = "${orderDetail!!.amount}" + " " + UnicodeUtils.turkishLiraSign

            // Only the buyer sees the paid amount row, and the service fee row only when a fee is
            // present.
            if (orderDetail!!.buyerId != null && orderDetail!!.buyerId!! == currentUser.accountId) {
                requireView().findViewById<View>(R.id.vGainPrice).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rlGainPrice).visibility = View.VISIBLE

                if ((orderDetail!!.couponAmount != null)) {
                    requireView().findViewById<TextView>(R.id.product_sell_price).text = "${orderDetail!!.paidAmount}" + " TL"
                } else {
                    requireView().findViewById<TextView>(R.id.product_sell_price).text = "${orderDetail!!.paidAmount}" + " TL"
                }

                if (orderDetail?.serviceFeeAmount != null) {
                    requireView().findViewById<RelativeLayout>(R.id.rlServiceFeeAmount).setVisibility(View.VISIBLE)
                    requireView().findViewById<View>(R.id.view_rl_serviceFeeAmount).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tvServiceFeeAmount).setText("${orderDetail?.serviceFeeAmount}");
                }
            }

            if (isSatilan) {
                // Buyer name and address rows are shown only in this mode. shipmentAddressObject
                // must be non-null here, because its name is read with !!.
                requireView().findViewById<RelativeLayout>(R.id.rl_alici_adres).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_alici_name).visibility = View.VISIBLE

                requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view3).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.alici_name).text = orderDetail!!.shipmentAddressObject!!.name
                val buyerInfo = orderDetail?.shipmentAddressObject?.address
                if (buyerInfo != null) {
                    requireView().findViewById<TextView>(R.id.alici_adres).text = Html.fromHtml(buyerInfo)
                }
            }
            // A viewer who is not the seller sees the originality check cost row only when the
            // cost's integer value is above zero. The seller always sees the revenue row, filled
            // from HTML when orderRevenue is present.
            if (orderDetail!!.sellerId != currentUser.accountId) {
                if (orderDetail!!.originalityCheckCost != null && orderDetail!!.originalityCheckCost!!.toInt() > 0) {
                    requireView().findViewById<TextView>(R.id.title_gain_price).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rl_gain_price).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.gain_price).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.view_gain).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.title_gain_price).text = "Orjinallik Kontrolü Hizmet Bedeli"
                    requireView().findViewById<TextView>(R.id.gain_price).text = orderDetail!!.originalityCheckCost.toString() + " TL"
                }
            } else {
                requireView().findViewById<TextView>(R.id.title_gain_price).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_gain_price).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gain_price).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view_gain).visibility = View.VISIBLE
                var orderRevenueInfo = orderDetail?.orderRevenue
                if (orderRevenueInfo != null) {
                    requireView().findViewById<TextView>(R.id.gain_price).text = Html.fromHtml(orderRevenueInfo)
                }
            }
            // Star ratings are shown whenever a rating exists, and all three points must be
            // non-null. The reviewer block depends on whether the review text is non-empty.
            if (orderDetail!!.orderRating != null) {
                requireView().findViewById<RelativeLayout>(R.id.rl_point_commnet).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_point).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.view5).visibility = View.VISIBLE
                requireView().findViewById<FlexibleRatingBar>(R.id.desc_star).setRating(orderDetail!!.orderRating!!.productPoint!!)
                requireView().findViewById<FlexibleRatingBar>(R.id.commu_star).setRating(orderDetail!!.orderRating!!.communicationPoint!!)
                requireView().findViewById<FlexibleRatingBar>(R.id.product_star).setRating(orderDetail!!.orderRating!!.packagePoint!!)
                if (orderDetail!!.orderRating!!.review != null && orderDetail!!.orderRating!!.review!!.isNotEmpty()) {

                    // The picture comes from the buyer user, while the name shown comes from the
                    // rating's reviewer.
                    val profilePictureUrl = orderDetail!!.fkBuyerUser!!.profilePictureUrl!!
                    var newProfileImgPath = ""
                    // A URL without "http", such as one starting with "//", gets the "http:"
                    // scheme prefixed so Picasso can load it.
                    if (!profilePictureUrl.contains("http")) {
                        newProfileImgPath = "http:" + profilePictureUrl
                    } else {
                        newProfileImgPath = profilePictureUrl
                    }
                    Picasso.with(activity).load(newProfileImgPath).noFade().transform(CircleTransform()).fit().into(requireView().findViewById<ImageView>(R.id.user_image))
                    requireView().findViewById<TextView>(R.id.user_name).text = "@" + orderDetail!!.orderRating!!.reviewer!!.userName
                    requireView().findViewById<TextView>(R.id.product_title).text = " - " + orderDetail!!.fkListing!!.title
                    requireView().findViewById<TextView>(R.id.product_desc).text = orderDetail!!.orderRating!!.review
                    requireView().findViewById<TextView>(R.id.product_date).text = orderDetail!!.orderRating!!.ReviewDate

                    val userImage = requireView().findViewById<ImageView>(R.id.user_image)
                    // The image and the name both open the reviewer's profile as a dialog.
                    userImage.clickWithDebounce {
                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                        val dialogFragment = UserProfileWardrope.newInstance("0",
                                orderDetail!!.orderRating!!.reviewer!!.userName)
                        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                        dialogFragment.show(fragmentTransaction, "wardrope")
                    }

                    val userNameView = requireView().findViewById<TextView>(R.id.user_name)
                    userNameView.clickWithDebounce {
                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                        val dialogFragment = UserProfileWardrope.newInstance("0",
                                orderDetail!!.orderRating!!.reviewer!!.userName)
                        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                        dialogFragment.show(fragmentTransaction, "wardrope")
                    }
                } else {
                    // With an empty review, only the comment row is hidden; the star row set above
                    // stays visible.
                    requireView().findViewById<RelativeLayout>(R.id.rl_point_commnet).visibility = View.GONE
                    requireView().findViewById<View>(R.id.view5).visibility = View.GONE
                }

            }
        }

        // Runs last so the button state reflects the same orderDetail just drawn.
        setButtonVisibility()
    }

    /**
     * Rebuilds the timeline from scratch, so calling it again does not duplicate rows. An empty
     * list leaves the container empty.
     */
    private fun addShipmentActivityRows() {
        val llOrderDtailSummary = requireView().findViewById<LinearLayout>(R.id.ll_order_detail_summary)
        llOrderDtailSummary.removeAllViews()

        val listSize = orderDetail!!.orderShipmentActivityList!!.size

        for (i in 0 until listSize) {
            val item = orderDetail!!.orderShipmentActivityList!![i]

            var row: View
            // The first row uses the top layout, the last the bottom layout and the rest the
            // center layout. For 3 items that gives top, center, bottom. A single item gets only
            // the top layout, because i == 0 is checked first.
            if (i == 0) {
                // The container is passed as parent so the row's layout attributes are resolved.
                // attachToRoot is false because the row is added explicitly below.
                row = LayoutInflater.from(activity).inflate(
                        R.layout.order_detail_order_summary_item_top,
                        requireView().findViewById<LinearLayout>(R.id.ll_order_detail_summary),
                        false)
            } else if (i == listSize - 1) {
                row = LayoutInflater.from(activity).inflate(
                        R.layout.order_detail_summary_item_bottom,
                        requireView().findViewById<LinearLayout>(R.id.ll_order_detail_summary),
                        false)
            } else {
                row = LayoutInflater.from(activity).inflate(
                        R.layout.order_detail_summary_item_center,
                        requireView().findViewById<LinearLayout>(R.id.ll_order_detail_summary),
                        false)
            }

            val sellerImage = row.findViewById<AppCompatImageView>(R.id.seller_image)
            val sellerName = row.findViewById<TextView>(R.id.seller_name)
            val situation = row.findViewById<TextView>(R.id.situation)

            sellerImage.setOnClickListener {

                // A username containing "FendeTra" does not open a profile. A null username throws
                // inside the try, and the exception is swallowed, so the tap does nothing.
                try {
                    val userName = item.userName
                    if (userName!!.contains("FendeTra")) {

                    } else {
                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                        val dialogFragment = UserProfileWardrope.newInstance("0",
                                userName)
                        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                        dialogFragment.show(fragmentTransaction, "wardrope")
                    }
                } catch (exp: Exception) {
                    //do nothing
                }
            }

            // Same behaviour as the image click: names containing "FendeTra" open nothing, and
            // errors are swallowed.
            sellerName.setOnClickListener {
                try {
                    val userName = item.userName
                    if (userName!!.contains("FendeTra")) {

                    } else {
                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                        val dialogFragment = UserProfileWardrope.newInstance("0",
                                userName)
                        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                        dialogFragment.show(fragmentTransaction, "wardrope")
                    }
                } catch (exp: Exception) {
                    //do nothing
                }
            }

            // Long usernames are kept to one line and cut with an ellipsis at the end.
            sellerName.setSingleLine(true)
            sellerName.ellipsize = TextUtils.TruncateAt.END
            sellerName.text = item.userName

            situation.text = item.description
            Picasso.with(activity).load(item.profilePicture).noFade().into(sellerImage)
            // Each row fills the container's width and wraps its height.
            llOrderDtailSummary.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Shows, labels or hides the action area for orderActionButtonType. Each branch gives the
     * scroll view a fresh set of WRAP_CONTENT layout params, which replace the ones it had before.
     * When the action area is visible, the scroll view is placed above rl_buttons; when it is
     * hidden, the ABOVE rule is removed.
     */
    private fun setButtonVisibility() {
        val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The labels set below are the exact strings initViewBindings matches on.
        val buttonType = orderDetail!!.orderActionButtonType
        if (buttonType == NONE) {
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.GONE)
            layoutParams.removeRule(RelativeLayout.ABOVE)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
            requireView().findViewById<Button>(R.id.approve_order).setVisibility(View.GONE)
        } else if (buttonType == ENTERSHIPMENTINF) {
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.VISIBLE)

            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_buttons)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
            requireView().findViewById<Button>(R.id.approve_order).setText("kargo gir")
        } else if (buttonType == UPDATESHIPMENTINF) {
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.VISIBLE)
            requireView().findViewById<Button>(R.id.approve_order).setText(getString(R.string.kargo_degistir))

            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_buttons)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
        } else if (buttonType == APPROVEORDER) {
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.VISIBLE)
            requireView().findViewById<Button>(R.id.approve_order).setText("Siparişi Onayla")

            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_buttons)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
        } else if (buttonType == TRACKINGSHIPMENT) {
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.VISIBLE)
            requireView().findViewById<Button>(R.id.approve_order).setText("Kargo takip")

            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_buttons)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
        } else if (buttonType == APPROVEDORDER) {
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.VISIBLE)
            requireView().findViewById<Button>(R.id.approve_order).setText("Onaylandı")
            // The approved state shows a disabled, gray button with no action.
            requireView().findViewById<Button>(R.id.approve_order).setEnabled(false)
            requireView().findViewById<Button>(R.id.approve_order).setBackgroundResource(R.drawable.btnroundgray)

            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_buttons)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
        } else if (buttonType == RATEORDER) {
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.VISIBLE)
            requireView().findViewById<Button>(R.id.approve_order).setText("Siparişi Puanla")

            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_buttons)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
        } else if (buttonType == UNRATEDORDER) {
            // The container is hidden, but the text is still set, so a later visibility change
            // would show this label.
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.GONE)
            layoutParams.removeRule(RelativeLayout.ABOVE)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
            requireView().findViewById<Button>(R.id.approve_order).setText("Sipariş Puanlanmadı")
        } else if (buttonType == SHOWRATING) {
            // Showing a rating hides the action area and leaves the button text unchanged.
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.GONE)
            layoutParams.removeRule(RelativeLayout.ABOVE)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
        } else if (buttonType == HELPBUTTON) {
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.VISIBLE)
            requireView().findViewById<Button>(R.id.approve_order).setText("DESTEK")

            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_buttons)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
        } else {
            // No or unknown button type: hide the action area
            requireView().findViewById<RelativeLayout>(R.id.rl_approveorder).setVisibility(View.GONE)
            requireView().findViewById<Button>(R.id.approve_order).setVisibility(View.GONE)
            layoutParams.removeRule(RelativeLayout.ABOVE)
            requireView().findViewById<ScrollView>(R.id.scrollView).setLayoutParams(layoutParams)
        }
    }

}
