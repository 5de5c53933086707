/*
 * Fixes the type argument of GenericResponse to CreateDiscountData in a concrete, non-generic
 * subclass.
 */
package com.fendetra.modacruzv3.data.model.creatediscount

import com.fendetra.modacruzv3.data.model.GenericResponse

class CreateDiscountResponse : GenericResponse<CreateDiscountData>()
