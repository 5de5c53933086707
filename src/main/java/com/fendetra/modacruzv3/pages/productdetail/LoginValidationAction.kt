package com.fendetra.modacruzv3.pages.productdetail

import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.fendetra.modacruzv3.pages.LoginManager
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity
import org.jetbrains.anko.intentFor

/**
 * Function object that runs the login checks from the product page and routes to login, phone
 * validation or post creation by the outcome.
 */
internal class LoginValidationAction(private val activity: ProductDetailActivity) :
  (() -> Unit) {
  override fun invoke() {
    LoginManager(activity).startValidations {
      when (it) {
        LoginManager.ACTION_TYPE.DO_LOGIN_FENDETRA -> {
          activity.startActivity(activity.intentFor<ShowcaseActivity>())
        }
        // Left empty, so a social login error does nothing here.
        LoginManager.ACTION_TYPE.SOCIAL_LOGIN_ERROR -> {
        }
        LoginManager.ACTION_TYPE.DO_PHONE_VALIDATE -> {
          // Re-checks the account status; the observer then runs the validations again
          activity.viewModel.getAccountValidationStatus()
        }
        LoginManager.ACTION_TYPE.TAKE_ACTION -> {
          // The product is passed as a one-item list of nullable fields; a missing detail payload
          // still yields an entry holding only the id.
          val list = mutableListOf(
            ActivityFeedProduct(
              ProductId = activity.viewModel.productId,
              ProductImage = activity.viewModel.productDetailData?.imageList?.firstOrNull()?.thumbnailLink,
              SellPrice = activity.viewModel.productDetailData?.sellPrice?.toDouble(),
              BrandName = activity.viewModel.productDetailData?.brandText,
              SubCategoryName = activity.viewModel.productDetailData?.subCategoryName,
              FavCount = activity.viewModel.productDetailData?.favCount,
              DiscountedSellPrice = activity.viewModel.productDetailData?.discount?.toDouble()
            )
          )
          // Handed over through the shared "social_product_list" key before the screen opens, so
          // CreatePostActivity can read it on start.
          DataManager.put("social_product_list", list)
          CreatePostActivity.start(activity, true)
        }
      }
    }
  }
}
