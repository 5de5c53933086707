/*
 * Reacts to the user profile request for a MyWardrobeFragment. It shows the loading bar while the
 * request runs and hides it on failure. On success it either fills the fragment with the profile
 * or reports why it could not. A valid profile is written onto the fragment, into DataManager and
 * onto ProductListAdapter's shared userId.
 */
package com.fendetra.modacruzv3.pages.mywardrobe

import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.productlist.ProductListAdapter

internal class MyWardrobeProfileObserver (private val fragment: MyWardrobeFragment) : Observer<Result<UserProfileResponse>> {
    override fun onChanged(result: Result<UserProfileResponse>) {
        when (result) {
            is Result.Progress -> {
                fragment.view!!.findViewById<ProgressBar>(R.id.profilePbLoading).visible()
            }
            is Result.Failure -> {
                fragment.view?.findViewById<ProgressBar>(R.id.profilePbLoading)?.gone()
            }
            is Result.Success -> {
                // A profile is used only when data is present, the call succeeded and no
                // validation messages came back. Otherwise validation messages take precedence
                // over the not-found dialog.
                if(result.data.data != null && result.data.succeeded && !result.data.hasValidationMessages){
                    fragment.profileData = result.data.data

                    // Expects the profile to carry a user with an id; a missing user or id throws
                    // here.
                    fragment.userId = fragment.profileData!!.user!!.id!!.toString()
                    fragment.view!!.findViewById<ProgressBar>(R.id.profilePbLoading).gone()
                    fragment.bindData(result.data.data)
                    fragment.bindViewPager()
                    fragment.bindToolbar()

                    // Keeps the profile in DataManager under a fixed key.
                    DataManager.put("ProfileData", result.data.data)
                    ProductListAdapter.userId = fragment.profileData!!.user!!.id!!
                } else if(result.data.hasValidationMessages){
                    // Only the first validation message is shown, as a snackbar on the
                    // main_content layout.
                    Snackbar.show(fragment.view!!.findViewById<CoordinatorLayout>(R.id.main_content),
                            result.data.validationMessages!![0].message.toString(), fragment.context)
                } else {
                    // Reached when data is missing or succeeded is false and there are no
                    // validation messages. The alert offers only a positive button.
                    DialogUtil.showAlertDialogWithoutNo(
                        fragment.activity!!,
                        "",
                        "Bu kullanıcı bulunamadı.",
                        fragment.getString(R.string.ok), object : DialogUtil.DialogClickListener {
                            override fun onPositiveClick() {
                                // Confirming the alert closes the fragment.
                                fragment.dismiss()
                            }
                        })
                }
            }
            else -> {
            }
        }
    }
}
