/*
 * Declares the screen's data contracts: a local source that streams price arrays as a Flowable,
 * and a repository that starts a fetch and reports its results through a PublishSubject.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.PriceArray
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

interface FilterPriceListDataContract {

    interface Remote

    interface Local {

        val priceArray: Flowable<List<PriceArray>>

    }

    interface Repository {

        val getPriceFetchResult: PublishSubject<Result<List<PriceArray>>>

        fun getPriceArray()

        /**
         * Generic in T, so it can mark any Result subject as failed.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

    }
}
