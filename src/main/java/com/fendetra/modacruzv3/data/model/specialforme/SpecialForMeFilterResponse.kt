/*
 * Binds GenericResponse to SpecialForMeFilter, giving Gson a concrete type to deserialize into.
 */
package com.fendetra.modacruzv3.data.model.specialforme

import com.fendetra.modacruzv3.data.model.GenericResponse

class SpecialForMeFilterResponse : GenericResponse<SpecialForMeFilter>()
