/*
 * Binds GenericResponse's type argument to a list of SubCategoryTabData entries.
 */
package com.fendetra.modacruzv3.data.model.subcategories

import com.fendetra.modacruzv3.data.model.GenericResponse

class SubCategoryResponse: GenericResponse<List<SubCategoryTabData>>()
