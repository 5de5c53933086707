/*
 * Declares the Retrofit endpoints for user profiles: one's own or another user's profile, detail
 * and reviews, blocking and unblocking, alert settings, transactions, the referral code, wardrobe
 * suggestions and the avatar image. Each returns an RxJava Single with one parsed response or an
 * error. Many reads are POSTs with no arguments. The rest send form fields, a typed body, or, for
 * the avatar, a multipart part. Two pairs of methods share a path and differ only in which form
 * field carries the user, so the field name is what separates the two requests.
 */
package com.fendetra.modacruzv3.data.request

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.blockedusers.BlockedUsersResponse
import com.fendetra.modacruzv3.data.model.getmytransactions.GetMyTransactionResponse
import com.fendetra.modacruzv3.data.model.myprofile.MyProfileResponse
import com.fendetra.modacruzv3.data.model.notificationsettings.NotificationSettingsResponse
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileDetailResponse
import com.fendetra.modacruzv3.data.model.profiledetail.ProfileReviewResponse
import com.fendetra.modacruzv3.data.model.referral.ReferralCodeResponse
import com.fendetra.modacruzv3.data.model.requesttransaction.RequestTransactionResponse
import com.fendetra.modacruzv3.data.model.updateavatarfile.UpdateAvatarFileResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.data.request.model.ProfileDetailReviewRequest
import com.fendetra.modacruzv3.data.request.model.SuggestWardrobeToFollowersRequest

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileService {


    /**
     * blockUser and blockedUser post to the same path; the first sends its string as
     * BlockedUserGuid, the second as BlockedUserId.
     */
    @FormUrlEncoded
    @POST("NewService/BlockUser")
    fun blockUser(@Field("BlockedUserGuid") blockUserRequest: String): Single<BaseBooleanResponse>

    @FormUrlEncoded
    @POST("NewService/BlockUser")
    fun blockedUser(@Field("BlockedUserId") blockUserRequest: String): Single<BaseBooleanResponse>


    @POST("NewService/GetAlertSetting")
    fun getAlertSettings(): Single<NotificationSettingsResponse>

    @POST("NewService/GetBlockedUsers")
    fun getBlockedUsers(): Single<BlockedUsersResponse>

    @POST("NewService/GetMyProfile")
    fun getMyProfile(): Single<MyProfileResponse>

    @POST("NewService/GetMyTransactions")
    fun getMyTransactions(): Single<GetMyTransactionResponse>

    @FormUrlEncoded
    @POST("NewService/ProfileDetail")
    fun getProfileDetail(@Field("userId") userId: String): Single<ProfileDetailResponse>

    @POST("NewService/ProfileDetailRewiews")
    fun getProfileDetailReviews(@Body profileReviewRequest:
                                ProfileDetailReviewRequest): Single<ProfileReviewResponse>

    @POST("NewService/GetReferralCode")
    fun getReferralCode(): Single<ReferralCodeResponse>

    /**
     * getUserProfileByUserId and getUserProfileByUserName share this path and differ only in
     * sending userId or Username.
     */
    @FormUrlEncoded
    @POST("NewService/GetUserProfile")
    fun getUserProfileByUserId(@Field("userId") userId: String): Single<UserProfileResponse>

    @FormUrlEncoded
    @POST("NewService/GetUserProfile")
    fun getUserProfileByUserName(@Field("Username") profileUsername: String?): Single<UserProfileResponse>

    @POST("api/useractions/SuggestWardrobeToFollowers")
    fun recommendWardrobe(@Body recommendWardrobeRequest: SuggestWardrobeToFollowersRequest):
            Single<BaseBooleanResponse>

    @POST("NewService/RemoveProfileImage")
    fun removeProfileImage(): Single<BaseBooleanResponse>

    @POST("NewService/RequestTransaction")
    fun requestTransaction(): Single<RequestTransactionResponse>

    /**
     * Unblocking takes an Int id while blocking takes a String, though both go out as form text.
     */
    @FormUrlEncoded
    @POST("NewService/UnBlockUser")
    fun unBlockUser(@Field("BlockedUserId") blockedUserId: Int): Single<BaseBooleanResponse>

    @Multipart
    @POST("NewService/UploadAvatarFile")
    fun uploadAvatarFile(@Part file:
                         MultipartBody.Part): Single<UpdateAvatarFileResponse>

}
