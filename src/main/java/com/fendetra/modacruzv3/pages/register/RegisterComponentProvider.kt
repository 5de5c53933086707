/*
 * Function object that returns ComponentManager's register component each time it is invoked, for
 * callers that expect a provider lambda.
 */
package com.fendetra.modacruzv3.pages.register

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.pages.register.ioc.RegisterComponent

object RegisterComponentProvider : () -> RegisterComponent {
    override fun invoke(): RegisterComponent = ComponentManager.registerComponent()
}
