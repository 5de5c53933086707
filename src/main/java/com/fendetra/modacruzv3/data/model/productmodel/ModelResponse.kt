/*
 * Binds the generic response wrapper to a payload that is a single ModelData.
 */
package com.fendetra.modacruzv3.data.model.productmodel

import com.fendetra.modacruzv3.data.model.GenericResponse

class ModelResponse: GenericResponse<ModelData>()
