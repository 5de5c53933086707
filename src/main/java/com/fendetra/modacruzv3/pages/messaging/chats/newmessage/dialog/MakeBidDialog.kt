package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.GeneralUtil
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.viewmodel.MakeBidViewModel
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.viewmodel.MakeBidViewModelFactory
import javax.inject.Inject

/**
 * Asks for an offer amount on a product. The amount must be at least the product's minimum offer
 * and below its price; a valid amount is handed to [makeBidClicked], and the caller sends the
 * offer and dismisses the dialog, or shows the server's answer through [setError].
 * The type says where the offer goes: 1 to the seller, 2 in a conversation, 3 to the product's
 * likers.
 */
class MakeBidDialog : DialogFragment() {

    /**
     * Injected in onViewCreated, not at construction, so this field must not be read before the
     * view exists.
     */
    @Inject
    lateinit var viewModelFactory: MakeBidViewModelFactory

    private val viewModel by lazy {
        // Lazy, and first read after injection in onViewCreated; reading it earlier would touch
        // the uninitialized factory.
        ViewModelProviders.of(this, viewModelFactory).get(MakeBidViewModel::class.java)
    }

    /** Called with a valid amount; callers assign it or pass it to setMakeBidClicked. */
    @JvmField
    var makeBidClicked: ((Float?) -> Unit)? = null

    fun setMakeBidClicked(makeBidClicked: (Float?) -> Unit) {
        this.makeBidClicked = makeBidClicked
    }

    private var sellPrice = 0f
    private var minOfferAmount = 0f
    private var type = 1
    private var pendingError: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_make_bid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the first use of viewModel below, since the lazy reads
        // viewModelFactory.
        ComponentManager.makeBidComponent(this).injector(this)
        arguments?.let {
            sellPrice = it.getFloat(ARG_SELL_PRICE)
            minOfferAmount = it.getFloat(ARG_MIN_OFFER)
            // Missing arguments read as 0f for both amounts and 1 for the type. With sellPrice 0
            // every positive amount fails the price check.
            type = it.getInt(ARG_TYPE, 1)
        }
        val format = GeneralUtil.getDecimalFormat()
        view.findViewById<AppCompatTextView>(R.id.tvMakeBidTitle).text =
                if (type == 3) "Beğenenlere Teklif Gönder" else "Teklif Ver"
        view.findViewById<AppCompatTextView>(R.id.tvMakeBidPrice).text =
                "Satış fiyatı: " + format.format(sellPrice) + " " + UnicodeUtils.turkishLira
        view.findViewById<AppCompatTextView>(R.id.tvMakeBidMin).text =
                "En düşük teklif: " + format.format(minOfferAmount) + " " + UnicodeUtils.turkishLira
        view.findViewById<AppCompatImageView>(R.id.ivMakeBidClose).setOnClickListener { dismiss() }
        view.findViewById<AppCompatButton>(R.id.btnMakeBid).setOnClickListener { onMakeBid() }
        // A server error set before the view existed is shown once here, then dropped.
        pendingError?.let { showError(it) }
        pendingError = null

        viewModel.remainingOfferCountResult.observe(this, Observer {
            if (it is Result.Success && it.data.succeeded) {
                view.findViewById<AppCompatTextView>(R.id.tvRemainingOfferCount).text =
                        "Kalan teklif hakkın: " + it.data.data
            }
        })
        viewModel.getRemainingOfferCount()
    }

    private fun onMakeBid() {
        val text = requireView().findViewById<AppCompatEditText>(R.id.etBidAmount).text?.toString()?.trim()
        // Accepts a decimal comma: "12,5" becomes 12.5. Blank or non-numeric text gives null and
        // takes the first branch.
        val amount = text?.replace(",", ".")?.toFloatOrNull()
        val format = GeneralUtil.getDecimalFormat()
        // Checks run in this order. With minimum 50 and price 100: 0 asks for an amount, 40 names
        // the minimum, 100 names the price, 75 passes.
        when {
            amount == null || amount <= 0f -> showError("Lütfen teklif tutarını girin.")
            amount < minOfferAmount -> showError("Teklifin en az " + format.format(minOfferAmount) + " " + UnicodeUtils.turkishLira + " olmalı.")
            amount >= sellPrice -> showError("Teklifin satış fiyatından düşük olmalı.")
            else -> {
                // Clears an earlier message before the caller sends the offer.
                showError(null)
                makeBidClicked?.invoke(amount)
            }
        }
    }

    /**
     * Shows the server's reason why the offer was not taken; kept until the view exists when the
     * dialog is shown again.
     */
    fun setError(message: String) {
        // The view is null before onCreateView and after the view is destroyed.
        if (view == null) {
            pendingError = message
        } else {
            showError(message)
        }
    }

    private fun showError(message: String?) {
        // requireView throws without a view; both callers reach here only while the view exists.
        val errorView = requireView().findViewById<AppCompatTextView>(R.id.tvBidError)
        errorView.text = message ?: ""
        // Null and "" both hide the row, so showError(null) resets it.
        errorView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val ARG_SELL_PRICE = "sellPrice"
        private const val ARG_MIN_OFFER = "minOfferAmount"
        private const val ARG_TYPE = "type"

        /** minOfferAmount comes as a Float from the chat room and as an Int from the product detail. */
        fun newInstance(sellPrice: Float, minOfferAmount: Number, type: Int): MakeBidDialog {
            val dialog = MakeBidDialog()
            val args = Bundle()
            args.putFloat(ARG_SELL_PRICE, sellPrice)
            // An Int minimum is widened here, e.g. 50 becomes 50.0f, so onViewCreated reads every
            // minimum as a Float.
            args.putFloat(ARG_MIN_OFFER, minOfferAmount.toFloat())
            args.putInt(ARG_TYPE, type)
            dialog.arguments = args
            return dialog
        }
    }
}
