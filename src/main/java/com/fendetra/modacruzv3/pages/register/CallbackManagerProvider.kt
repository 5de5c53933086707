/*
 * Function object that creates a fresh Facebook CallbackManager on every invocation.
 */
package com.fendetra.modacruzv3.pages.register

import com.facebook.CallbackManager

object CallbackManagerProvider : () -> CallbackManager {
    override fun invoke(): CallbackManager = CallbackManager.Factory.create()
}
