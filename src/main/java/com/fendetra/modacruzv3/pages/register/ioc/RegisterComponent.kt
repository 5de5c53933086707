package com.fendetra.modacruzv3.pages.register.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.register.RegisterFragment

import dagger.Component

/**
 * Component of the registration screen; Retrofit and Scheduler come from CoreComponent.
 */
@RegisterScope
@Component(modules = [RegisterModule::class], dependencies = [CoreComponent::class])
interface RegisterComponent {

    fun injector(registerFragment: RegisterFragment)
}
