/*
 * Defines the Dagger component for the change-password screen, built on CoreComponent's bindings
 * and scoped so module-provided objects live once per component.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ChangePasswordDialogFragment
import dagger.Component

@ChangePasswordScope
@Component(modules = [ChangePasswordModule::class], dependencies = [CoreComponent::class])
interface ChangePasswordComponent {
  /**
   * Fills the injectable fields of the given dialog fragment from this component's graph.
   */
  fun injector(changePasswordDialogFragment: ChangePasswordDialogFragment)
}
