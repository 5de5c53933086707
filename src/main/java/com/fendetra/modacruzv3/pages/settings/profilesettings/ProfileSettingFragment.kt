/*
 * Shows the profile settings screen as a dialog in which each menu row opens its own sub-dialog.
 * onCreateView inflates the layout. onViewCreated then wires the click listeners, which has to
 * happen after the view exists because every lookup goes through the fragment's view. Each row
 * opens a dialog fragment through the fragment manager, and the toolbar closes this dialog.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.pages.settings.profilesettings.adreesinfo.AddressDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.BlockUserDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ChangePasswordDialogFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.InvoiceFragmentDialog
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.NotificationSettingDialogFragment

class ProfileSettingFragment : DialogFragment() {



    companion object {
        /**
         * Takes no arguments, so there is no arguments Bundle to restore when the system recreates
         * the fragment.
         */
        fun newInstance(): ProfileSettingFragment  = ProfileSettingFragment()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; container only supplies layout params here.
        return inflater.inflate(R.layout.profile_settings_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonActions()
    }

    /**
     * Every lookup goes through the fragment's view, so this may only run while that view exists,
     * as it does when called from onViewCreated.
     */
    private fun buttonActions() {
        view!!.findViewById<ConstraintLayout>(R.id.miEditMyProfile).setOnClickListener {

        }

        view!!.findViewById<ConstraintLayout>(R.id.miChangePass).setOnClickListener {
            // Only a transaction is opened here; DialogFragment.show(transaction, tag) adds the
            // dialog to it and commits it, so no separate commit call is needed.
            fragmentManager!!.beginTransaction().apply {
                ChangePasswordDialogFragment.NewInstance().show(this, "NotificationSettingDialogFragment")
            }
        }

        view!!.findViewById<ConstraintLayout>(R.id.miAdressInfo).setOnClickListener {
            fragmentManager!!.beginTransaction().apply {
                // The tag is the name the fragment manager can later use to find this dialog.
                AddressDialogFragment.NewInstance().show(this, "AddressDialogFragment")
            }
        }

        view!!.findViewById<ConstraintLayout>(R.id.miInvoice).setOnClickListener {
            fragmentManager!!.beginTransaction().apply {
                InvoiceFragmentDialog.NewInstance().show(this, "InvoiceDialogFragment")
            }
        }

        view!!.findViewById<ConstraintLayout>(R.id.miNotifications).setOnClickListener {
            fragmentManager!!.beginTransaction().apply {
                NotificationSettingDialogFragment.NewInstance().show(this,"NotificationSettingDialogFragment")
            }
        }

        view!!.findViewById<ConstraintLayout>(R.id.miBlocked).setOnClickListener {
            fragmentManager!!.beginTransaction().apply {
                BlockUserDialogFragment.NewInstance().show(this, "BlockUserDialogFragment")
            }
        }

        view!!.findViewById<LinearLayout>(R.id.profileSettingToolbar).setOnClickListener {
            // dismiss removes this settings dialog from its fragment manager.
            dismiss()
        }

    }
}
