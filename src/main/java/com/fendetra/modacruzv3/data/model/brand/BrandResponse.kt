/*
 * A generic API response whose payload is a list of brands.
 */
package com.fendetra.modacruzv3.data.model.brand

import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.init.Brand

class BrandResponse : GenericResponse<List<Brand>>()
