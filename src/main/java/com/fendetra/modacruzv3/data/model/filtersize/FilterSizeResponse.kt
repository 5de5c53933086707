/*
 * Fixes GenericResponse's type parameter to FilterSizeData in a concrete, nameable class.
 */
package com.fendetra.modacruzv3.data.model.filtersize

import com.fendetra.modacruzv3.data.model.GenericResponse

class FilterSizeResponse : GenericResponse<FilterSizeData>()
