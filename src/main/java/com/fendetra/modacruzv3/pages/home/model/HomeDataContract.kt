/*
 * Splits home data access into three roles. Remote returns one-shot Rx Singles from the network.
 * Local saves init data, clears tables and streams general settings as a Flowable. Repository
 * returns nothing from its trigger methods; callers start a request, then read its outcome from
 * the paired PublishSubject of Result.
 */
package com.fendetra.modacruzv3.pages.home.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.deeplink.DeepLinkResponse
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.InitData
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface HomeDataContract {

    interface Remote {
        fun getInitData() : Single<InitData>
        fun getTabInfo(rootGenderMode : Int) : Single<TabListResponse>
        fun getDeeplinkUrl(url : String) : Single<DeepLinkResponse>
        fun getLogOut(body : LogoutRequest) : Single<BaseBooleanResponse>
        fun setSelectedApplicationGenderMode(request : SetSelectedRootRequest) : Single<TabListResponse>
    }


    interface Local {
        fun saveInitData(initData : InitData)
        fun getGeneralSettings() : Flowable<GeneralSetting>
        fun clearAllTables()
    }


    /**
     * A PublishSubject does not replay past items, so a caller must subscribe to a result subject
     * before calling its trigger, or it misses that outcome.
     */
    interface Repository {
        fun getGeneralSettings()
        fun getGeneralSettingsFetchResult() : PublishSubject<Result<GeneralSetting>>
        fun getAndSetInitData()
        fun isInitDataSavedSuccessResult() : PublishSubject<Result<String>>
        fun getTabInfo(rootGenderMode : Int)
        fun getTabInfoResult() : PublishSubject<Result<TabListResponse>>
        fun getDeepLinkUrl(url : String)
        fun getDeepLinkResult() : PublishSubject<Result<DeepLinkResponse>>
        fun getLogOut(body : LogoutRequest)
        fun getLogutFetchResult() : PublishSubject<Result<BaseBooleanResponse>>
        /**
         * This subject carries the same TabListResponse type as the getTabInfo result, but it is a
         * separate stream, so the two outcomes stay apart.
         */
        fun getSetSelectedGenderResult() : PublishSubject<Result<TabListResponse>>
        fun setSelectedApplicationGenderMode(request : SetSelectedRootRequest)
        /**
         * The generic T lets one error path serve every Result subject above.
         */
        fun <T> handleError(result : PublishSubject<Result<T>> , error : Throwable)
    }

}
