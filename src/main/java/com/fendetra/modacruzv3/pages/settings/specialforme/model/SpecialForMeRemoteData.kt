/*
 * Thin adapter that maps each Remote call straight onto one Retrofit service method, with no
 * threading, caching or transformation. Saving and reading filters go to AccountSettingsService,
 * and listing segments goes to GeneralService.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.model

import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterBrandResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterResponse
import com.fendetra.modacruzv3.data.model.usersizebrands.SaveUserSizeBrandsResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService

import io.reactivex.Single

class SpecialForMeRemoteData(
    private val service: GeneralService,
    private val accountSettingsService: AccountSettingsService
) : SpecialForMeDataContract.Remote {
    /**
     * Both lists are forwarded unchanged, so an empty list is sent as is and its meaning is up to
     * the server.
     */
    override fun saveSpecialForMeInfo(
        segments: List<String>,
        sizeIds: List<String>
    ): Single<SaveUserSizeBrandsResponse> = accountSettingsService.saveUserSizesAndBrands(
        segments,
        sizeIds
    )

    override fun getMyFilter(): Single<SpecialForMeFilterResponse> =
        accountSettingsService.getMyFilters()

    override fun getOnboardsSegments(): Single<SpecialForMeFilterBrandResponse> =
        service.getOnboardSegments()
}
