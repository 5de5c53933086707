/*
 * Shows, in a full-screen dialog, the users who liked one product, and lets the viewer follow or
 * unfollow each of them or open their profile. The product id travels through the fragment
 * arguments from newInstance to onViewCreated. There the dependencies are injected and the likers
 * are requested from the view model. onActivityCreated then subscribes to two results: the liker
 * list, which fills the RecyclerView, and the follow outcome, which updates one row. The fields
 * position, userId and username carry the clicked row from onFollowClick to the follow-result
 * handler.
 */
package com.fendetra.modacruzv3.pages.likers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.NotificationUtils
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversData
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.likers.ioc.LikersComponent
import com.fendetra.modacruzv3.pages.likers.viewmodel.LikersViewModel
import com.fendetra.modacruzv3.pages.likers.viewmodel.LikersViewModelFactory
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.settings.NotificationWarningDialog

import java.util.Calendar

import javax.inject.Inject

/**
 * Bundle key under which newInstance stores the product id and onViewCreated reads it back.
 */
private const val PRODUCT_ID = "ProductId"

class LikersDialogFragment : DialogFragment(), LikerListAdapter.LikerItemInteractor {

    companion object {
        @JvmStatic
        fun newInstance(productId: Int) = LikersDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(PRODUCT_ID, productId)
            }

            setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
        }
    }

    /**
     * Only used by inject in onViewCreated.
     */
    private val component: LikersComponent by lazy { ComponentManager.likersComponent() }

    @Inject
    lateinit var likerListAdapter: LikerListAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var viewModelFactory: LikersViewModelFactory

    private var productId = 0
    /**
     * Row index of the last follow click; it stays -1 until onFollowClick runs.
     */
    private var position: Int = -1

    /**
     * userId and username are set only by onFollowClick and are read with !! in the follow
     * handler.
     */
    private var userId: String? = null
    private var username: String? = null

    /**
     * Needs viewModelFactory, so the first access must come after component.inject; an earlier
     * access throws on the uninitialized lateinit.
     */
    private val viewModel: LikersViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(LikersViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before viewModel is touched on the next lines.
        component.inject(this)

        // Without arguments no request is made, and the list stays empty.
        arguments?.let {
            productId = it.getInt(PRODUCT_ID)

            viewModel.getLikers(productId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_likers_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observers subscribe after onViewCreated has already started the request.
        observeViewModel()
        listenActions()
    }

    fun listenActions() {
        // view is non-null here because onCreateView has already returned the inflated layout.
        view!!.findViewById<ImageView>(R.id.backButton)?.setOnClickListener {
            dismiss()
        }
    }

    fun observeViewModel() {
        viewModel.likerListResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    // A Progress with loading false changes nothing; only Success or Failure hide
                    // the bar.
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.likersProgressBar).visibility =
                            View.VISIBLE
                    }
                }
                is Result.Success -> {
                    // The layout manager and adapter are attached only once data arrives. A failed
                    // or empty response leaves the RecyclerView without them.
                    if (it.data.succeeded && it.data.data != null) {
                        view!!.findViewById<RecyclerView>(R.id.likerList).layoutManager =
                            layoutManager

                        likerListAdapter.setData(it.data.data!!)

                        view!!.findViewById<RecyclerView>(R.id.likerList).adapter =
                            likerListAdapter
                        // Routes row clicks to onFollowClick and onItemClick below.
                        likerListAdapter.interactor = this
                    }

                    view!!.findViewById<ProgressBar>(R.id.likersProgressBar).visibility =
                        View.GONE
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.likersProgressBar).visibility =
                        View.GONE
                }
            }
        })

        viewModel.followUserResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.likersProgressBar).visibility =
                            View.VISIBLE
                    }
                }
                is Result.Success -> {
                    // The null check comes first, so the later !! on data cannot fail. Any one
                    // condition counts as a failed follow.
                    if (it.data.data == null || !it.data.succeeded || it.data.hasValidationMessages || !it.data.data!!.success) {
                        Snackbar.show(
                            view!!.findViewById<ConstraintLayout>(R.id.likerLayout),
                            "Kullanıcı takip etme işlemi gerçekleşmedi!",
                            context
                        )
                    } else {
                        // newFollow true means the request created a follow. False means it
                        // removed one. The row at the stored position is flipped to match.
                        if (it.data.data!!.newFollow) {
                            likerListAdapter.changeStatusItem(position, true)

                            FirebaseLogUtil.event("favourite_user", "user_id", userId!!)
                            EventManager.getInstance().sendFollowUserEvent(userId!!, username!!)

                            if (!NotificationUtils.isNotificationEnabled(this.context!!)) {
                                val calendar =
                                    Calendar.getInstance()
                                // The current time in milliseconds is passed as a string, the form
                                // differencesInDays takes here alongside the stored preference.
                                val nowMillis: String = "" + calendar.timeInMillis.toString()

                                val dayCount = TimeUtil.differencesInDays(
                                    nowMillis, PrefUtil.getString(
                                        "firstShowNotificationSettingDate", ""
                                    )
                                )

                                // For example, a dayCount of 3 shows the warning dialog, while 2
                                // does not.
                                if (dayCount >= 3) {
                                    NotificationWarningDialog(
                                        this.activity!!,
                                        getString(R.string.open_notification_warning)
                                    ).show()
                                }
                            }
                        } else {
                            likerListAdapter.changeStatusItem(position, false)

                            FirebaseLogUtil.event("remove_favourite_user", "user_id", userId!!)
                        }

                        view!!.findViewById<ProgressBar>(R.id.likersProgressBar).visibility =
                            View.GONE
                    }
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.likersProgressBar).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Remembers which row was tapped so the asynchronous result can update it. A second tap before
     * the result arrives replaces these values.
     */
    override fun onFollowClick(item: ProductFaversData, position: Int) {
        this.position = position
        this.userId = item.userId.toString()
        this.username = item.username

        viewModel.followUser(item.userId)
    }

    /**
     * Opens the liker's profile as another dialog on the same fragment manager, tagged "wardrope".
     * A null username throws at the !!.
     */
    override fun onItemClick(item: ProductFaversData) {
        fragmentManager!!.beginTransaction().let {
            UserProfileWardrope.newInstance(
                item.userId.toString(),
                item.username!!
            ).apply {
                setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            }.show(it, "wardrope")
        }
    }
}
