/*
 * Shows a dialog that previews discounted products next to the logged-in user's profile summary,
 * with an approve button. onViewCreated injects dependencies, starts observing the view model,
 * builds the grid adapter from the "percentage" argument and asks for the first product page.
 * Results come back through the observer into the adapter. Profile figures are bound once, from
 * the object stored in DataManager under "ProfileData". Injection must happen before the view
 * model is first touched, because its lazy initializer reads the injected factory.
 */
package com.fendetra.modacruzv3.pages.previewmode

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.customViews.FlexibleRatingBar
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileData
import com.fendetra.modacruzv3.pages.productlist.GridSpacingItemDecoration
import com.fendetra.modacruzv3.pages.productlist.ioc.ProductListComponent
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModel
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModelFactory
import com.rd.utils.DensityUtils
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PreviewProductListFragment : DialogFragment() {

    /**
     * Resolved on first access in onViewCreated. It needs the fragment to be attached to an
     * activity, or the !! throws.
     */
    private val component: ProductListComponent by lazy {
        ComponentManager.productListComponent(activity!!)
    }
    /**
     * The lazy initializer reads viewModelFactory. Touching it before component.injector(this)
     * throws UninitializedPropertyAccessException. The view model is scoped to this fragment.
     */
    private val viewModel: ProductListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ProductListViewModel::class.java]
    }

    /**
     * Assigned in onViewCreated, after the observer is registered. That is still in time, because
     * LiveData only notifies an observer once the fragment is started.
     */
    lateinit var productListAdapter: PreviewProductListAdapter

    /**
     * Optional. Approve still dismisses the dialog when no listener was set.
     */
    private var listener: DiscountApproveListener? = null

    interface DiscountApproveListener {
        fun onDiscountApproved()
    }

    @Inject lateinit var picasso: Picasso
    @Inject lateinit var mLayoutManager: GridLayoutManager
    @Inject lateinit var layoutManager: LinearLayoutManager
    @Inject lateinit var viewModelFactory: ProductListViewModelFactory

    companion object {
        /**
         * The percentage is stored under the key that onViewCreated reads with arguments!!.
         * Creating the fragment without this method leaves arguments null, and the view then fails
         * to build.
         */
        fun newInstance(percentage: Int): PreviewProductListFragment {
            val myFragment = PreviewProductListFragment()

            val args = Bundle()
            args.putInt("percentage", percentage)
            myFragment.arguments = args

            return myFragment
        }
    }

    /**
     * Held only in this field and not in the arguments bundle.
     */
    fun setListener(listener: DiscountApproveListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview_product_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeViewModel(), which is the first access to the lazy view model and
        // needs the injected factory.
        component.injector(this)
        observeViewModel()

        val percentage = arguments!!.getInt("percentage")

        // The discount percentage from newInstance is handed to the adapter for its items.
        productListAdapter = PreviewProductListAdapter(activity!!, picasso, percentage)
        view!!.findViewById<RecyclerView>(R.id.productListRecylerView).adapter = productListAdapter

        view.findViewById<RecyclerView>(R.id.productListRecylerView)
            .addItemDecoration(GridSpacingItemDecoration(2, DensityUtils.dpToPx(10), true))

        view.findViewById<RecyclerView>(R.id.productListRecylerView).layoutManager = mLayoutManager

        // Only sends the request. Products reach the adapter later, through the productListResult
        // observer.
        getProducts()
        // A missing entry gives null, so bindData only swaps the spinner for the layout. A stored
        // value of another type fails the cast.
        bindData(DataManager.get("ProfileData") as UserProfileData?)

        view.findViewById<Button>(R.id.approve).setOnClickListener {
            listener?.onDiscountApproved()
            dismiss()
        }


    }

    private fun getProducts() {

        // Asks for one page only: 20 items starting at offset 0. No further pages are requested
        // here.
        val productListRequest: HashMap<String, Any> = HashMap()

        productListRequest["PageSize"] = 20
        productListRequest["Offset"] = 0
        productListRequest["ItemType"] = 2
        productListRequest["IsUserOperation"] = true
        productListRequest["platform"] = "android"
        // Requires a logged-in user. With CoreApp.user_ null the !! throws before any request is
        // made.
        val user = CoreApp.user_!!
        productListRequest["UserNo"] = user.accountId
        val genderMode = PrefUtil.getApplicationGenderMode()!!
        // The stored gender mode is sent as the root category and must be present.
        productListRequest["RootCategoryId"] = genderMode

        viewModel.getProductsByTypeAndPage(productListRequest)
    }

    private fun bindData(profile: UserProfileData?) {
        // These run before the null check, so the loading spinner is hidden even when no profile
        // is available.
        view!!.findViewById<ProgressBar>(R.id.profilePbLoading).visibility = View.GONE
        view!!.findViewById<RelativeLayout>(R.id.lytProfileData).visibility = View.VISIBLE
        if (profile == null) {
            return
        }
        // An empty id here makes the account comparison below false, so nothing is written to
        // preferences.
        val userId: String = if (profile.user?.id != null) {
            view!!.findViewById<TextView>(R.id.tvUserNameWardrope).text = profile.user!!.username
            profile.user!!.id.toString()
        } else {
            ""
        }

        if (CoreApp.isLoggedUser()) {
            // The minimum product count is persisted only when the profile belongs to the
            // logged-in account and carries a discount.
            if (CoreApp.user_!!.accountId.toString().equals(userId) && profile.userDiscount != null) {
                PrefUtil.putString("productCount", profile.userDiscount!!.minProductCount.toString())
            }
        }

        // When a discount exists, remainingTime must be non-null. An empty value hides all three
        // countdown views.
        if (profile.userDiscount == null || profile.userDiscount!!.remainingTime!!.isEmpty()) {
            view!!.findViewById<TextView>(R.id.remaining_time).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.lytRemaining).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.remaining_time_value).visibility = View.GONE
        } else {
            view!!.findViewById<RelativeLayout>(R.id.lytRemaining).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.remaining_time).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.remaining_time_value).visibility = View.VISIBLE
            // remainingTimeInSeconds is formatted by timeText, and the percentage is inserted into
            // the HTML string resource.
            view!!.findViewById<TextView>(R.id.remaining_time).text = timeText(profile.userDiscount!!.remainingTimeInSeconds!!)
            view!!.findViewById<TextView>(R.id.remaining_time_value).text =
                Html.fromHtml(String.format(resources.getString(R.string.tx_remainbing_time),
                    profile.userDiscount!!.percentage!!.toString()))
        }
        // From here on, the profile's user and picture URL must both be non-null.
        var profileImageUrl = profile.user!!.profilePictureUrl!!

        if (!profileImageUrl.contains("http")) {
            profileImageUrl = "http:$profileImageUrl"
        }

        // Loaded without a fade, cropped to a circle and resized to fit the image view's bounds.
        picasso.load(profileImageUrl)
            .noFade()
            .transform(CircleTransform())
            .fit()
            .into(view!!.findViewById<ImageView>(R.id.user_image_wardrope))
        // Each counter shows a bold number, a line break, then its label. %d needs an
        // integer-typed count.
        view!!.findViewById<TextView>(R.id.tvUrun).text = Html.fromHtml(String.format("<font weight='bold'><b>%d</b></font><br>%s",
            profile.sellableListingCount, getString(R.string.wardrop_tab_product)))

        view!!.findViewById<TextView>(R.id.tvSatis).text = Html.fromHtml(String.format("<font weight='bold'><b>%d</b></font><br>%s",
            profile.orderCount, getString(R.string.wardrop_tab_sell)))

        view!!.findViewById<TextView>(R.id.tvFavori).text = Html.fromHtml(String.format("<font weight='bold'><b>%d</b></font><br>%s",
            profile.userAddedFavCount, getString(R.string.wardrop_tab_fav)))

        view!!.findViewById<TextView>(R.id.tvTakipci).text = Html.fromHtml(String.format("<font weight='bold'><b>%d</b></font><br>%s",
            profile.followingCount, getString(R.string.wardrop_tab_followed)))

        view!!.findViewById<TextView>(R.id.tvTakipEttigi).text = Html.fromHtml(String.format("<font weight='bold'><b>%d</b></font><br>%s",
            profile.followersCount, getString(R.string.wardrop_tab_followers)))


        // With no last-activity text, the view is hidden rather than left empty.
        if (profile.lastActivity != null) {
            view!!.findViewById<TextView>(R.id.txLastLogin).text = profile.lastActivity
        } else {
            view!!.findViewById<TextView>(R.id.txLastLogin).visibility = View.GONE
        }
        // Hides the whole cargo row, not just the text.
        if (profile.averageCargoDescription != null) {
            view!!.findViewById<TextView>(R.id.txCargoDuration).text = profile.averageCargoDescription
        } else {
            view!!.findViewById<LinearLayout>(R.id.lytCargoDuration).visibility = View.GONE
        }

        view!!.findViewById<TextView>(R.id.tv_comment).text =
            String.format(resources.getString(R.string.tx_comment_count), profile.userReviewTotalCount.toString())

        if (profile.userDetail != null) {
            // The info icon shows only for userType 1 or 2. userType must be non-null whenever
            // userDetail exists.
            if (profile.userDetail!!.userType!! == 1 || profile.userDetail!!.userType!! == 2) {
                view!!.findViewById<ImageView>(R.id.info_wardrope).visibility = View.VISIBLE
            } else {
                view!!.findViewById<ImageView>(R.id.info_wardrope).visibility = View.GONE
            }
        } else {
            view!!.findViewById<ImageView>(R.id.info_wardrope).visibility = View.GONE
        }

        if (profile.profileRatings != null) {
            // The average is snapped to the bar's steps. 4.3 becomes 4.0 and 4.7 becomes 5.0.
            // Values outside both closed ranges, such as 3.8 or 4.45, are passed through
            // unchanged.
            var rating = profile.profileRatings!!.average
            if (profile.profileRatings!!.average!! in 4.0..4.4) {
                rating = 4.0
            } else if (profile.profileRatings!!.average!! in 4.5..5.0) {
                rating = 5.0
            }
            view!!.findViewById<FlexibleRatingBar>(R.id.rating_description_wardrope).rating = rating!!.toFloat()
        } else {
            // Without ratings, a different view, rating_description, is set to 5 stars.
            view!!.findViewById<FlexibleRatingBar>(R.id.rating_description).rating = 5f
        }

    }

    /**
     * mls holds seconds. Each field is the total in that unit minus the next larger unit converted
     * down. For example, 90061 gives "1 gün 1:1:1", since fields are not zero-padded.
     */
    private fun timeText(mls: Long): String {
        return ("" + (TimeUnit.SECONDS.toDays(mls)).toInt() + " gün "
            + ((TimeUnit.SECONDS.toHours(mls) - (TimeUnit.SECONDS.toDays(mls) * 24))) + ":"
            + (TimeUnit.SECONDS.toMinutes(mls) - TimeUnit.SECONDS.toHours(mls) * 60) + ":" + (TimeUnit.SECONDS.toSeconds(
            mls) - TimeUnit.SECONDS.toMinutes(mls) * 60))
    }

    private fun observeViewModel() {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed.
        viewModel.productListResult.observe(this@PreviewProductListFragment, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // A Progress with loading false leaves the spinner alone. Only Success or
                    // Failure hides it.
                    if (result.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visibility = View.VISIBLE
                    }
                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visibility = View.GONE

                    val productsResponse = result.data
                    // The adapter changes only when the response succeeded and holds a non-empty
                    // list. Otherwise the current items remain.
                    if (productsResponse.succeeded) {
                        productsResponse.data?.let {
                            val products = it.productList
                            if (products != null && !products.isEmpty()) {
                                productListAdapter.setData(products)
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visibility = View.GONE
                    // IOException is treated as a connectivity problem. Any other error shows the
                    // generic retry message.
                    if (result.e is IOException) {
                        Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }
}
