/*
 * Response envelope whose Data payload is read as a Double.
 */
package com.fendetra.modacruzv3.data.model

class WalletAmountResponse :GenericResponse<Double>()
