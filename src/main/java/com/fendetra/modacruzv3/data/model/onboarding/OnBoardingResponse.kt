/*
 * Fixes GenericResponse's type parameter to OnBoardingData, giving a deserializer a concrete
 * payload type.
 */
package com.fendetra.modacruzv3.data.model.onboarding

import com.fendetra.modacruzv3.data.model.GenericResponse

class OnBoardingResponse : GenericResponse<OnBoardingData>()
