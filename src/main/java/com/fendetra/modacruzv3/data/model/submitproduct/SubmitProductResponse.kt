/*
 * Binds the generic response wrapper to SubmitProductData as its payload type.
 */
package com.fendetra.modacruzv3.data.model.submitproduct

import com.fendetra.modacruzv3.data.model.GenericResponse

class SubmitProductResponse : GenericResponse<SubmitProductData>() {}
