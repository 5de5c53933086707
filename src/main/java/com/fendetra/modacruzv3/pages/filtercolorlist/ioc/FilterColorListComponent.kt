/*
 * Dagger component for the color filter screen that builds FilterColorListModule bindings on top
 * of CoreComponent and injects them into FilterColorListFragment.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.filtercolorlist.FilterColorListFragment

import dagger.Component

@FilterColorListScope
@Component(dependencies = [CoreComponent::class], modules = [FilterColorListModule::class])
interface FilterColorListComponent {
    fun inject(filterColorListFragment: FilterColorListFragment)
}
