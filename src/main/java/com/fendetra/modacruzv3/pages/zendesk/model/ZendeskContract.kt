/*
 * Declares the Zendesk screen's data layers: Remote supplies one-shot Singles for ticket subjects
 * and the current user, Local streams general settings as a Flowable, and Repository starts each
 * fetch and publishes its outcome as Result values.
 */
package com.fendetra.modacruzv3.pages.zendesk.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.zendesktickets.ZendeskTicketsResponse
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface ZendeskContract {

    interface Repository {

        /**
         * Each outcome goes to a PublishSubject, which keeps no last value, so observers must
         * subscribe before starting the matching fetch.
         */
        val ticketSubjectResult : PublishSubject<Result<ZendeskTicketsResponse>>

        fun getTicketSubjects()

        fun getGeneralSettings()

        val generalSettingsFetchResult : PublishSubject<Result<GeneralSetting>>

        fun getMe()

        val getMeResult : PublishSubject<Result<LoginResponse>>

        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

    }

    interface Remote {

        fun getTicketSubjects(): Single<ZendeskTicketsResponse>

        fun getMe(): Single<LoginResponse>

    }

    interface Local {

        fun getGeneralSettings(): Flowable<GeneralSetting>

    }
}
