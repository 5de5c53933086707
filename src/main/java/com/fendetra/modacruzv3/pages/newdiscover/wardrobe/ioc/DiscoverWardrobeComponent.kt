/*
 * Dagger component that injects the wardrobe fragment by combining this feature's module with the
 * bindings that CoreComponent exposes.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.NewDiscoverWardrobeFragment

import dagger.Component

@Component(modules = [DiscoverWardrobeModule::class], dependencies = [CoreComponent::class])
@DiscoverWardrobeScope
interface DiscoverWardrobeComponent {
    fun injector(fragment: NewDiscoverWardrobeFragment)
}
