/*
 * Remote implementation that forwards both calls straight to ProfileService, adding no caching,
 * mapping or threading of its own.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model

import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.blockedusers.BlockedUsersResponse
import com.fendetra.modacruzv3.data.request.ProfileService
import io.reactivex.Single

class BlockedUsersRemoData(private val profileService: ProfileService): BlockedUsersDataContract.Remote {

    override fun getBlockedUsers(): Single<BlockedUsersResponse> = profileService.getBlockedUsers()

    /**
     * The id passed in is sent unchanged to ProfileService.unBlockUser.
     */
    override fun getRemoveBloeckUsers(blockedUsersId: Int): Single<BaseBooleanResponse> =
        profileService.unBlockUser(blockedUsersId)

}
