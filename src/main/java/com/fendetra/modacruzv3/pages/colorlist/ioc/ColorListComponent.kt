/*
 * Dagger graph that injects ColorListFragment, taking the Context and Scheduler that
 * ColorListModule needs but never provides from CoreComponent.
 */
package com.fendetra.modacruzv3.pages.colorlist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.colorlist.ColorListFragment
import dagger.Component

@ColorListScope
@Component(modules = [ColorListModule::class], dependencies = [CoreComponent::class])
interface ColorListComponent {
    fun injector(colorListFragment: ColorListFragment)
}
