/*
 * Shows a two-column grid of showrooms loaded through a view model, and opens a detail screen when
 * one is tapped or when a pending notification id saved in preferences matches a loaded showroom.
 * onViewCreated injects dependencies, starts observing the result, sets up the RecyclerView, then
 * asks the view model to load. The observer toggles the progress bar, refills the adapter and
 * reports validation or exception messages in a snackbar. Injection has to run before the lazy
 * view model is first read, because building it needs the injected factory.
 */
package com.fendetra.modacruzv3.pages.partylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.parties.PartiesData
import com.fendetra.modacruzv3.data.model.parties.PartiesResponse
import com.fendetra.modacruzv3.data.model.parties.Showroom
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.partydetail.PartyDetailFragment
import com.fendetra.modacruzv3.pages.partylist.viewmodel.PartyListViewModel
import com.fendetra.modacruzv3.pages.partylist.viewmodel.PartyListViewModelFactory
import com.fendetra.modacruzv3.pages.productlist.GridSpacingItemDecoration
import com.rd.utils.DensityUtils
import kotlinx.android.synthetic.main.fragment_party_list.view.*
import javax.inject.Inject

class PartyListFragment : Fragment(), PartyListAdapter.PartyItemInteractor {

    /**
     * Read from the fragment arguments; it hides the title bar and is passed on to the detail
     * screen.
     */
    private var fromPager: Boolean = false
    @Inject lateinit var viewModelFactory: PartyListViewModelFactory
    @Inject lateinit var partyListAdapter: PartyListAdapter
    @Inject lateinit var mLayoutManager: GridLayoutManager

    private val component by lazy { ComponentManager.partyListComponent() }
    /**
     * Created on first access, which happens inside observeViewModel; reading it before injection
     * would hit an uninitialized lateinit factory.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PartyListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_party_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede observeViewModel and the RecyclerView setup, which read the injected
        // factory, adapter and layout manager.
        component.injector(this)
        // Observing starts before getParties is called so the first emission is not missed; it is
        // tied to viewLifecycleOwner and so stops when the view is destroyed.
        observeViewModel()

        arguments?.let {
            fromPager = it.getBoolean(HomeFragment.FROM_VIEWPAGER)
            // When the key is absent, getBoolean returns false and the title stays visible.
            if (fromPager) requireView().lytTitle.visibility = View.GONE
        }

        requireView().partyList.apply {
            // add a decoration for this recyclerView item
            addItemDecoration(
                GridSpacingItemDecoration(2, DensityUtils.dpToPx(10), true)
            )
            setHasFixedSize(true)
            layoutManager = mLayoutManager
            adapter = partyListAdapter
        }
        // Routes adapter clicks back to onItemClicked.
        partyListAdapter.interactor = this
        requireView().txTitle.setText(R.string.editors_choice)
        viewModel.getParties()

        FirebaseLogUtil.event("party_list_screen_view")
    }

    override fun onItemClicked(partyItem: Showroom) {
        // Passes fromPager so the detail screen receives the same origin flag as this list.
        FragmentUtil.addFragment(
            activity, R.id.flContent, "PartyDetailFragment", PartyDetailFragment.newInstance(partyItem, fromPager), true
        )
    }

    private fun observeViewModel() {
        viewModel.partyListResult.observe(viewLifecycleOwner, object : Observer<Result<PartiesResponse>?> {
            override fun onChanged(result: Result<PartiesResponse>?) {
                when (result) {
                    is Result.Progress -> {
                        // A Progress with loading false leaves the spinner unchanged; only Success
                        // or Failure hides it.
                        if (result.loading)
                            requireView().pbLoading.visibility = View.VISIBLE
                    }

                    is Result.Success -> {
                        requireView().pbLoading.visibility = View.GONE

                        if ((result.data.succeeded)
                            && (!result.data.hasValidationMessages)
                        ) {

                            // Cleared once per successful result, then each non-null list is
                            // handed to setData in the order today, next, past.
                            partyListAdapter.clearData()

                            if (result.data.data != null) {
                                val partiesData = result.data.data

                                if (partiesData.todaysShowrooms != null)
                                    partyListAdapter.setData(partiesData.todaysShowrooms!!)

                                if (partiesData.nextShowrooms != null)
                                    partyListAdapter.setData(partiesData.nextShowrooms!!)

                                if (partiesData.pastShowrooms != null)
                                    partyListAdapter.setData(partiesData.pastShowrooms!!)
                            }


                            // An empty string (the default) means no notification is waiting to
                            // open a detail screen.
                            val deatilFromNotif: String? = PrefUtil.getString(
                                getString(R.string.PARTY_DETAIL_FROM_NOTIF), ""
                            )
                            if (deatilFromNotif != null && deatilFromNotif != "") {
                                // The key is removed before the lookup, so a pending id is acted
                                // on only once, even when no showroom matches it.
                                PrefUtil.removeKey(getString(R.string.PARTY_DETAIL_FROM_NOTIF))
                                val notifData = result.data.data as? PartiesData
                                // All three lists are merged so the notification id can match a
                                // showroom in any of them.
                                val allShowrooms = java.util.ArrayList<Showroom>()
                                notifData?.todaysShowrooms?.let { allShowrooms.addAll(it) }
                                notifData?.nextShowrooms?.let { allShowrooms.addAll(it) }
                                notifData?.pastShowrooms?.let { allShowrooms.addAll(it) }
                                // If no id matches, getPartyDetail returns null and nothing opens.
                                getPartyDetail(allShowrooms, deatilFromNotif)?.let { onItemClicked(it) }
                            }
                        } else if (result.data.hasValidationMessages) {

                            // Only the first validation message is shown.
                            Snackbar.show(
                                requireView().partyListLayout, "${result.data.validationMessages!![0].message}", context
                            )
                        } else {
                            // Reached when the response did not succeed and carries no validation
                            // messages.
                            Snackbar.show(
                                requireView().partyListLayout,
                                result.data.exception!!.message!!,
                                context
                            )
                        }
                    }

                    is Result.Failure -> {
                        // A failure only hides the spinner; no message is shown.
                        requireView().pbLoading.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Linear scan that returns the first showroom whose id, as a string, equals partyDetailId; for
     * example, an id of 42 matches "42", and a null id never matches.
     */
    private fun getPartyDetail(
        partyList: java.util.ArrayList<Showroom>,
        partyDetailId: String
    ): Showroom? {

        for (item in partyList)
            if (item.id?.toString() == partyDetailId)
                return item

        return null
    }

    companion object {
        /**
         * No arguments are set here, so fromPager stays false for instances created this way.
         */
        @JvmStatic
        fun newInstance() =
            PartyListFragment()
    }
}
