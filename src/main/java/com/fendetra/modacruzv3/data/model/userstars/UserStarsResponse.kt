/*
 * Binds GenericResponse to a plain Double payload for star results.
 */
package com.fendetra.modacruzv3.data.model.userstars

import com.fendetra.modacruzv3.data.model.GenericResponse

class UserStarsResponse : GenericResponse<Double>()
