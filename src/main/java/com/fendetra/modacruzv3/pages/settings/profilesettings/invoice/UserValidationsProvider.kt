/*
 * Function object that builds a new UserValidations on each call, with nothing cached.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice

import com.fendetra.modacruzv3.core.utils.UserValidations

internal object UserValidationsProvider : () -> UserValidations {
    override fun invoke(): UserValidations = UserValidations()
}
