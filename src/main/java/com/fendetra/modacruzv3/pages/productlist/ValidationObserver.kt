/*
 * Reacts to a user-validation result for the product list. It shows pbProductLoading while the
 * result is in progress and hides it on success or failure. On a succeeded response it stores the
 * phone-validated flag through PrefUtil and then runs LoginManager's validation steps. The
 * callback from startValidations picks the next screen: the showcase, phone validation, or post
 * creation seeded through DataManager with the fragment's selectedProductForSocial. A social login
 * error does nothing.
 */
package com.fendetra.modacruzv3.pages.productlist

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import org.jetbrains.anko.find
import org.jetbrains.anko.intentFor

internal class ValidationObserver<T>(private val fragment: ProductListFragment) : Observer<Result<ValidationResponse>> {
    override fun onChanged(validationResponse: Result<ValidationResponse>?) {
        if (validationResponse is Result.Progress<ValidationResponse>) {
            // Unlike MakeBidObserver, any Progress shows the bar, whatever its loading flag.
            fragment.view!!.find<ProgressBar>(R.id.pbProductLoading).visible()
        } else if (validationResponse is Result.Success<ValidationResponse>) {
            fragment.view!!.find<ProgressBar>(R.id.pbProductLoading).gone()
            // A response that did not succeed only hides the bar; no flag is written and no screen
            // opens.
            if (validationResponse.data.succeeded) {
                // A missing data or phoneValidated field is stored as false.
                PrefUtil.putBoolean("is_phone_validated", validationResponse.data?.data?.phoneValidated
                        ?: false)

                val loginManager = LoginManager(fragment.context!!)

                // Each action type reported by the callback leads to at most one screen.
                loginManager.startValidations {
                    when (it) {
                        LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> {
                            fragment.startActivity(fragment.context!!.intentFor<ShowcaseActivity>())
                        }
                        LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> {
                            //nothing
                        }
                        LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> {
                            PhoneValidateActivity.start(fragment.context!!)
                        }
                        LoginManager.ACTION_TYPE.TAKE_ACTION -> {
                            // The list is stored under "social_product_list" before
                            // CreatePostActivity starts. The thumbnail is the first image's, or
                            // null when there are none. favCount is parsed leniently: "12" becomes
                            // 12 and "abc" becomes null. sellPrice and discount are converted to
                            // Double.
                            DataManager.put("social_product_list", mutableListOf(ActivityFeedProduct(
                                    fragment.selectedProductForSocial!!.id!!,
                                    fragment.selectedProductForSocial!!.imageList?.firstOrNull()?.thumbnailLink,
                                    fragment.selectedProductForSocial!!.sellPrice.toDouble(),
                                    fragment.selectedProductForSocial!!.brandText,
                                    fragment.selectedProductForSocial!!.subCategoryName,
                                    fragment.selectedProductForSocial!!.favCount?.toIntOrNull(),
                                    fragment.selectedProductForSocial!!.discount.toDouble()
                            )))
                            // isFromProduct = true is passed alongside the list stored just above.
                            CreatePostActivity.start(fragment.context!!, isFromProduct = true)
                        }
                    }
                }
            }
        } else if (validationResponse is Result.Failure<ValidationResponse>) {
            // A failure only hides the bar; nothing is stored and no screen opens.
            fragment.view!!.find<ProgressBar>(R.id.pbProductLoading).gone()
        }
    }
}
