/*
 * Separates the network layer from the repository. The network layer returns RxJava Singles. The
 * repository methods return nothing and instead push loading, success and failure Results into
 * PublishSubjects that callers subscribe to.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterBrandResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterResponse
import com.fendetra.modacruzv3.data.model.usersizebrands.SaveUserSizeBrandsResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface SpecialForMeDataContract {
    interface Remote {
        fun saveSpecialForMeInfo(segments: List<String>, sizeIds: List<String>): Single<SaveUserSizeBrandsResponse>

        fun getMyFilter(): Single<SpecialForMeFilterResponse>

        fun getOnboardsSegments(): Single<SpecialForMeFilterBrandResponse>
    }

    interface Repository {
        /**
         * PublishSubjects replay nothing, so an observer must subscribe before a fetch starts to
         * see its loading and result events.
         */
        val myFilterResult: PublishSubject<Result<SpecialForMeFilterResponse>>
        val onboardSegmentsResult: PublishSubject<Result<SpecialForMeFilterBrandResponse>>
        val saveResult: PublishSubject<Result<SaveUserSizeBrandsResponse>>

        fun getMyFilter()

        fun saveSpecialForMeInfo(segments: List<String>, sizeIds: List<String>)

        fun getOnboardsSegments()

        /**
         * Shared failure path that takes the subject to report on, so one generic method serves
         * all three result types.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
