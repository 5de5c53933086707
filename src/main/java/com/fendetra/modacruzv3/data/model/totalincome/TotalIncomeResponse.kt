/*
 * Subclasses GenericResponse with TotalIncomeData as its type argument for total income responses.
 */
package com.fendetra.modacruzv3.data.model.totalincome

import com.fendetra.modacruzv3.data.model.GenericResponse

class TotalIncomeResponse : GenericResponse<TotalIncomeData>()
