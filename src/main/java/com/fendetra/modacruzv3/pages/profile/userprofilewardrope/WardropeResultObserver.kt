/*
 * Reacts to the user-profile fetch on the wardrobe screen. A loading state shows the progress bar.
 * A usable success stores the profile and user id on the screen, replaces the spinner with the
 * profile layout, binds the data and the pager, and publishes the profile to DataManager and
 * ProductListAdapter. Validation messages show as a snackbar. Other unsuccessful responses show a
 * user-not-found alert whose confirm closes the screen. Failures show a generic snackbar.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.pages.productlist.ProductListAdapter

internal class WardropeResultObserver<T>(internal val wardrope: UserProfileWardrope) : Observer<Result<UserProfileResponse>> {
    override fun onChanged(result: Result<UserProfileResponse>?) {
        when (result) {
            is Result.Progress -> {
                // Only a loading state does anything here. Only the usable-success branch hides
                // the bar again.
                if (result.loading) {
                    wardrope.view!!.findViewById<ProgressBar>(R.id.profilePbLoading).visibility = View.VISIBLE
                }
            }

            is Result.Success -> {
                // All three conditions must hold. A response that succeeded with null data and no
                // validation messages falls through to the alert.
                if (result.data.data != null && result.data.succeeded && !result.data.hasValidationMessages) {
                    Log.d("UserProfileWardrope", "fetchUserResult")
                    Log.d("UserProfileWardrope", wardrope.lifecycle.currentState.name)
                    // Stored on the screen before binding. The !! chain throws if the user or its
                    // id is null.
                    wardrope.userProfileData = result.data.data
                    wardrope.userId = wardrope.userProfileData!!.user!!.id!!.toString()

                    wardrope.view!!.findViewById<ProgressBar>(R.id.profilePbLoading).gone()
                    wardrope.view!!.findViewById<RelativeLayout>(R.id.lytProfileData).visibility = View.VISIBLE

                    wardrope.bindData(result.data.data)
                    wardrope.bindViewPager()

                    DataManager.put("ProfileData", result.data.data)
                    ProductListAdapter.userId = wardrope.userProfileData!!.user!!.id!!
                } else if (result.data.hasValidationMessages) {
                    val rl = wardrope.view!!.findViewById<CoordinatorLayout>(R.id.main_content)
                    // Only the first validation message is shown.
                    Snackbar.show(rl, result.data.validationMessages!![0].message.toString(), wardrope.context)
                } else {
                    DialogUtil.showAlertDialogWithoutNo(wardrope.activity!!, "", "Bu kullanıcı bulunamadı.",
                        wardrope.getString(R.string.ok), WardropeDialogClickListener(this))
                }
            }

            is Result.Failure -> {
                val rl = wardrope.view!!.findViewById<CoordinatorLayout>(R.id.main_content)
                Snackbar.show(rl, "Hata", wardrope.context)
            }
            else -> {}
        }
    }

}
