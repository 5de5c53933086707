/*
 * A generic API response whose payload is a list of categories.
 */
package com.fendetra.modacruzv3.data.model.category

import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.init.Category

class CategoryResponse : GenericResponse<List<Category>>()
