/*
 * Fixes GenericResponse's type argument to WalletData and adds no members of its own.
 */
package com.fendetra.modacruzv3.data.model.wallet

import com.fendetra.modacruzv3.data.model.GenericResponse

class RequestWalletResponse:GenericResponse<WalletData>() {}
