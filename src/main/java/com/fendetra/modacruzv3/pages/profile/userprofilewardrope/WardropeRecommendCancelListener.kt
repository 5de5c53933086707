/*
 * Cancels whichever dialog the pressed button belongs to and does nothing else.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope

import android.content.DialogInterface

internal object WardropeRecommendCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
