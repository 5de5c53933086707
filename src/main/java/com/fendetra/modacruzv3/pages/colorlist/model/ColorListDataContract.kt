/*
 * Pairs a local color source that yields a Flowable of color lists with a repository that
 * publishes loading, success and failure as Result events on a subject.
 */
package com.fendetra.modacruzv3.pages.colorlist.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.Color
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

interface ColorListDataContract {

    interface Local {

        fun getColors(): Flowable<List<Color>>
    }

    interface Repository {
        val colorListResult: PublishSubject<Result<List<Color>>>

        fun getColors()
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
