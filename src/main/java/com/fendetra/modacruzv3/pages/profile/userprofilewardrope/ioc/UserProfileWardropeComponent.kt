/*
 * Dagger component that builds the wardrobe profile graph from CoreComponent's bindings plus
 * UserProfileWardropeModule and injects them into a UserProfileWardrope.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import dagger.Component

@UserProfileWardropeScope
@Component(dependencies = [CoreComponent::class],
        modules = [UserProfileWardropeModule::class])
interface UserProfileWardropeComponent {
    fun injector(userProfileWardrope: UserProfileWardrope)
}
