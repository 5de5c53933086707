/*
 * Fixes GenericResponse's type argument to BasketItemPromotionCode in a named subclass.
 */
package com.fendetra.modacruzv3.data.model.basket

import com.fendetra.modacruzv3.data.model.GenericResponse

class BasketItemPromotionCodeResponse : GenericResponse<BasketItemPromotionCode>()
