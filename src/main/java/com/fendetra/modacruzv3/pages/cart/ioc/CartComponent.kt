/*
 * Dagger component for the cart screens. It combines the bindings that CoreComponent exports with
 * those of CartModule under CartScope, and injects fields into the four cart classes named below.
 */
package com.fendetra.modacruzv3.pages.cart.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.cart.CartFragment
import com.fendetra.modacruzv3.pages.cart.CouponDialogFragment
import com.fendetra.modacruzv3.pages.cart.PaymentWebActivity
import com.fendetra.modacruzv3.pages.cart.PaymentWebFragment
import dagger.Component

@CartScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [CartModule::class]
)
interface CartComponent {
    fun inject(cartFragment: CartFragment)

    fun inject(couponDialogFragment: CouponDialogFragment)

    fun inject(paymentWebFragment: PaymentWebFragment)

    fun inject(paymentWebActivity: PaymentWebActivity)
}
