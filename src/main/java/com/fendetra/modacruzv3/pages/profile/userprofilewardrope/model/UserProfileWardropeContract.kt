/*
 * Defines the layers of the wardrobe profile feature. Remote returns one-shot RxJava Singles,
 * Local returns a Flowable of a stored setting, and Repository hides both behind methods that
 * return nothing. Results can therefore reach callers only through the paired PublishSubject
 * properties, each typed as a Result of its response. A PublishSubject keeps no past values, so a
 * caller must subscribe before calling the matching method, or it misses what was emitted earlier.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.UserIdResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.productfavers.ProductFaversResponse
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class UserProfileWardropeContract {

    interface Remote {
        fun getBulkOrderDiscounts(accountId: Int?): Single<BulkOrderDiscountsResponse>

        fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest): Single<BaseBooleanResponse>

        fun blockUser(userId: Int): Single<BaseBooleanResponse>

        fun getUserId(username: String): Single<UserIdResponse>

        fun getUserProfileWardrope(userId: Int, username: String?): Single<UserProfileResponse>

        fun followUser(userId: Int): Single<FollowUserResponse>
    }

    interface Local {

        fun getPromotedListingLink(): Flowable<String>

    }

    interface Repository {

        // region User Profile
        val useProfileWardropeFetchResult: PublishSubject<Result<UserProfileResponse>>
        /**
         * In the remote implementation, userId 0 selects lookup by username; any other id is used,
         * and username is then ignored.
         */
        fun getUserProfileWardrope(userId: Int, username: String?)

        // endregion

        // region Follow User
        val userFollowResult: PublishSubject<Result<ProductFaversResponse>>
        val followUserResult: PublishSubject<Result<FollowUserResponse>>

        fun followUser(userId: Int)

        val userIdResult: PublishSubject<Result<UserIdResponse>>
        fun getUserId(username: String)

        // Block User
        val blockUserFetchResult: PublishSubject<Result<BaseBooleanResponse>>
        fun blockUser(userId: Int)

        // Recommend Wardrobe
        val recommendWardrobeFetchResult: PublishSubject<Result<BaseBooleanResponse>>
        fun recommendWardrobe(request: SuggestWardrobeToFollowersRequest)

        /**
         * Pairs with promotedListingLink; its source, Local.getPromotedListingLink, is a Flowable
         * rather than a Single, so it can emit more than one value.
         */
        fun fetchPromotedListingLink()

        // region Promoted Listing
        val promotedListingLink: PublishSubject<Result<String>>

        // endregion

        // region Bulk Order Discounts
        val bulkOrderDiscountsResult: PublishSubject<Result<BulkOrderDiscountsResponse>>
        /**
         * accountId is nullable and is passed unchanged down to the remote call.
         */
        fun getBulkOrderDiscounts(accountId: Int?)

        // endregion

        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
