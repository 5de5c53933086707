/*
 * Room-backed storage for past person searches and general settings. Each write wraps one DAO call
 * in a transaction inside a Completable and runs it through performOnBack with the injected
 * Scheduler. It logs errors with Timber and subscribes at once, so callers cannot wait for it.
 * Reads return DAO streams, unsubscribed, for the caller.
 */
package com.fendetra.modacruzv3.pages.search.persons.model

import com.fendetra.modacruzv3.core.extensions.performOnBack
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.modules.database.FendetraDb
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import timber.log.Timber

class PersonLocalData(val fendetraDb: FendetraDb, private val scheduler: Scheduler) : PersonDataContract.Local {
    override fun updateSearchData(searchDbData: SearchDbData) {
        val updateSearchResult = Completable.fromAction { fendetraDb.runInTransaction { fendetraDb.searchDbDao().update(searchDbData) } }
        // The empty error consumer stops RxJava from passing the error to its global handler as
        // OnErrorNotImplementedException; doOnError has already logged it by then.
        updateSearchResult
            .performOnBack(scheduler)
            .doOnError { error -> Timber.e(error.message) }
            .subscribe({}, {})

    }

    /**
     * A null title or a null count skips the insert. For the title "shoes", a count of 0 inserts
     * the row and a count of 1 does nothing. The check and the insert share one transaction.
     */
    override fun addSearchData(data: SearchDbData) {
        val updateSearchResult = Completable.fromAction {
            fendetraDb.runInTransaction {
                // Insert only when no earlier search with this title exists
                data.title?.let {title ->
                    fendetraDb.searchDbDao().getPreviousSearchCountPerson(title)?.let {
                        if (it == 0) {
                            fendetraDb.searchDbDao().insert(data)
                        }
                    }
                }

            }
        }
        updateSearchResult
            .performOnBack(scheduler)
            .doOnError { error -> Timber.e(error.message) }
            .subscribe({}, {})
    }

    override fun deleteSearchData(data: SearchDbData) {
        val deleteSearchResult = Completable.fromAction { fendetraDb.runInTransaction { fendetraDb.searchDbDao().deleteSearchData(data) } }
        deleteSearchResult.performOnBack(scheduler)
            .doOnError { error -> Timber.e(error.message) }
            .subscribe({}, {})
    }

    override fun getOldSearchData(): Flowable<List<SearchDbData>> {
        return fendetraDb.searchDbDao().getSearchResult()
    }

    override fun getThrottle(): Single<Float> {
        // doOnError only logs here; the error still reaches the subscriber.
        return fendetraDb.generalSettingsDao().getThrottle().doOnError { error -> Timber.e(error.message) }
    }

    override fun deneme(): Flowable<String> {
        return fendetraDb.generalSettingsDao().getDiscoveryLink()
    }
}
