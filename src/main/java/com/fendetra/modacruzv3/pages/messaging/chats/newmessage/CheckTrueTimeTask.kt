/*
 * Initializes TrueTime's clock sync, a blocking network call, and is typed to run as an Anko async
 * task.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.instacart.library.truetime.TrueTime
import org.jetbrains.anko.AnkoAsyncContext

object CheckTrueTimeTask : (AnkoAsyncContext<NewMessageActivity>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<NewMessageActivity>) {
        TrueTime.build().initialize()
    }
}
