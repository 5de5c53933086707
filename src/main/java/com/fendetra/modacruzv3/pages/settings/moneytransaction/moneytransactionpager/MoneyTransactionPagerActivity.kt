/*
 * Hosts the money-transaction screen. On create it injects its dependencies, observes the view
 * model's wallet result, wires the back button and then requests the wallet data. A Progress state
 * with loading set shows the loading indicator. A successful result that carries data fills the
 * injected adapter with two pages: a current-transactions page built from that data and a
 * past-transactions page. It then attaches the adapter to the view pager and links the tab strip
 * to the pager. A failure only hides the indicator.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.pages.settings.moneytransaction.MoneyTransactionsFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.PastMoneyTransactionsFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc.MoneyTransactionPagerComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc.MoneyTransactionPagerModule
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.viewmodel.MoneyTransactionPagerFragmentViewModel
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.viewmodel.MoneyTransactionPagerViewModelFactory
import kotlinx.android.synthetic.main.fragment_money_transactions.*
import javax.inject.Inject

class MoneyTransactionPagerActivity : BaseActivity() {

    /**
     * Tab titles for the two pages, passed to the adapter in the same order the pages are added.
     */
    private val moneyTransaction = "PARA HAREKETLERİ"
    private val pastMoneyTransaction = "GEÇMİŞ İŞLEMLER"

    companion object {
        fun newInstance() = MoneyTransactionPagerActivity()
    }

    /**
     * Built on first access in onCreate, with a module that receives this activity.
     */
    private val component: MoneyTransactionPagerComponent by lazy {
        ComponentManager.moneyTransactionPagerComponent(
            MoneyTransactionPagerModule(
                this@MoneyTransactionPagerActivity
            )
        )
    }

    @Inject
    lateinit var adapter: MoneyTransactionsAdapter

    @Inject
    lateinit var viewModelFactory: MoneyTransactionPagerViewModelFactory
    /**
     * Lazy so the lookup happens after injection; reading it earlier would touch the uninitialised
     * lateinit factory and throw.
     */
    private val viewModel: MoneyTransactionPagerFragmentViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MoneyTransactionPagerFragmentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before observableData, because its first viewModel access reads
        // viewModelFactory.
        component.injector(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_money_transactions)
        observableData()

        clickActions()

        // Issued last, once the observer and the back button are wired.
        viewModel.getOrderWallet("3")
    }


    private fun clickActions() {
        btn_moneyTransactiın_header_back.setOnClickListener {
            finish()
        }
    }

    private fun observableData() {
        viewModel.getOrderWalletFetchResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    // A Progress with loading false is ignored; only Success or Failure hides the
                    // bar.
                    if (it.loading) {
                        pbLoading.visibility = View.VISIBLE
                    }
                }
                is Result.Success -> {
                    pbLoading.visibility = View.GONE
                    // A success with succeeded false or null data hides the progress bar and
                    // shows no tabs.
                    if (it.data.succeeded) {
                        // The !! below relies on this null check of the same property.
                        if (it.data.data != null) {
                            pbLoading.visibility = View.GONE
                            adapter.addFragment(
                                MoneyTransactionsFragment.newInstance(it.data.data!!),
                                moneyTransaction
                            )
                            adapter.addFragment(
                                PastMoneyTransactionsFragment.newInstance(),
                                pastMoneyTransaction
                            )
                            // Attached only after both pages are added, and the tab strip is
                            // linked only once the pager has its adapter.
                            vpMoneyTransactions.adapter = adapter
                            stTitles.setupWithViewPager(vpMoneyTransactions)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                is Result.Failure -> {
                    pbLoading.visibility = View.GONE
                }
            }
        })
    }
}
