/*
 * Dagger component for the cargo update screens: it takes shared bindings from CoreComponent,
 * builds the rest from UpdateCargoModule, and fills the injected fields of the two dialog
 * fragments.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.ProductApproveDialogFragment
import com.fendetra.modacruzv3.pages.settings.orders.updatecargp.UpdateCargoDialogFragment

import dagger.Component

@UpdateCargoScope
@Component(
    modules = [UpdateCargoModule::class],
    dependencies = [CoreComponent::class]
)
interface UpdateCargoComponent {
    fun inject(updateCargoDialogFragment: UpdateCargoDialogFragment)
    fun injectApprove(productApproveDialogFragment: ProductApproveDialogFragment)
}
