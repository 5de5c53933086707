/*
 * Function object that, on each invoke, returns whatever ComponentManager.filterComponent()
 * supplies; it holds no state itself.
 */
package com.fendetra.modacruzv3.pages.filter

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.pages.filter.ioc.FilterComponent

object FilterComponentProvider : () -> FilterComponent {

    override fun invoke(): FilterComponent {

        return ComponentManager.filterComponent()
    }
}
