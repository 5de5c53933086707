/*
 * Fixes the type argument of GenericResponse to DeepLinkData in a concrete, non-generic subclass.
 */
package com.fendetra.modacruzv3.data.model.deeplink

import com.fendetra.modacruzv3.data.model.GenericResponse

class DeepLinkResponse: GenericResponse<DeepLinkData>()
