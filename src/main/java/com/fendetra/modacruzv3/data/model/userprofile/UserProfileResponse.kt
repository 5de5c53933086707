/*
 * Fixes GenericResponse's type argument to UserProfileData so Gson can resolve the payload type.
 */
package com.fendetra.modacruzv3.data.model.userprofile

import com.fendetra.modacruzv3.data.model.GenericResponse

class UserProfileResponse : GenericResponse<UserProfileData>()
