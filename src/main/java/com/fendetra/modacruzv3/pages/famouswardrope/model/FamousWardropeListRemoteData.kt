/*
 * Remote source that hands back UserService.getCelebUsers unchanged, leaving threading,
 * subscription and error handling to the repository.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.model

import com.fendetra.modacruzv3.data.model.famoususers.FamousUsersResponse
import com.fendetra.modacruzv3.data.request.UserService
import io.reactivex.Single

class FamousWardropeListRemoteData(
    private val userService: UserService
) : FamousWardopeListDataContract.Remote {

    override fun getFamousWardropes(): Single<FamousUsersResponse> {
        return userService.getCelebUsers()
    }
}
