/*
 * Response type whose GenericResponse payload is a list of OrderSetting values.
 */
package com.fendetra.modacruzv3.data.model.settingsorders

import com.fendetra.modacruzv3.data.model.GenericResponse

class OrderResponseSetting : GenericResponse<List<OrderSetting>>()
