/*
 * Turns a Tosla matching result for HomeActivity into a one-button alert dialog. A succeeded
 * response shows a fixed confirmation text with ToslaSuccessDialogListener. Otherwise the first
 * validation message is shown with ToslaValidationDialogListener. Each listener receives this
 * observer and reaches the activity through it. Results other than Result.Success show no dialog.
 */
package com.fendetra.modacruzv3.pages.homepage

import androidx.lifecycle.Observer

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.data.model.offer.BooleanOfferResponse

/**
 * The activity is public so that the dialog listeners can start screens and fragments from it.
 */
internal class HomeActivityResultObserver(val activity: HomeActivity) :
    Observer<Result<BooleanOfferResponse>> {
    override fun onChanged(result: Result<BooleanOfferResponse>) {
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
                    // Shows only the first validation message, or an empty text when there is
                    // none.
                    DialogUtil.showAlertDialogWithoutNo(
                        activity,
                        "Tosla Eşle",
                        result.data.validationMessages?.firstOrNull()?.message.orEmpty(),
                        "TAMAM",
                        ToslaValidationDialogListener(this@HomeActivityResultObserver)
                    )
                }
            }
        }
    }
}
