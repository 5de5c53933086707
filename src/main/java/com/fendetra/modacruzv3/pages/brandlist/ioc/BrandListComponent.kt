/*
 * Dagger component that injects both brand list fragments, using BrandListModule and bindings
 * exposed by CoreComponent, under BrandListScope.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.brandlist.BrandListFragment
import com.fendetra.modacruzv3.pages.brandlist.BrandTabListFragment
import dagger.Component

@BrandListScope
@Component(modules = [BrandListModule::class], dependencies = [CoreComponent::class])
interface BrandListComponent {
    fun inject(brandDialogFragment: BrandListFragment)
    fun inject(brandTabListFragment: BrandTabListFragment)
}
