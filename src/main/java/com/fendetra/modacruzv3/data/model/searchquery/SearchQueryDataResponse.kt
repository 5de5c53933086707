/*
 * Fixes GenericResponse's type argument to SearchQueryData and adds no members.
 */
package com.fendetra.modacruzv3.data.model.searchquery

import com.fendetra.modacruzv3.data.model.GenericResponse

class SearchQueryDataResponse : GenericResponse<SearchQueryData>() {
}
