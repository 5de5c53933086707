/*
 * Shows the user's blocked accounts in a dialog and lets them unblock one. onViewCreated fills the
 * injected fields from component, subscribes to the view model's two result streams, sets up the
 * RecyclerView and then asks for the list. Injection has to come first, because the lazy viewModel
 * reads viewModelFactory. Tapping a row's remove button reaches onItemClick, which asks the view
 * model to unblock that user, and each successful removal triggers a fresh list load. An HTTP 401
 * from either request posts LogOut(true) on LiveBus.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.blockedusers.BlockedUsersData
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc.BlockedUsersSettingModule
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.viewmodel.BlockedUsersViewModel
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.viewmodel.BlockedUsersViewModelFactory

import javax.inject.Inject

class BlockUserDialogFragment : DialogFragment(),
    BlockUserListAdapter.BlockUsersItemInteractor {

    companion object {
        /**
         * setStyle only takes effect if it is called before the dialog is created, so it is
         * applied here on the new instance.
         */
        fun NewInstance(): BlockUserDialogFragment {
            return BlockUserDialogFragment().apply {
                setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.DialogFragmentTheme
                )

            }
        }
    }


    /**
     * Holds the last non-null list from a successful load; it is read only for the empty check
     * below.
     */
    private var blockserUserList: List<BlockedUsersData>? = null

    /**
     * Built on first access from onViewCreated, with a module that wraps this fragment.
     */
    private val component by lazy {
        ComponentManager.blockedUserComponent(BlockedUsersSettingModule(this))
    }


    @Inject
    lateinit var viewModelFactory: BlockedUsersViewModelFactory
    /**
     * Lazy so that viewModelFactory is read only after component.injector has set it; touching
     * viewModel earlier throws UninitializedPropertyAccessException.
     */
    private val viewModel: BlockedUsersViewModel by lazy {
        ViewModelProviders.of (this, viewModelFactory ).get (BlockedUsersViewModel::class.java)
    }


    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var blockUserListAdapter : BlockUserListAdapter

    @Inject
    lateinit var layoutmanager : LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.blocked_users_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModel and before any of the injected fields below are used.
        component.injector(this)
        observeViewModel()
        clickAction()

        requireView().findViewById<RecyclerView>(R.id.rvBlockedUser).layoutManager = layoutmanager
        requireView().findViewById<RecyclerView>(R.id.rvBlockedUser).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvBlockedUser).adapter = blockUserListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvBlockedUser).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Set before the first load so that row clicks reach onItemClick.
        blockUserListAdapter.interactor = this

        // Starts the load; its results arrive through blockedUseListResult, which is observed
        // above.
        viewModel.getBlockedUsers ()

    }
    private fun clickAction () {

        requireView().findViewById<ImageView>(R.id.profileBlockedUserSettingBack).setOnClickListener {
            dismiss ()
        }
    }

    private fun observeViewModel() {

        // A Progress result shows the spinner only when loading is true, and a Progress with
        // loading false leaves it as it is. A Success or Failure result hides the spinner.
        viewModel.blockedUseListResult.observe (this, Observer { result ->
            if  (result is Result.Progress) {
                if (result.loading) {
                    requireView().findViewById<ProgressBar>(R.id.pbBlockLoading).visibility = View.VISIBLE
                }
            } else if (result is Result.Success) {
                requireView().findViewById<ProgressBar>(R.id.pbBlockLoading).visibility = View.GONE
                // A reply that did not succeed, or that has null data, leaves the list and the
                // empty text as they were.
                if (result.data.succeeded && result.data.data != null) {
                    blockserUserList = result.data.data!!
                    // An empty list does not clear the adapter: rows from an earlier load stay in
                    // it and are only hidden along with the RecyclerView.
                    if (blockserUserList!!.isEmpty()){
                        requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvBlockedUser).visibility = View.GONE
                    } else {
                        blockUserListAdapter.setData (result.data.data!!)
                        requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rvBlockedUser).visibility = View.VISIBLE
                    }
                }
            } else if (result is Result.Failure) {
                requireView().findViewById<ProgressBar>(R.id.pbBlockLoading).visibility = View.GONE
            if (result.e is HttpException && (result.e).code() == 401) {
                    LiveBus.setAndSendSticky(LogOut(true))
                }
            }
        })

        // A successful removal reloads the whole list instead of changing the adapter locally, and
        // only then shows the confirmation snackbar.
        viewModel.removeBlockedUserResult.observe (this, Observer { result ->

            if (result is Result.Success) {
                if (result.data.succeeded && result.data.data != null) {
                    viewModel.getBlockedUsers ()
                    Snackbar.show(requireView().findViewById<RelativeLayout>(R.id.blockedUserFragmentId), resources.getString(R.string.engel_kaldirildi), context, false, false)
                }
            } else if (result is Result.Failure) {
                // The error snackbar is shown before the 401 check, so a 401 both shows it and
                // posts LogOut.
                Snackbar.show(requireView().findViewById<RelativeLayout>(R.id.blockedUserFragmentId), resources.getString(R.string.engel_kaldirilamadi), context)
                if (result.e is HttpException && (result.e).code() == 401) {
                    LiveBus.setAndSendSticky(LogOut(true))
                }
            }

        })

    }


    override fun onItemClick(item: BlockedUsersData) {
          // userId is asserted non-null, so a row whose userId is null throws NullPointerException
          // here.
          viewModel.getRemoveBlockedUser (item.userId!!)
    }
}
