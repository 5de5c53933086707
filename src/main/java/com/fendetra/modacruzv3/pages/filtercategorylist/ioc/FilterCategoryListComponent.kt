/*
 * Dagger component that injects the filter category list fragment from FilterCategoryListModule,
 * with the Context, Scheduler and Retrofit the module needs taken from CoreComponent.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.filtercategorylist.FilterCategoryListFragment

import dagger.Component

@FilterCategoryListScope
@Component(dependencies = [CoreComponent::class], modules = [FilterCategoryListModule::class])
interface FilterCategoryListComponent {
    fun inject(filterCategoryListFragment: FilterCategoryListFragment)
}
