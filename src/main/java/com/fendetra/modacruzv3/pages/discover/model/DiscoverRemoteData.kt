/*
 * Remote data source that forwards each call unchanged to the Retrofit DiscoverService.
 */
package com.fendetra.modacruzv3.pages.discover.model

import com.fendetra.modacruzv3.data.model.discover.DiscoverAllResponse
import com.fendetra.modacruzv3.data.model.discover.DiscoverMainResponse
import com.fendetra.modacruzv3.data.request.DiscoverService

import io.reactivex.Single

class DiscoverRemoteData (private val discoverService: DiscoverService): DiscoverDataContract.Remote{


    override fun getMainDiscover(tabId: Int?) :  Single<DiscoverMainResponse> = discoverService.getMainDiscover(tabId)


    /**
     * Arguments keep the service's order: offset, page size, then tab id.
     */
    override fun getAllDiscoverList(offset: String, pageSize: String, tabId: Int?): Single<DiscoverAllResponse> =
        discoverService.getAllDiscover(offset,pageSize,tabId)


}
