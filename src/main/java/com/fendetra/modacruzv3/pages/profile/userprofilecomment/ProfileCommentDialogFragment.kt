/*
 * Shows one user's profile header (name, round avatar, membership date, three rating scores and a
 * review count) above a paged list of their reviews, in a dialog. onViewCreated injects the
 * dependencies, reads "userId" from the arguments, wires the RecyclerView and asks the view model
 * for review page 0 and for the profile detail, then observes both results. The reviews observer
 * sets the paging flags isLastPage and isLoading, and the scroll listener reads them to decide
 * when loadMoreComments asks for the next page. A 401 HTTP error from either request posts a
 * sticky LogOut event on LiveBus.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.custom.EndlessRecyclerOnScrollListener
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileDetailData
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileRating
import com.fendetra.modacruzv3.data.model.profiledetail.Reviews
import com.fendetra.modacruzv3.data.request.model.ProfileDetailReviewRequest
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc.UserProfileCommentComponent
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc.UserProfileCommentModule
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.viewmodel.UserProfileCommentViewModel
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.viewmodel.UserProfileCommentViewModelFactory
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

class ProfileCommentDialogFragment : DialogFragment(),
        ProfileCommentListAdapter.commnetProfileClicked {

    companion object {

        /**
         * The bundle must carry a "userId" string, because onViewCreated dereferences it with !!
         * and throws if it is absent.
         */
        fun newInstance(bundle: Bundle): ProfileCommentDialogFragment {
            val fragment = ProfileCommentDialogFragment()
            fragment.setStyle(STYLE_NORMAL, R.style.DialogFragmentThemeNoAnimation)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var profileCommentListAdapter: ProfileCommentListAdapter

    @Inject
    lateinit var viewModelFactory: UserProfileCommentViewModelFactory

    @Inject
    lateinit var provideLinearLayoutManager: LinearLayoutManager
    private var profileDetailData: ProfileDetailData? = null
    private var currentPage = 0
    private var userId: String? = null
    private var isLastPage: Boolean = false


    private var verticalScroll: Int = 0
    private lateinit var rv_comment: RecyclerView
    private var scrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * The component is built on first access, which is the injector call in onViewCreated.
     */
    private val component: UserProfileCommentComponent by lazy {
        ComponentManager.userProfileCommentComponentComponent(
                UserProfileCommentModule()
        )
    }
    /**
     * This is lazy because it needs the injected viewModelFactory, so nothing may touch viewModel
     * before component.injector(this) has run.
     */
    private val viewModel: UserProfileCommentViewModel by lazy {
        // Get the ViewModel.
        ViewModelProviders.of(this, viewModelFactory)[UserProfileCommentViewModel::class.java]

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_profile_detail, container, false)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, because every lateinit field and the lazy viewModel used
        // below depend on it.
        component.injector(this)
        userId = arguments?.getString("userId")
        // Item clicks come back to onItemClick, which does nothing.
        profileCommentListAdapter.interactor = this
        rv_comment = view.findViewById(R.id.rv_comment)
        rv_comment.adapter = profileCommentListAdapter
        rv_comment.setHasFixedSize(true)
        rv_comment.addOnScrollListener(recyclerViewOnScrollListener)
        // The scroll listener reads positions from this same injected layout manager, so both must
        // stay the same instance.
        rv_comment.layoutManager = provideLinearLayoutManager
        // Pages are numbered from 0, and loadMoreComments raises currentPage before each further
        // request.
        viewModel.getProfileReviews(ProfileDetailReviewRequest(currentPage.toString(), userId!!))
        viewModel.getProfileDetail(userId!!)
        initiateDataListener()
        clickActions()
    }

    private fun clickActions() {
        requireView().findViewById<ImageView>(R.id.btnCommentBack).apply {
            setOnClickListener {
                this@ProfileCommentDialogFragment.dismiss()
            }
        }


    }

    private fun initiateDataListener() {
        viewModel.getUserReviewsFetchResult.observe(this, Observer { userProfileReviewsResult ->
            when (userProfileReviewsResult) {
                is Result.Success -> {
                    requireView().findViewById<RelativeLayout>(R.id.lytProgress).visibility = View.GONE
                    if (userProfileReviewsResult.data.succeeded && userProfileReviewsResult.data.data != null) {
                        val profileReviewsResponse = userProfileReviewsResult.data.data
                        if (profileReviewsResponse!!.isEmpty()) {
                            isLastPage = true
                            if (currentPage == 0) {
                                requireView().findViewById<RelativeLayout>(R.id.ll_empty).visibility = View.VISIBLE
                            }
                        } else {
                            // A page shorter than PAGE_SIZE is taken as the final page, so with 7
                            // reviews no further request is made.
                            if (profileReviewsResponse.size < PAGE_SIZE) {
                                isLastPage = true
                            }
                        }
                        // The empty view is hidden only when this page carries reviews, so the one
                        // shown for an empty page 0 stays visible.
                        if (profileReviewsResponse.isNotEmpty()) {
                            requireView().findViewById<RelativeLayout>(R.id.ll_empty).visibility = View.GONE
                        }
                        requireView().findViewById<LinearLayout>(R.id.ll_comment).visibility = View.VISIBLE
                        profileCommentListAdapter.setData(profileReviewsResponse)
                        // Clearing the flag re-enables scroll-triggered paging. The Failure branch
                        // clears it too.
                        isLoading = false

                    } else {
                        if (currentPage == 0) {
                            requireView().findViewById<RelativeLayout>(R.id.ll_empty).visibility = View.VISIBLE
                        }
                    }
                }
                is Result.Failure -> {
                    // A 401 status is treated as an expired session and signals logout, and the
                    // toast below is still shown.
                    if (userProfileReviewsResult.e is HttpException) {
                        if (userProfileReviewsResult.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))

                        }
                    }
                    isLoading = false
                    // Network I/O failures get the connectivity message, and every other failure
                    // gets the generic retry message.
                    if (userProfileReviewsResult.e is IOException) {
                        Toast.makeText(requireContext(), R.string.need_internet_posts, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(requireContext(), R.string.failed_product_try_again, Toast.LENGTH_SHORT).show()
                    }
                }
                is Result.Progress -> {
                    // The spinner appears only while the list is still empty, so loading later
                    // pages does not hide reviews already shown.
                    if (profileCommentListAdapter.itemCount == 0) {
                        if (userProfileReviewsResult.loading) {
                            requireView().findViewById<RelativeLayout>(R.id.lytProgress).visibility = View.VISIBLE
                        }
                    }
                }

            }
        })

        viewModel.getUserProfileDetailFetchResult.observe(this, Observer { userProfileResult ->

            when (userProfileResult) {
                is Result.Success -> {

                    if (userProfileResult.data.succeeded && userProfileResult.data.data != null) {
                        profileDetailData = userProfileResult.data.data


                        requireView().findViewById<TextView>(R.id.tvUserName).text =
                                profileDetailData!!.userName
                        // The image URL is normalised here before Picasso loads it into the round
                        // avatar.
                        var imgUrl = profileDetailData!!.userImage
                        // Protocol-relative image URLs get an "http:" prefix
                        imgUrl = if (imgUrl == null || imgUrl.contains("http")) {
                            imgUrl
                        } else {
                            "http:$imgUrl"
                        }

                        Picasso.with(activity)
                                .load(imgUrl)
                                .noFade().transform(CircleTransform()).fit()
                                .into(requireView().findViewById<ImageView>(R.id.user_image))

                        requireView().findViewById<TextView>(R.id.signup_info).text =
                                "${resources.getString(R.string.uyelik_tarihi)}${profileDetailData!!.registeredSince}"

                        // The detail response must include a rating object, otherwise the !!
                        // throws.
                        val profileRatings: ProfileRating = profileDetailData!!.profileRating!!
                        var productPoint = profileRatings.productPoint
                        var packagePoint = profileRatings.packagePoint
                        var communicationPoint = profileRatings.communicationPoint


                        // Scores from 4.0 to 4.4 are shown as 4.0 and scores from 4.5 to 5 as 5.0,
                        // while other values stay as they are. For example, 4.3 becomes 4.0, 4.7
                        // becomes 5.0 and 3.8 stays 3.8. The same rule is repeated for the package
                        // and communication scores.
                        if (productPoint != null) {
                            if (productPoint >= 4.0 && productPoint <= 4.4) {
                                productPoint = 4.0.toFloat()
                            } else if (productPoint >= 4.5 && productPoint <= 5) {
                                productPoint = 5.0.toFloat()
                            }

                        }
                        if (packagePoint != null) {
                            if (packagePoint >= 4.0 && packagePoint <= 4.4) {
                                packagePoint = 4.0.toFloat()
                            } else if (packagePoint >= 4.5 && packagePoint <= 5) {
                                packagePoint = 5.0.toFloat()

                            }

                        }

                        if (communicationPoint != null) {
                            if (communicationPoint >= 4.0 && communicationPoint <= 4.4) {
                                communicationPoint = 4.0.toFloat()
                            } else if (communicationPoint >= 4.5 && communicationPoint <= 5) {
                                communicationPoint = 5.0.toFloat()

                            }

                        }

                        // point_text2 shows communication and point_text3 shows package, which is
                        // not the order the scores were computed in.
                        requireView().findViewById<TextView>(R.id.point_text).text = productPoint.toString()
                        requireView().findViewById<TextView>(R.id.point_text2).text = communicationPoint.toString()
                        requireView().findViewById<TextView>(R.id.point_text3).text = packagePoint.toString()
                        // The title string is a format pattern that takes the total review count
                        // from the rating.
                        requireView().findViewById<TextView>(R.id.txTitle).text = String.format(getString(R.string.comments_title), profileDetailData!!.profileRating!!.totalCount)
                    }
                    // This runs for any Success, even when the payload was unsuccessful, so the
                    // main content is shown either way.
                    hideProgress()
                }
                is Result.Failure -> {
                    if (userProfileResult.e is HttpException) {
                        if (userProfileResult.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))

                        }
                    }
                }
                else -> {}
            }

        })
    }

    /**
     * isLoading is set here, so further scroll events wait for the result before requesting the
     * next page.
     */
    private fun loadMoreComments() {
        val data: MutableMap<String, String> = HashMap()
        isLoading = true
        // The page is raised before the request, and it is not lowered if the request fails.
        currentPage++
        data["page"] = currentPage.toString()
        data["userId"] = userId!!

        viewModel.getProfileReviews(ProfileDetailReviewRequest(currentPage.toString(), userId!!))
    }

    /**
     * This hides the spinner and reveals the main content container, which the layout presumably
     * keeps hidden until the profile detail arrives.
     */
    private fun hideProgress() {
        requireView().findViewById<RelativeLayout>(R.id.lytProgress).visibility = View.GONE
        requireView().findViewById<CoordinatorLayout>(R.id.main_content).visibility = View.VISIBLE
    }

    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        // A further page is requested when the items after the visible window fit within
        // visibleThreshold of the first visible position. For example, with 20 items, 6 visible
        // children and first visible position 9, 20 - 6 = 14 <= 9 + 5 = 14 triggers a load. The
        // load waits while a request is in flight or the last page has been reached.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            verticalScroll = dy
            val itemCount: Int = provideLinearLayoutManager.childCount
            val totalItemCount = provideLinearLayoutManager.itemCount
            val firstVisiblePosition: Int = provideLinearLayoutManager.findFirstVisibleItemPosition()

            if (!isLastPage && !isLoading && totalItemCount - itemCount <= (firstVisiblePosition + visibleThreshold)) {
                loadMoreComments()

            }
        }
    }


    /**
     * This is the expected page length; a shorter page marks the end of the reviews.
     */
    private val PAGE_SIZE = 10

    /**
     * This starts as true, so scrolling cannot request more pages until the first page's result
     * arrives and clears it.
     */
    private var isLoading: Boolean = true

    /**
     * This is the number of items before the end at which the next page is requested.
     */
    var visibleThreshold = 5
    /**
     * This is required by the adapter's click interface but has no effect here.
     */
    override fun onItemClick(item: Reviews) {
    }
}
