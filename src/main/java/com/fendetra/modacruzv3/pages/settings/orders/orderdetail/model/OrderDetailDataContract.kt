/*
 * Groups the three interfaces of the order detail data layer. In the repository, the trigger
 * methods return nothing and report their outcome as Result values on PublishSubject streams.
 * Local and Remote return Rx sources that the repository subscribes to.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.orderdetail.OrderDetailResponse

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class OrderDetailDataContract {


    interface Repository {
        fun getGeneralSettings()
        fun getGeneralSettingsFetchResult(): PublishSubject<Result<GeneralSetting>>
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
        fun getGetOrderDetailFetchResult(): PublishSubject<Result<OrderDetailResponse>>
        fun orrderDetailResult(orderId: String)
    }

    interface Local {
        fun getGeneralSettings() : Flowable<GeneralSetting>
    }

    interface Remote {
        fun getOrderDetail(orderId: String): Single<OrderDetailResponse>
    }
}
