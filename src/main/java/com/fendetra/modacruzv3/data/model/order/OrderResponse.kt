/*
 * Fixes GenericResponse's payload to a list of OrderData for decoding.
 */
package com.fendetra.modacruzv3.data.model.order

import com.fendetra.modacruzv3.data.model.GenericResponse

class OrderResponse : GenericResponse<ArrayList<OrderData>>()
