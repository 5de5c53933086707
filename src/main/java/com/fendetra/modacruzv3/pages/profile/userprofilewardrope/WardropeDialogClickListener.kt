/*
 * When the user confirms the alert's only button, dismisses the wardrobe screen reached through
 * the observer.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope

import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class WardropeDialogClickListener(private val observer: WardropeResultObserver<*>) : DialogUtil.DialogClickListener{
    override fun onPositiveClick() {
        observer.wardrope.dismiss()
    }
}
