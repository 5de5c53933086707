/*
 * Fixes the type argument of GenericResponse to a list of DiscoverWardrobeData entries in a
 * concrete subclass.
 */
package com.fendetra.modacruzv3.data.model.discover

import com.fendetra.modacruzv3.data.model.GenericResponse

class DiscoverWardobeResponse : GenericResponse<List<DiscoverWardrobeData>>()
