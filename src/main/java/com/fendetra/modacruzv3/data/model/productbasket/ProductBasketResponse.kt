/*
 * Fixes GenericResponse's type parameter to ProductBasketData, giving a concrete class for basket
 * replies.
 */
package com.fendetra.modacruzv3.data.model.productbasket

import com.fendetra.modacruzv3.data.model.GenericResponse

class ProductBasketResponse : GenericResponse<ProductBasketData>()
