package com.fendetra.modacruzv3.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentUtil {

    /**
     * Replaces what the frame shows with the fragment; back returns to it.
     */
    fun changeFragment(activity: FragmentActivity?, frame: Int, tag: String, fragment: Fragment) {
        if (isActivityDown(activity)) return
        // commitAllowingStateLoss doesn't throw after onSaveInstanceState, but such a change can
        // be lost when the activity is restored.
        activity!!.supportFragmentManager.beginTransaction()
            .replace(frame, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Puts the fragment over what the frame shows; with addToBackStack, back removes it again.
     */
    fun addFragment(
        activity: FragmentActivity?,
        frame: Int,
        tag: String,
        fragment: Fragment,
        addToBackStack: Boolean = false
    ) {
        if (isActivityDown(activity)) return
        val transaction = activity!!.supportFragmentManager.beginTransaction().add(frame, fragment, tag)
        // Without a back stack entry, back leaves the added fragment in place.
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * True when there is no activity or it is finishing or gone.
     */
    fun isActivityDown(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
