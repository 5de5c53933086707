/*
 * Dagger component that builds the sub-category list graph from CoreComponent's bindings and
 * SubCategoryListModule.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.subcategorytablist.SubCategoryTabListFragment

import dagger.Component

@SubCategoryListScope
@Component(dependencies = [CoreComponent::class], modules = [SubCategoryListModule::class])
interface SubCategoryListComponent {
    fun inject(subCategoryTabListFragment: SubCategoryTabListFragment)
}
