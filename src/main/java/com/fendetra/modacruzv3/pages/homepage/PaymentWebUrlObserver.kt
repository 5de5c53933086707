/*
 * Stores the string of a successful result under "paymentWebUrl" in preferences; other results
 * write nothing.
 */
package com.fendetra.modacruzv3.pages.homepage

import androidx.lifecycle.Observer

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil

internal object PaymentWebUrlObserver : Observer<Result<String>> {
    override fun onChanged(result: Result<String>) {
        when (result) {
            is Result.Success -> PrefUtil.putString("paymentWebUrl", result.data)
        }
    }
}
