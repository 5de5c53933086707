/*
 * Lets callers get the wardrobe profile component as a plain function value instead of calling
 * ComponentManager themselves.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc.UserProfileWardropeComponent

/**
 * Invoking this provider returns componentManager.userProfileWardropeComponent().
 */

internal object UserProfileWardropeComponentProvider : () -> UserProfileWardropeComponent {
    override fun invoke(): UserProfileWardropeComponent = ComponentManager.userProfileWardropeComponent()
}
