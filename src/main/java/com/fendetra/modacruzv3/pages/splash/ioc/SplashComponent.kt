/*
 * Dagger component for the splash screen, scoped to SplashScope, built from SplashModule plus
 * CoreComponent's exposed bindings.
 */
package com.fendetra.modacruzv3.pages.splash.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.splash.SplashActivity

import dagger.Component

@SplashScope
@Component(modules = [SplashModule::class], dependencies = [CoreComponent::class])
interface SplashComponent {

    fun injector(splashActivity: SplashActivity)
}
