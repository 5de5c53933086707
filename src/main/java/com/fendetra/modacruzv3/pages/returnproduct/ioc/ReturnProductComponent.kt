/*
 * Dagger component for the return-product screen: it builds its graph from ReturnProductModule
 * plus the bindings CoreComponent exposes, and injects ReturnProductActivity.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.returnproduct.ReturnProductActivity
import dagger.Component

@ReturnProductScope
@Component( dependencies = [CoreComponent::class] , modules = [ReturnProductModule::class])
interface ReturnProductComponent {
  fun inject(activity: ReturnProductActivity)
}
