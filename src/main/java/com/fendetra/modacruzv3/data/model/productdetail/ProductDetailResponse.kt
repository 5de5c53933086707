/*
 * Binds the generic response wrapper to ProductDetailData, so Gson has a concrete type to parse
 * into.
 */
package com.fendetra.modacruzv3.data.model.productdetail

import com.fendetra.modacruzv3.data.model.GenericResponse

class ProductDetailResponse : GenericResponse<ProductDetailData>()
