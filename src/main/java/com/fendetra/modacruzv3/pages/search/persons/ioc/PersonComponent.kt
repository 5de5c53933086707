/*
 * Dagger component that joins PersonModule, with CoreComponent as a dependency and under
 * PersonScope, to inject SearchWardrobeFragment.
 */
package com.fendetra.modacruzv3.pages.search.persons.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.search.persons.SearchWardrobeFragment
import dagger.Component

@PersonScope
@Component(modules = [PersonModule::class], dependencies = [CoreComponent::class])
interface PersonComponent {
    fun injector(fragment: SearchWardrobeFragment)
}
