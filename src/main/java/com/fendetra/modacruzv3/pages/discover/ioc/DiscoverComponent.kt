/*
 * Dagger component for the discover page that combines DiscoverModule with CoreComponent's
 * bindings and injects them into DiscoverFragment.
 */
package com.fendetra.modacruzv3.pages.discover.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.discover.DiscoverFragment

import dagger.Component

@DiscoverScope
@Component(
    modules = [DiscoverModule::class],
    dependencies = [CoreComponent::class]
)
interface DiscoverComponent {
    fun inject(discoverFragment: DiscoverFragment)

}
