/*
 * Dagger component for the category list screen: it takes bindings from CoreComponent and
 * providers from CategoryListModule and injects CategoryListFragment.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.categorylist.CategoryListFragment

import dagger.Component

@CategoryListScope
@Component(dependencies = [CoreComponent::class], modules = [CategoryListModule::class])
interface CategoryListComponent {
    fun inject(categoryListFragment: CategoryListFragment)
}
