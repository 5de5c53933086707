/*
 * Defines the discover categories data contract: Remote gives one-shot Single calls, Local gives a
 * Flowable of the discovery link, and Repository starts those calls and pushes Result values into
 * PublishSubject streams.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface DiscoverCategoriesDataContract {


    interface Repository {

        /**
         * Subjects do not replay, so observers must subscribe before calling the matching trigger,
         * or they miss the loading and result emissions.
         */
        val tabInfoResult: PublishSubject<Result<TabListResponse>>

        val setSelectedGenderResult: PublishSubject<Result<TabListResponse>>

        val discoveryLink: PublishSubject<Result<String>>

        fun getTabInfo(rootGenderMode: Int)

        fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest)

        fun fetchDiscoveryLink()

        val getInitJson: PublishSubject<Result<String>>

        fun getInitJson()


        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)


    }

    interface Remote {

        fun getTabInfo(rootGenderMode: Int): Single<TabListResponse>

        fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest): Single<TabListResponse>

    }

    interface Local {
        val discoveryLink: Flowable<String>
    }

}
