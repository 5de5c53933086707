/*
 * Fixes the data type of GenericResponse to the extended profile payload.
 */
package com.fendetra.modacruzv3.data.model.extendedprofile

import com.fendetra.modacruzv3.data.model.GenericResponse

class ExtendedProfileResponse: GenericResponse<ExtendedProfileData>() {
}
