/*
 * Dagger component for the special-selection filter screen that injects
 * FilterSpecialSelectionFragment, using CoreComponent and the module below.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.filterspecialselection.FilterSpecialSelectionFragment

import dagger.Component

@FilterSpecialSelectionScope
@Component(dependencies = [CoreComponent::class], modules = [(FilterSpecialSelectionModule::class)])
interface FilterSpecialSelectionComponent {
    fun inject(fragment: FilterSpecialSelectionFragment)
}
