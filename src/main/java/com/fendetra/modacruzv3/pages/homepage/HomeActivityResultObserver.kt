package com.fendetra.modacruzv3.pages.homepage

import androidx.lifecycle.Observer

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse

internal class HomeActivityResultObserver(val activity: HomeActivity) :
    Observer<Result<BooleanOfferResponse>> {
    override fun onChanged(result: Result<BooleanOfferResponse>) {
        // Only a successful result shows a dialog; any other result is ignored.
        when (result) {
            is Result.Success -> {
                if (result.data.succeeded) {
                    DialogUtil.showAlertDialogWithoutNo(
                        activity,
                        "Tosla Eşle",
                        "Tosla ile FendeTra hesabınız eşleştirilmiştir. Kaldığınız ekrana geri yönlendiriliyorsunuz.",
                        "TAMAM",
                        ToslaSuccessDialogListener(this@HomeActivityResultObserver)
                    )
                } else {
                    // Expects at least one validation message with a non-null text and shows only
                    // the first one.
                    DialogUtil.showAlertDialogWithoutNo(
                        activity,
                        "Tosla Eşle",
                        result.data.validationMessages!![0].message!!,
                        "TAMAM",
                        ToslaValidationDialogListener(this@HomeActivityResultObserver)
                    )
                }
            }
        }
    }
}
