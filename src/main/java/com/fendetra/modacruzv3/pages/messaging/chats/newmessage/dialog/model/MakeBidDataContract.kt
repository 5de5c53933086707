/*
 * Contract between the layers: Remote returns a network Single, and Repository turns it into
 * Result events pushed onto a subject rather than returned to the caller.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.offer.RemainingOfferCountResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface MakeBidDataContract {
    interface Repository {
        val remainingOfferResult: PublishSubject<Result<RemainingOfferCountResponse>>
        fun <T> handleError(result: PublishSubject<Result<T>>, it: Throwable)
        fun getRemainingOfferCount()
    }

    interface Remote {
        fun getRemainingOfferCount(): Single<RemainingOfferCountResponse>
    }
}
