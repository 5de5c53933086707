/*
 * Wraps a list of Reviews in the shared GenericResponse envelope.
 */
package com.fendetra.modacruzv3.data.model.profiledetail

import com.fendetra.modacruzv3.data.model.GenericResponse

class ProfileReviewResponse : GenericResponse<List<Reviews>>()
