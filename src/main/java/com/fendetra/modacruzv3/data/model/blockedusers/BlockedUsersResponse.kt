/*
 * Types GenericResponse with a list of BlockedUsersData as its payload.
 */
package com.fendetra.modacruzv3.data.model.blockedusers

import com.fendetra.modacruzv3.data.model.GenericResponse

class BlockedUsersResponse : GenericResponse<List<BlockedUsersData>>()
