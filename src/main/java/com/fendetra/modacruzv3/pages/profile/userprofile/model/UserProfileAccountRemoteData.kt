/*
 * Provides the profile Single by delegating to ProfileService.getMyProfile(), which is called
 * again on every read of the property.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.model

import com.fendetra.modacruzv3.data.model.myprofile.MyProfileResponse
import com.fendetra.modacruzv3.data.request.ProfileService
import io.reactivex.Single

class UserProfileAccountRemoteData constructor(private val profileService: ProfileService) :
    UserProfileAccountContract.Remote {
    override val userProfileAccunt: Single<MyProfileResponse>
        get() = profileService.getMyProfile()
}
