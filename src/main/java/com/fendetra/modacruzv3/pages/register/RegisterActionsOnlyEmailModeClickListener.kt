/*
 * Shared View.OnClickListener whose onClick takes no action for any clicked view.
 */
package com.fendetra.modacruzv3.pages.register

import android.view.View

object RegisterActionsOnlyEmailModeClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
