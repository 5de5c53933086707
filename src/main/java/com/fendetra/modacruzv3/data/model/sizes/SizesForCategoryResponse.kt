/*
 * Response type whose GenericResponse payload is typed as SizesForCategoryData.
 */
package com.fendetra.modacruzv3.data.model.sizes

import com.fendetra.modacruzv3.data.model.GenericResponse

class SizesForCategoryResponse : GenericResponse<SizesForCategoryData>()
