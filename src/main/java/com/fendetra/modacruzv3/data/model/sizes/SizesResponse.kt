/*
 * Response type whose GenericResponse payload is typed as SizeData.
 */
package com.fendetra.modacruzv3.data.model.sizes

import com.fendetra.modacruzv3.data.model.GenericResponse

class SizesResponse : GenericResponse<SizeData>()
