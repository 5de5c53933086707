/*
 * Wraps ProfileDetailData in the shared GenericResponse envelope for Gson parsing.
 */
package com.fendetra.modacruzv3.data.model.profiledetail

import com.fendetra.modacruzv3.data.model.GenericResponse

class ProfileDetailResponse : GenericResponse<ProfileDetailData>()
