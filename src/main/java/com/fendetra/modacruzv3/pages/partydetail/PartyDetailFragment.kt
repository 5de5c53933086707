/*
 * Shows a showroom detail screen: a header image, its title and product count, and a child product
 * list filtered by that showroom's id. A serialized Showroom in the arguments is rendered at once.
 * Otherwise a showroom id string is loaded through the view model, and the observer renders the
 * result when it arrives. Both paths fill the shared request map under "ShowroomId" and then call
 * addProductList.
 */
package com.fendetra.modacruzv3.pages.partydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.parties.Showroom
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.partydetail.viewmodel.PartyDetailViewModel
import com.fendetra.modacruzv3.pages.partydetail.viewmodel.PartyDetailViewModelFactory
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_party_detail.*

class PartyDetailFragment : Fragment() {
    // Read only on the id path, from the "FILTER_DTOP" argument.
    var filterDTO: String? = null
    // Set only on the id path, so it is null when a Showroom object was passed.
    var showAllLink: String? = null
    // When true, the title and app bar are hidden and the child list uses PRODUCT_LIST instead of
    // PRODUCT_FILTER_LIST.
    var fromPager: Boolean = false

    @Inject
    lateinit var viewModelFactory: PartyDetailViewModelFactory

    @Inject
    lateinit var picasso: Picasso

    private val component by lazy { ComponentManager.partyDetailComponent() }
    // The first access reads viewModelFactory, so it must come after component.injector(this), or
    // the lateinit property throws.
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).let {
            it[PartyDetailViewModel::class.java]
        }
    }

    // Query parameters handed to the child list; the showroom id is stored as a String.
    val request = hashMapOf<String, Any>()

    companion object {
        fun newInstance(showroom: Showroom,fromPager : Boolean) = PartyDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable("showRoom", showroom)
                putSerializable(HomeFragment.FROM_VIEWPAGER, fromPager)
            }
        }

        // On the id path, expects a "ShowroomId" string and optionally "FILTER_DTOP",
        // "SHOW_ALL_LINK" and the FROM_VIEWPAGER flag.
        fun newInstance(args: Bundle) = PartyDetailFragment().apply {
            arguments = args
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_party_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModel, whose viewModel access needs the injected factory.
        component.injector(this)
        FirebaseLogUtil.event("listing page (party)")
        observeViewModel()
        listenActions()
        if (arguments != null) {
            // getBoolean returns false when the key is absent, so a bare bundle shows the full
            // header.
            fromPager = arguments!!.getBoolean(HomeFragment.FROM_VIEWPAGER)
            if (fromPager) {
                partyDetailTitle.isVisible = false
                appbarLayout.isVisible = false
            }
            if (arguments!!.containsKey("showRoom")) {
                val showRoom = arguments!!.getSerializable("showRoom") as Showroom
                initData(showRoom)
                // A null showroom id throws here before any list is added.
                request["ShowroomId"] = showRoom.id!!.toString()
                addProductList(Bundle(), request)

            } else {
                val showRoomId = arguments!!.getString("ShowroomId")
                filterDTO = arguments!!.getString("FILTER_DTOP")
                showAllLink = arguments!!.getString("SHOW_ALL_LINK")
                // A missing key throws on !!, and a non-numeric id throws NumberFormatException.
                viewModel.getParty(showRoomId!!.toInt())
            }
        }
    }

    private fun listenActions() {
       partyDetailBack.setOnClickListener {
           activity!!.onBackPressed()
       }
    }

    private fun initData(showRoom: Showroom) {
        if (showRoom.bigImage != null) {
            if (showRoom.bigImage!!.contains("http"))
                picasso.load(showRoom.bigImage).noFade().into(ivShowRoomImage)
            else
                // Image paths without a scheme get an http: prefix
                picasso.load("http:" + showRoom.bigImage).noFade().into(ivShowRoomImage)
        }
        txTitle.text = showRoom.title
        tvPartyTitle.text = showRoom.title
       // For example, a count of 12 shows "12 Ürün"; a null count throws.
       tvPartyProductTotalCount.text =  "${showRoom.partyProductCount!!.toString()} Ürün"
    }

    private fun addProductList(bundle: Bundle, request: HashMap<String, Any>) {
        FirebaseLogUtil.event("partiler")
        val transaction = childFragmentManager.beginTransaction()
        val fragment = if (!fromPager) {
            ProductListFragment.newInstance(bundle, request, ProductListFragment.PAGETYPE.PRODUCT_FILTER_LIST)
        } else {
            ProductListFragment.newInstance(bundle, request, ProductListFragment.PAGETYPE.PRODUCT_LIST)

        }
        // These entries go into the same Bundle object that was already passed to newInstance
        // above.
        bundle.putInt(getString(R.string.FILTER_TYPE), 0)
        bundle.putBoolean(HomeFragment.FROM_VIEWPAGER, true)
        bundle.putString("SHOW_ALL_LINK", showAllLink)
        // Uses add rather than replace, so each call puts another list fragment into
        // productListLayout.
        transaction.add(
            com.fendetra2.R.id.productListLayout,
            fragment!!
        )
        transaction.commit()
        partyDetailLayout.isVisible = true

    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.partyListResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    // A Progress result with loading false leaves the spinner as it is.
                    if (result.loading)
                        pbLoading.isVisible = true

                }
                is Result.Success -> {
                    pbLoading.isVisible = false

                    // Content is rendered only when the call succeeded with no validation messages
                    // and a non-null showroom.
                    if (result.data.succeeded && !result.data.hasValidationMessages) {
                        if (result.data.data != null) {
                            initData(result.data.data!!)
                            request["ShowroomId"] = "${result.data.data!!.id}"

                            FirebaseLogUtil.event("Partiler", "ShowroomId", "${result.data.data!!.id}")
                            addProductList(Bundle(),request)
                            partyDetailLayout.isVisible = true

                        }
                    } else if (result.data.hasValidationMessages) {
                        // Shows only the first validation message; a null list throws.
                        Snackbar.show(partyDetailLayout, "${result.data.validationMessages!![0].message}", context)
                    } else {
                        // This is reached when the call did not succeed and has no validation
                        // messages; the exception text is shown.
                        Snackbar.show(
                            partyDetailLayout,
                            result.data.exception!!.message!!,
                            context
                        )
                    }
                }
                is Result.Failure -> {
                    // A failure only hides the spinner and shows no message.
                    pbLoading.isVisible = false
                }
            }
        })
    }

}
