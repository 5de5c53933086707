/*
 * Declares the address screen's data seams: Remote exposes one-shot Single calls for the profile
 * and an address change, and Repository fires those calls and publishes each outcome on its own
 * PublishSubject.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

class AddressDataContract {

    interface Repository {

        val changeUserAddressFetchResult: PublishSubject<Result<BaseBooleanResponse>>

        val getMeResult: PublishSubject<Result<LoginResponse>>

        fun getMe()

        fun getChangeUserAddress(request: HashMap<String, String>)

        /**
         * Shared error path for both requests, generic over the subject's payload type.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }


    interface Remote {
        fun changeUserAddress(request: HashMap<String, String>): Single<BaseBooleanResponse>

        fun getMe(): Single<LoginResponse>
    }
}
