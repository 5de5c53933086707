/*
 * Splits discover data access into a Remote layer that returns one-shot RxJava Singles and a
 * Repository that subscribes to them. The Repository pushes each outcome, wrapped in Result, onto
 * a PublishSubject.
 */
package com.fendetra.modacruzv3.pages.discover.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.discover.DiscoverAllResponse
import com.fendetra.modacruzv3.data.model.discover.DiscoverMainResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface DiscoverDataContract {

    interface Remote {
        fun getMainDiscover(tabId: Int?): Single<DiscoverMainResponse>

        fun getAllDiscoverList(offset: String, pageSize: String, tabId: Int?): Single<DiscoverAllResponse>

    }


    interface Repository {

        /**
         * Returns nothing; the response arrives on the getMainDiscoverResult subject, so observers
         * must subscribe before calling this because a PublishSubject does not replay earlier
         * items.
         */
        fun getMainDiscover(tabId: Int?)

        fun getMainDiscoverResult(): PublishSubject<Result<DiscoverMainResponse>>

        fun getAllDiscoverList(offset: String, pageSize: String, tabId: Int?)

        fun getAllDiscoverResult(): PublishSubject<Result<DiscoverAllResponse>>

        fun <T>handleError(result: PublishSubject<Result<T>>, error: Throwable)

    }
}
