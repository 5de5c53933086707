/*
 * Supplies the MyWardrobeComponent from ComponentManager each time it is invoked, as a function
 * object.
 */
package com.fendetra.modacruzv3.pages.mywardrobe

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.pages.mywardrobe.ioc.MyWardrobeComponent

internal object MyWardrobeComponentLookup : Function0<MyWardrobeComponent> {
    override fun invoke(): MyWardrobeComponent = ComponentManager.myWardrobeComponent()
}
