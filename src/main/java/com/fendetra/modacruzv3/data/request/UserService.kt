/*
 * Declares the Retrofit endpoints for user data: app opening, following, feeds, profile, points,
 * stars, basket count, wallet amount, follow paging and root selection. Paths fall under
 * NewService or api and resolve against the Retrofit base URL. Data goes out as a JSON body, as
 * form fields under @FormUrlEncoded, or as query parameters. Each method returns an RxJava Single,
 * so nothing is sent until it is subscribed, and it then emits one response or an error.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.core.model.CardItemResponse
import com.fendetra.modacruzv3.core.model.WalletNewAmountResponse
import com.fendetra.modacruzv3.data.model.BaseResponse
import com.fendetra.modacruzv3.data.model.UserIdResponse
import com.fendetra.modacruzv3.data.model.appopen.AppOpenResponse
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardobeResponse
import com.fendetra.modacruzv3.data.model.extendedprofile.ExtendedProfileResponse
import com.fendetra.modacruzv3.data.model.famoususers.FamousUsersResponse
import com.fendetra.modacruzv3.data.model.followuser.FollowUserResponse
import com.fendetra.modacruzv3.data.model.newuserfeeds.NewUserFeedsResponse
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userpoint.UserPointResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.data.model.userstars.UserStarsResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.model.AppOpenRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.data.request.model.UserProfileRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {

    @POST("NewService/AppOpen")
    fun appOpen(@Body request: AppOpenRequest):
            Single<AppOpenResponse>

    @FormUrlEncoded
    @POST("NewService/FollowUser")
    fun followUser(@Field("FollowUserId") followUserId: Int)
            : Single<FollowUserResponse>

    @GET("api/user/GetAccountValidationStatus")
    fun getAccountValidationStatus(): Single<ValidationResponse>

    /**
     * A null accountId drops the accountId parameter from the URL entirely rather than sending an
     * empty value.
     */
    @GET("api/user/GetBulkOrderDiscounts")
    fun getBulkOrderDiscounts(@Query("accountId") accountId: Int?):
            Single<BulkOrderDiscountsResponse>


    @POST("NewService/GetCelebUsers")
    fun getCelebUsers(): Single<FamousUsersResponse>


    @FormUrlEncoded
    @POST("NewService/GetUserFeedsNew")
    fun getNewUserFeeds(@Field("Type") type: Int)
            : Single<NewUserFeedsResponse>

    @GET("api/checkout/GetCartItemCount")
    fun getUserBasketCount()
            : Single<CardItemResponse>

    @POST("NewService/UserExtended")
    fun getUserExtended()
            : Single<ExtendedProfileResponse>

    /**
     * Unlike getNewUserFeeds, which posts Type as a form field, this call uses GET with feedType
     * in the query, yet both parse into NewUserFeedsResponse.
     */
    @GET("NewService/GetUserFeeds")
    fun getUserFeeds(@Query("feedType") feedType: Int)
            : Single<NewUserFeedsResponse>

    @FormUrlEncoded
    @POST("NewService/GetUserIdByUsername")
    fun getUserIdByUsername(@Field("Username") username: String): Single<UserIdResponse>

    @POST("NewService/GetNewUserFeeds")
    fun getUserNews(): Single<NewUserFeedsResponse>


    @POST("NewService/GetUserPoint")
    fun getUserPoint(): Single<UserPointResponse>

    @POST("NewService/GetUserProfile")
    fun getUserProfile(@Body request: UserProfileRequest): Single<UserProfileResponse>


    @FormUrlEncoded
    @POST("NewService/GetUserStars")
    fun getUserStars(@Field("ProductId") productId: String)
            : Single<UserStarsResponse>

    @GET("NewService/GetUserUnreadFeedCount")
    fun getUserUnreadFeedCount(): Single<BaseResponse>

    @GET("api/checkout/GetBonusAmount")
    fun getUserWalletAmount(): Single<WalletNewAmountResponse>

    /**
     * Every parameter is a String and goes into the query as given, so callers convert offsets,
     * page sizes and user numbers themselves; for example, offset "20" and pageSize "10" give
     * Offset=20&PageSize=10.
     */
    @GET("NewService/GetFollowsByPaging")
    fun getUsersByPaging(@Query("ForFollowing") following: String,
                         @Query("ForFollower") follower: String,
                         @Query("Offset") offset: String,
                         @Query("PageSize") pageSize: String,
                         @Query("UserNo") userId: String): Single<DiscoverWardobeResponse>

    /**
     * Posts the chosen root as a JSON body and receives a TabListResponse rather than a plain
     * status.
     */
    @POST("api/user/SetSelectedRoot")
    fun setSelectedApplicationGenderMode(@Body request: SetSelectedRootRequest): Single<TabListResponse>


}
