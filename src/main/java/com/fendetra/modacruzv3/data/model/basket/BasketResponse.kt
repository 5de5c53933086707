/*
 * Fixes GenericResponse's type argument to ProductBasketData, so the payload type is kept at
 * runtime.
 */
package com.fendetra.modacruzv3.data.model.basket

import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.productbasket.ProductBasketData

class BasketResponse : GenericResponse<ProductBasketData>()
