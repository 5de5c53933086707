/*
 * A shared focus listener whose callback ignores every focus change.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View

object EmptyFocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
    }
}
