/*
 * Fixes GenericResponse's type argument to PromoteCard, giving promote responses a concrete class.
 */
package com.fendetra.modacruzv3.data.model.promote

import com.fendetra.modacruzv3.core.model.PromoteCard
import com.fendetra.modacruzv3.data.model.GenericResponse

class PromoteCardResponse : GenericResponse<PromoteCard>()
