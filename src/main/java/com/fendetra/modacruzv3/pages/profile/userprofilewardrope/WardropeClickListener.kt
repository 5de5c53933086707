/*
 * When the bound view is clicked, opens a list dialog of menu actions. The item listener gets this
 * listener, so it can reach the UserProfileWardrope screen and open the matching dialog.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope

import android.app.AlertDialog
import android.view.View

import com.fendetra.modacruzv3.R

internal class WardropeClickListener(internal val wardrope: UserProfileWardrope) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Menu positions from R.array.engelle_fendetra_menu are mapped by index in
        // WardropeMenuItemClickListener.
        AlertDialog.Builder(wardrope.context)
            .setItems(R.array.engelle_fendetra_menu, WardropeMenuItemClickListener(this))
            .create().show()
    }
}
