/*
 * Room-backed Local search store: writes run on the injected scheduler as fire-and-forget
 * Completables whose errors are logged, while reads hand back the DAO's Flowable and Single for
 * the caller to schedule.
 */
package com.fendetra.modacruzv3.pages.search.products.model

import com.fendetra.modacruzv3.core.extensions.performOnBack
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.modules.database.FendetraDb

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import timber.log.Timber

class SearchLocalData(val fendetraDb: FendetraDb, private val scheduler: Scheduler) : SearchContract.Local{
    override fun deleteSearchData(data: SearchDbData) {
        // The empty error handler keeps a failure from reaching RxJava's global error handler, so
        // it shows only in the Timber log; the Disposable is not kept, so the work cannot be
        // cancelled.
        Completable.fromAction {
                fendetraDb.runInTransaction {
                    fendetraDb.searchDbDao().deleteSearchData(data)
                }
            }.performOnBack(scheduler)
            .doOnError{
                Timber.e(it.message)
            }.subscribe({}, {})
    }

    override fun saveSearchData(data: SearchDbData) {
        Completable.fromAction {
                // The count check and the insert share one transaction, so another transaction
                // cannot insert the same text between them.
                fendetraDb.runInTransaction {
                    // Insert only when the text is set and has not been searched before
                    if (data.text?.let { fendetraDb.searchDbDao().getPreviousSearchCount(it) } == 0){
                        fendetraDb.searchDbDao().insert(data)
                    }
                }
            }.performOnBack(scheduler)
            .doOnError{
                Timber.e(it.message)
            }.subscribe({}, {})
    }

    override fun getOldSearchData(): Flowable<List<SearchDbData>> {
        // No scheduler is applied here; the subscriber decides where the query runs.
        return fendetraDb.searchDbDao().getSearchResult()
    }

    override fun clearAllData() {
        Completable.fromAction {
            fendetraDb.searchDbDao().clearTable()
            }.performOnBack(scheduler)
            .doOnError{
                Timber.e(it.message)
            }.subscribe({}, {})
    }

    override fun getThrottle(): Single<Float> {
        return fendetraDb.generalSettingsDao().getThrottle().doOnError{
            Timber.e(it.message)
        }
    }
}
