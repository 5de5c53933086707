/*
 * Dagger component that injects AddProductActivity with bindings from AddProductModule plus those
 * exported by CoreComponent.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity

import dagger.Component

@AddProductScope
@Component(dependencies = [CoreComponent::class],modules = [AddProductModule::class])
interface AddProductComponent {

    fun inject(activity:AddProductActivity)

}
