/*
 * Binds the generic response wrapper to Showroom as its payload type.
 */
package com.fendetra.modacruzv3.data.model.party

import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.parties.Showroom

class PartyResponse : GenericResponse<Showroom>()
