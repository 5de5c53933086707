/*
 * Dagger component that injects NewDiscovercategoriesFragment, using bindings from
 * DiscoverCategoriesModule and the provision methods that CoreComponent exposes; building it needs
 * a CoreComponent instance.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.newdiscover.categories.NewDiscovercategoriesFragment
import dagger.Component

@DiscoverCategoriesScope
@Component(dependencies = [CoreComponent::class], modules = [DiscoverCategoriesModule::class])
interface DiscoverCategoriesComponent {
    fun injector (fragment: NewDiscovercategoriesFragment)
}
