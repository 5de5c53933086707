package com.fendetra.modacruzv3.data.model.mysizes

import com.fendetra.modacruzv3.data.model.GenericResponse

/**
 * Only binds the payload type, so Gson can read the generic envelope's data field.
 */
class SpecialBodySizesResponse: GenericResponse<SpecialBodySizeData>()
