/*
 * Fixes the generic response's payload type to a list of transaction records.
 */
package com.fendetra.modacruzv3.data.model.requesttransaction

import com.fendetra.modacruzv3.data.model.GenericResponse

class RequestTransactionResponse : GenericResponse<ArrayList<RequestTransactionData>>()
