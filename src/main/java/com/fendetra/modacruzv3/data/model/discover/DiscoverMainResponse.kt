/*
 * Fixes the type argument of GenericResponse to DiscoverMainData in a concrete, non-generic
 * subclass.
 */
package com.fendetra.modacruzv3.data.model.discover

import com.fendetra.modacruzv3.data.model.GenericResponse

class DiscoverMainResponse : GenericResponse<DiscoverMainData>()
