/*
 * Wraps a local and a remote person-search source behind PersonDataContract.Repository and
 * publishes each call's outcome on a PublishSubject instead of returning it. Each fetch method
 * first emits loading(true) on its subject. It then subscribes to a source through
 * performOnBackOutOnMain with the injected scheduler, emitting success on a value or passing the
 * error to handleError. Every subscription is added to the shared compositeDisposable, so clearing
 * that container cancels pending calls. Callers must subscribe to a subject before calling its
 * method, because a PublishSubject does not replay earlier emissions.
 */
package com.fendetra.modacruzv3.pages.search.persons.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The write methods updateSearchData, addOldSearchData and deleteOldSearchData forward straight to
 * local and emit nothing, so a refreshed list reaches subscribers only after getOldSearchResult
 * runs again.
 */
class PersonRepository(
  private val local: PersonDataContract.Local,
  private val remote: PersonDataContract.Remote,
  private val scheduler: Scheduler,
  private val compositeDisposable: CompositeDisposable
) : PersonDataContract.Repository {

  // SearchDataModel

  override fun updateSearchData(searchDbData: SearchDbData) {
    local.updateSearchData(searchDbData)
  }

  override fun addOldSearchData(
    userId: Int,
    title: String,
    imageUrl: String,
    isFollowed: Int
  ) {
    // The title argument is stored as the saved record's title (the user name).
    local.addSearchData(SearchDbData(null, null, userId, imageUrl, title, isFollowed))
  }

  override fun deleteOldSearchData(data: SearchDbData) {
    local.deleteSearchData(data)
  }

  /**
   * All calls to getOldSearchResult share this subject, so results from overlapping calls arrive
   * on the same stream in completion order, and a subscriber cannot tell which call produced a
   * result.
   */
  override val oldSearchResults = PublishSubject.create<Result<List<SearchDbData>>>()

  override fun getOldSearchResult() {
    oldSearchResults.loading(true)
    local.getOldSearchData()
      .performOnBackOutOnMain(scheduler)
      .subscribe({
        oldSearchResults.success(it)
      }, {
        handleError(oldSearchResults, it)
      })
      .addTo(compositeDisposable)
  }

  override val latestSearchResult = PublishSubject.create<Result<SuggestedKeywordResultResponse>>()

  override val searchThrottle = PublishSubject.create<Result<Float>>()

  override val searchResults = PublishSubject.create<Result<SuggestedKeywordResultResponse>>()

  override fun getLatestSearchResult(text: String) {
    latestSearchResult.loading(true)
    remote.getLatestSearchResult(text)
      .performOnBackOutOnMain(scheduler)
      .subscribe(
        {
          latestSearchResult.success(it)
        },
        {
          handleError(latestSearchResult, it)

        }
      )
      .addTo(compositeDisposable)
  }

  /**
   * Reads from remote.searchResult and reports on searchResults, separate from latestSearchResult,
   * so a keyword suggestion and a latest-result query can run together without their emissions
   * mixing.
   */
  override fun getKeySuggestion(queryTxt: String) {
    searchResults.loading(true)
    remote.searchResult(queryTxt)
      .performOnBackOutOnMain(scheduler)
      .subscribe(
        {
          searchResults.success(it)
        },
        {
          handleError(searchResults, it)
        }
      )
      .addTo(compositeDisposable)
  }

  override val discoveryUsersResult =
    PublishSubject.create<Result<DiscoverWardobeResponse>>()


  override fun getDiscoveryUsers(offset: String, pageSize: String) {
    discoveryUsersResult.loading(true)
    remote.getDiscoveryUsers(offset, pageSize)
      .performOnBackOutOnMain(scheduler)
      .subscribe({
        discoveryUsersResult.success(it)
      }, {
        handleError(discoveryUsersResult, it)
      })
      .addTo(compositeDisposable)
  }

  override val denemeResult = PublishSubject.create<Result<String>>()


  override fun deneme() {
    denemeResult.loading(true)
    // doOnError logs the throwable here, and handleError logs its message again, so each failure
    // of local.deneme appears twice in the log.
    local.deneme()
      .performOnBackOutOnMain(scheduler)
      .doOnError { Timber.e(it) }
      .subscribe(
        { denemeResult.success(it) },
        { handleError(denemeResult, it) }
      )
      .addTo(compositeDisposable)
  }

  override val followUserResult = PublishSubject.create<Result<FollowUserResponse>>()


  override fun followUser(userId: Int) {
    followUserResult.loading(true)
    remote.followUser(userId)
      .performOnBackOutOnMain(scheduler)
      .subscribe({
        followUserResult.success(it)
      }, {
        handleError(followUserResult, it)
      })
      .addTo(compositeDisposable)
  }

  /**
   * Generic over T so every subject in this class shares one error path. The subject receives
   * failed(error) before the message is logged, so subscribers learn of the failure from the
   * stream rather than from the log.
   */
  override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
    result.failed(error)
    Timber.e(error.localizedMessage)
  }
}
