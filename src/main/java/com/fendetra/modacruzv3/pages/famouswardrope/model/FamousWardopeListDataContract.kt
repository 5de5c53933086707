/*
 * Splits the list feature into a Remote that returns one Single response and a Repository that
 * starts the fetch and pushes Result states to a subject.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.famoususers.FamousUsersResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface FamousWardopeListDataContract {

    interface Repository {
        fun getFamousWardropeListResult(): PublishSubject<Result<FamousUsersResponse>>

        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

        fun getFamousWardropes()
    }

    interface Remote {
        fun getFamousWardropes(): Single<FamousUsersResponse>
    }

}
