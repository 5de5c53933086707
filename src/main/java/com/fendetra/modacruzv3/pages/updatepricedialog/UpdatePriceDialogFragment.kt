/*
 * Dialog for changing a product's selling price. On creation it injects its factory and requests
 * commission tiers, general settings and the product detail. Once the detail arrives, it requests
 * a price range for the product's sub-category, brand and tag flag. Each edit of the price field
 * recomputes the commission line, the earnings text and the needle of a PriceView gauge, whose
 * angle runs from 0 at a low price bound to 1 at a high one. Saving checks the price against the
 * settings minimum and 50000, sends the update, and on success reports the price and list position
 * through the callback and dismisses. One Timer drives the animated needle and is cancelled on
 * detach.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.NetworkUtil
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.customViews.PriceView
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeData
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailData
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailResponse
import com.fendetra.modacruzv3.data.request.model.UpdatePriceRequest
import com.fendetra.modacruzv3.extension.formatMoney
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.updatepricedialog.ioc.UpdatePriceComponent
import com.fendetra.modacruzv3.pages.updatepricedialog.viewmodel.UpdatePriceViewModel
import com.fendetra.modacruzv3.pages.updatepricedialog.viewmodel.UpdatePriceViewModelFactory
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.roundToInt


private const val ORIGINAL_PRICE =
    "OPrice"
private const val PRODUCT_ID =
    "ProductId"
private const val POSITION = "position"
private const val PRICE = "Price"


class UpdatePriceDialogFragment : DialogFragment() {

    /**
     * Implemented by the host to receive the saved price and the position given to newInstance. It
     * is called only if setCallback was used before the save succeeds.
     */
    interface UpdatePriceDialogCallback {
        fun onUpdatePriceComplete(sellingPrice: Float, position: Int)
    }

    @Inject
    lateinit var viewModelFactory: UpdatePriceViewModelFactory

    /**
     * Fetched from ComponentManager on first use, which is the inject call in onCreate.
     */
    private val component: UpdatePriceComponent by lazy {
        ComponentManager.updatePriceComponent()
    }

    /**
     * Lazy because viewModelFactory is a lateinit filled by component.inject; reading the view
     * model before injection throws.
     */
    private val viewModel: UpdatePriceViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            UpdatePriceViewModel::class.java
        )
    }

    private var productId: Int = 0
    /**
     * Price text passed in; used for the first commission line once the general settings arrive.
     */
    private var price: String = ""
    private var originalPrice: String = ""
    private var position: Int = 0
    /**
     * Gauge bounds: first maps to angle 0 and sixth to angle 1. They come from the server, or are
     * built from productDetail when the server sends none.
     */
    private var priceRangeData: PriceRangeData? = null
    private var productDetail: ProductDetailData? = null
    /**
     * Tiers in the order received; null until the commission load succeeds, which makes every
     * commission rate 0.
     */
    private var commissionArray: List<CommissionArray>? = null
    private var callback: UpdatePriceDialogCallback? = null
    /**
     * Appended after the rate in the commission line; replaced by the settings text once it loads.
     */
    private var commissionInfoText: String? = " "
    /**
     * Angle reached by the last animation. Only animated calls change it, so each animation starts
     * where the previous one stopped.
     */
    private var startAngle = 0f
    /**
     * Lower price limit for saving, used until general settings replace it.
     */
    private var minPriceFromInit: Int = 5
    /**
     * One timer thread for the whole fragment. After onDetach cancels it, scheduling on it throws
     * IllegalStateException.
     */
    private val timer = Timer()
    private var priceTask: TimerTask? = null
    /**
     * Set by a running task and cleared when it reaches its target, so a new animation can cancel
     * the old task first.
     */
    private var timerIsRunning = false
    /**
     * Milliseconds between needle steps of 0.01.
     */
    private var timerPeriod = 10L

    /**
     * Injection must come first because the lazy viewModel needs viewModelFactory. The product
     * detail load needs productId, so it runs after the arguments are read. With no arguments,
     * productId stays 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        viewModel.getCommissionArray()
        viewModel.getGeneralSettings()
        arguments?.let { bundle ->
            productId = bundle.getInt("ProductId")
            price = bundle.getString("Price")
            originalPrice = bundle.getString("OPrice")
            // Stays 0 when the three-argument newInstance was used.
            position = bundle.getInt("position")
        }
        viewModel.getProductDetail(productId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_update_price, container, false)
    }

    /**
     * Observers and listeners are attached here because every handler looks up views through
     * requireView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
        listenActions()
    }

    fun listenActions() {

        // Cancel only dismisses; nothing is sent.
        requireView().findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        // Runs on every edit. It updates the commission line and the earnings text, then moves the
        // gauge without animation.
        requireView().findViewById<EditText>(R.id.etSellingPrice).afterTextChanged {
            val commissionRate =
                calculateCommissionPrice(ViewUtils.convertPriceToFloat(it)).toInt()

            if (commissionRate > 0) {
                requireView().findViewById<TextView>(R.id.tvCommissionRateUpdatePrice)
                    .visibility = View.VISIBLE
                // The rate is truncated to Int, so a 12.5 tier shows 12 and any rate below 1 hides
                // the line.
                requireView().findViewById<TextView>(R.id.tvCommissionRateUpdatePrice).text =
                    "% " + commissionRate + " " + commissionInfoText + " "
            } else {
                requireView().findViewById<TextView>(R.id.tvCommissionRateUpdatePrice).visibility =
                    View.GONE
            }
            // Shows the entered price reformatted with the lira sign.
            requireView().findViewById<TextView>(R.id.tvKazanciniz).text =
                (ViewUtils.priceFormat2().format(ViewUtils.convertPriceToFloat(it)).toString() + " " + UnicodeUtils.turkishLiraSign)
            // Empty text animates the needle back to 0 with a 0 label. Otherwise '.' is dropped
            // and ',' becomes the decimal point, so '1.250,50' parses to 1250.5; text that does
            // not parse leaves the gauge unchanged. Range data picks the server bounds; without
            // it, bounds come from productDetail.
            if (it.isEmpty()) {
                setPriceViewZero()
            } else if (priceRangeData != null)
                it.replace(".", "").replace(",", ".").toFloatOrNull()?.let { p -> setPriceViewWithoutAnimation(p) }
            else {
                it.replace(".", "").replace(",", ".").toFloatOrNull()?.let { p -> setPriceViewWhenDataIsNull(p) }
            }
        }
        // Blank input only shows a toast. The price is rounded before the limits are checked, so
        // 4.6 passes a minimum of 5 but 4.4 does not; a rounded value above 50000 is refused. An
        // accepted price is sent in the form convertFloatToPrice produces.
        requireView().findViewById<TextView>(R.id.btnKaydet).setOnClickListener {
            val text = requireView().findViewById<EditText>(R.id.etSellingPrice).text
            if (text.trim().toString().isEmpty().not()) {
                val result = ViewUtils.convertPriceToFloat(text.trim().toString())
                val orgPrice = ViewUtils.convertPriceToFloat(originalPrice)
                if (result.roundToInt() < minPriceFromInit) {
                    Toast.makeText(
                        context,
                        "Satış fiyatı en az $minPriceFromInit " + UnicodeUtils.turkishLiraSign + " olabilir.",
                        Toast.LENGTH_LONG
                    ).show()
                } else if (result.roundToInt() > 50000) {
                    Toast.makeText(
                        context,
                        requireActivity().resources.getString(R.string.en_fazla_20000_tl),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    requestUpdateProductPrice(
                        productId,
                        ViewUtils.convertFloatToPrice(result)
                    )
                }

            } else {
                Toast.makeText(context, "Fiyat Giriniz!", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Gauge for edits before any range data. The angle is 0 at or below 80% of the current selling
     * price, 1 above 120% of the original price, and otherwise the price divided by that upper
     * bound. Example: original 100 and selling 100 give bounds 80 and 120, so 70 gives 0, 100
     * gives about 0.83 and 130 gives 1. Does nothing until productDetail has loaded.
     */
    private fun setPriceViewWhenDataIsNull(sellPrice: Float) {
        if (productDetail != null) {
            val minSellPrice = productDetail!!.originalPrice + productDetail!!.originalPrice * 0.2f
            val desiredAngle = if (sellPrice <= productDetail!!.sellPrice - productDetail!!.sellPrice * 0.2f) {
                0f
            } else if (sellPrice > minSellPrice) {
                1f
            } else {
                sellPrice / minSellPrice
            }
            setPriceViewAngle(desiredAngle, sellPrice, false)
        }

    }

    /**
     * Without a connection it only shows a toast. Otherwise the id is sent as a string, and the
     * outcome arrives through updatePriceResult.
     */
    fun requestUpdateProductPrice(productId: Int, price: String) {
        if (NetworkUtil.hasInternetConnection(activity)) {
            viewModel.updatePriceProduct(UpdatePriceRequest(productId.toString(), price))
        } else {
            Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_LONG)
                .show()

        }
    }

    /**
     * Walks the tiers in list order and returns the value of the first tier whose maxVal,
     * truncated to Int, is at least price. It returns 0 when no tier matches or none are loaded.
     * Example: tiers (100, 10) and (500, 15) give 15 for 250 and 0 for 600. A null maxVal or value
     * in a checked tier throws.
     */
    private fun calculateCommissionPrice(price: Float): Float {
        var commissionRateNew = 0f
        commissionArray?.forEach {
            if (it.maxVal!!.toInt() >= price) {
                commissionRateNew = it.value!!.toFloat()
                return commissionRateNew
            }
        }
        return commissionRateNew
    }

    /**
     * Five observers, all tied to the fragment's lifecycle. Commission tiers and settings fill
     * state that the text listener reads. The product detail triggers the price range request, the
     * range result sets up the gauge, and the update result closes the dialog on success.
     */
    fun observeViewModel() {
        viewModel.priceRangeProductResult.observe(this, Observer<Result<PriceRangeResponse>> {
            when (it) {
                is Result.Progress -> {
                    requireView().findViewById<ProgressBar>(R.id.pbDialogLoading).visible()
                }
                is Result.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.pbDialogLoading).visibility =
                        View.INVISIBLE
                    // The inner data may be null, which sends bindPriceRangeData to the bounds
                    // derived from productDetail.
                    bindPriceRangeData(it.data.data)
                }
                is Result.Failure -> {
                }
            }
        })
        viewModel.productDetailResponseResult.observe(this, Observer<Result<ProductDetailResponse>> { result ->
            when (result) {
                is Result.Progress -> {
                    requireView().findViewById<ProgressBar>(R.id.pbDialogLoading).visible()
                }
                is Result.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.pbDialogLoading).visibility =
                        View.INVISIBLE
                    // Only a succeeded response stores productDetail and asks for the price range.
                    // Null data leaves the handler early, so no range request is made.
                    if (result.data.succeeded) {
                        productDetail = result.data.data ?: return@Observer
                        viewModel.getPriceRangeForAddProduct(
                            productDetail?.subCategoryId.toString(),
                            productDetail?.brandId.toString(),
                            productDetail?.isTagged.toString()
                        )
                    }
                }
                is Result.Failure -> {
                }
            }
        })
        viewModel.updatePriceResult.observe(this, Observer<Result<BaseBooleanResponse>> { result ->
            when (result) {
                is Result.Progress -> {
                    // Shows the spinner only while loading; it is hidden again on success or
                    // failure.
                    if (result.loading) {
                        requireView().findViewById<ProgressBar>(R.id.pbDialogLoading).visibility =
                            View.VISIBLE
                    }
                }
                is Result.Success -> {
                    // Success needs both the flag and non-null data. The reported price is read
                    // from the field at this moment, so the caller gets whatever the field holds
                    // now, including edits made while the request ran.
                    if (result.data.succeeded && result.data.data != null) {
                        Toast.makeText(
                            context,
                            "Fiyat Güncellendi",
                            Toast.LENGTH_LONG
                        ).show()
                        callback?.onUpdatePriceComplete(
                            ViewUtils.convertPriceToFloat(requireView().findViewById<EditText>(R.id.etSellingPrice).text.toString()),
                            position
                        )
                        dismiss()
                    } else {
                        Toast.makeText(
                            context,
                            "Fiyat Güncellenemedi",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    requireView().findViewById<ProgressBar>(R.id.pbDialogLoading).visibility =
                        View.GONE
                }
                is Result.Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.pbDialogLoading).visibility =
                        View.GONE
                    Toast.makeText(
                        context,
                        "Fiyat Güncellenemedi",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
        // Progress and failure are ignored, which leaves commissionArray null and every rate 0.
        viewModel.commissionArrryList.observe(this, Observer<Result<List<CommissionArray>>> { result ->
            when (result) {
                is Result.Success -> {
                    commissionArray = result.data
                }
            }
        })
        // Replaces the save minimum and the info text, then shows the commission line for the
        // price passed in before the user types.
        viewModel.generalSettingsFetchResult.observe(this, Observer<Result<GeneralSetting>> { result ->
            when (result) {
                is Result.Success -> {
                    commissionInfoText = result.data.commissionAddProductInfo
                    minPriceFromInit = result.data.minSellPrice
                    val commissionRate =
                        calculateCommissionPrice(ViewUtils.convertPriceToFloat(price)).toInt()

                    if (commissionRate > 0) {
                        requireView().findViewById<TextView>(R.id.tvCommissionRateUpdatePrice).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvCommissionRateUpdatePrice).text =
                            "% " + commissionRate + " " + commissionInfoText + " "
                    } else {
                        requireView().findViewById<TextView>(R.id.tvCommissionRateUpdatePrice).visibility =
                            View.GONE
                    }
                }
                is Result.Failure -> {
                }
            }
        })
    }


    /**
     * With data, it stores the range, shows first as the lower price along with the sub-category
     * and brand titles, and draws the gauge; first must be non-null here. Without data, it builds
     * bounds from productDetail.
     */
    private fun bindPriceRangeData(data: PriceRangeData?) {
        if (data != null) {
            priceRangeData = data
            requireView().findViewById<TextView>(R.id.textPriceRange).text =
                "${formatMoney(data.first!!.toString()
                    )} TL'dir"
            requireView().findViewById<TextView>(R.id.textBrandSubCategory).text =
                "${data.subCategoryTitle} ${data.brandTitle} için"
            setPriceView()
        } else {
            setPriceViewWhenDataIsNull()
        }
    }

    /**
     * Builds bounds from the product: first is 80% of the selling price and sixth is 120% of the
     * original price. Example: selling 100 and original 100 give first 80 and sixth 120. The
     * needle is drawn at 0 with first as its label. Does nothing while productDetail is null.
     */
    private fun setPriceViewWhenDataIsNull() {

        productDetail?.also { data ->
            priceRangeData = PriceRangeData()
            priceRangeData!!.sixth = data.originalPrice * 1.2f
            priceRangeData!!.first =
                (data.sellPrice.toDouble() - data.sellPrice.toDouble() * 0.2).toFloat()

            val desiredAngle = 0f

            requireView().findViewById<TextView>(R.id.textPriceRange).text =
                "${ViewUtils.priceFormat2().format(priceRangeData!!.first)} TL'dir"

            setPriceViewAngle(desiredAngle, priceRangeData!!.first, false)
        }
    }

    /**
     * Draws the needle at 0 with first as its label. The angle call also fills sixth, which later
     * edits need.
     */
    private fun setPriceView() {
        priceRangeData?.also { data ->
            val desiredAngle = calculatePriceViewAngle(data = data)

            setPriceViewAngle(desiredAngle, priceRangeData!!.first, false)
        }
    }

    /**
     * Sets sixth one step past fifth as fifth + (fifth - fourth); for example, fourth 200 and
     * fifth 250 give 300. A null fifth leaves sixth null. The returned angle is always 0.
     */
    private fun calculatePriceViewAngle(data: PriceRangeData): Float {

        val desiredAngle = 0.0f

        data.sixth = if (data.fifth != null) data.fifth!!.plus((data.fifth!!.minus(data.fourth!!))) else null

        return desiredAngle
    }

    /**
     * Maps a price linearly from first (angle 0) to sixth (angle 1), clamped at both ends.
     * Example: first 100 and sixth 300 give 0.5 for 200, 0 for 50 and 1 for 350. Requires
     * priceRangeData with non-null first and sixth.
     */
    private fun calculatePriceViewAngle(desiredPrice: Float): Float {
        val data = priceRangeData!!

        val desiredAngle = when {
            desiredPrice <= data.first!! -> 0f
            desiredPrice > data.sixth!! -> 1f
            else -> (desiredPrice - data.first!!) / (data.sixth!! - data.first!!)
        }

        return desiredAngle
    }

    /**
     * The only animated call: the needle sweeps back to 0 with a 0 label.
     */
    private fun setPriceViewZero() {
        val desiredAngle = 0f
        setPriceViewAngle(desiredAngle, 0f, true)
    }

    /**
     * Draws straight at the mapped angle with the typed price as its label. It is ignored while
     * priceRangeData is null.
     */
    private fun setPriceViewWithoutAnimation(price: Float) {
        if (priceRangeData != null) {
            val desiredAngle = calculatePriceViewAngle(price)
            setPriceViewAngle(desiredAngle, price, false)
        }

    }

    /**
     * The host must call this after newInstance. The callback is a plain field, so a recreated
     * fragment starts without one.
     */
    fun setCallback(callback: UpdatePriceDialogCallback) {
        this.callback = callback
    }

    companion object {

        /**
         * Leaves position unset, so onCreate reads 0.
         */
        @JvmStatic
        fun newInstance(productId: Int, price: String, originalPrice: String): UpdatePriceDialogFragment {
            val dialog = UpdatePriceDialogFragment()
            val args = Bundle().apply {
                putInt("ProductId", productId)
                putString("Price", price)
                putString("OPrice", originalPrice)
            }
            dialog.arguments = args
            return dialog
        }
        @JvmStatic
        fun newInstance(productId: Int, price: String, originalPrice: String, position: Int): UpdatePriceDialogFragment {
            val dialog = UpdatePriceDialogFragment()
            val args = Bundle().apply {
                putInt("ProductId", productId)
                putString("Price", price)
                putString("OPrice", originalPrice)
                putInt("position", position)
            }
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Stops the timer thread and drops any scheduled needle task.
     */
    override fun onDetach() {
        super.onDetach()
        timer.cancel()
    }

    /**
     * Timer tasks run on a background thread, so drawing is posted to the UI thread. With no
     * activity attached, nothing is drawn.
     */
    private fun drawPriceView(priceText: String, angle: Float) {
        activity?.runOnUiThread {
            requireView().findViewById<PriceView>(R.id.priceView).setAngle(priceText, angle)
        }
    }

    /**
     * A non-animated call draws once at desiredAngle and leaves startAngle unchanged. An animated
     * call cancels a running task, then after 200 ms moves startAngle by 0.01 every timerPeriod ms
     * towards the target, redrawing at each step. Example: going from 0.5 to 0 takes about 50
     * steps, about 500 ms plus the delay. A null price skips the animation.
     */
    private fun setPriceViewAngle(desiredAngle: Float, recommendedPrice: Float?, isAnimate: Boolean) {
        if (isAnimate) {
            // Cancelling and purging stops the running task and removes it from the queue before
            // the new one is scheduled.
            if (timerIsRunning) {
                priceTask?.cancel()
                timer.purge()
                timerIsRunning = false
            }
            recommendedPrice?.also { mRecommendedPrice ->
                timer.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        if (!timerIsRunning) timerIsRunning = true
                        // Step the needle towards the target angle until it passes it
                        if (desiredAngle >= startAngle) {
                            startAngle += 0.01f
                            // The task stops after passing the target, so the last drawn angle can
                            // overshoot by up to 0.01.
                            if (startAngle > desiredAngle) {
                                cancel()
                                timerIsRunning = false
                            }
                        } else {
                            startAngle -= 0.01f
                            if (startAngle < desiredAngle) {
                                cancel()
                                timerIsRunning = false
                            }
                        }

                        drawPriceView(
                            "${ViewUtils.priceFormat2().format(recommendedPrice)}TL",
                            startAngle
                        )
                    }
                }.also { priceTask = it }, 200, timerPeriod)
            }
        } else {
            drawPriceView(
                "${ViewUtils.priceFormat2().format(recommendedPrice)}TL",
                desiredAngle
            )
        }
    }
}
