/*
 * Contracts for the screen's data layer. The repository pushes its results into a subject instead
 * of returning them, and it reads from a local source exposed as a Flowable.
 */
package com.fendetra.modacruzv3.pages.filterspecialselection.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.SpecialSelection

import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

interface FilterSpecialSelectionDataContract {

    interface Repository {

        fun getSpecialSelections()

        fun <T : Any> handleError(result: PublishSubject<Result<T>>, error: Throwable)

        val specialSelectionFetchResult: PublishSubject<Result<List<SpecialSelection>>>
    }

    interface Local {

        fun getSpecialSelections(): Flowable<List<SpecialSelection>>
    }
}
