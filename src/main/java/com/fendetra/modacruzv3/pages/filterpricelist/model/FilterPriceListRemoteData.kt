/*
 * Implements the remote data contract, which declares no members.
 */
package com.fendetra.modacruzv3.pages.filterpricelist.model

class FilterPriceListRemoteData :
    FilterPriceListDataContract.Remote {
}
