/*
 * Contract between the blocked-users layers: Remote returns one-shot RxJava Singles, and
 * Repository turns those calls into Result values pushed through PublishSubjects.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.blockedusers.BlockedUsersResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class BlockedUsersDataContract {
    interface Repository {

        /**
         * A PublishSubject keeps no past values, so observers must subscribe before
         * getBlockedUsers runs or they miss its results.
         */
        val blockedUsersFetchResult: PublishSubject<Result<BlockedUsersResponse>>

        val blockedUsersrRemoveFetchresult: PublishSubject<Result<BaseBooleanResponse>>

        fun getBlockedUsers()
        fun getRemoveBlockedUSers(blockedUsersId: Int)

       fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
    interface Remote {
        fun getBlockedUsers(): Single<BlockedUsersResponse>
        fun getRemoveBloeckUsers(blockedUsersId: Int): Single<BaseBooleanResponse>
    }
}
