/*
 * Shows another user's wardrobe as a dialog fragment: after injection in onCreate, onViewCreated
 * wires the header's click handlers and asks the view model for the profile by numeric id or user
 * name. Results come back as LiveData observed against the view's lifecycle. Follow, block and
 * recommend results update the header or show a snackbar, while the profile result goes to
 * WardropeResultObserver. Tapping a follow count swaps a UserListFragment into the list container
 * over the product pager, and the back arrow removes it before it closes the dialog. The public
 * bind methods and dialogs read the view with !!, so they must run only while the view exists.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileData
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.ProfileCommentDialogFragment
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc.UserProfileWardropeComponent
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.viewmodel.UserProfileWardropeViewModel
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.viewmodel.UserProfileWardropeViewModelFactory
import com.fendetra.modacruzv3.pages.profileuserlist.UserListFragment
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

import javax.inject.Inject

/**
 * Another user's wardrobe: the user's picture, name, ratings and follow counts, a follow button,
 * the comments about the user, the user's products, and the followers and followings lists.
 * Opened by id, or with id "0" and the user name.
 */
class UserProfileWardrope : DialogFragment() {

    /**
     * Field-injected by component.injector in onCreate; it must be set before viewModel is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: UserProfileWardropeViewModelFactory

    /**
     * Injected along with the factory; bindData loads the profile picture through it.
     */
    @Inject
    lateinit var picasso: Picasso

    /**
     * Created on first use with UserProfileWardropeComponentProvider as the lazy initializer;
     * onCreate is the first reader.
     */
    private val component: UserProfileWardropeComponent by lazy(UserProfileWardropeComponentProvider)

    /**
     * Lazy so the factory is read only after injection. The provider keys the view model to this
     * fragment, so the same instance and its LiveData outlive a recreated view.
     */
    private val viewModel: UserProfileWardropeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(UserProfileWardropeViewModel::class.java)
    }

    /**
     * Public and not assigned within this class. While it is null, the follow, recommend and block
     * actions return without doing anything, and bindFollowButton leaves the button as laid out.
     */
    var userProfileData: UserProfileData? = null
    /**
     * The raw id from the arguments. It keys the comments dialog, the product tab and the user
     * lists, and is turned into a number only for the profile request.
     */
    var userId: String? = null
    /**
     * Sent with the profile request, and shown as the name when the loaded profile carries no user
     * name.
     */
    private var username: String? = null

    companion object {
        private const val ARG_USER_ID = "userId"
        private const val ARG_USERNAME = "username"

        /**
         * Both values go into the arguments bundle, which the framework restores when the fragment
         * is recreated, so onCreate reads them back from there.
         */
        fun newInstance(userId: String?, username: String?): UserProfileWardrope {
            val fragment = UserProfileWardrope()
            val args = Bundle()
            args.putString(ARG_USER_ID, userId)
            args.putString(ARG_USERNAME, username)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first: the lateinit factory and picasso would throw if the view model or
        // bindData ran before it.
        component.injector(this)
        userId = arguments?.getString(ARG_USER_ID)
        username = arguments?.getString(ARG_USERNAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_profile_wardrope, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        // The back arrow closes an open user list first and dismisses the dialog only when no list
        // is showing, so leaving from a list takes two presses.
        view.findViewById<ImageView>(R.id.wardropeBack).setOnClickListener {
            if (childFragmentManager.findFragmentById(R.id.wardropeListContainer) != null) closeUserList() else dismiss()
        }
        view.findViewById<TextView>(R.id.wardropeFollowersCount).setOnClickListener {
            openUserList(UserListFragment.UserType.FOLLOWER)
        }
        view.findViewById<TextView>(R.id.wardropeFollowingCount).setOnClickListener {
            openUserList(UserListFragment.UserType.FOLLOWING)
        }
        view.findViewById<ImageView>(R.id.wardropeMenu).setOnClickListener(WardropeClickListener(this))
        view.findViewById<Button>(R.id.wardropeFollowButton).setOnClickListener {
            // Sends the loaded profile's user id, not userId; with no profile or no id, the tap
            // does nothing. The server's answer decides the new state, which followUserResult
            // applies.
            userProfileData?.user?.id?.let { viewModel.followUser(it) }
        }
        view.findViewById<TextView>(R.id.wardropeRatingCount).setOnClickListener {
            // The comments dialog is shown through the child fragment manager, so it belongs to
            // this dialog and is destroyed along with it.
            val args = Bundle()
            args.putString("userId", userId)
            ProfileCommentDialogFragment.newInstance(args).show(childFragmentManager, "profileComments")
        }

        // A null or non-numeric id becomes 0, so the request then relies on username; for example
        // "abc" gives 0 while "42" gives 42.
        viewModel.getUserProfileWardrope(userId?.toIntOrNull() ?: 0, username)
    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed, and
        // a recreated view does not stack a second set. Results other than Success and Failure are
        // ignored.
        viewModel.userProfileWardFetchResult.observe(viewLifecycleOwner, WardropeResultObserver<Any>(this))

        viewModel.followUserResult.observe(viewLifecycleOwner, Observer { result ->
            if (result is Result.Success) {
                val data = result.data.data
                if (result.data.succeeded && data != null) {
                    // newFollow is the server's follow state after the toggle. It is written back
                    // so the button label and later taps agree with it.
                    userProfileData?.isFollowingUser = data.newFollow
                    bindFollowButton()
                    val followers = view!!.findViewById<TextView>(R.id.wardropeFollowersCount)
                    // The count is adjusted from the text on screen rather than reloaded: "12"
                    // becomes 13 on a follow and 11 on an unfollow. Empty or non-numeric text
                    // counts as 0, and an unfollow never goes below 0.
                    val count = followers.text.toString().toIntOrNull() ?: 0
                    followers.text = (if (data.newFollow) count + 1 else maxOf(count - 1, 0)).toString()
                } else {
                    // Shows the first validation message from the server, or the generic failure
                    // text when there is none; the block and recommend observers follow the same
                    // pattern.
                    showMessage(result.data.validationMessages?.firstOrNull()?.message?.toString() ?: getString(R.string.wardrope_failed))
                }
            } else if (result is Result.Failure) {
                showMessage(getString(R.string.wardrope_failed))
            }
        })

        viewModel.blockUserResult.observe(viewLifecycleOwner, Observer { result ->
            if (result is Result.Success) {
                if (result.data.succeeded) {
                    // After a successful block, the alert's only button also dismisses this
                    // wardrobe.
                    DialogUtil.showAlertDialogWithoutNo(activity!!, "", getString(R.string.wardrope_user_blocked),
                        getString(R.string.ok), object : DialogUtil.DialogClickListener {
                            override fun onPositiveClick() {
                                dismiss()
                            }
                        })
                } else {
                    showMessage(result.data.validationMessages?.firstOrNull()?.message?.toString() ?: getString(R.string.wardrope_failed))
                }
            } else if (result is Result.Failure) {
                showMessage(getString(R.string.wardrope_failed))
            }
        })

        viewModel.recommendWardrobeResult.observe(viewLifecycleOwner, Observer { result ->
            if (result is Result.Success) {
                if (result.data.succeeded) {
                    // The success snackbar passes hasError = false; showMessage leaves that
                    // argument at Snackbar's default.
                    Snackbar.show(view!!.findViewById<CoordinatorLayout>(R.id.main_content),
                        getString(R.string.wardrope_recommended), context, hasError = false)
                } else {
                    showMessage(result.data.validationMessages?.firstOrNull()?.message?.toString() ?: getString(R.string.wardrope_failed))
                }
            } else if (result is Result.Failure) {
                showMessage(getString(R.string.wardrope_failed))
            }
        })
    }

    private fun showMessage(message: String) {
        // Throws when there is no view; each caller runs from a view-lifecycle observer or a
        // click.
        Snackbar.show(view!!.findViewById<CoordinatorLayout>(R.id.main_content), message, context)
    }

    fun bindData(profile: UserProfileData?) {
        // A null profile leaves the header untouched.
        val data = profile ?: return
        val root = view!!
        val user = data.user
        // Falls back to the name this fragment was opened with.
        root.findViewById<TextView>(R.id.wardropeUsername).text = user?.username ?: username
        val picture = user?.profilePictureUrl
        // With no picture URL, the image view keeps whatever it showed before.
        if (!picture.isNullOrEmpty()) {
            picasso.load(picture)
                .fit()
                .centerCrop()
                .transform(CircleTransform())
                .into(root.findViewById<ImageView>(R.id.wardropeUserImage))
        }
        root.findViewById<TextView>(R.id.wardropeFollowersCount).text = (data.followersCount ?: 0).toString()
        root.findViewById<TextView>(R.id.wardropeFollowingCount).text = (data.followingCount ?: 0).toString()
        // One decimal in the default locale, for example 4.56 becomes "4.6"; a missing average
        // shows "0.0".
        root.findViewById<TextView>(R.id.wardropeRating).text =
            String.format("%.1f", data.profileRatings?.average ?: 0.0)
        // The count comes from the ratings, then from userReviewTotalCount, then 0.
        root.findViewById<TextView>(R.id.wardropeRatingCount).text =
            getString(R.string.wardrope_rating_count, data.profileRatings?.totalCount ?: data.userReviewTotalCount ?: 0)
        // The button is bound from userProfileData, not from the profile passed in, so that field
        // must already hold this profile for the button to match it.
        bindFollowButton()
    }

    private fun bindFollowButton() {
        // The view is read before the null check, so this needs a view even when no profile is
        // loaded.
        val button = view!!.findViewById<Button>(R.id.wardropeFollowButton)
        val data = userProfileData ?: return
        // Only an explicit false hides the button, and null leaves it visible; only true shows the
        // unfollow label.
        button.visibility = if (data.canFollow == false) View.GONE else View.VISIBLE
        button.text = getString(if (data.isFollowingUser == true) R.string.wardrope_unfollow else R.string.wardrope_follow)
    }

    fun bindViewPager() {
        val root = view!!
        // Without a user id, the pager gets no adapter.
        val id = userId ?: return
        val adapter = WardropePagerAdapter(childFragmentManager)

        val productArgs = Bundle()
        // The product list receives a filter type and this user's id, under the keys those string
        // resources name.
        productArgs.putInt(getString(R.string.FILTER_TYPE), 10)
        productArgs.putString(getString(R.string.USERNO), id)
        adapter.addFragment(
            ProductListFragment.newInstance(productArgs, HashMap<String, Any?>(), ProductListFragment.PAGETYPE.PRODUCT_LIST),
            getString(R.string.wardrope_tab_products)
        )

        val pager = root.findViewById<ViewPager>(R.id.wardropeViewPager)
        pager.adapter = adapter
        root.findViewById<TabLayout>(R.id.wardropeTabs).setupWithViewPager(pager)
    }

    /**
     * The followers or followings of this user, over the product pages. One list at a time: the
     * lists share one component and its result streams.
     */
    private fun openUserList(type: UserListFragment.UserType) {
        val id = userId ?: return
        val root = view!!
        // Uses replace rather than add, so a second tap swaps the list instead of stacking one
        // list over another.
        childFragmentManager.beginTransaction()
            .replace(R.id.wardropeListContainer, UserListFragment.newInstance(id, type))
            .commit()
        // The container is shown and the pager hidden by hand; closeUserList reverses both.
        root.findViewById<FrameLayout>(R.id.wardropeListContainer).visibility = View.VISIBLE
        root.findViewById<ViewPager>(R.id.wardropeViewPager).visibility = View.GONE
    }

    private fun closeUserList() {
        val root = view!!
        // Removes whatever the container holds. This is the same check the back arrow makes, so
        // after this the back arrow dismisses the dialog.
        childFragmentManager.findFragmentById(R.id.wardropeListContainer)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        root.findViewById<FrameLayout>(R.id.wardropeListContainer).visibility = View.GONE
        root.findViewById<ViewPager>(R.id.wardropeViewPager).visibility = View.VISIBLE
    }

    fun showRecommendThisWardrobeDialog() {
        // Without the profile's guid, no dialog appears. Confirming sends the guid to the view
        // model, and the outcome arrives through recommendWardrobeResult.
        val guid = userProfileData?.userGuid ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.wardrope_recommend_question)
            .setPositiveButton(R.string.wardrope_yes) { _, _ ->
                viewModel.recommendWardrobe(SuggestWardrobeToFollowersRequest(guid))
            }
            .setNegativeButton(R.string.wardrope_cancel, WardropeRecommendCancelListener)
            .create().show()
    }

    fun showBlockUserDialog() {
        // The id is captured now, so confirming blocks this user even if userProfileData changes
        // while the dialog is open.
        val id = userProfileData?.user?.id ?: return
        DialogUtil.showAlertDialog(activity!!, getString(R.string.wardrope_block_question),
            getString(R.string.wardrope_yes), getString(R.string.wardrope_cancel),
            object : DialogUtil.DialogClickListener {
                override fun onPositiveClick() {
                    viewModel.blockUser(id)
                }
            })
    }
}
