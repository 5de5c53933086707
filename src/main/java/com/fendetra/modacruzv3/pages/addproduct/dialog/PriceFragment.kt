/*
 * Runs a price-entry dialog that edits the selling product held in an activity-scoped
 * AddProductViewModel. onCreate requests general settings and a commission table, and
 * onActivityCreated may request a price range before it registers the observers that receive all
 * of these results. When general settings succeed, bindData fills the fields from the selling
 * product and attaches the listeners. From then on, text changes toggle the continue button,
 * request commission data and move the price gauge. The gauge angle comes from the price-range
 * data when it exists and from the original price otherwise. It is drawn on the UI thread, and a
 * Timer animates it using the shared startAngle.
 */
package com.fendetra.modacruzv3.pages.addproduct.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.ProductValidationUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.URLManager
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.commission.CommissionResponse
import com.fendetra.modacruzv3.data.model.init.CommissionArray
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeData
import com.fendetra.modacruzv3.data.model.pricerange.PriceRangeResponse
import com.fendetra.modacruzv3.extension.formatMoney
import com.fendetra.modacruzv3.pages.addproduct.viewmodel.AddProductViewModel
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_price_dialog.*
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class PriceFragment : DialogFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity sees the same instance and the
     * same selling product. The first access is in onCreate, and activity!! throws if the fragment
     * is not attached.
     */
    private val viewModel: AddProductViewModel by lazy {
        ViewModelProviders.of(activity!!).get(AddProductViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_price_dialog, container, false)
    }
    private var isUpdateProduct = false
    private var subCategoryId = ""
    private var brandId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both requests go out before observeViewModel runs, so their results reach the observers
        // once the observers become active.
        viewModel.getGeneralSettings()
        viewModel.getCommissionArray()
    }

    /**
     * The price range is requested only when both subCategoryId and brandId are in the arguments.
     * newInstance puts in only isUpdateProduct, so a fragment built that way skips the request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // getBoolean gives false when the key is missing, as in bundles built by newInstance3.
            isUpdateProduct = it.getBoolean("isUpdateProduct")
            val argSubCategoryId = it.getString("subCategoryId")
            val argBrandId = it.getString("brandId")
            if (argSubCategoryId != null && argBrandId != null) {
                subCategoryId = argSubCategoryId
                brandId = argBrandId
                viewModel.getPriceRangeForAddProduct(subCategoryId, brandId, DescriptionFragment.isTagged)
            }
        }
        // Observers are registered whether or not the price range was requested.
        observeViewModel()
    }
    companion object {
        fun newInstance(isUpdateProduct : Boolean = false): PriceFragment {
            val fragment = PriceFragment()

            val bundle = Bundle()
            bundle.putBoolean("isUpdateProduct", isUpdateProduct)
            fragment.arguments = bundle
            fragment.setStyle(DialogFragment.STYLE_NORMAL,R.style.DialogFragmentTheme)
            return fragment
        }

        fun newInstance3(subCategoryId: String, brandId: String): PriceFragment {
            val fragment = PriceFragment()
            val bundle = Bundle()
            bundle.putString("subCategoryId", subCategoryId)
            bundle.putString("brandId", brandId)
            fragment.arguments = bundle
            fragment.setStyle(STYLE_NORMAL,R.style.DialogFragmentTheme)
            return fragment
        }
        fun newInstance3(subCategoryId: String, brandId: String,isTagged : Int): PriceFragment {
            val fragment = PriceFragment()
            val bundle = Bundle()
            bundle.putString("subCategoryId", subCategoryId)
            bundle.putString("brandId", brandId)
            fragment.arguments = bundle
            fragment.setStyle(STYLE_NORMAL,R.style.DialogFragmentTheme)
            return fragment
        }
    }

    /**
     * Runs on each general-settings success. The !! on showShipmentCostBanner throws if the
     * settings or that flag are null.
     */
    private fun bindData(generalSettings: GeneralSetting?) {

        if (generalSettings?.showShipmentCostBanner!!) {
            Picasso
                    .with(context)
                    .load(generalSettings.shipmentBannerImagePath)
                    .into(cargo_campaign_banner)
        }

        // When unitPrice exists, both prices are parsed and re-formatted, and originalPrice must
        // then be non-null. The earnings label formats unitPrice, parses it again and formats it a
        // second time. On the first call these setText calls happen before any text listener is
        // attached.
        val product = viewModel.getSellingProduct().value
        if (product != null) {
            if (product!!.unitPrice != null) {

                etProductSellingPrice.setText(ViewUtils.priceFormat2().format(ViewUtils.convertPriceToFloat(product.unitPrice!!)))
                etProductOrijinalPrice.setText(ViewUtils.priceFormat2().format(ViewUtils.convertPriceToFloat(product.originalPrice!!)))
                tvKazanciniz.setText(ViewUtils.priceFormat2().format(ViewUtils.convertPriceToFloat(ViewUtils.priceFormat2().format(ViewUtils.convertPriceToFloat(product.unitPrice!!)))))
                llKazanciniz.visibility=View.VISIBLE
                llVDivider.visibility=View.VISIBLE

            } else {
                etProductSellingPrice.setText(product.unitPrice)
                etProductOrijinalPrice.setText(product.originalPrice)

            }
        }
        // Attached again each time general settings succeed, not only once.
        listenActions()
    }

    /**
     * Checks only that both fields are non-empty. Value limits are checked in isValidInputs when
     * continue is pressed.
     */
    private fun checkInputEmpty() {
        if (TextUtils.isEmpty(etProductSellingPrice.text) == false
                && TextUtils.isEmpty(etProductOrijinalPrice.text) == false) {
            setViewActive(btnPriceContinue)
        } else {
            setViewPassive(btnPriceContinue)
        }
    }
    /**
     * Text appended after the percentage in tvCommissionRate. It is replaced by
     * commissionAddProductInfo when settings arrive.
     */
    private var commissionInfoText : String? = " "
    /**
     * Both helpers use context!!, so they must only run while the fragment is attached.
     */
    private fun setViewActive(view: View) {
        view.background = ContextCompat.getDrawable(context!!, R.drawable.btnroundpink)
        view.isEnabled = true
    }

    private fun setViewPassive(view: View) {
        view.background = ContextCompat.getDrawable(context!!, R.drawable.btnround_cloudy_grey)
        view.isEnabled = false

    }

    private var generalSetting: GeneralSetting? = null

    private var commissionArray: List<CommissionArray>? = null


    private fun listenActions() {
        backButton.setOnClickListener {
            dismiss()
        }


        btnPriceContinue.setOnClickListener {

            // A null result means the inputs are valid. Otherwise it holds the message to show.
            val validation = isValidInputs()
            if (validation == null) {

                val sellingProduct = viewModel.getSellingProduct().value
                if (sellingProduct != null) {
                    // The field text is stored as entered, without parsing, and the product is
                    // then republished through the view model.
                    sellingProduct!!.originalPrice = etProductOrijinalPrice.text.toString()
                    sellingProduct!!.unitPrice = etProductSellingPrice.text.toString()
                    viewModel.setSellingProduct(sellingProduct!!)
                }

                dismiss()

            } else {
                Snackbar.show(priceDialogLayout,validation,context)
            }
        }

        cargo_campaign_banner.setOnClickListener {
            // With no fragment manager, as after detach, the transaction is null and no web dialog
            // is shown.
            val transaction = fragmentManager?.beginTransaction()
            val webViewDialog = WebViewDialogFragment.newInstance("Storefront", URLManager.getPTTCampaignURL(context!!))
            transaction?.let {
                webViewDialog.show(transaction, "support")
            }

        }
        // Limits the original price field to 9 characters.
        etProductOrijinalPrice.filters =  arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        etProductOrijinalPrice.afterTextChanged {
            checkInputEmpty()

            if (it.isNotEmpty()&& generalSetting!= null) {
                etProductOrijinalPrice.setSuffix("TL")

                val etProdOriginalText = etProductOrijinalPrice.text.toString()
                // A lone "0", with surrounding spaces ignored, is cleared. Both labels turn gray,
                // as they do for an empty field.
                if(etProdOriginalText.trim { it <= ' ' } == "0"){
                    etProductOrijinalPrice.text?.clear()
                    tvOrjinalFiyat.setTextColor(resources.getColor(R.color.SomeGray))
                    tvSatisFiyati.setTextColor(resources.getColor(R.color.SomeGray))
                }else{
                    tvOrjinalFiyat.setTextColor(resources.getColor(R.color.SlidingTabIndicatorColor))
                    tvSatisFiyati.setTextColor(resources.getColor(R.color.SlidingTabIndicatorColor))
                }
            } else {
                etProductOrijinalPrice.setSuffix("")
                tvKazanciniz.setText("")
                llKazanciniz.visibility = View.GONE
                llVDivider.visibility=View.GONE
                tvOrjinalFiyat.setTextColor(resources.getColor(R.color.SomeGray))
                tvSatisFiyati.setTextColor(resources.getColor(R.color.SomeGray))
            }
        }

        etProductSellingPrice.afterTextChanged {
            checkInputEmpty()

            // For example, "1250.9" read as 1250.9 requests commission data for 1250, while the
            // earnings label shows the formatted float followed by TL.
            if (it.isNotEmpty() && generalSetting != null) {
                etProductSellingPrice.setSuffix(" TL")

                val priceWithoutLiraSign = etProductSellingPrice.text.toString().replace(UnicodeUtils.turkishLiraSign, "")
                    if (priceWithoutLiraSign.isNotEmpty()) {
                        // The text is parsed as a price, so separators and decimals are accepted,
                        // and then truncated to an integer.
                        val convertedPrice = ViewUtils.convertPriceToFloat(priceWithoutLiraSign).toInt()
                        viewModel.getCommissionData(convertedPrice)

                        tvKazanciniz.setText(ViewUtils.priceFormat2().format(ViewUtils.convertPriceToFloat(priceWithoutLiraSign)) + "TL")
                        llKazanciniz.visibility = View.VISIBLE
                        llVDivider.visibility=View.VISIBLE

                    }
                    } else {
                        etProductSellingPrice.setSuffix("")
                        tvKazanciniz.setText("")
                    }
                    // This check sits outside the generalSetting test, so the gauge is updated
                    // even without settings. Empty text animates the gauge to zero, range data
                    // positions it by price, and without data the original-price fallback is used.
                    if (it.isEmpty()) {

                        setPriceViewZero()
                    } else {
                        if (data != null) {

                            // The price is parsed the same way, so that thousands separators and
                            // a decimal comma added by formatting are read as a price.
                            setPriceViewWithoutAnimation(ViewUtils.convertPriceToFloat(it))

                        } else {
                            setPriceViewWhenDataIsNull()
                        }
                    }
        }
    }


    /**
     * Walks commissionArray in list order and returns the value of the first entry whose maxVal is
     * at least the price. It returns 0 when the list is null or no entry matches. For example,
     * with entries (100 → 10) and (500 → 8), a price of 250 skips the first entry and returns 8.
     * The result is correct only if the list is sorted by ascending maxVal.
     */
    private fun calculateCommissionPrice(price: Float): Float {
        var result: Float = 0.0f
        if (commissionArray != null) {
            for (commissionObj in commissionArray!!) {
                val maxValue = commissionObj!!.maxVal

                if (maxValue!!.toInt() >= price) {
                    result = commissionObj!!.value!!.toFloat()
                    break
                }
            }
        }
        return result
    }

    /**
     * Each failing check overwrites returnStatus, so the last failure in this order is the message
     * shown. For example, selling 60000 with original 50000 first sets the over-limit message,
     * then replaces it with the selling-above-original message. Selling price is rounded, so with
     * minSellPrice 10 a value of 9.4 fails and 9.5 passes. If generalSetting is null, the fill-all
     * message is returned even when both fields are filled.
     */
    private fun isValidInputs(): String? {
        var returnStatus: String? = null


        if (!ProductValidationUtil.isEmptyField(etProductOrijinalPrice) && !ProductValidationUtil.isEmptyField(etProductSellingPrice) && generalSetting != null) {
            val sellingPriceText = etProductSellingPrice.text.toString().replace(UnicodeUtils.turkishLiraSign, "").trim()
            val originalPriceText = etProductOrijinalPrice.text.toString().replace(UnicodeUtils.turkishLiraSign, "").trim()

            val sellingPrice = ViewUtils.convertPriceToFloat(sellingPriceText)
            val orijinalPrice = ViewUtils.convertPriceToFloat(originalPriceText)

            if (sellingPrice.roundToInt() < generalSetting!!.minSellPrice) {
                returnStatus = resources.getString(R.string.en_az) + " " + generalSetting!!.minSellPrice + " TL olabilir"
            }

            if (sellingPrice.roundToInt() > 50000) {
                returnStatus = resources.getString(R.string.en_fazla_20000_tl)
            }

            if (sellingPrice.roundToInt() > orijinalPrice) {
                returnStatus = resources.getString(R.string.orginal_fiyat_satis_fiyatindan_yuksek_olamaz)

            }
            if (orijinalPrice.roundToInt() < generalSetting!!.minSellPrice) {
                // minSellPrice is saved to preferences only when the original price fails the
                // minimum check.
                PrefUtil.putInt("minSellPrice", generalSetting!!.minSellPrice)
                returnStatus = resources.getString(R.string.orijinal_en_az) +" "+ generalSetting!!.minSellPrice + " TL" +  " olabilir"
            }

        } else {
            returnStatus = resources.getString(R.string.hepsini_doldur)
        }

        return returnStatus
    }

    private fun observeViewModel() {

        // Failures are ignored. A success stores the table and immediately shows the commission
        // for the product's current unit price.
        viewModel.commissionArrryList.observe(this, Observer { results ->
            if (results is Result.Success<List<CommissionArray>>) {
                commissionArray = results.data
                bindBeforeCommission()
            }
        })
        viewModel.generalSettingsFetchResult.observe(this, Observer { results ->
            when (results) {
                is Result.Success<GeneralSetting> -> {
                    // generalSetting is assigned before bindData, so the listeners it attaches
                    // find settings present.
                    generalSetting = results.data
                    commissionInfoText  = results.data.commissionAddProductInfo
                    bindData(generalSetting!!)
                    checkInputEmpty()
                }
                is Result.Failure -> {

                }
            }
        })


        viewModel.priceRangeProductResult.observe(this, Observer { results ->
            when (results) {
                is Result.Success<PriceRangeResponse> -> {
                    bindPriceRangeData(results.data.data)
                }
                is Result.Failure -> {

                }
            }
        })

        viewModel.commissionData.observe(this, Observer { results ->
            when (results) {
                is Result.Success<GenericResponse<CommissionResponse>> -> {
                    // The rate fraction is scaled to a percentage and truncated. For example,
                    // 0.125 gives 12 and shows "% 12 …", while 0.004 gives 0 and hides the label.
                    // data!! throws if a success carries no body.
                    val rateInt  = (results.data.data!!.rate *100).toInt()
                    if(rateInt>0){
                        tvCommissionRate.visibility = View.VISIBLE

                        tvCommissionRate.setText("% ${rateInt.toString()} $commissionInfoText ")
                    }else{
                        tvCommissionRate.visibility = View.GONE
                    }
                }
                is Result.Failure -> {
                }
            }
        })
    }

    /**
     * The last non-null price range. Its zero and sixth fields are filled in by
     * calculatePriceViewAngle(data).
     */
    private var data: PriceRangeData? = null

    private var brandSubCategory: String = " - "

    /**
     * A null range falls back to the original-price gauge and leaves this.data unchanged.
     * Otherwise fourth must be non-null. It becomes both the range text and the prefilled selling
     * price, and the data is stored before setPriceView so that later price-based angles can use
     * it.
     */
    private fun bindPriceRangeData(data: PriceRangeData?) {
        data ?: run {
            setPriceViewWhenDataIsNull()
            return
        }
        this.data = data!!
        textPriceRange.setText("${formatMoney(data!!.fourth?.toString()!!)} TL ve altıdır.")
        val brandSubCategoryText = getString(R.string.brand_sub_category_place_holder)
            .format(data!!.subCategoryTitle, data!!.brandTitle)
        textBrandSubCategory.setText(brandSubCategoryText)
        setPriceView()

        etProductSellingPrice.setText("${formatMoney(data!!.fourth?.toString()!!)}")
    }

    /**
     * Extends the range by one step at each end and writes the results into data. zero = first −
     * (second − first) and sixth = fifth + (fifth − fourth). For example, with first 100, second
     * 150, fourth 300 and fifth 400, zero is 50, sixth is 500 and the angle is (300−50)/(500−50) ≈
     * 0.556. A null first, second or fourth throws.
     */
    private fun calculatePriceViewAngle(data: PriceRangeData): Float {

        data.zero = data.first?.let { it - (data.second!! - it) }
        data.sixth = data.fifth?.let { it + (it - data.fourth!!) }

        return data.fourth?.let { (it - data.zero!!) / (data.sixth!! - data.zero!!) }!!
    }

    /**
     * Clamps the angle to 0..1 and needs zero and sixth already set by the overload above. With
     * zero 50 and sixth 500, price 40 gives 0, price 275 gives 0.5 and price 600 gives 1.
     */
    private fun calculatePriceViewAngle(desiredPrice: Float): Float {

        val angle: Float
        if (desiredPrice <= data?.zero!!) {
            angle = 0f
        } else if (desiredPrice > data?.sixth!!) {
            angle = 1f
        } else {
            angle = (desiredPrice - data?.zero!!) / (data!!.sixth!! - data!!.zero!!)
        }

        return angle
    }

    /**
     * Uses the original price as the upper bound and 80% and 20% of it as the range text and the
     * lower bound. For example, original 1000 gives the text 800, a lower bound of 200, and
     * selling 500 maps to (500−200)/(1000−200) = 0.375. Selling 150 maps to 0 and selling 1200
     * maps to 1. Nothing is drawn while the original field is empty.
     */
    private fun setPriceViewWhenDataIsNull() {

        if(!etProductOrijinalPrice.text.isNullOrEmpty()){

            val zero = ViewUtils.convertPriceToFloat(etProductOrijinalPrice.text.toString())
            val sixth = zero * 0.8
            val first = (zero - sixth).toFloat()

            val priceRangeText = ViewUtils.priceFormat2().format(sixth).toString() + " TL ve altıdır."
            textPriceRange.setText(priceRangeText)
            // The selling price is parsed as a price, so a formatted value like "1.250,5" is read
            // as 1250.5.
            val sellingPrice = ViewUtils.convertPriceToFloat(etProductSellingPrice.text.toString())
            val angle = when {
                sellingPrice <= first -> {0f}
                sellingPrice > zero -> {1f}
                else -> {(sellingPrice - first) / (zero - first)}
            }

            setPriceViewAngle(angle, sellingPrice, false)
        }
    }

    /**
     * Draws the gauge at the range's fourth price without animation.
     */
    private fun setPriceView() {
        if (data != null) {

            val angle = calculatePriceViewAngle(data!!)
            setPriceViewAngle(angle, data!!.fourth, false)
        }
    }

    /**
     * The only caller that animates. It moves the gauge toward angle 0 with price 0.
     */
    private fun setPriceViewZero() {
        setPriceViewAngle(0f, 0f, true)
    }

    /**
     * Returns without drawing when no range data is stored.
     */
    private fun setPriceViewWithoutAnimation(price: Float) {
        data ?: return
        val angle = calculatePriceViewAngle(price)
        setPriceViewAngle(angle, price, false)
    }

    /**
     * startAngle is the last animated angle and is kept between calls, so each animation starts
     * where the previous one stopped. Non-animated draws do not update it. timerPeriod is the tick
     * interval in milliseconds.
     */
    private var startAngle = 0f
    private var timerIsRunning = false
    private var timerPeriod: Long = 10
    private var secondsRemaining: Long = 0
    private var timer = Timer()

    /**
     * When animating, any running timer is replaced, and a null price ends the call before
     * scheduling. After a 200 ms delay, each 10 ms tick moves startAngle by 0.01 toward the
     * target, so going from 0.5 to 0 takes about 50 ticks. The task stops once startAngle passes
     * the target, so the last drawn angle is about 0.01 beyond it.
     */
    private fun setPriceViewAngle(desiredAngle: Float, recommendedPrice: Float?, isAnimate: Boolean) {
        if (isAnimate) {
            // cancel the possible current animation timer
            if (timerIsRunning) {
                timer.cancel()
                timer.purge()
                // a cancelled Timer cannot schedule again
                timer = Timer()
                timerIsRunning = false
            }

            val recomendedPriceFloat = recommendedPrice ?: return

            timer.scheduleAtFixedRate(object : TimerTask() {

                // Runs on the timer's thread and changes startAngle and timerIsRunning there.
                // Drawing is posted to the UI thread by drawPriceView. cancel() here stops only
                // this task, so the timer can still be used.
                override fun run() {
                    if (!timerIsRunning) {
                        timerIsRunning = true
                    }

                    // The direction is chosen again on every tick by comparing the target with the
                    // current angle.
                    if (desiredAngle >= startAngle) {
                        startAngle += 0.01f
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

                    drawPriceView(ViewUtils.priceFormat2().format(recomendedPriceFloat).toString() + "TL", startAngle)
                }
            },200,timerPeriod)
        } else {
            drawPriceView(ViewUtils.priceFormat2().format(recommendedPrice).toString() + "TL", desiredAngle)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops further ticks once the fragment leaves its activity. drawPriceView also skips
        // drawing when activity is null.
        timer.cancel()
    }

    private fun drawPriceView(price: String, angle: Float) {
        activity?.runOnUiThread {
            priceView.setAngle(price, angle)
        }
    }

    /**
     * Shows the percentage from the local commission table for the product's saved unit price. For
     * example, a matching table value of 8 shows "% 8 …". A later commissionData result replaces
     * the label when the selling price changes. Nothing changes when the product has no unit
     * price.
     */
    private fun bindBeforeCommission() {
        val product = viewModel.getSellingProduct().value
        if (product?.unitPrice != null) {

            val commissionPrice = calculateCommissionPrice(ViewUtils.convertPriceToFloat(product.unitPrice!!)).toInt()
            if(commissionPrice > 0){
                tvCommissionRate.visibility = View.VISIBLE
                tvCommissionRate.setText("% ${commissionPrice.toString()} $commissionInfoText ")
            }else{
                tvCommissionRate.visibility = View.GONE
            }
        }


    }

}
