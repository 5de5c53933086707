/*
 * Dagger component that builds the settings screen's graph from SpecialForMeModule plus bindings
 * exposed by CoreComponent, and injects them into SpecialForMeActivity.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.specialforme.SpecialForMeActivity

import dagger.Component

@SpecialForMeScope
@Component(
    modules = [SpecialForMeModule::class],
    dependencies = [CoreComponent::class]
)
interface SpecialForMeComponent {
    fun injector(specialForMeActivity: SpecialForMeActivity)
}
