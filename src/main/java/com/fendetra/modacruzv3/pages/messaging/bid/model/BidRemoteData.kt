/*
 * Passes the screen type straight to OfferService and returns its offer-response Single unchanged.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.model

import com.fendetra.modacruzv3.data.request.OfferService

class BidRemoteData(private val service: OfferService): BidDataContract.Remote{
    override fun getOfferList(screenType: Int) = service.getOfferList(screenType)
}
