/*
 * Binds the generic response payload to a list of add-product District objects.
 */
package com.fendetra.modacruzv3.data.model.districts

import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.request.model.addproduct.District

class DistrictsResponse : GenericResponse<List<District>>()
