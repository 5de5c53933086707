/*
 * Binds the generic response wrapper to PriceRangeData as its payload type.
 */
package com.fendetra.modacruzv3.data.model.pricerange

import com.fendetra.modacruzv3.data.model.GenericResponse

class PriceRangeResponse : GenericResponse<PriceRangeData>()
