/*
 * Function object that creates a new UserValidations instance on every invocation.
 */
package com.fendetra.modacruzv3.pages.register

import com.fendetra.modacruzv3.core.utils.UserValidations

object UserValidationsProvider : () -> UserValidations {
    override fun invoke(): UserValidations = UserValidations()
}
