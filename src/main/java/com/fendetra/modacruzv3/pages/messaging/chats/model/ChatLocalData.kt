/*
 * Local chat source holding the Room database and Scheduler; Local declares no methods, so nothing
 * is overridden.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb

class ChatLocalData(private val fendetraDb: FendetraDb, private val scheduler: Scheduler) :
    ChatDataContract.Local {

}
