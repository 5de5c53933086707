/*
 * Local data source for user search; it holds the database and scheduler and has no operations,
 * since Local declares none.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.model

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.modules.database.FendetraDb

class SearchUserLocalData(
        private val fendetraDb: FendetraDb,
        private val scheduler: Scheduler
) : SearchUserDataContract.Local {
}
