/*
 * Supplies the splash component on each call by asking ComponentManager, so callers can hold it as
 * a plain function.
 */
package com.fendetra.modacruzv3.pages.splash

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.pages.splash.ioc.SplashComponent

internal object SplashComponentProvider : () -> SplashComponent {

    override fun invoke(): SplashComponent {

        return ComponentManager.splashComponent()
    }
}
