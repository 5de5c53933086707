/*
 * Binds GenericResponse to UsersByPagingData, giving Gson a concrete payload type to deserialize.
 */
package com.fendetra.modacruzv3.data.model.usersbypaging

import com.fendetra.modacruzv3.data.model.GenericResponse

class UsersByPagingResponse : GenericResponse<UsersByPagingData>()
