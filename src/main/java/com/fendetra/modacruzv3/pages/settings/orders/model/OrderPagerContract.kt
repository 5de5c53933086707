/*
 * Declares a repository contract whose one generic method takes a PublishSubject of Result and a
 * Throwable.
 */
package com.fendetra.modacruzv3.pages.settings.orders.model

import com.fendetra.modacruzv3.core.networking.Result

import io.reactivex.subjects.PublishSubject

internal class OrderPagerContract {
    interface Repository {

        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
