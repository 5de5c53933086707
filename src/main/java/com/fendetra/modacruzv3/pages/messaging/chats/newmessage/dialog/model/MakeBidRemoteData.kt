/*
 * Forwards the remaining-offer-count call to the Retrofit OfferService unchanged, returning its
 * Single without subscribing or applying schedulers.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.model

import com.fendetra.modacruzv3.data.model.offer.RemainingOfferCountResponse
import com.fendetra.modacruzv3.data.request.OfferService

import io.reactivex.Single

class MakeBidRemoteData(private val offerService: OfferService) : MakeBidDataContract.Remote {
    override fun getRemainingOfferCount(): Single<RemainingOfferCountResponse> {
        return offerService.getRemainingOfferCount()
    }
}
