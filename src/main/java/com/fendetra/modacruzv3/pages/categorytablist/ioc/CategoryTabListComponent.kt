/*
 * Dagger component that builds the category tab list graph from CategoryTabListModule and the
 * bindings CoreComponent exposes, then injects them into CategoryTabListFragment.
 */
package com.fendetra.modacruzv3.pages.categorytablist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.categorytablist.CategoryTabListFragment

import dagger.Component

@Component(modules = [CategoryTabListModule::class], dependencies = [CoreComponent::class])
@CategoryTabListScope
interface CategoryTabListComponent {
    fun inject(categoryTabListFragment: CategoryTabListFragment)
}
