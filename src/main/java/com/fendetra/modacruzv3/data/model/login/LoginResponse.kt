/*
 * Fixes the generic response payload to the core.model LoginData, not this package's LoginData.
 */
package com.fendetra.modacruzv3.data.model.login

import com.fendetra.modacruzv3.data.model.GenericResponse

class LoginResponse : GenericResponse<com.fendetra.modacruzv3.core.model.LoginData>()
