/*
 * Shows a wallet screen built from a WalletData passed in the fragment arguments and lets the user
 * either send the balance to their bank account or move it into the in-app coin wallet.
 * onViewCreated injects the fragment, subscribes to two view-model results and sets up the click
 * listeners, and only then reads the arguments into walletInfo and fills the labels. Each
 * confirmation dialog starts one view-model request. Its LiveData result controls a shared
 * progress bar. On a successful response it writes totalFendetraBakiye into the user's wallet
 * amount and sets the approved label to zero.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.MoneyUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.data.model.convertcoin.ConvertFendetraCoinResponse
import com.fendetra.modacruzv3.data.model.requesttransaction.RequestTransactionData
import com.fendetra.modacruzv3.data.model.requesttransaction.RequestTransactionResponse
import com.fendetra.modacruzv3.data.model.wallet.WalletData
import com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc.MoneyTransactionComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc.MoneyTransactionModule
import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModel
import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModelFactory

import javax.inject.Inject

/**
 * Its dependencies come from the component, which injects viewModelFactory at the start of
 * onViewCreated.
 */
class MoneyTransactionsFragment : BaseFragment() {

    /**
     * Built on first access, which is the injectorMoneyTransaction call in onViewCreated. The
     * module receives this fragment.
     */
    private val component: MoneyTransactionComponent by lazy {
        ComponentManager.moneyTransactionComponent(MoneyTransactionModule(this))
    }
    /**
     * Set by component.injectorMoneyTransaction. It must be set before viewModel is first read,
     * because the lazy block below uses it, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: MoneyTransactionViewModelFactory

    /**
     * Scoped to this fragment through ViewModelProviders, so the fragment's ViewModelStore keeps
     * the same instance while that store lives.
     */
    internal val viewModel: MoneyTransactionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MoneyTransactionViewModel::class.java)
    }
    /**
     * Null until onViewCreated reads the arguments. While null, the pay-to-account and edit-IBAN
     * listeners do nothing.
     */
    private var walletInfo : WalletData? = null
    /**
     * Both success paths write this value into CoreApp.user_.walletAmount and show it as the
     * wallet balance.
     */
    private var totalFendetraBakiye: Double? = 0.0

    companion object {

        /**
         * Stores the wallet as a Serializable under "walletInfo". A null wallet is allowed; the
         * screen then keeps its layout defaults and totalFendetraBakiye stays 0.0.
         */
        fun newInstance(walletData: WalletData?): MoneyTransactionsFragment  {
            val fragment = MoneyTransactionsFragment()
            val args = Bundle()
            // The key must match the one read back in onViewCreated.
            args.putSerializable("walletInfo", walletData)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Not attached to the container here. Every findViewById in this class expects its id to be in
     * cash_transaction.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.cash_transaction, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModel, which is the first code to read viewModel and so needs
        // viewModelFactory already injected.
        component.injectorMoneyTransaction(this)
        observeViewModel()
        // Listeners read walletInfo only when clicked. It is assigned below within this same call,
        // before any click can arrive.
        actions()

        // The cast is tried only when the stored value is non-null, so a null wallet leaves
        // walletInfo null.
        walletInfo =
            if (arguments?.getSerializable("walletInfo") != null) arguments?.getSerializable("walletInfo") as WalletData else null

        if (walletInfo != null) {
            // This check is for null only, while the pay-to-account listener uses
            // TextUtils.isEmpty. For example, a name of "" with an IBAN set is shown here as a
            // blank title, yet tapping pay still opens the IBAN dialog.
            if (walletInfo!!.bankInfo.name != null && walletInfo!!.bankInfo.iBAN != null) {
                requireView().findViewById<TextView>(R.id.tvIbanInfoTitle).text =
                    walletInfo!!.bankInfo.name
                requireView().findViewById<TextView>(R.id.tvIbanInfoText).text =
                    walletInfo!!.bankInfo.iBAN
            } else {
                requireView().findViewById<TextView>(R.id.tvIbanInfoTitle).text = ""
                requireView().findViewById<TextView>(R.id.tvIbanInfoTitle).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvIbanInfoText).text =
                    resources.getString(R.string.hesap_bilgileri_bos_detay)
            }

            // The three balance labels follow one pattern: MoneyUtil.formatMoney, then toString,
            // then a space and the lira sign.
            requireView().findViewById<TextView>(R.id.tvFendetraWalletBalance).text =
                MoneyUtil.formatMoney(
                    walletInfo!!.fendetraCoinAmount
                ).toString() + " " + UnicodeUtils.turkishLiraSign

            requireView().findViewById<TextView>(R.id.tvWaitingForApproveBalance).text =
                MoneyUtil.formatMoney(
                    walletInfo!!.pendingAmount
                ).toString() + " " + UnicodeUtils.turkishLiraSign

            requireView().findViewById<TextView>(R.id.tvApprovedBalance).text =
                MoneyUtil.formatMoney(
                    walletInfo!!.approvedAmount
                ).toString() + " " + UnicodeUtils.turkishLiraSign

            // The approved amount is counted at 105% when added to the wallet balance
            totalFendetraBakiye =
                walletInfo!!.fendetraCoinAmount + walletInfo!!.approvedAmount * 105 / 100

            // If this flag is false, both action buttons and their container are hidden, so
            // neither the transfer flow nor the conversion flow can start from this screen.
            if (walletInfo!!.showRequestTransactionButton) {
                requireView().findViewById<TextView>(R.id.txWalletDeposit).text =
                    getString(R.string.app_name) + " Cüzdanıma  Yatır"
            } else {
                requireView().findViewById<RelativeLayout>(R.id.btnPayToAccount).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.btnPayToFendetraAccount).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.llFendetraBalanceButtons).visibility =
                    View.GONE
            }
        }
    }

    private fun actions(){

        // Sends the balance to the user's bank account, or asks for bank details first when they
        // are missing.
        requireView().findViewById<RelativeLayout>(R.id.btnPayToAccount).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (walletInfo!=null) {
                    // The IBAN entry dialog opens when either IBAN or name is empty. Only when
                    // both are set is the transfer warning shown instead.
                    if (TextUtils.isEmpty(walletInfo!!.bankInfo.iBAN) || TextUtils.isEmpty(walletInfo!!.bankInfo.name)) {
                        val ibanSaveDialog = IBANSaveDialog.newInstance(walletInfo!!.bankInfo)
                        activity?.let { ibanSaveDialog.show(it.supportFragmentManager, "dialog") }
                    } else {
                        // The buttons are hidden before the warning appears, so they stay hidden
                        // even if the user cancels it.
                        requireView().findViewById<LinearLayout>(R.id.llFendetraBalanceButtons).visibility =
                            View.GONE
                        showHesabaYatirWarning()
                    }
                }
            }
        })

        // Moves the balance into the in-app wallet. Unlike the other two listeners, it does not
        // depend on walletInfo.
        requireView().findViewById<RelativeLayout>(R.id.btnPayToFendetraAccount).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(getString(R.string.fendetra_cuzdani_aktar_uyari))
                    .setCancelable(false)
                    .setPositiveButton("Onayla",
                        DialogInterface.OnClickListener { dialog, id ->
                                requireView().findViewById<LinearLayout>(R.id.llFendetraBalanceButtons).visibility =
                                    View.GONE
                                // The result arrives through fendetraCoinConvertFetchResult, which
                                // observeViewModel handles.
                                viewModel.getFendeTraCointConvert()
                                dialog.cancel()
                        })
                    .setNegativeButton(
                        "İptal",
                        DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
                val alert = builder.create()
                alert.show()
                // Colors are set after show() because AlertDialog.getButton returns the buttons
                // only once the dialog has been created.
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#222225"))
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#262628"))
            }
        })

        // Opens the IBAN dialog with the current bank info whether or not those fields are filled.
        requireView().findViewById<TextView>(R.id.ibEditIbanData).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Unlike the pay-to-account button, this listener does not check activity for
                // null before use.
                if (walletInfo != null) {
                    val ibanSaveDialog = IBANSaveDialog.newInstance(walletInfo!!.bankInfo)
                    ibanSaveDialog.show(activity!!.supportFragmentManager, "dialog")
                }
            }
        })



    }

    private fun observeViewModel() {

        // Result of viewModel.getTransferWallet(), which the positive button in
        // showHesabaYatirWarning triggers.
        viewModel.getTrasferWalletFetchResult.observe(this, Observer<Result<RequestTransactionResponse>> { result ->
            when (result) {
                is Result.Progress -> {
                    // A Progress result with loading false leaves the bar as it is. The bar is
                    // hidden on Success and on any other result type.
                    if (result.loading)
                        requireView().findViewById<ProgressBar>(R.id.pbCashTLoading).visibility =
                            View.VISIBLE
                }

                is Result.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.pbCashTLoading).visibility =
                        View.GONE
                    // Three checks must all pass: succeeded is true, data is non-null and there
                    // are no validation messages. A Success that fails any of them only hides the
                    // progress bar and shows no message.
                    if (result.data.succeeded && result.data.data != null && !result.data.hasValidationMessages) {
                        bindTransferFendeTraWllat(result.data.data)
                    }

                }

                else -> {
                    requireView().findViewById<ProgressBar>(R.id.pbCashTLoading).visibility =
                        View.GONE
                }
            }
        })

        // Result of viewModel.getFendeTraCointConvert(). On success it updates the same state as
        // bindTransferFendeTraWllat, but shows no snackbar.
        viewModel.fendetraCoinConvertFetchResult.observe(this, Observer<Result<ConvertFendetraCoinResponse>> { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading)
                        requireView().findViewById<ProgressBar>(R.id.pbCashTLoading).visibility =
                            View.VISIBLE
                }

                is Result.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.pbCashTLoading).visibility =
                        View.GONE
                    if (result.data.succeeded && result.data.data != null && !result.data.hasValidationMessages) {
                        // totalFendetraBakiye was computed in onViewCreated as coin amount plus
                        // 105% of the approved amount. For example, with 100 coin and 200
                        // approved, 100 + 200 * 105 / 100 = 310, and that becomes the user's
                        // walletAmount. The approved label is then reset to zero to match.
                        CoreApp.user_!!.walletAmount = totalFendetraBakiye!!
                        requireView().findViewById<TextView>(R.id.tvFendetraWalletBalance).text =
                            MoneyUtil.formatMoney(totalFendetraBakiye!!).toString() + " " + UnicodeUtils.turkishLiraSign
                        requireView().findViewById<TextView>(R.id.tvApprovedBalance).text =
                            "0.00" + " " + UnicodeUtils.turkishLiraSign
                        requireView().findViewById<LinearLayout>(R.id.llFendetraBalanceButtons).visibility =
                            View.GONE
                    }
                }

                else -> {
                    requireView().findViewById<ProgressBar>(R.id.pbCashTLoading).visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * Shows a confirmation snackbar, then sets the user's wallet amount and the balance label to
     * totalFendetraBakiye, zeroes the approved label and hides the buttons container.
     */
    private fun bindTransferFendeTraWllat(myTransactionData: ArrayList<RequestTransactionData>) {
        Snackbar.show(
            requireView().findViewById<ScrollView>(R.id.moneyTransactionPageId),
            resources.getString(R.string.fendetra_cuzdanina_aktarildi),
            context
        )
        // Both CoreApp.user_ and totalFendetraBakiye are force-unwrapped, so a null in either
        // throws here.
        CoreApp.user_!!.walletAmount = totalFendetraBakiye!!
        requireView().findViewById<TextView>(R.id.tvFendetraWalletBalance).text =
            MoneyUtil.formatMoney(totalFendetraBakiye!!).toString() + " " + UnicodeUtils.turkishLiraSign
        requireView().findViewById<TextView>(R.id.tvApprovedBalance).text =
            "0.00" + " " + UnicodeUtils.turkishLiraSign
        requireView().findViewById<LinearLayout>(R.id.llFendetraBalanceButtons).visibility =
            View.GONE
    }

    /**
     * Called from the pay-to-account listener, only when both IBAN and name are non-empty.
     */
    fun showHesabaYatirWarning() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(resources.getString(R.string.hesabima_yatir_warning))
            .setCancelable(false)
            .setNegativeButton(resources.getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.cancel()
                })
            .setPositiveButton("Onayla",
                DialogInterface.OnClickListener { dialog, id ->
                    viewModel.getTransferWallet()
                    // The transfer request has already been started when the dialog closes. Its
                    // progress and result come back through getTrasferWalletFetchResult.
                    dialog.cancel()
                })
        val alert = builder.create()
        alert.show()
        // Uses the same button colors as the conversion dialog in actions.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#222225"))
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#262628"))
    }

}
