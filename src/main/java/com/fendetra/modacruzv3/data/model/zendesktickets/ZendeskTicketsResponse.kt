/*
 * Fixes GenericResponse's payload type to a list of top-level category entries for Gson.
 */
package com.fendetra.modacruzv3.data.model.zendesktickets

import com.fendetra.modacruzv3.data.model.GenericResponse

class ZendeskTicketsResponse : GenericResponse<List<ZendeskTicketsData>>()
