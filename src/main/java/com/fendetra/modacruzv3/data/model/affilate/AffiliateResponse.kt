/*
 * A generic API response whose payload is one string.
 */
package com.fendetra.modacruzv3.data.model.affilate

import com.fendetra.modacruzv3.data.model.GenericResponse

class AffiliateResponse : GenericResponse<String>()
