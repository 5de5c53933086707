/*
 * Specializes GenericResponse with ProductData as its type argument.
 */
package com.fendetra.modacruzv3.data.model.products

import com.fendetra.modacruzv3.data.model.GenericResponse

class ProductsResponse : GenericResponse<ProductData>() {
}
