/*
 * Fixes GenericResponse's type argument to ForgotPasswordData for forgot-password replies.
 */
package com.fendetra.modacruzv3.data.model.forgotpassword

import com.fendetra.modacruzv3.data.model.GenericResponse

class ForgotPasswordResponse : GenericResponse<ForgotPasswordData>()
