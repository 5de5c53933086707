/*
 * Contract that splits the cargo update feature into a remote source, a local source and a
 * repository that combines them.
 */
package com.fendetra.modacruzv3.pages.settings.orders.updatecargp.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.init.CargoCompany

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface UpdateCargoDataContract {

    /**
     * Fetch methods return nothing; each pushes loading, success or failure into its matching
     * subject, which callers must observe.
     */
    interface Repository {
        fun getApproveProduct(aproveMap: HashMap<String, String>)
        fun getCargoConpanies()
        fun updateCargo(cargoMap: HashMap<String, String>)
        val getApproveProductFetchResult: PublishSubject<Result<BaseBooleanResponse>>
        val getCargoCompanyFetchResult: PublishSubject<Result<List<CargoCompany>>>
        val updateCargoFetchResult: PublishSubject<Result<BaseBooleanResponse>>
        /**
         * Pushes a failure into the given subject; the repository uses it for all three error
         * paths.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    interface Remote {
        fun getApproveProduct(aproveMap: HashMap<String, String>): Single<BaseBooleanResponse>
        fun updateCargo(cargoMap: HashMap<String, String>): Single<BaseBooleanResponse>

    }

    interface Local {
        fun getCaroCompany(): Flowable<List<CargoCompany>>
    }
}
