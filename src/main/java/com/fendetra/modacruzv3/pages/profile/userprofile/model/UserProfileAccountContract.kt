/*
 * Declares the three roles behind the user profile data. Remote yields the profile as a Single,
 * Local yields six link strings as Flowables, and Repository pairs each fetch method with a
 * PublishSubject of Result. Callers subscribe to a subject first and then call its fetch method,
 * because results arrive on the subject rather than as return values.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.myprofile.MyProfileResponse
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class UserProfileAccountContract {
    interface Remote {
        val userProfileAccunt: Single<MyProfileResponse>
    }

    interface Local {
        val promotedListingLink: Flowable<String>
        val promotedListingHistoryLink: Flowable<String>
        val orderSoldLink: Flowable<String>
        val orderBoughtLink: Flowable<String>
        val supportInfoLink: Flowable<String>
        val memberTransactionsLink: Flowable<String>
    }

    interface Repository {
        val userProfileFetchResult: PublishSubject<Result<MyProfileResponse>>
        fun getUserProfile()
        /**
         * Takes the subject as a parameter, so one error path serves both the profile Result and
         * the String link Results.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

        val promotedListingLink: PublishSubject<Result<String>>
        fun fetchPromotedListingLink()

        val promotedListingHistoryLink: PublishSubject<Result<String>>
        fun fetchPromotedListingHistoryLink()

        val orderSoldLink: PublishSubject<Result<String>>
        fun fetchOrderSoldLink()

        val orderBoughtLink: PublishSubject<Result<String>>
        fun fetchOrderBoughtLink()

        val supportInfoLink: PublishSubject<Result<String>>
        fun fetchSupportInfoLink()

        val memberTransactionsLink: PublishSubject<Result<String>>
        fun fetchMemberTransactionsLink()
    }
}
