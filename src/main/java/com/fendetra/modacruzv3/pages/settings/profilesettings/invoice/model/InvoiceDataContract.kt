/*
 * Defines the three layers of the invoice settings data flow. A Local source supplies cities and
 * user detail, a Remote source covers districts, the current account and saving user detail, and a
 * Repository calls them and publishes the outcomes. Repository fetch methods return nothing and
 * report through their own PublishSubject, so callers observe the matching subject first and then
 * trigger the call.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.districts.DistrictsResponse
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.init.UserDetail
import com.fendetra.modacruzv3.data.model.login.LoginResponse

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

class InvoiceDataContract {

    interface Local {
        fun getCities(): Flowable<List<City>>

        fun getUserDetail(): Flowable<UserDetail>?
    }

    interface Remote {
        fun getDistrictById(cityId: String): Single<DistrictsResponse>

        fun getMe(): Single<LoginResponse>

        fun saveUserDetail(request: HashMap<String, String>): Single<BaseBooleanResponse>
    }

    /**
     * Each fetch method pairs with one subject here, and handleError is generic so any of those
     * subjects can be failed the same way.
     */
    interface Repository {
        val cityListResult: PublishSubject<Result<List<City>>>
        val districtListResult: PublishSubject<Result<DistrictsResponse>>
        val userDetailFetchResult: PublishSubject<Result<UserDetail>>

        val saveUserDetailFetchResult: PublishSubject<Result<BaseBooleanResponse>>
        val getMeResult: PublishSubject<Result<LoginResponse>>

        fun getMe();

        fun saveUserDetail(request: HashMap<String, String>)

        fun getCities()

        fun getUserDetail()

        fun getDistricts(cityId: String)

        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
