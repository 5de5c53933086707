/*
 * GenericResponse specialised to ActivityFeedProductData, adding no members of its own.
 */
package com.fendetra.modacruzv3.data.model.social

import com.fendetra.modacruzv3.data.model.GenericResponse

class ProductListResponse : GenericResponse<ActivityFeedProductData>()
