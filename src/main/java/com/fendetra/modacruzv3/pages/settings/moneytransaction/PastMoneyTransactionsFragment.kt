/*
 * Shows a user's past money transactions as a list, with a summary of revenue amounts and an empty
 * state when there is nothing to show. onViewCreated injects dependencies through the component,
 * asks the view model to load transactions, sets up the RecyclerView and then calls initData,
 * which observes the view model's result LiveData. A progress result shows the spinner. A
 * successful response with no validation messages goes to bindMyTransactionData, which fills the
 * adapter and the summary texts; any other success shows the empty layout. Injection has to happen
 * before the view model is first read, because the lazy view model uses the injected factory.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.customViews.FollowButton
import com.fendetra.modacruzv3.data.model.getmytransactions.Activity
import com.fendetra.modacruzv3.data.model.getmytransactions.Data
import com.fendetra.modacruzv3.data.model.getmytransactions.GetMyTransactionResponse
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc.MoneyTransactionComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc.MoneyTransactionModule
import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModel
import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModelFactory
import javax.inject.Inject

class PastMoneyTransactionsFragment : BaseFragment() {


    @Inject
    lateinit var viewModelFactory: MoneyTransactionViewModelFactory

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    private var rvPastTransaction: RecyclerView? = null


    @Inject
    lateinit var transactionAdapter: PastTransactionAdapter

    /**
     * Built on first access, with a module that holds this fragment; injection in onViewCreated is
     * what triggers it.
     */
    private val component: MoneyTransactionComponent by lazy {
        ComponentManager.moneyTransactionComponent(MoneyTransactionModule(this))
    }
    /**
     * Reads viewModelFactory when first accessed, so touching it before
     * injectorPastMoneyTransaction runs throws UninitializedPropertyAccessException from the
     * lateinit field.
     */
    private val viewModel: MoneyTransactionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MoneyTransactionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.past_transactions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvPastTransaction = view.findViewById<View>(com.fendetra2.R.id.rvPastTransactions) as RecyclerView
        // Must run before the next line touches viewModel and before the layout manager and
        // adapter below are read, since all three are injected fields.
        component.injectorPastMoneyTransaction(this)
        // Starts loading before the observer exists; LiveData hands its latest value to an
        // observer once it becomes active, so the result set here still reaches initData.
        viewModel.getMoneyTransaction()
        rvPastTransaction!!.layoutManager = linearLayoutManager
        rvPastTransaction!!.itemAnimator = DefaultItemAnimator()
        rvPastTransaction!!.adapter = transactionAdapter
        val dividerItemDecoration = DividerItemDecoration(
            this.context,
            LinearLayoutManager.HORIZONTAL
        )
        val divider = ContextCompat.getDrawable(context!!, R.drawable.divider)
        dividerItemDecoration.setDrawable(divider!!)
        rvPastTransaction!!.addItemDecoration(dividerItemDecoration)

        val textTv = requireView().findViewById<TextView>(R.id.txMoneyTransactions)
        textTv.text = resources.getString(R.string.tx_win_till_now)
        requireView().findViewById<FollowButton>(R.id.btnStartDiscover).setText(
            resources.getText(R.string.start_discover).toString())
        requireView().findViewById<FollowButton>(R.id.btnStartDiscover).setOnClickListener {
            val intent = Intent(activity, HomeActivity::class.java)
            startActivity(intent)
        }
        // Starts hidden; only the branch of bindMyTransactionData where both totals are zero makes
        // it visible.
        requireView().findViewById<FollowButton>(R.id.btnStartDiscover).visibility = View.GONE
        initData()
    }

    private fun initData() {
        // Uses the fragment as lifecycle owner. Result cases other than Progress and Success match
        // no branch of the when and change nothing on screen.
        viewModel.userMoneyTransactionFeedsResult.observe(this, Observer<Result<GetMyTransactionResponse>> { res ->
            when (res) {
                is Result.Progress -> showProgress()
                is Result.Success -> {
                    if (res.data.succeeded && !res.data.hasValidationMessages) {
                        hideProgress()
                        // Assumes a successful response always carries non-null data; a null here
                        // throws inside the observer.
                        bindMyTransactionData(res.data.data!!.activities, res.data.data!!)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.rl_hesap_hareketleri).visibility =
                            View.GONE
                    }
                }
            }
        })

    }

    /**
     * Makes two separate decisions: whether the list shows rows or the empty layout, and whether
     * the summary block shows amounts. For example, no activities but a totalRevenue of 12.5 shows
     * the empty layout and the summary together, and also disables collapsing.
     */
    private fun bindMyTransactionData(activity: List<Activity>, myTransactionData: Data?) {
        try {

            if (activity.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility =
                    View.VISIBLE
            } else {
                transactionAdapter.setData(activity)
                requireView().findViewById<RecyclerView>(R.id.rvPastTransactions).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility =
                    View.GONE
            }
        } catch (e: Exception) {
            e.stackTrace
        }

        // The summary is shown when either total or pending amount is non-zero. With totalRevenue
        // 0.0 and pendingAmount 0.0 it is hidden, and the empty text and discover button appear,
        // whatever approvedAmount holds.
        if (null != myTransactionData && (myTransactionData.transaction.totalRevenue != 0.0 || myTransactionData.transaction.pendingAmount != 0.0)) {
            requireView().findViewById<LinearLayout>(R.id.rl_hesap_hareketleri).visibility =
                View.VISIBLE
            // Each amount is the Double's default string followed by the lira sign, so 150.0
            // appears as "150.0" plus the sign. Spacing differs per field: revenue has a trailing
            // space, approved has none, and pending and coin amounts put a space before the sign.
            requireView().findViewById<TextView>(R.id.txTotalRevenue).text =
                "${myTransactionData.transaction!!.totalRevenue}" + UnicodeUtils.turkishLiraSign + " "
            requireView().findViewById<TextView>(R.id.tvApprovedAmount).text =
                "${myTransactionData.transaction!!.approvedAmount}" + UnicodeUtils.turkishLiraSign
            requireView().findViewById<TextView>(R.id.tvPendingAmount).text =
                myTransactionData.transaction!!.pendingAmount.toString() + " " + UnicodeUtils.turkishLiraSign
            requireView().findViewById<TextView>(R.id.tvFendetraAmount).text =
                myTransactionData.transaction!!.fendetraCoinAmount.toString() + " " + UnicodeUtils.turkishLiraSign

        } else {
            requireView().findViewById<LinearLayout>(R.id.rl_hesap_hareketleri).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.txFavEmpty)
                .setText(R.string.tx_empty_money_transacrions)
            requireView().findViewById<FollowButton>(R.id.btnStartDiscover).visibility =
                View.VISIBLE


            requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
        }
        // With no rows to scroll, the header is locked in place instead of collapsing.
        if (activity.isEmpty()) {
            disableCollapsing()
        }
    }


    /**
     * Setting scrollFlags to 0 stops the toolbar layout from scrolling away with the content. The
     * cast needs the view's parent to be an AppBarLayout, otherwise it throws ClassCastException.
     */
    private fun disableCollapsing() {
        val appBarLayoutHedge =
            requireView().findViewById<LinearLayout>(R.id.lytCollapsingToolbar)
        val params = appBarLayoutHedge.layoutParams
        (params as AppBarLayout.LayoutParams).scrollFlags = 0
    }

    private fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
    }

    private fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    }

    companion object {

        /**
         * Takes no arguments; all state comes from injection and the view model after the view is
         * created.
         */
        fun newInstance() =
            PastMoneyTransactionsFragment()
    }

}
