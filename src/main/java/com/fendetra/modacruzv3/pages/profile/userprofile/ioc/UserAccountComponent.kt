/*
 * Dagger component in UserAccountScope that combines UserAccountModule with CoreComponent's
 * bindings to inject a UserProfileAccount fragment.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.profile.userprofile.UserProfileAccount
import dagger.Component

@UserAccountScope
@Component(modules = [UserAccountModule::class], dependencies = [CoreComponent::class])
interface UserAccountComponent {
    fun injector(userProfileAccount: UserProfileAccount)
}
