/*
 * Shows the signed-in user's wardrobe as a dialog. On view creation it wires the buttons, observes
 * the view model's profile, link and discount results, and starts all six requests for the current
 * user, or closes at once when no user is stored. Link results land in the companion's shared
 * fields, which the buttons and openPromoteProductFragment read when tapped, so a tap before its
 * link arrives does nothing. bindData, bindViewPager and bindToolbar are not called inside the
 * class; they fill the head, tabs and title once outside code has set profileData and userId.
 */
package com.fendetra.modacruzv3.pages.mywardrobe

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileData
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.mywardrobe.adapter.MyProfilePagerAdapter
import com.fendetra.modacruzv3.pages.mywardrobe.ioc.MyWardrobeComponent
import com.fendetra.modacruzv3.pages.mywardrobe.viewmodel.MyWardrobeViewModel
import com.fendetra.modacruzv3.pages.mywardrobe.viewmodel.MyWardrobeViewModelFactory
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ProfileCreateDiscountFragment
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The signed-in user's own wardrobe: the profile's head, and tabs of the user's products on sale,
 * sold products and favourites, each a product list in the wardrobe mode (price update, discount,
 * sold state). The links that the wardrobe's buttons open are fetched once and kept in the
 * companion, where the product lists read them too.
 */
class MyWardrobeFragment : DialogFragment() {

    companion object {
        var fastSaleListingLink: String? = null
        var wardrobeStatisticsLink: String? = null
        var promotedListingLink: String? = null
        var bulkSalesDefineLink: String? = null

        /** True while the user's wardrobe discount is active; the product lists show its prices green. */
        var hasWardrobeDiscount = false

        @JvmStatic
        fun newInstance(): MyWardrobeFragment = MyWardrobeFragment()

        /** Opens the promotion page of one product: the promoted listing link with the product's id. */
        @JvmStatic
        fun openPromoteProductFragment(productId: Int, fragmentManager: FragmentManager) {
            // Nothing opens until the promoted listing link has been fetched; the field is shared
            // by all instances.
            val link = promotedListingLink ?: return
            // appendQueryParameter encodes the id and picks the separator: a link with no query
            // becomes link?productId=42, and one that already has a query gets &productId=42
            // added.
            val url = Uri.parse(link).buildUpon().appendQueryParameter("productId", productId.toString()).build().toString()
            WebViewDialogFragment.newInstance("Öne Çıkar", url).show(fragmentManager.beginTransaction(), "promote")
        }
    }

    @Inject
    lateinit var viewModelFactory: MyWardrobeViewModelFactory

    @Inject
    lateinit var picasso: Picasso

    var profileData: UserProfileData? = null
    var userId: String? = null

    /**
     * Resolved on first use in onCreate, so injection happens before any view code reads
     * viewModelFactory or picasso.
     */
    private val component: MyWardrobeComponent by lazy { MyWardrobeComponentLookup.invoke() }

    /**
     * Lazy, so it is built only after onCreate has injected viewModelFactory; reading it earlier
     * would hit the uninitialised lateinit.
     */
    private val viewModel: MyWardrobeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MyWardrobeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injector(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_wardrobe, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivWardrobeBack).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tvWardrobeStatistics).setOnClickListener { openLink(wardrobeStatisticsLink, getString(R.string.wardrobe_statistics)) }
        view.findViewById<View>(R.id.tvFastSale).setOnClickListener { openLink(fastSaleListingLink, getString(R.string.fast_sale)) }
        view.findViewById<View>(R.id.tvBulkSales).setOnClickListener { openLink(bulkSalesDefineLink, getString(R.string.bulk_sales)) }
        view.findViewById<View>(R.id.tvWardrobeDiscount).setOnClickListener {
            ProfileCreateDiscountFragment.newInstance().show(childFragmentManager, "discount")
        }

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again for a new view.
        viewModel.myWardrobeFetchResult.observe(viewLifecycleOwner, MyWardrobeProfileObserver(this))
        viewModel.promotedListingLink.observe(viewLifecycleOwner, PromotedListingLinkObserver)
        viewModel.fastSaleListingLink.observe(viewLifecycleOwner, FastSaleListingLinkObserver)
        viewModel.wardrobeStatisticsLink.observe(viewLifecycleOwner, WardrobeStatisticsLinkObserver)
        viewModel.bulkSalesDefineLink.observe(viewLifecycleOwner, BulkSalesDefineLinkObserver)
        viewModel.bulkOrderDiscountsResult.observe(viewLifecycleOwner, Observer { result ->
            if (result is com.fendetra.modacruzv3.core.networking.Result.Success) {
                // Only a successful response changes the flag, and a failure leaves the previous
                // value; succeeded true with isActive null or false gives false.
                hasWardrobeDiscount = result.data.succeeded && result.data.data?.isActive == true
            }
        })

        val user = CoreApp.user_
        // With no stored user, the dialog closes before any request is made.
        if (user == null) {
            dismiss()
            return
        }
        // The profile fetch takes the account id and user name, the four link requests take no
        // arguments, and the discount request takes only the account id.
        viewModel.getUserProfileWardrope(user.accountId, user.userName)
        viewModel.getPromotedListingLink()
        viewModel.getFastSaleListingLink()
        viewModel.getWardrobeStatisticsLink()
        viewModel.getBulkSalesDefineLink()
        viewModel.getBulkOrderDiscounts(user.accountId)
    }

    private fun openLink(link: String?, title: String) {
        // A null link, for example one not yet fetched, makes the tap do nothing.
        if (link == null) return
        WebViewDialogFragment.newInstance(title, link).show(childFragmentManager, "link")
    }

    /** The profile's head: picture, name and counts. */
    fun bindData(data: UserProfileData) {
        // Returns without effect when the view is gone, so a result arriving after the dialog
        // closed is dropped.
        val root = view ?: return
        root.findViewById<TextView>(R.id.tvWardrobeUserName).text = data.user?.username
        // Missing counts show as 0.
        root.findViewById<TextView>(R.id.tvListingCount).text = (data.listingCount ?: 0).toString()
        root.findViewById<TextView>(R.id.tvFollowersCount).text = (data.followersCount ?: 0).toString()
        root.findViewById<TextView>(R.id.tvFollowingCount).text = (data.followingCount ?: 0).toString()
        // fit needs the target's measured size, so the load waits until the ImageView is laid out;
        // the avatar placeholder shows meanwhile.
        picasso.load(data.user?.profilePicture).placeholder(R.drawable.avatar).transform(CircleTransform())
            .fit().centerCrop().into(root.findViewById<ImageView>(R.id.ivWardrobeProfilePicture))
    }

    /** The tabs: products on sale, sold products and favourites of this user. */
    fun bindViewPager() {
        val root = view ?: return
        // Without userId no tabs are built, so userId has to be set before this is called.
        val userNo = userId ?: return
        // The product lists read this shared flag as "a wardrobe's lists" (no end message, the owner's actions).
        com.fendetra.modacruzv3.pages.productlist.ProductListAdapter.isWardrope = true
        // Tab order follows the addFragment calls: on sale, sold, favourites. Each call passes its
        // filter type and two flags unchanged into that list's arguments.
        val adapter = MyProfilePagerAdapter(childFragmentManager)
        adapter.addFragment(productList(userNo, 10, isSold = false, isFavorite = false), getString(R.string.wardrobe_tab_products))
        adapter.addFragment(productList(userNo, 11, isSold = true, isFavorite = false), getString(R.string.wardrobe_tab_sold))
        adapter.addFragment(productList(userNo, 5, isSold = false, isFavorite = true), getString(R.string.wardrobe_tab_favorites))
        val pager = root.findViewById<ViewPager>(R.id.vpWardrobe)
        pager.adapter = adapter
        root.findViewById<TabLayout>(R.id.tlWardrobe).setupWithViewPager(pager)
    }

    /**
     * Each list gets its filter type and the user's number under the app's string-resource keys, a
     * hidden toolbar, the pager flag, the sold and favourite flags, an empty map and the wardrobe
     * page type.
     */
    private fun productList(userNo: String, filterType: Int, isSold: Boolean, isFavorite: Boolean): ProductListFragment {
        val args = Bundle()
        args.putInt(getString(R.string.FILTER_TYPE), filterType)
        args.putString(getString(R.string.USERNO), userNo)
        args.putBoolean(getString(R.string.HIDE_TOOLBAR), true)
        args.putBoolean(HomeFragment.FROM_VIEWPAGER, true)
        args.putBoolean(ProductListFragment.ARG_IS_SOLD, isSold)
        args.putBoolean(ProductListFragment.ARG_IS_FAVORITE, isFavorite)
        return ProductListFragment.newInstance(args, HashMap(), ProductListFragment.PAGETYPE.MY_WARDROBE)
    }

    /** The toolbar's title: the user's name. */
    fun bindToolbar() {
        // Falls back to the generic wardrobe title while profileData or its user name is null; a
        // missing view makes this a no-op.
        view?.findViewById<TextView>(R.id.tvWardrobeTitle)?.text = profileData?.user?.username ?: getString(R.string.my_wardrobe)
    }
}
