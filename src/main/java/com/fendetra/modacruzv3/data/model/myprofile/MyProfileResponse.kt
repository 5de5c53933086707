/*
 * Fixes the generic response wrapper's payload type to MyProfileData and adds no members.
 */
package com.fendetra.modacruzv3.data.model.myprofile

import com.fendetra.modacruzv3.data.model.GenericResponse

class MyProfileResponse : GenericResponse<MyProfileData>()
