/*
 * Binds GenericResponse to ExtendedProductData so Gson gets a concrete, non-erased type to decode
 * into.
 */
package com.fendetra.modacruzv3.data.model.extendedproduct

import com.fendetra.modacruzv3.data.model.GenericResponse

class ExtendedProductResponse : GenericResponse<ExtendedProductData>()
