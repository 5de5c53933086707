/*
 * Dagger component that extends CoreComponent's bindings with MyWardrobeModule for the wardrobe
 * screen.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment
import dagger.Component

@MyWardrobeScope
@Component(dependencies = [CoreComponent::class], modules = [MyWardrobeModule::class])
interface MyWardrobeComponent {
  /**
   * Fills the fragment's injected fields.
   */
  fun injector(fragment: MyWardrobeFragment)
}
