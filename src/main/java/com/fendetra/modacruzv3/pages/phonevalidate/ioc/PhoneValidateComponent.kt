/*
 * Dagger component that builds the phone-validate graph from PhoneValidateModule plus the bindings
 * CoreComponent exposes, and injects PhoneValidateActivity.
 */
package com.fendetra.modacruzv3.pages.phonevalidate.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity

import dagger.Component

@PhoneValidateScope
@Component(dependencies = [CoreComponent::class], modules = [PhoneValidateModule::class])
interface PhoneValidateComponent {
    fun injector(activity: PhoneValidateActivity)

}
