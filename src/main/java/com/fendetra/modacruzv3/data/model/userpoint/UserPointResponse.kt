/*
 * Fixes GenericResponse's type argument to UserPointData, giving Gson a concrete, non-erased type.
 */
package com.fendetra.modacruzv3.data.model.userpoint

import com.fendetra.modacruzv3.data.model.GenericResponse

class UserPointResponse : GenericResponse<UserPointData>()
