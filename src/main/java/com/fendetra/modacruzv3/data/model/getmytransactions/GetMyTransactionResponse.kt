/*
 * Fixes GenericResponse's type argument to Data, the activities and transaction summary payload.
 */
package com.fendetra.modacruzv3.data.model.getmytransactions

import com.fendetra.modacruzv3.data.model.GenericResponse

class GetMyTransactionResponse : GenericResponse<Data>()
