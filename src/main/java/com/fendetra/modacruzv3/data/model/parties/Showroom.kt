package com.fendetra.modacruzv3.data.model.parties

import com.fendetra.modacruzv3.data.model.party.PartyData

/**
 * A showroom of the party list is a party with the same fields.
 */
typealias Showroom = PartyData
