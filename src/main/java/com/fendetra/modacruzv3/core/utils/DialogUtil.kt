/*
 * Builds and shows AlertDialogs in the custom alert style through overloads that differ in title,
 * icon and which buttons exist, and reports button presses through one of three small listener
 * interfaces. Each button handler calls the listener first and then cancels the dialog. Which
 * overload runs depends on the listener type passed, so the same arguments with a
 * DialogAllClickListener also report the negative button.
 */
package com.fendetra.modacruzv3.core.utils

import android.app.AlertDialog
import android.content.Context
import com.fendetra.modacruzv3.R

object DialogUtil {

    /**
     * Two-button dialog with a title; only the positive press reaches the listener, and the
     * negative button just closes the dialog.
     */
    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        positive: String,
        negative: String,
        listener: DialogClickListener
    ) {
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        // Cancelable is off, so a back press or a touch outside won't close the dialog; one of the
        // buttons must be pressed.
        alertDialogBuilder.setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { dialog, _ ->
                listener.onPositiveClick()
                dialog.cancel()
            }
            .setNegativeButton(negative) { dialog, _ ->
                dialog.cancel()
            }
        alertDialogBuilder.create().show()
    }

    /**
     * Same as the titled version, but no title is set, so only the message shows.
     */
    fun showAlertDialog(
        context: Context,
        message: String,
        positive: String,
        negative: String,
        listener: DialogClickListener
    ) {
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        alertDialogBuilder
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { dialog, _ ->
                listener.onPositiveClick()
                dialog.cancel()
            }
            .setNegativeButton(negative) { dialog, _ ->
                dialog.cancel()
            }

        alertDialogBuilder.create().show()
    }

    /**
     * Chosen over the previous overload when the listener is a DialogAllClickListener; here both
     * buttons report to it before the dialog is cancelled.
     */
    fun showAlertDialog(
        context: Context,
        message: String,
        positive: String,
        negative: String,
        listener: DialogAllClickListener
    ) {
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        alertDialogBuilder
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { dialog, _ ->
                listener.onPositiveClick()
                dialog.cancel()
            }
            .setNegativeButton(negative) { dialog, _ ->
                listener.onNegativeClick()
                dialog.cancel()
            }

        alertDialogBuilder.create().show()
    }

    /**
     * Single-button dialog with the platform alert icon; a null listener still lets the button
     * close the dialog.
     */
    fun showAlertDialogWithoutNo(
        context: Context,
        title: String,
        message: String,
        positive: String,
        listener: DialogClickListener?
    ) {
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        alertDialogBuilder
            .setMessage(message)
            .setCancelable(false)
            .setTitle(title)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(positive) { dialog, _ ->
                listener?.onPositiveClick()
                dialog.cancel()
            }

        alertDialogBuilder.create().show()
    }

    /**
     * Cancelable is never set here, so the builder's default applies and a back press can close
     * the dialog without calling either listener method.
     */
    fun showAlertWithNeutral(
        context: Context,
        icon: Int,
        title: String,
        message: String,
        positive: String,
        neutral: String,
        listener: DialogNeutralClickListener?
    ) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setIcon(icon)
            .setPositiveButton(positive) { dialog, _ ->
                listener?.onPositiveClick()
                dialog.cancel()
            }
            .setNeutralButton(neutral) { dialog, _ ->
                listener?.onNeutralClick()
                dialog.cancel()
            }
            .setMessage(message)
            .setTitle(title)

        builder.create().show()
    }

    interface DialogClickListener {
        fun onPositiveClick()
    }

    interface DialogAllClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    interface DialogNeutralClickListener {
        fun onPositiveClick()
        fun onNeutralClick()
    }
}
