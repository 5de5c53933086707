/*
 * Fixes the type argument of GenericResponse to WalletData, so Gson can resolve the payload type.
 */
package com.fendetra.modacruzv3.data.model.walletmoneytransaction

import com.fendetra.modacruzv3.data.model.GenericResponse
import com.fendetra.modacruzv3.data.model.wallet.WalletData

class WalletMoneyTransactionResponse : GenericResponse<WalletData>() {

}
