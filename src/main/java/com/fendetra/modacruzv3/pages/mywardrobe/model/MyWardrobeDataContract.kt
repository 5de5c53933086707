/*
 * Defines the wardrobe data layer. The repository's fetch and get methods return nothing, and
 * their results arrive as Result values on the matching PublishSubjects. Remote supplies one-shot
 * Singles and Local supplies Flowables.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface MyWardrobeDataContract {
  interface Repository {
    /**
     * When userId is 0, the remote layer looks the profile up by username instead.
     */
    fun getUserProfileWardrope( userId: Int,username: String? )
    fun getBulkOrderDiscounts(accountId:Int?)

    /**
     * The fetch functions start a load whose result arrives on the matching subject getter.
     */
    fun fetchFastSaleListingLink()
    /**
     * A PublishSubject replays nothing, so observers must subscribe before calling the fetch
     * method or they miss the result.
     */
    val fastSaleListingLink: PublishSubject<Result<String>>

    fun fetchPromotedListingLink()
    val promotedListingLink: PublishSubject<Result<String>>

    fun fetchWardrobeStatisticsLink()
    val wardrobeStatisticsLink: PublishSubject<Result<String>>

    fun fetchBulkSalesDefineLink()

    val useProfileWardropeFetchResult: PublishSubject<Result<UserProfileResponse>>
    val bulkSalesDefineLink: PublishSubject<Result<String>>

    val bulkOrderDiscountsResult: PublishSubject<Result<BulkOrderDiscountsResponse>>

    /**
     * Generic in T, so this one method accepts any of the subjects above together with the error.
     */
    fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
  }

  /**
   * Each Local read is a Flowable, while each Remote call is a one-shot Single.
   */
  interface Local {
    fun getFastSaleListingLink(): Flowable<String>
    fun getPromotedListingLink(): Flowable<String>
    fun getWardrobeStatisticsLink(): Flowable<String>
    fun getBulkSalesDefineLink(): Flowable<String>

  }

  interface Remote {
    fun getUserProfileWardrope( userId: Int,username: String? ): Single<UserProfileResponse>
    fun getBulkOrderDiscounts(accountId:Int?): Single<BulkOrderDiscountsResponse>

  }


}
