/*
 * Shows a dialog where a buyer rates an order with three star bars and an optional comment, then
 * sends the ratings through a view model. The factory methods put six strings into the arguments,
 * and onViewCreated injects dependencies, reads those strings back, binds the views and listeners,
 * and attaches one observer to the view model's result. Every rating change checks whether all
 * three bars are at least 1 and switches the send button between active and passive styling.
 * Sending builds a map from the bars and the comment. Success closes the dialog, and any failure
 * shows a snackbar.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.KeyboardUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.customViews.FlexibleRatingBar
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc.BuyOrderComponent
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc.BuyOrderModule
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.rateviewmodel.RateBuyOrderViewModel
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.rateviewmodel.RateBuyOrderViewModelFactory
import com.squareup.picasso.Picasso

import java.util.HashMap

import javax.inject.Inject

class BuyOrderRateDialogFragment : DialogFragment() {


    /**
     * Built lazily from ComponentManager with a module that holds this fragment. Its first read is
     * the injectRate call in onViewCreated, so the component is not created before the view
     * exists.
     */
    private val component: BuyOrderComponent by lazy {
        ComponentManager.buyOrderComponent(BuyOrderModule(this))
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so repeated reads return
     * the same instance and its result LiveData is shared by the observer and every send.
     */
    private val viewModel: RateBuyOrderViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(RateBuyOrderViewModel::class.java)

    }

    @Inject lateinit var provideLayoutManager: LinearLayoutManager
    @Inject lateinit var scheduler: Scheduler
    @Inject lateinit var viewModelFactory: RateBuyOrderViewModelFactory

    /**
     * These fields are null until onViewCreated copies them from the arguments. orderId must hold
     * a decimal integer string, because rateOrder converts it with toInt.
     */
    private var orderId: String? = null
    private var orderImage: String? = null
    private var orderTitle: String? = null
    private var orderCategory: String? = null
    private var sellerImage: String? = null
    private var sellerName: String? = null
    private var ratingComment: String? = null


    companion object {
        /**
         * The argument keys written here must match the keys read in onViewCreated exactly. A
         * mismatch leaves a field null, and the !! in initiliaze or rateOrder then throws.
         */
        fun newInstance(
            id: String,
            productImage: String,
            description: String,
            category: String,
            profilePictureUrl: String,
            username: String
        ): BuyOrderRateDialogFragment {
            val buyOrderRateDialogFragment = BuyOrderRateDialogFragment()
            // The style is set before the dialog is shown so that DialogFragmentTheme applies when
            // the dialog is created.
            buyOrderRateDialogFragment.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)

            //bundle
            val bundle = Bundle()
            bundle.putString("orderId", id)
            bundle.putString("orderImage", productImage)
            bundle.putString("orderTitle", description)
            bundle.putString("orderCategory", category)
            bundle.putString("sellerImage", profilePictureUrl)
            bundle.putString("sellerName", username)
            buyOrderRateDialogFragment.arguments = bundle

            return buyOrderRateDialogFragment
        }


        /**
         * Writes the same six keys and the same style as newInstance. Only the parameter names
         * differ, so either factory produces the same fragment.
         */
        fun NewInstance(
            orderId: String,
            orderImage: String,
            orderTitle: String,
            orderCategory: String,
            sellerImage: String,
            sellerName: String
        ): BuyOrderRateDialogFragment {
            val buyOrderRateDialogFragment = BuyOrderRateDialogFragment()
            buyOrderRateDialogFragment.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)

            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putString("orderImage", orderImage)
            bundle.putString("orderTitle", orderTitle)
            bundle.putString("orderCategory", orderCategory)
            bundle.putString("sellerImage", sellerImage)
            bundle.putString("sellerName", sellerName)
            buyOrderRateDialogFragment.arguments = bundle

            return buyOrderRateDialogFragment
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // window itself.
        return inflater.inflate(R.layout.activity_seller_rating, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must happen before viewModel is first read, because the lazy initializer needs
        // viewModelFactory. The lazy ViewModel is created when the result is first observed,
        // after this call.
        component.injectRate(this)
        arguments
        // arguments!! throws if the fragment was created without one of the factories. A missing
        // key yields null here rather than an exception.
        orderId = arguments!!.getString("orderId")
        orderImage = arguments!!.getString("orderImage")
        orderTitle = arguments!!.getString("orderTitle")
        orderCategory = arguments!!.getString("orderCategory")
        sellerImage = arguments!!.getString("sellerImage")
        sellerName = arguments!!.getString("sellerName")

        // initiliaze runs before obserVable, and both call requireView(), so neither may move
        // before super.onViewCreated has a view to return.
        initiliaze()
        obserVable()
    }


    private fun initiliaze() {
        requireView().findViewById<TextView>(R.id.seller_rating_product_title).text = orderTitle
        requireView().findViewById<TextView>(R.id.user_name).text = sellerName
        // URLs without a scheme get "http:" prepended
        val orderImageUrl = if (orderImage!!.contains("http")) orderImage else "http:$orderImage"
        val sellerImageUrl = if (sellerImage!!.contains("http")) sellerImage else "http:$sellerImage"
        Picasso.with(context).load(orderImageUrl).noFade()
            .into(requireView().findViewById(R.id.seller_rating_product_image) as ImageView)
        // fit() makes Picasso wait until the ImageView has been measured and then resize to it.
        // CircleTransform is applied to the seller image only.
        Picasso.with(context).load(sellerImageUrl).noFade().transform(CircleTransform()).fit()
            .into(
                requireView().findViewById(R.id.seller_rating_user_image) as ImageView
            )

        // This listener and the two below have the same body. They ignore fromUser, so
        // programmatic rating changes also restyle the button and can pull up the keyboard.
        requireView().findViewById<FlexibleRatingBar>(R.id.rating_seller_communicate).onRatingBarChangeListener =
            object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(
                    ratingBar: RatingBar?,
                    rating: Float,
                    fromUser: Boolean
                ) {

                    // Example: communication 3, description 0, product 5 makes checkValues false.
                    // The button gets the passive background and text color, and the comment field
                    // is not focused.
                    if (checkValues()) {
                        requireView().findViewById<Button>(R.id.seller_rating_send).background =
                            context!!.getResources()
                                .getDrawable(R.drawable.border_aktif_seller_rating_send)
                        requireView().findViewById<Button>(R.id.seller_rating_send)
                            .setTextColor(context!!.getResources().getColor(R.color.FendetraPinkButtonColor))
                        // The comment field is made focusable in touch mode before requestFocus;
                        // otherwise the focus request can fail and the soft keyboard would have no
                        // target.
                        requireView().findViewById<EditText>(R.id.seller_rating_comment)
                            .isFocusableInTouchMode = true
                        requireView().findViewById<EditText>(R.id.seller_rating_comment)
                            .requestFocus()
                        KeyboardUtil.showSoftKeyboard(
                            activity,
                            requireView().findViewById<EditText>(R.id.seller_rating_comment)
                        )
                    } else {
                        requireView().findViewById<Button>(R.id.seller_rating_send).background =
                            context!!.getResources()
                                .getDrawable(R.drawable.border_pasif_seller_rating_send)
                        requireView().findViewById<Button>(R.id.seller_rating_send)
                            .setTextColor(context!!.getResources().getColor(R.color.seller_rating_psif_text))

                    }
                }
            }



        // rateOrder sends this bar's value under the "Product" key, despite the view id.
        requireView().findViewById<FlexibleRatingBar>(R.id.rating_description).onRatingBarChangeListener =
            object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(
                    ratingBar: RatingBar?,
                    rating: Float,
                    fromUser: Boolean
                ) {
                    if (checkValues()) {
                        requireView().findViewById<Button>(R.id.seller_rating_send).background =
                            context!!.getResources()
                                .getDrawable(R.drawable.border_aktif_seller_rating_send)
                        requireView().findViewById<Button>(R.id.seller_rating_send)
                            .setTextColor(context!!.getResources().getColor(R.color.FendetraPinkButtonColor))
                        requireView().findViewById<EditText>(R.id.seller_rating_comment)
                            .isFocusableInTouchMode = true
                        requireView().findViewById<EditText>(R.id.seller_rating_comment)
                            .requestFocus()
                        KeyboardUtil.showSoftKeyboard(
                            activity,
                            requireView().findViewById<EditText>(R.id.seller_rating_comment)
                        )
                    } else {
                        requireView().findViewById<Button>(R.id.seller_rating_send).background =
                            context!!.getResources()
                                .getDrawable(R.drawable.border_pasif_seller_rating_send)
                        requireView().findViewById<Button>(R.id.seller_rating_send)
                            .setTextColor(context!!.getResources().getColor(R.color.seller_rating_psif_text))

                    }
                }
            }

        // rateOrder sends this bar's value under the "Package" key.
        requireView().findViewById<FlexibleRatingBar>(R.id.rating_product).onRatingBarChangeListener =
            object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(
                    ratingBar: RatingBar?,
                    rating: Float,
                    fromUser: Boolean
                ) {
                    if (checkValues()) {
                        requireView().findViewById<Button>(R.id.seller_rating_send).background =
                            context!!.getResources()
                                .getDrawable(R.drawable.border_aktif_seller_rating_send)
                        requireView().findViewById<Button>(R.id.seller_rating_send)
                            .setTextColor(context!!.getResources().getColor(R.color.FendetraPinkButtonColor))
                        requireView().findViewById<EditText>(R.id.seller_rating_comment)
                            .isFocusableInTouchMode = true
                        requireView().findViewById<EditText>(R.id.seller_rating_comment)
                            .requestFocus()
                        KeyboardUtil.showSoftKeyboard(
                            activity,
                            requireView().findViewById<EditText>(R.id.seller_rating_comment)
                        )
                    } else {
                        requireView().findViewById<Button>(R.id.seller_rating_send).background =
                            context!!.getResources()
                                .getDrawable(R.drawable.border_pasif_seller_rating_send)
                        requireView().findViewById<Button>(R.id.seller_rating_send)
                            .setTextColor(context!!.getResources().getColor(R.color.seller_rating_psif_text))

                    }
                }
            }

        // Only IME_ACTION_DONE hides the keyboard. Returning false leaves the action unconsumed,
        // so the editor's default handling still runs.
        requireView().findViewById<EditText>(R.id.seller_rating_comment).setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    textView: TextView?,
                    i: Int,
                    keyEvent: KeyEvent?
                ): Boolean {

                    if (i == EditorInfo.IME_ACTION_DONE)
                        KeyboardUtil.hideSoftKeyboard(
                            activity,
                            requireView().findViewById<EditText>(R.id.seller_rating_comment)
                        )

                    return false
                }
            })

        // The button is restyled but never disabled, so the click handler checks the ratings
        // again. If any bar is below 1, a snackbar is shown and nothing is sent.
        requireView().findViewById<Button>(R.id.seller_rating_send)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (checkValues()) {
                        rateOrder()
                    } else
                        Snackbar.show(
                            requireView().findViewById(R.id.sellerRatingActivityId),
                            resources.getString(R.string.puanlamayi_bos_birakmayın),
                            context
                        )
                }
            })
    }

    /**
     * Reads the current widget values at click time and starts one request. The outcome arrives
     * only through the observer attached in obserVable.
     */
    private fun rateOrder() {

        if (requireView().findViewById<EditText>(R.id.seller_rating_comment).text.toString().length != 0) {
            ratingComment = requireView().findViewById<EditText>(R.id.seller_rating_comment).text.toString()
        }
        else
            ratingComment = ""
        val hashMap = HashMap<String, Any>()
        // toInt throws NumberFormatException for a non-numeric orderId. Ratings are floats
        // truncated toward zero: a bar at 3.5 is sent as 3.
        hashMap["OrderId"] = orderId!!.toInt()
        hashMap["Product"] = requireView().findViewById<FlexibleRatingBar>(R.id.rating_description).rating.toInt()
        hashMap["Communication"] = requireView().findViewById<FlexibleRatingBar>(R.id.rating_seller_communicate).rating.toInt()
        hashMap["Package"] = requireView().findViewById<FlexibleRatingBar>(R.id.rating_product).rating.toInt()

        // An empty comment leaves out the "Review" key entirely, so the request then has four keys
        // instead of five.
        if (requireView().findViewById<EditText>(R.id.seller_rating_comment).text.toString().length != 0)
            hashMap["Review"] = requireView().findViewById<EditText>(R.id.seller_rating_comment).text.toString()

        // The result is observed once from onViewCreated; each send only starts a new request.
        viewModel.getBuyOrderRate(hashMap)
    }

    private fun obserVable() {
        // A single observer is attached when the view is created, with the view lifecycle as
        // owner, so it is removed when the view is destroyed.
        viewModel.buyOrderRateFetchResult.observe(viewLifecycleOwner, Observer {
            // Progress is ignored. No loading indicator is shown, and the send button stays
            // clickable while a request runs.
            when (it) {
                is Result.Progress -> {
                }

                is Result.Success -> {
                    // When succeeded is false, the snackbar text comes from
                    // data.exception.message. Both are force-unwrapped, so a failure without an
                    // exception or message throws here.
                    if (it.data.succeeded) {
                        Toast.makeText(
                            context!!,
                            resources.getString(R.string.puanlama_basarili_ile_gerceklestirildi),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The toast is shown with the context before dismiss(). Dismissing removes
                        // the view, which also removes this observer.
                        dismiss()
                    } else {
                        Snackbar.show(
                            requireView().findViewById(R.id.sellerRatingActivityId),
                            it.data.exception!!.message!!,
                            context
                        )


                    }
                }
                is Result.Failure -> {
                    // Only an HttpException with code 401 posts LogOut(true) through
                    // LiveBus.setAndSendSticky. Every other failure, and the 401 case as well,
                    // falls through to the same error snackbar.
                    if (it.e is HttpException) {
                        if (it.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                    Snackbar.show(
                        requireView().findViewById(R.id.sellerRatingActivityId),
                        resources.getString(R.string.puanlama_hata),
                        context
                    )

                }
            }
        })
    }

    private fun checkValues(): Boolean {
        // A rating below 1 counts as unrated. Example: bars at 1, 0.5 and 4 give false because 0.5
        // < 1, and bars at 1, 1 and 1 give true.
        return !((requireView().findViewById<FlexibleRatingBar>(R.id.rating_seller_communicate).rating < 1) ||
                (requireView().findViewById<FlexibleRatingBar>(R.id.rating_description).rating < 1) ||
                (requireView().findViewById<FlexibleRatingBar>(R.id.rating_product).rating < 1)
                )
    }

}
