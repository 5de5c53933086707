/*
 * Implements the empty local data contract, keeping the FendetraDb and Scheduler that
 * NewMessageModule passes in.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb

class NewMessageLocalData(private val fendetraDb: FendetraDb, private val scheduler: Scheduler) :
    NewMessageDataContract.Local {}
