/*
 * Observes the account validation result. It shows a loader while the request is in progress and
 * hides it on success or failure. On a successful response it stores the phone-validated flag in
 * preferences, then runs the LoginManager validation chain and handles the reported action type
 * the same way LoginValidationAction does. The one difference is that an unvalidated phone opens
 * PhoneValidateActivity.
 */
package com.fendetra.modacruzv3.pages.productdetail

import androidx.lifecycle.Observer
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import org.jetbrains.anko.intentFor

internal class ValidationResultObserver(private val activity: ProductDetailActivity) :
  Observer<Result<ValidationResponse>> {
  override fun onChanged(result: Result<ValidationResponse>?) {
    // A null result matches no branch and is ignored.
    when (result) {
      is Result.Progress -> activity.showLoading(activity)
      is Result.Success -> {
        activity.hideLoading()
        // A response with succeeded false hides the loader but takes no further action.
        if (result.data.succeeded) {

          // The flag is written before startValidations runs; a missing data payload is stored as
          // false.
          PrefUtil.putBoolean("is_phone_validated", result.data.data?.phoneValidated ?: false)
          LoginManager(activity).startValidations {
            when (it) {
              LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> {
                activity.startActivity(activity.intentFor<ShowcaseActivity>())
              }
              LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> {
              }
              // Opens the validation screen directly, whereas LoginValidationAction re-fetches the
              // status first.
              LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> {
                PhoneValidateActivity.start(activity)
              }
              LoginManager.ACTION_TYPE.TAKE_ACTION -> {
                val list = mutableListOf(
                  ActivityFeedProduct(
                    productId = activity.viewModel.productId,
                    productImage = activity.viewModel.productDetailData?.imageList?.firstOrNull()?.thumbnailLink,
                    sellPrice = activity.viewModel.productDetailData?.sellPrice?.toDouble(),
                    brandName = activity.viewModel.productDetailData?.brandText,
                    subCategoryName = activity.viewModel.productDetailData?.subCategoryName,
                    favCount = activity.viewModel.productDetailData?.favCount,
                    discountedSellPrice = activity.viewModel.productDetailData?.discount?.toDouble()
                  )
                )
                // Uses the same DataManager key and single-product list as LoginValidationAction,
                // so both paths hand CreatePostActivity the same data.
                DataManager.put("social_product_list", list)
                CreatePostActivity.start(activity, true)
              }
            }
          }

        }
      }
      is Result.Failure -> activity.hideLoading()
    }
  }
}
