/*
 * Typed response for avatar updates, with UpdateAvatarFileData as GenericResponse's type argument.
 */
package com.fendetra.modacruzv3.data.model.updateavatarfile

import com.fendetra.modacruzv3.data.model.GenericResponse

class UpdateAvatarFileResponse : GenericResponse<UpdateAvatarFileData>()
