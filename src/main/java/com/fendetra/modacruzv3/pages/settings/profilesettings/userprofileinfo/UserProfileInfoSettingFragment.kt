/*
 * Declares a DialogFragment subclass with no members of its own.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo

import androidx.fragment.app.DialogFragment

class UserProfileInfoSettingFragment : DialogFragment()
