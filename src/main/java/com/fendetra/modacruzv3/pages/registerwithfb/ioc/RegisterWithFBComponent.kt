/*
 * Dagger component that builds the Facebook registration graph from RegisterWithFBModule and
 * CoreComponent's exports, then injects RegisterWithFBFragment under RegisterWithFBScope.
 */
package com.fendetra.modacruzv3.pages.registerwithfb.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.registerwithfb.RegisterWithFBFragment

import dagger.Component

@RegisterWithFBScope
@Component(modules = [RegisterWithFBModule::class], dependencies = [CoreComponent::class])
interface RegisterWithFBComponent {

    fun injector(registerWithFBFragment: RegisterWithFBFragment)
}
