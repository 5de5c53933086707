/*
 * Declares the Dagger component that injects HomeActivity, combining HomePageModule bindings with
 * those that CoreComponent exposes.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.homepage.HomeActivity

import dagger.Component

@HomePageScope
@Component(dependencies = [CoreComponent::class], modules = [HomePageModule::class])
interface HomePageComponent {
    fun injector(homeActivity: HomeActivity)
}
