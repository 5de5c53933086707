/*
 * Fixes GenericResponse's type argument to RegisterData, giving registration responses a concrete
 * class.
 */
package com.fendetra.modacruzv3.data.model.register

import com.fendetra.modacruzv3.data.model.GenericResponse

class RegisterResponse : GenericResponse<RegisterData>()
