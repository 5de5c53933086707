package com.fendetra.modacruzv3.pages.homepage

import com.fendetra.modacruzv3.pages.LoginManager

// The login result is not needed here.
internal object ChatAuthenticateActionIgnorer : (LoginManager.ACTION_TYPE) -> Unit {
    /**
     * Does nothing for every action type, so any login outcome is accepted.
     */
    override fun invoke(actionType: LoginManager.ACTION_TYPE) {}
}
