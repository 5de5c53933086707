/*
 * Implements the Remote contract by passing both calls to GeneralService and returning its Singles
 * with no scheduling, mapping or error handling, so the repository picks the threads and reports
 * errors.
 */
package com.fendetra.modacruzv3.pages.newdiscover.categories.model

import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest

import io.reactivex.Single

class DiscoverCategoriesRemoteData(
    private val service: GeneralService
    , private val userService: UserService
    , private val discoverService: DiscoverService
)
    : DiscoverCategoriesDataContract.Remote {

    override fun getTabInfo(rootGenderMode: Int): Single<TabListResponse> {
        // The gender mode int goes straight into the tab list request, and no range check happens
        // here.
        return service.getTabList(rootGenderMode)
    }

    override fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest): Single<TabListResponse> {
        return service.setSelectedApplicationGenderMode(request)
    }


}
