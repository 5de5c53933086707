/*
 * Binds the generic response wrapper to a payload that is a list of ProductFaversData.
 */
package com.fendetra.modacruzv3.data.model.productfavers

import com.fendetra.modacruzv3.data.model.GenericResponse

class ProductFaversResponse: GenericResponse<List<ProductFaversData>>()
