/*
 * Dagger component, built on CoreComponent and FilterModule under FilterScope, whose injector
 * method fills FilterFragment's injected fields.
 */
package com.fendetra.modacruzv3.pages.filter.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import dagger.Component

@FilterScope
@Component(dependencies = [CoreComponent::class], modules = [FilterModule::class])
interface FilterComponent {

    fun injector(filterFragment: FilterFragment)
}
