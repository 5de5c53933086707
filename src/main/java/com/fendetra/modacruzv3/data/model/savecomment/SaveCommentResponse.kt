/*
 * Binds GenericResponse to SaveCommentData as one concrete, non-generic response type.
 */
package com.fendetra.modacruzv3.data.model.savecomment

import com.fendetra.modacruzv3.data.model.GenericResponse

class SaveCommentResponse : GenericResponse<SaveCommentData>()
