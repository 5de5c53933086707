package com.fendetra.modacruzv3.core.model

import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.productbasket.ProductBasketData

/**
 * The answer to adding a product to or removing it from the cart: the cart as it now stands.
 */
class BasketNewResponse : GenericResponse<ProductBasketData>()
