/*
 * Shows the signed-in user's account page inside HomeActivity. On view creation it injects
 * dependencies, asks the view model for the profile and six web links, observes their LiveData and
 * wires the tap handlers. The profile result goes to bindData, which fills the avatar, banner,
 * ratings, wallet, sales, purchases, revenue and wardrobe sections and keeps the data in profile
 * for the discount tap. Link results are only stored in fields; the tap handlers read those fields
 * later to open WebViewActivity, a WebViewDialogFragment or a HomeActivity deeplink, and do
 * nothing while a field is still null. Injection must run before the view model is first used,
 * because its factory is injected.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.utils.GeneralUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.customViews.FlexibleRatingBar
import com.fendetra.modacruzv3.data.model.myprofile.MyProfileData
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.profile.userprofile.ioc.UserAccountComponent
import com.fendetra.modacruzv3.pages.profile.userprofile.viewmodel.UserProfileAccountViewModel
import com.fendetra.modacruzv3.pages.profile.userprofile.viewmodel.UserProfileAccountViewModelFactory
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.InfoDiscountFragment
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ProfileCreateDiscountFragment
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.settings.SettingDialogFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionPagerActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlin.math.roundToInt
import org.jetbrains.anko.internals.AnkoInternals

class UserProfileAccount : BaseFragment() {

    /**
     * Injected Picasso used for the sale and purchase images; bindData loads the avatar and banner
     * through Picasso.with instead.
     */
    @Inject
    lateinit var picasso: Picasso

    /**
     * Lateinit and filled by component.injector, so the lazy viewModel below throws
     * UninitializedPropertyAccessException if it is read before injection.
     */
    @Inject
    lateinit var viewModelFactory: UserProfileAccountViewModelFactory

    /**
     * Set in onAttach, so it is available to every tap handler that opens a deeplink.
     */
    private lateinit var homeActivity: HomeActivity
    /**
     * The link fields stay null until their LiveData delivers a Result.Success. Progress and
     * Failure never clear them, so a link from an earlier success is kept.
     */
    private var promotedListingLink: String? = null
    private var promotedListingHistoryLink: String? = null
    private var orderSoldLink: String? = null
    private var orderBoughtLink: String? = null
    private var supportInfoLink: String? = null
    private var memberTransactionsLink: String? = null
    /**
     * Banner and statistics deeplinks copied from the last bound profile; bindData only overwrites
     * them with non-null values.
     */
    private var deeplink: String? = null
    private var statisticsDeeplink: String? = null
    /**
     * Last profile passed to bindData, read by the discount tap handler; it is null until the
     * first successful load.
     */
    private var profile: MyProfileData? = null

    /**
     * Scoped to this fragment through ViewModelProviders, so the same view model instance survives
     * configuration changes.
     */
    private val viewModel: UserProfileAccountViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[UserProfileAccountViewModel::class.java]
    }

    /**
     * Created on first access, which is the injector call in onViewCreated.
     */
    private val component: UserAccountComponent by lazy {
        ComponentManager.userProfileAccountComponent()
    }

    companion object {
        val turkisLira = "TL"
        /**
         * Returns a fragment with no arguments; everything it shows is fetched after the view
         * exists.
         */
        fun NewInstance(): UserProfileAccount {
            return UserProfileAccount()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_profile_account, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before any use of viewModel, since the lazy initializer reads the injected
        // viewModelFactory.
        component.injector(this)

        // Runs on every view creation, so a view rebuilt from the back stack logs the event again.
        FirebaseLogUtil.event("alt_tab_hesab\u0131m")

        // Starts the profile request and the six link requests. Their results are delivered
        // through the LiveData observed in initiateDataListener; LiveData hands the latest value
        // to an observer that registers later.
        viewModel.getProfileAccunt()
        viewModel.getPromotedListingLink()
        viewModel.getPromotedListingHistoryLink()
        viewModel.getOrderBoughtLink()
        viewModel.getOrderSoldLink()
        viewModel.getSupportInfoLink()
        viewModel.getMemberTransactionsLink()

        // Observers are registered before the click handlers. Any handler tapped before its link
        // arrives simply finds a null field.
        initiateDataListener()
        initViewBindings()
    }

    private fun initViewBindings() {
        // The URL and an empty title go to WebViewActivity through its shared headerTitle and
        // loadUrl properties, not Intent extras, so both must be set before startActivity.
        requireView().findViewById<ConstraintLayout>(R.id.cl_sold).clickWithDebounce {
            orderSoldLink?.let {
                WebViewActivity.headerTitle = ""
                WebViewActivity.loadUrl = it
                startActivity(Intent(context, WebViewActivity::class.java))
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_bought).clickWithDebounce {
            orderBoughtLink?.let {
                WebViewActivity.headerTitle = ""
                WebViewActivity.loadUrl = it
                startActivity(Intent(context, WebViewActivity::class.java))
            }
        }
        // cl_sold2 is the view setSattiklarimVisible shows in place of cl_sold. It opens the same
        // orderSoldLink, so a tap does the same thing in either state.
        requireView().findViewById<ConstraintLayout>(R.id.cl_sold2).clickWithDebounce {
            orderSoldLink?.let {
                WebViewActivity.headerTitle = ""
                WebViewActivity.loadUrl = it
                startActivity(Intent(context, WebViewActivity::class.java))
            }
        }
        // Alternate view for cl_bought, swapped by setAldiklarimVisible; it opens the same
        // orderBoughtLink.
        requireView().findViewById<ConstraintLayout>(R.id.cl_bought2).clickWithDebounce {
            orderBoughtLink?.let {
                WebViewActivity.headerTitle = ""
                WebViewActivity.loadUrl = it
                startActivity(Intent(context, WebViewActivity::class.java))
            }
        }
        // This handler uses a plain click listener rather than clickWithDebounce. Nothing opens
        // while the link is null or empty, and the check makes the later !! non-null.
        requireView().findViewById<TextView>(R.id.txMoneyTransactions).setOnClickListener {
            if (memberTransactionsLink.isNotNullOrEmpty()) {
                fragmentManager?.beginTransaction()?.let {
                    WebViewDialogFragment.newInstance("Hesap Hareketleri", memberTransactionsLink!!).show(it, "memberTransactionsLink")
                }
            }
        }
        // Opens SettingDialogFragment in the activity's flContent container.
        requireView().findViewById<ImageView>(R.id.iv_settings).clickWithDebounce {
            openSettings()
        }
        requireView().findViewById<ImageView>(R.id.profile_banner).clickWithDebounce {
            // deeplink is set only when the banner has a deepLink. The banner is also made visible
            // when it has only an imagePath; tapping such a banner does nothing.
            deeplink?.let {
                homeActivity.parseDeeplink(it)
            }
        }

        // Picks one of three actions from the two button flags. Both true shows
        // InfoDiscountFragment, both false adds ProfileCreateDiscountFragment, and mixed flags
        // show the button's message as an error snackbar, if there is a message. If a flag is
        // null, the !! throws and the catch ignores it, so the tap does nothing.
        requireView().findViewById<ConstraintLayout>(R.id.cl_discount).clickWithDebounce {
            try {
                // Before the first successful profile load there is nothing to decide on, so the
                // tap is ignored.
                profile?: return@clickWithDebounce

                if (profile?.userDiscount?.userDiscountButton?.isLockDiscountButton!!
                        && profile?.userDiscount?.userDiscountButton?.isUnValidProductCount!!) {
                    InfoDiscountFragment(requireContext()).show()
                } else if (!profile?.userDiscount?.userDiscountButton?.isLockDiscountButton!!
                        && !profile?.userDiscount?.userDiscountButton?.isUnValidProductCount!!) {
                    FragmentUtil.addFragment(requireActivity(), R.id.flContent, "ProfileCreateDiscountFragment",
                            ProfileCreateDiscountFragment.newInstance(), true)
                } else {
                    profile?.userDiscount?.userDiscountButton?.message?.let {
                        Snackbar.show(requireView().findViewById(R.id.fragmentUserAccountProfile),
                                profile!!.userDiscount!!.userDiscountButton!!.message.toString(),
                                context,
                                fromBottom = false,
                                hasError = true)
                    }
                }

            } catch (t: Throwable) {
            }
        }
        // Opens the promoted-listing page in a dialog. It does nothing if the link has not arrived
        // or the fragment has no fragmentManager.
        requireView().findViewById<ConstraintLayout>(R.id.cl_stand_out).clickWithDebounce {
            promotedListingLink?.let { link ->
                fragmentManager?.beginTransaction()?.let {
                    WebViewDialogFragment.newInstance(getString(R.string.one_cikar), link).show(it, "profile_promoted")
                }
            }
        }
        // Same pattern as the promoted-listing tap, using the history link and its own dialog tag.
        requireView().findViewById<ConstraintLayout>(R.id.cl_product_stand).clickWithDebounce {
            promotedListingHistoryLink?.let { link ->
                fragmentManager?.beginTransaction()?.let {
                    WebViewDialogFragment.newInstance(getString(R.string.one_cikardigim_urunler), link).show(it, "profile_promoted_history")
                }
            }
        }
        // Requires CoreApp.user_ to be set and the fragment to be attached; either null throws.
        // Opens the user's wardrobe as a full dialog styled with DialogFragmentTheme.
        requireView().findViewById<ConstraintLayout>(R.id.cl_wardrope).clickWithDebounce {
            fragmentManager!!.beginTransaction().let {
                CoreApp.user_!!.let {
                    UserProfileWardrope.newInstance(it.accountId.toString(), it.userName).apply {
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
                    }
                }.show(it, "wardrope")
            }
        }

        // Builds the product-list arguments from the current user. The filter type and user number
        // go under keys read from string resources, the account id is passed as a string, and
        // FROM_VIEWPAGER is false. The list is shown as a dialog with an empty extra map.
        requireView().findViewById<ConstraintLayout>(R.id.cl_my_favorites).clickWithDebounce {
            CoreApp.user_!!.let {
                val args = Bundle()
                args.putInt(
                    getString(R.string.FILTER_TYPE),
                    5
                )
                args.putBoolean(HomeFragment.FROM_VIEWPAGER, false)
                args.putString(getString(R.string.USERNO), it.accountId.toString())
                fragmentManager!!.beginTransaction().let { trans ->
                    ProductListFragment.newInstance(
                        args, HashMap(), ProductListFragment.PAGETYPE.PRODUCT_FILTER_LIST
                    ).show(trans, "favorites")
                }
            }
        }
        // Only does something after bindData stored a statistics deeplink; HomeActivity handles
        // the navigation.
        requireView().findViewById<TextView>(R.id.textProfileVisitor).clickWithDebounce {
            statisticsDeeplink?.let {
                homeActivity.parseDeeplink(it)
            }
        }
        // Opens the support page only when the link is non-empty, under a fixed dialog title.
        requireView().findViewById<ConstraintLayout>(R.id.cl_support_center).clickWithDebounce {
            if (supportInfoLink.isNotNullOrEmpty()) {
                fragmentManager?.beginTransaction()?.let {
                    WebViewDialogFragment.newInstance("Destek Merkezi", supportInfoLink!!).show(it, "supportInfoLink")
                }
            }
        }
    }

    private fun openMoneyTransactionPagerActivity() {
        // Needs an attached context because of context!!. Starts MoneyTransactionPagerActivity
        // with no extras.
        startActivity(AnkoInternals.createIntent(context!!, MoneyTransactionPagerActivity::class.java, arrayOf()))
    }

    private fun openSettings() {
        // No back-stack flag is passed here, unlike the discount fragment add.
        FragmentUtil.addFragment(activity, R.id.flContent, "SettingDialogFragment", SettingDialogFragment.NewInstance())
    }

    /**
     * Registers one observer for the profile feed and six for the links. Observers are tied to the
     * fragment's lifecycle, so results only arrive while it is at least started.
     */
    private fun initiateDataListener() {
        viewModel.userProfileAccountFeedsResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> if (result.loading) {
                    // A Progress with loading false changes nothing. The progress bar is hidden
                    // only by a Success or Failure result.
                    requireView().findViewById<ProgressBar>(R.id.pbAccountLoading).visibility = View.VISIBLE
                }
                is Result.Success -> {
                    // A response counts as success only when succeeded is true and there are no
                    // validation messages. Validation messages take priority over the exception
                    // text. In the final else branch, the exception's message is shown when there
                    // is one.
                    if (result.data.succeeded && !result.data.hasValidationMessages) {
                        if (result.data.data != null) {
                            // The only path into bindData, so profile, the deeplinks and every
                            // section reflect the most recent successful response.
                            bindData(result.data.data!!)
                        } else {
                            // Only reveals the empty layout; the rest of the content is still made
                            // visible below.
                            showEmtyView()
                        }
                    } else if (result.data.hasValidationMessages) {
                        // Only the first validation message is shown, even when the response
                        // carries several.
                        Snackbar.show(
                                requireView().findViewById(R.id.fragmentUserAccountProfile),
                                result.data.validationMessages!![0].message.toString(),
                                context
                        )
                    } else {
                        result.data.exception?.message?.let {
                            Snackbar.show(
                                    requireView().findViewById(R.id.fragmentUserAccountProfile),
                                    it,
                                    context
                            )
                        }
                    }
                    // Runs for every Success outcome, including errors, so the content becomes
                    // visible and the loading bar is hidden in all three branches.
                    requireView().findViewById<LinearLayout>(R.id.fragmentUserAccountProfile).visibility = View.VISIBLE
                    requireView().findViewById<ProgressBar>(R.id.pbAccountLoading).visibility = View.GONE
                }
                is Result.Failure -> {
                    // An HTTP 401 posts a sticky LogOut event through LiveBus. Any other failure
                    // shows no message and only reveals the content.
                    if (result.e is HttpException && result.e.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                    requireView().findViewById<LinearLayout>(R.id.fragmentUserAccountProfile).visibility = View.VISIBLE
                    requireView().findViewById<ProgressBar>(R.id.pbAccountLoading).visibility = View.GONE
                }
            }
        })
        // Each link observer stores only the Success payload, which may itself be null or empty.
        // The handlers that use isNotNullOrEmpty treat an empty link as missing, while the others
        // pass it on.
        viewModel.promotedListingLinkLiveData.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    promotedListingLink = result.data
                }
                else -> {}
            }
        })
        viewModel.promotedListingHistoryLinkLiveData.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    promotedListingHistoryLink = result.data
                }
                else -> {}
            }
        })
        viewModel.orderSoldLinkLiveData.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    orderSoldLink = result.data
                }
                else -> {}
            }
        })
        viewModel.orderBoughtLinkLiveData.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    orderBoughtLink = result.data
                }
                else -> {}
            }
        })
        viewModel.supportInfoLinkLiveData.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    supportInfoLink = result.data
                }
                else -> {}
            }
        })
        viewModel.memberTransactionsLinkLiveData.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    memberTransactionsLink = result.data
                }
                else -> {}
            }
        })
    }

    private fun showEmtyView() {
        requireView().findViewById<LinearLayout>(R.id.lytEmptyaccount).visibility = View.VISIBLE
    }

    /**
     * Lint is suppressed because several texts are built by joining values with fixed suffixes.
     */
    @SuppressLint("SetTextI18n")
    private fun bindData(myProfile: MyProfileData) {
        // Stored first, so the discount handler sees this profile even if a later step here
        // throws.
        profile = myProfile
        myProfile.profilePicture?.let {
            Picasso.with(activity).load(it)
                    .centerCrop()
                    .transform(CircleTransform())
                    .fit()
                    .into(requireView().findViewById<ImageView>(R.id.user_image))
        }
        requireView().findViewById<TextView>(R.id.tvUsername).text = myProfile.username
        // The banner is only made visible when it has an image path; without one it keeps its
        // layout visibility.
        myProfile.banner?.imagePath?.let {
            requireView().findViewById<ImageView>(R.id.profile_banner).visibility = View.VISIBLE
            Picasso.with(context)
                    .load(it)
                    .fit()
                    .centerCrop()
                    .into(requireView().findViewById<ImageView>(R.id.profile_banner))
        }
        myProfile.banner?.deepLink?.let {
            deeplink = it
        }
        myProfile.statistics?.deepLink?.let {
            statisticsDeeplink = it
        }
        // A null or empty statistics name hides the visitor text. Otherwise the underline is OR-ed
        // into the existing paint flags, so other flags are kept.
        if (!myProfile.statistics?.statisticsName.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.textProfileVisitor).paintFlags = requireView().findViewById<TextView>(R.id.textProfileVisitor).paintFlags or
                    Paint.UNDERLINE_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.textProfileVisitor).text = myProfile.statistics?.statisticsName
        } else
            requireView().findViewById<TextView>(R.id.textProfileVisitor).visibility = View.GONE


        // Example: an average of 4.2 becomes 4.0 and 4.7 becomes 5.0, but 4.45 lies between the
        // two ranges and 3.7 is below them, so both are shown as they are. A null average leaves
        // the bar untouched.
        if (myProfile.profileRatings != null) {
            var rating: Double? = myProfile.profileRatings!!.average

            // Averages in 4.0-4.4 show four stars, averages in 4.5-5.0 show five
            if (rating != null && rating >= 4 && rating <= 4.4) {
                rating = 4.0
            } else if (rating != null && rating >= 4.5 && rating <= 5) {
                rating = 5.0
            }

            if (rating != null) {
                requireView().findViewById<FlexibleRatingBar>(R.id.rating_description).rating = rating!!.toFloat()
            }
        }

        // The three sub-ratings are formatted with the shared decimal format from GeneralUtil.
        if (myProfile.profileRatings != null) {

            requireView().findViewById<TextView>(R.id.tvIletisim).text = GeneralUtil.getDecimalFormat().format(myProfile.profileRatings!!.communication)
            requireView().findViewById<TextView>(R.id.tvUrunPaketi).text = GeneralUtil.getDecimalFormat().format(myProfile.profileRatings!!.packaging)
            requireView().findViewById<TextView>(R.id.tvAciklama).text = GeneralUtil.getDecimalFormat().format(myProfile.profileRatings!!.product)
        }


        // The wallet row stays in its layout state unless an amount is present. The amount is
        // rounded through Float.roundToInt, so 12.5 shows as "13 TL" and 12.4 as "12 TL".
        if (myProfile.availableWalletAmount != null) {
            requireView().findViewById<LinearLayout>(R.id.ll_bakiyem).visibility = View.VISIBLE
            val amount: Int = myProfile.availableWalletAmount!!.toFloat().roundToInt()
            requireView().findViewById<TextView>(R.id.tvUserBalance).text = "$amount $turkisLira"
        }
        // When both sale and buying are null, the buy/sell and cargo sections are both hidden.
        if (myProfile.sale == null && myProfile.buying == null) {
            requireView().findViewById<LinearLayout>(R.id.buySellingLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.cargoInfoLayout).visibility = View.GONE
        } else {
            // This branch is also reached when only one of sale and buying is null; the missing one
            // is shown as a count of 0. A null salesCount falls to the else branch and is shown as
            // the text "null".
            if (myProfile.sale == null || myProfile.sale!!.salesCount != null && myProfile.sale!!.salesCount == 0) {
                // Shows cl_sold2 in place of cl_sold and hides the full sales list row.
                setSattiklarimVisible(false)
                requireView().findViewById<LinearLayout>(R.id.rlTumSattiklarim).visibility = View.GONE
            } else {
                setSattiklarimVisible(true)
                // The same count is written to both the summary text and the badge.
                requireView().findViewById<TextView>(R.id.txSalesCount).text = myProfile.sale!!.salesCount.toString()
                requireView().findViewById<TextView>(R.id.tvSellingBadgeCount).text = myProfile.sale!!.salesCount.toString()
                requireView().findViewById<TextView>(R.id.tvSellingProducsInfo).text = myProfile.sale!!.statusText
                // The same product image is loaded into two separate views.
                picasso.load(myProfile.sale!!.productImage).fit().centerCrop().into(requireView().findViewById<ImageView>(R.id.imgSelling))
                picasso.load(myProfile.sale!!.productImage).fit().centerCrop().into(requireView().findViewById<ImageView>(R.id.imgLastSelledItem))
                requireView().findViewById<TextView>(R.id.txLastSelledItemName).text = myProfile.sale!!.brandName
            }
            // Mirrors the sale check: a null buying block or a count of exactly 0 takes the hidden
            // branch, and a null count takes the else branch.
            if (myProfile.buying == null || myProfile.buying!!.buyingCount != null && myProfile.buying!!.buyingCount == 0) {
                setAldiklarimVisible(false)
                requireView().findViewById<LinearLayout>(R.id.rlTumAldiklarim).visibility = View.GONE
            } else {
                setAldiklarimVisible(true)
                requireView().findViewById<TextView>(R.id.tvBuyingProducsInfo).text = myProfile.buying!!.statusText
                requireView().findViewById<TextView>(R.id.tvBuyyingBadgeCount).text = myProfile.buying!!.buyingCount.toString()
                requireView().findViewById<TextView>(R.id.txBuyedCount).text = myProfile.buying!!.buyingCount.toString()
                picasso.load(myProfile.buying!!.productImage).fit().centerCrop().into(requireView().findViewById<ImageView>(R.id.imgLastBuyed))
                picasso.load(myProfile.buying!!.productImage).fit().centerCrop().into(requireView().findViewById<ImageView>(R.id.imgBuying))
                requireView().findViewById<TextView>(R.id.txLastBuyedName).text = myProfile.buying!!.brandName
                // The format resource takes two string arguments, original price then sell price,
                // and the result goes through Html.fromHtml, so the resource may contain markup.
                val format = resources.getString(R.string.format_buying_description)
                requireView().findViewById<TextView>(R.id.txWhatever).text = Html.fromHtml(String.format(format,
                        myProfile.buying!!.productOriginalPrice.toString(),
                        myProfile.buying!!.productSellPrice.toString()))
            }
        }
        // A null transactions or totalRevenue counts as 0 and hides the section. toInt truncates:
        // a revenue of 0.6 becomes 0 and hides the section, while 1.4 becomes 1 and shows it.
        val totalRevenue = myProfile.transactions?.totalRevenue?.toInt() ?: 0
        // The check uses the truncated value but the display rounds. A revenue of 1.6 passes the
        // check as 1 and is shown as "2 TL" after priceFormat2.
        if (myProfile.transactions != null && totalRevenue != 0) {
            requireView().findViewById<LinearLayout>(R.id.moneyTranctionInfoLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txTotalRevenue).text = ViewUtils.priceFormat2().format(myProfile.transactions!!.totalRevenue?.roundToInt()) + " " + turkisLira
            requireView().findViewById<TextView>(R.id.tvApprovedAmount).text = ViewUtils.priceFormat2().format(myProfile.transactions!!.approvedAmount?.roundToInt()) + " " + turkisLira
            requireView().findViewById<TextView>(R.id.tvPendingAmount).text = ViewUtils.priceFormat2().format(myProfile.transactions!!.pendingAmount?.roundToInt()) + " " + turkisLira
            requireView().findViewById<TextView>(R.id.tvFendetraAmount).text = ViewUtils.priceFormat2().format(myProfile.transactions!!.fendetraCoinAmount?.roundToInt()) + " " + turkisLira
        } else {
            requireView().findViewById<LinearLayout>(R.id.moneyTranctionInfoLayout).visibility = View.GONE
        }

        if (myProfile.wardrobeDiscountHistory != null) {
            val wardrobeHistory = myProfile.wardrobeDiscountHistory!!
            // The revenue text joins value and currency with no space, unlike the wallet and
            // revenue sections; the sale count gets an " Adet" suffix.
            requireView().findViewById<TextView>(R.id.txWardropHistory).text = wardrobeHistory.totalHistoryCount.toString()
            requireView().findViewById<TextView>(R.id.txWardropRevenue).text = "${wardrobeHistory.totalRevenue}$turkisLira"
            requireView().findViewById<TextView>(R.id.txWardropCount).text = "${wardrobeHistory.totalSale} Adet"
            requireView().findViewById<LinearLayout>(R.id.wardrobeDiscountInfoLayout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.wardrobeDiscountInfoLayout).visibility = View.GONE
        }
        // This runs regardless of the earlier profileRatings null checks; a profile without
        // ratings shows a count of 0.
        requireView().findViewById<TextView>(R.id.tv_yorum).text = String.format(resources.getString(R.string.tx_comment_count), myProfile.profileRatings?.totalCount ?: 0)
    }

    /**
     * Swaps between cl_bought and cl_bought2 so exactly one is visible. Both open orderBoughtLink,
     * so only the look changes.
     */
    private fun setAldiklarimVisible(state: Boolean) {
        if (state) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_bought2).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_bought).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_bought2).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_bought).visibility = View.GONE
        }
    }

    /**
     * Same swap for the sold views: true shows cl_sold, false shows cl_sold2.
     */
    private fun setSattiklarimVisible(state: Boolean) {
        if (state) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_sold2).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_sold).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_sold2).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_sold).visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a HomeActivity; any other host throws ClassCastException here.
        homeActivity = context as HomeActivity
    }
}
