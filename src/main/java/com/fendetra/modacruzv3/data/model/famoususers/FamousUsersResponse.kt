/*
 * Types GenericResponse so that it carries a list of famous user entries.
 */
package com.fendetra.modacruzv3.data.model.famoususers

import com.fendetra.modacruzv3.data.model.GenericResponse

class FamousUsersResponse: GenericResponse<List<FamousUsersData>>() {
}
