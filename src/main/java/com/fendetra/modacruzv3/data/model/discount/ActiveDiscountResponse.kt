/*
 * Fixes the type argument of GenericResponse to this package's Data class in a concrete subclass.
 */
package com.fendetra.modacruzv3.data.model.discount

import com.fendetra.modacruzv3.data.model.GenericResponse

class ActiveDiscountResponse : GenericResponse<Data>()
