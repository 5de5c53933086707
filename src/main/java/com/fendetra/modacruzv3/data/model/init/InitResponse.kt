/*
 * Fixes GenericResponse's type parameter to InitData as a concrete, nameable class.
 */
package com.fendetra.modacruzv3.data.model.init

import com.fendetra.modacruzv3.data.model.GenericResponse

class InitResponse : GenericResponse<InitData>()
