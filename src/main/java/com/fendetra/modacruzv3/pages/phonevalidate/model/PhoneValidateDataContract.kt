package com.fendetra.modacruzv3.pages.phonevalidate.model

import com.fendetra.modacruzv3.core.networking.Result

import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

/**
 * Contract for Phone Validation Entity
 */
interface PhoneValidateDataContract {
    /**
     * Phone Validate Repository Interface
     */
    interface Repository {
        /**
         * To Load Validate Link
         */
        fun getValidateLink()

        /**
         * This property provides Result Object
         */
        val validateLink: PublishSubject<Result<String>>

        /**
         * Handles Error From Observables
         * @param result
         * @param error
         * @param T Class type of data source
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }

    /**
     * Phone Validate Local Interface
     *
     */
    interface Local {
        /**
         * This property holds validate phone link
         */
        val validateLink: Flowable<String>
    }
}
