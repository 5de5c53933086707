/*
 * On first creation, shows the payment page as a dialog fragment and ties the activity's life to
 * it: a lifecycle callback finishes the activity once that fragment is destroyed. The
 * product-detail flag and the optional offer guid travel as intent extras from start to onCreate.
 */
package com.fendetra.modacruzv3.pages.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.pages.cart.viewmodel.CartViewModelFactory
import javax.inject.Inject

/**
 * Hosts the checkout page (PaymentWebFragment) on its own, for the places that return to the
 * payment without a cart screen (after the Tosla wallet's matching). It closes with the page.
 */
class PaymentWebActivity : AppCompatActivity() {

    companion object {
        private const val IS_FROM_PRODUCT_DETAIL = "isFromProductDetail"
        private const val OFFER_GUID = "offerGuid"

        @JvmStatic
        fun start(activity: Activity, isFromProductDetail: Boolean, offerGuid: String? = null) {
            val intent = Intent(activity, PaymentWebActivity::class.java)
            intent.putExtra(IS_FROM_PRODUCT_DETAIL, isFromProductDetail)
            // A null guid is stored as a null extra, and getStringExtra then reads it back as
            // null.
            intent.putExtra(OFFER_GUID, offerGuid)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: CartViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_web)
        ComponentManager.cartComponent(this).inject(this)

        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // A rotation also destroys and restores the page, so the isChangingConfigurations
                // check keeps the activity alive through it. The false argument watches only this
                // manager's own fragments, not nested ones.
                if (f is PaymentWebFragment && !isChangingConfigurations) finish()
            }
        }, false)

        // After recreation the fragment manager restores the dialog by itself, so showing it again
        // here would open a second one.
        if (savedInstanceState == null) {
            PaymentWebFragment.newInstance(
                intent.getBooleanExtra(IS_FROM_PRODUCT_DETAIL, false),
                intent.getStringExtra(OFFER_GUID)
            ).show(supportFragmentManager, "payment")
        }
    }
}
