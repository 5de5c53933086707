/*
 * Dagger component that builds the famous wardrope list graph on top of CoreComponent and injects
 * it into FamousWardropeListFragment.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.famouswardrope.FamousWardropeListFragment
import dagger.Component

@FamousWardropeListScope
@Component(dependencies = [CoreComponent::class], modules = [FamousWardropeListModule::class])
interface FamousWardropeListComponent {
    fun inject(famousWardropeListFragment: FamousWardropeListFragment)
}
