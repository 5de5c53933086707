/*
 * Dagger component in RegisterWithHiScope that draws shared bindings from CoreComponent, adds
 * RegisterWithHiModule, and injects into RegisterWithHiFragment.
 */
package com.fendetra.modacruzv3.pages.registerwithhi.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.registerwithhi.RegisterWithHiFragment

import dagger.Component

@RegisterWithHiScope
@Component(dependencies = [CoreComponent::class], modules = [RegisterWithHiModule::class])
interface RegisterWithHiComponent {
    fun injector(registerWithHiFragment: RegisterWithHiFragment)
}
