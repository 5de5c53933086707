/*
 * Binds the generic response wrapper to CitiesData as one named type.
 */
package com.fendetra.modacruzv3.data.model.cities

import com.fendetra.modacruzv3.data.model.GenericResponse

class CitiesResponse : GenericResponse<CitiesData>()
