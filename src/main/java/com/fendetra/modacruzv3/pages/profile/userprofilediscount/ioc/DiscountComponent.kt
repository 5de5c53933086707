/*
 * Declares the Dagger graph for the discount screens, built from DiscountModule plus the bindings
 * CoreComponent exposes, and injects fields into the two listed fragments.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ApprovePreviewDialogFragment
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ProfileCreateDiscountFragment
import dagger.Component

@DiscountScope
@Component(dependencies = [CoreComponent::class], modules = [DiscountModule::class])
interface DiscountComponent {
    fun injector(discountFragment: ProfileCreateDiscountFragment)
    fun injector(approveFragment: ApprovePreviewDialogFragment)
}
