/*
 * Subclasses GenericResponse with TabListData as its type argument for tab list responses.
 */
package com.fendetra.modacruzv3.data.model.tablist

import com.fendetra.modacruzv3.data.model.GenericResponse

class TabListResponse : GenericResponse<TabListData>()
