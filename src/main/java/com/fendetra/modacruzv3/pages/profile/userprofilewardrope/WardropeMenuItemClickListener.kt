/*
 * Sends a tapped menu entry to the wardrobe screen. The first entry opens the recommend dialog and
 * the second opens the block-user dialog.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope

import android.content.DialogInterface

internal class WardropeMenuItemClickListener(private val listener: WardropeClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Index order must match R.array.engelle_fendetra_menu; any other index does nothing.
        when (which) {
            0 -> listener.wardrope.showRecommendThisWardrobeDialog()
            1 -> listener.wardrope.showBlockUserDialog()
        }
    }
}
