/*
 * A generic API response whose payload holds the three showroom lists.
 */
package com.fendetra.modacruzv3.data.model.parties

import com.fendetra.modacruzv3.data.model.GenericResponse

class PartiesResponse : GenericResponse<PartiesData>()
