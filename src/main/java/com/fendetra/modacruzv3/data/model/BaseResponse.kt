/*
 * Binding Data to Any leaves Gson to choose maps, lists, strings, numbers or booleans for the
 * payload.
 */
package com.fendetra.modacruzv3.data.model

class BaseResponse : GenericResponse<Any>()
