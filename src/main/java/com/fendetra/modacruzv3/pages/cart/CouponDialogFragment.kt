/*
 * Shows the coupons available for one basket item and applies a typed or tapped coupon code to
 * that item's product. newInstance stores the product and item ids in the arguments. onViewCreated
 * injects the view-model factory, subscribes to the two result streams, reads those ids and
 * requests the coupon list by item id. The apply observer shows a progress bar and reports
 * validation or network errors as toasts. On success it passes the new basket data to
 * couponListener and closes the dialog, so the caller must set the listener before a coupon is
 * applied or the result is dropped.
 */
package com.fendetra.modacruzv3.pages.cart

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.productbasket.BasketItem
import com.fendetra.modacruzv3.data.model.productbasket.ProductBasketData
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.cart.ioc.CartComponent
import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModel
import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory
import java.io.IOException
import javax.inject.Inject

class CouponDialogFragment : DialogFragment() , CouponAdapter.CouponListInteractor{

    /**
     * Receives the updated basket after a successful apply; while null, a success only closes the
     * dialog.
     */
    var couponListener: CouponInteractor? = null


    private val component: CartComponent
            by lazy {
                // Resolved lazily on first use in onViewCreated, so the fragment must be attached
                // to an activity then or activity!! throws.
                ComponentManager.cartComponent(activity!! as Activity)
            }

    /**
     * Filled by component.inject in onViewCreated; the lazy viewModel reads this lateinit field,
     * so touching viewModel earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: CartViewModelFactory

    /**
     * Scoped to this fragment, so the view model lives as long as the dialog, not the cart screen.
     */
    private val viewModel: CartViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CartViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_coupon, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before initViewModel, which is the first access to viewModel and
        // needs viewModelFactory.
        component.inject(this)
        // Observers are registered before the first request so the progress and result states of
        // getCoupons are seen.
        initViewModel()
        view.findViewById<AppCompatImageView>(R.id.close_popup).setOnClickListener {
            dismiss()
        }
        // Without arguments both ids stay -1 and the coupon list is requested for "-1".
        arguments?.let {
            productId = it.getInt(PRODUCT_ID_KEY)
            itemId = it.getInt(ITEM_ID_KEY)
        }
        // The list is keyed by item id, while applying a coupon uses the product id.
        viewModel.getCoupons(itemId.toString())
        view.findViewById<TextView>(R.id.tv_coupon_apply).setOnClickListener {
            // The raw text is sent as typed, even when empty; the server's reply decides whether
            // it is valid.
            applyCoupon(view.findViewById<EditText>(R.id.et_coupon_edittext).text.toString())
        }

    }

    /**
     * Also called by CouponAdapter when a listed coupon is tapped; productId 42 with code "SPRING"
     * sends {productId="42", promotionCode="SPRING"}.
     */
    override fun applyCoupon(couponCode: String) {
        val map = HashMap<String, String>()
        map.put("productId", productId.toString())
        map.put("promotionCode", couponCode)
        viewModel.applyCoupons(map)
    }

    private fun initViewModel() {
        viewModel.applyCouponResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    // A Progress with loading false is ignored; the bar is hidden only by Success
                    // or Failure.
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbCouponLoading).visibility =
                            View.VISIBLE
                    }
                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbCouponLoading).visibility =
                        View.GONE
                    val result = it.data
                    // Only the first validation message is shown; a failed reply without messages
                    // falls through to the null-data check, and a failed reply that still carries
                    // data is treated as applied.
                    if (!result.succeeded && result.hasValidationMessages) {
                        Toast.makeText(
                            context!!,
                            result.validationMessages!![0].message!!,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else if (result.data == null) {
                        Toast.makeText(
                            context!!,
                            R.string.failed_post_try_again,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The analytics event is logged only when the basket has an item list, but
                        // the listener is notified either way.
                        if(result.data != null && result.data!!.basketItems != null){
                            FirebaseLogUtil.event("coupon_add")

                        }
                        couponListener?.appliedCouponCode(result.data!!)
                        dismiss()
                    }
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbCouponLoading).visibility =
                        View.GONE
                    // An IOException is taken as lost connectivity and gets the longer toast; any
                    // other error gets the generic retry message.
                    if (it.e is IOException) {
                        Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_LONG)
                            .show()
                    } else {
                        Toast.makeText(
                            context!!,
                            R.string.failed_post_try_again,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

        viewModel.userCouponResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbCouponLoading).visibility =
                            View.VISIBLE
                    }
                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbCouponLoading).visibility =
                        View.GONE
                    val result = it.data
                    // An unsuccessful reply or a missing or empty coupon list only hides the
                    // recycler, with no message, and leaves the definition header in its layout
                    // state.
                    if (!result.succeeded || result.data == null || result.data!!.promotionCodes == null || result.data!!.promotionCodes!!.size <= 0) {
                        view!!.findViewById<RecyclerView>(R.id.coupon_recycler).visibility =
                            View.GONE
                    } else {
                        view!!.findViewById<LinearLayout>(R.id.ll_coupon_definition).visibility =
                            View.VISIBLE
                        view!!.findViewById<View>(R.id.viewCoupon).visibility =
                            View.VISIBLE
                        val mLayoutManager =
                            LinearLayoutManager(FacebookSdk.getApplicationContext())
                        view!!.findViewById<RecyclerView>(R.id.coupon_recycler).layoutManager =
                            mLayoutManager
                        view!!.findViewById<RecyclerView>(R.id.coupon_recycler).itemAnimator =
                            DefaultItemAnimator()

                        // A new adapter is built on every successful list result, replacing the
                        // previous one; the fragment is its interactor so taps route to
                        // applyCoupon.
                        val adapter = CouponAdapter()
                        adapter.interactor = this@CouponDialogFragment
                        view!!.findViewById<RecyclerView>(R.id.coupon_recycler).adapter = adapter
                        adapter.setData(result.data!!.promotionCodes)
                    }
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbCouponLoading).visibility =
                        View.GONE
                    if (it.e is IOException) {
                        Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_LONG)
                            .show()
                    } else {
                        Toast.makeText(
                            context!!,
                            R.string.failed_post_try_again,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }

    interface CouponInteractor {
        fun appliedCouponCode(basketData: ProductBasketData)
    }

    /**
     * Same effect as assigning couponListener directly.
     */
    fun setListener(listener: CouponInteractor) {
        couponListener = listener
    }

    /**
     * Both ids hold -1 until onViewCreated reads the arguments; when arguments exist they
     * overwrite any productId set from outside.
     */
    var productId: Int = -1;
    private var itemId: Int = -1

    companion object {
        private const val PRODUCT_ID_KEY = "productId"
        private const val ITEM_ID_KEY = "itemId"

        @JvmStatic
        fun newInstance(productItem: BasketItem): CouponDialogFragment {
            return CouponDialogFragment().apply {
                val args = Bundle().apply {
                    // The !! throws when the basket item has no product id, so no dialog can be
                    // built for such an item.
                    putInt(PRODUCT_ID_KEY, productItem.productId!!)
                    putInt(ITEM_ID_KEY, productItem.itemId)
                }
                arguments = args
                // Applied before the dialog is shown so it uses the app's dialog theme with normal
                // framing.
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            }
        }
    }

}
