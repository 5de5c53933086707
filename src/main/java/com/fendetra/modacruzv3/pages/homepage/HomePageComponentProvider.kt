/*
 * Supplies the home page component by asking ComponentManager for it on each invocation.
 */
package com.fendetra.modacruzv3.pages.homepage

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.pages.homepage.ioc.HomePageComponent

internal object HomePageComponentProvider : () -> HomePageComponent {
    override fun invoke() = ComponentManager.homePageComponent()
}
