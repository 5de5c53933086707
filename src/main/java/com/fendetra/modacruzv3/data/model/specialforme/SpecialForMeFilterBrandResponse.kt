/*
 * Binds GenericResponse to a list of SpecialForMeFilterBrand, giving Gson a concrete type.
 */
package com.fendetra.modacruzv3.data.model.specialforme

import com.fendetra.modacruzv3.data.model.GenericResponse

class SpecialForMeFilterBrandResponse : GenericResponse<List<SpecialForMeFilterBrand>>()
