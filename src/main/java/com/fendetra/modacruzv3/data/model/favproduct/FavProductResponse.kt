/*
 * Fixes GenericResponse's type parameter to FavProductData in a concrete, nameable class.
 */
package com.fendetra.modacruzv3.data.model.favproduct

import com.fendetra.modacruzv3.data.model.GenericResponse

class FavProductResponse : GenericResponse<FavProductData>()
