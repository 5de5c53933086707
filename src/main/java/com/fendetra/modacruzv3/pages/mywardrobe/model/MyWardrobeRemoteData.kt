package com.fendetra.modacruzv3.pages.mywardrobe.model

import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.data.request.UserService
import io.reactivex.Single

class MyWardrobeRemoteData(
  private val profileWardropeService: ProfileService,
  private val userService: UserService
) : MyWardrobeDataContract.Remote {
  /**
   * Call the user profile wardrope service, by user name when no user id is given
   */
  override fun getUserProfileWardrope(userId:Int ,username: String? ): Single<UserProfileResponse> {
    // A userId of 0 means no id, so lookup falls back to username; a null username is passed
    // through to the service unchanged.
    return if (userId==0) {
      profileWardropeService.getUserProfileByUserName( username)
    } else {
      // The service takes the id as a string, e.g. 42 becomes "42".
      profileWardropeService.getUserProfileByUserId(userId.toString())
    }
  }

  /**
   * Call the get bulk order discounts service
   */
  override fun getBulkOrderDiscounts(accountId: Int?): Single<BulkOrderDiscountsResponse> = userService.getBulkOrderDiscounts(accountId)

}
