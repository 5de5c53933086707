package com.fendetra.modacruzv3.data.model.newuserfeeds

import com.fendetra.modacruzv3.data.model.GenericResponse

/**
 * Binds the feed payload to the generic response envelope for Gson.
 */
class NewUserFeedsResponse: GenericResponse<NewUserFeedsData>()
