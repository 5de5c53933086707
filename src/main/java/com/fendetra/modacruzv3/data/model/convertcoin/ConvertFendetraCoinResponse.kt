/*
 * Fixes the type argument of GenericResponse to ConvertModacrzuCoinData in a concrete, non-generic
 * subclass.
 */
package com.fendetra.modacruzv3.data.model.convertcoin

import com.fendetra.modacruzv3.data.model.GenericResponse

class ConvertFendetraCoinResponse : GenericResponse<ConvertModacrzuCoinData>()
