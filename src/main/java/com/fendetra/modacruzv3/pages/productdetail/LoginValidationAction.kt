/*
 * Runs the LoginManager validation chain for the product page and acts on the action type it
 * reports. It can send the user to ShowcaseActivity, re-fetch the account validation status, or
 * open the post composer with the current product attached. ValidationResultObserver reacts to the
 * same action types, but its phone-validate branch opens the validation screen directly.
 */
package com.fendetra.modacruzv3.pages.productdetail

import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import org.jetbrains.anko.intentFor

internal class LoginValidationAction(private val activity: ProductDetailActivity) :
  (() -> Unit) {
  override fun invoke() {
    LoginManager(activity).startValidations {
      when (it) {
        LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> {
          activity.startActivity(activity.intentFor<ShowcaseActivity>())
        }
        // A social login error takes no action here.
        LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> {
        }
        LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> {
          // Re-checks the account status; the observer then runs the validations again
          activity.viewModel.getAccountValidationStatus()
        }
        LoginManager.ACTION_TYPE.TAKE_ACTION -> {
          // Only productId comes straight from the view model; the other fields come from the
          // loaded product detail, so they are all null if it has not loaded yet.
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
          // The one-item list is handed over through DataManager under this key rather than in an
          // intent extra; ValidationResultObserver stores it under the same key.
          DataManager.put("social_product_list", list)
          CreatePostActivity.start(activity, true)
        }
      }
    }
  }
}
