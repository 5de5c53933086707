/*
 * Builds a non-cancelable dialog that shows the given text and reacts to three tappable views: a
 * close icon, a button for the notification settings and a "not show again" label. The constructor
 * runs init(), which inflates the layout, sizes it and wires the views to this object's onClick,
 * so the dialog exists before any other member is used. Each tap stores the current time in
 * preferences under the same key and then dismisses the dialog; the settings button first tries to
 * open the system notification settings.
 */
package com.fendetra.modacruzv3.pages.settings

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.utils.NotificationUtils
import com.fendetra.modacruzv3.core.utils.PrefUtil

import java.util.Calendar

class NotificationWarningDialog(private val activity: Activity, private val contentText: String) : View.OnClickListener {
    private var close: ImageView? = null
    private var goToSettings: Button? = null
    private var notShowAgain: TextView? = null
    private var content: TextView? = null
    /**
     * Assigned in init(), which the constructor calls, so the setter below and isShowing can use
     * it right away.
     */
    lateinit var dialog: Dialog

    /**
     * Reading returns only the stored field; the setter also forwards the listener to the dialog.
     */
    var onDismissListener: DialogInterface.OnDismissListener? = null
        set(value) {
            field = value
            dialog.setOnDismissListener(value)
        }

    init {
        init()
    }

    val isShowing
        get() = dialog.isShowing

    private fun init() {
        dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_notification_warning)
        dialog.setCanceledOnTouchOutside(false)
        // Back presses and outside taps cannot close it, so only the three wired views dismiss it.
        dialog.setCancelable(false)

        val rootLayout = dialog.findViewById<View>(R.id.rootLayout) as View
        val pas = rootLayout.layoutParams as FrameLayout.LayoutParams
        // Width is 80% of the screen in pixels, e.g. 1080 * 8 / 10 = 864; the cast requires the
        // root's params to be FrameLayout.LayoutParams.
        pas.width = activity.resources.displayMetrics.widthPixels * 8 / 10
        rootLayout.layoutParams = pas

        close = dialog.findViewById<View>(R.id.close) as ImageView
        goToSettings = dialog.findViewById<View>(R.id.go_to_notif_settings) as Button
        notShowAgain = dialog.findViewById<View>(R.id.not_show_again) as TextView
        content = dialog.findViewById<View>(R.id.permission_content) as TextView
        content!!.text = contentText
        close!!.setOnClickListener(this)
        goToSettings!!.setOnClickListener(this)
        notShowAgain!!.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val calendar = Calendar.getInstance()
        // Written before the branch, so a tap on any of the three views records the time, stored
        // as a decimal string of epoch milliseconds.
        PrefUtil.putString("firstShowNotificationSettingDate", "" + calendar.timeInMillis)
        when {
            view === close -> dialog.dismiss()
            view === goToSettings -> try {
                NotificationUtils.openNotificationSetting(activity)
                dialog.dismiss()
            } catch (ex: Exception) {
                dialog.dismiss()
            }
            view === notShowAgain -> dialog.dismiss()
        }
    }

    fun show() {
        // Returns without showing when FragmentUtil.isActivityDown reports true for the activity.
        if (FragmentUtil.isActivityDown(activity)) {
            return
        }
        dialog.show()
    }
}
