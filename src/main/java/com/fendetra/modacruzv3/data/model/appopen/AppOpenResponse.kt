/*
 * A generic API response whose payload is a Boolean.
 */
package com.fendetra.modacruzv3.data.model.appopen

import com.fendetra.modacruzv3.data.model.GenericResponse

class AppOpenResponse : GenericResponse<Boolean>()
