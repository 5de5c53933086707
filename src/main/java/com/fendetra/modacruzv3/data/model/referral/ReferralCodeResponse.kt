/*
 * Fixes GenericResponse's type argument to ReferralCode, giving referral responses a concrete
 * class.
 */
package com.fendetra.modacruzv3.data.model.referral

import com.fendetra.modacruzv3.data.model.GenericResponse

class ReferralCodeResponse : GenericResponse<ReferralCode>()
