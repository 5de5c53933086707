/*
 * Binds the shared generic response wrapper to an OrderDetailData payload.
 */
package com.fendetra.modacruzv3.data.model.orderdetail

import com.fendetra.modacruzv3.data.model.GenericResponse

class OrderDetailResponse: GenericResponse<OrderDetailData>()
