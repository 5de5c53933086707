package com.fendetra.modacruzv3.core.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.fendetra.modacruzv3.R
import java.util.ArrayList

/**
 * Permission Utility Class
 */
object PermissionUtil {

    /**
     * True from API 23 onward, since LOLLIPOP_MR1 is API 22.
     */
    fun useRunTimePermissions(): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
    }

    /**
     * Checks for permission
     * @param activity
     * @param permission
     * @return
     */
    fun hasPermission(activity: Activity, permission: String): Boolean {
        // Below API 23, permissions are granted at install time, so they always count as held.
        return !useRunTimePermissions() || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests for permission
     * @param activity
     * @param permission
     * @param requestCode
     */
    fun requestPermissions(activity: Activity, permission: Array<String>,
                                   requestCode: Int) {
        if (useRunTimePermissions()) {
            activity.requestPermissions(permission, requestCode)
        }
    }

    /**
     * Requests for permission
     * @param fragment
     * @param permission
     * @param requestCode
     */
    fun requestPermissions(fragment: Fragment, permission: Array<String>, requestCode: Int) {
        if (useRunTimePermissions()) {
            fragment.requestPermissions(permission, requestCode)
        }
    }

    /**
     * Gets whether you should show UI with rationale for requesting a permission.
     * You should do it after a {@link PackageManager#PERMISSION_DENIED} on requesting
     * a permission.
     * @param activity
     * @param permission
     * @return
     */
    fun shouldShowRational(activity: Activity, permission: String): Boolean {
        return useRunTimePermissions() && activity.shouldShowRequestPermissionRationale(permission)
    }

    /**
     * Checks whether it is because of the first time asking for permission
     * or the user has denied the permission previously and checked "Never ask again".
     * @param activity
     * @param permission
     * @return
     */
    fun shouldAskForPermission(activity: Activity, permission: String): Boolean {
        // True only when the permission is missing and either it was never marked as asked or the
        // system wants a rationale shown. Once the user has been asked and the rationale flag is
        // false, for example after "Never ask again", this returns false. That only works if
        // callers call markedPermissionAsAsked after requesting.
        return useRunTimePermissions() && (!hasPermission(activity, permission) && (!hasAskedForPermission(activity, permission) || shouldShowRational(activity, permission)))
    }

    /**
     * Navigates user to app settings
     * @param activity
     */
    fun goToAppSettings(activity: Activity) {
        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        i.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets the settings screen start as its own task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(i)
    }

    /**
     * Checks whether the permission has been marked as asked before
     * @param activity
     * @param permission
     * @return
     */
    fun hasAskedForPermission(activity: Activity, permission: String): Boolean {
        // The flag is stored under the permission string itself, in the default preferences file
        // rather than PrefUtil's file.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(permission, false)
    }

    /**
     * Marks a permission as having asked for it
     * @param activity
     * @param permission
     */
    fun markedPermissionAsAsked(activity: Activity, permission: String) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putBoolean(permission, true)
                .apply()
    }


    /**
     * Returns true only if every permission is already granted. Each permission that needs a
     * rationale gets its own indefinite Snackbar and is requested alone when OK is tapped. All the
     * others are requested in one batch and the call returns false. Results arrive in
     * onRequestPermissionsResult with permRequestCode.
     */
    fun checkForPermission(activity: Activity, fragment: Fragment?, view: View, permissions: Array<String>, permRequestCode: Int): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        val permissionsToAsk = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    Snackbar.make(view, R.string.image_permission, Snackbar.LENGTH_INDEFINITE)
                            .setAction(android.R.string.ok) {
                                if (fragment != null) {
                                    // Requesting through the fragment delivers the result to the
                                    // fragment's callback rather than the activity's.
                                    requestPermissions(fragment, arrayOf(permission), permRequestCode)
                                } else
                                    requestPermissions(activity, arrayOf(permission), permRequestCode)
                            }.show()
                } else {
                    permissionsToAsk.add(permission)
                }
            }
        }
        if (permissionsToAsk.size > 0) {
            if (fragment != null) {
                requestPermissions(fragment, permissionsToAsk.toTypedArray(), permRequestCode)
            } else
                requestPermissions(activity, permissionsToAsk.toTypedArray(), permRequestCode)
            return false
        }
        // This is reached only when nothing was batched. If a rationale Snackbar was shown, that
        // permission is still denied and this returns false.
        return permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
    }

}
