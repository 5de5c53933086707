/*
 * On the positive button, files the report through the activity's zendeskRequest with the subject
 * and a fixed tag. Cancelling changes nothing.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class ComplaintDialogClickListener(
    private val parent: ComplaintAlertAction,
    private val subject: String
) : DialogUtil.DialogAllClickListener {
    override fun onPositiveClick() {
        parent.activity.zendeskRequest(subject, "şikayet_et__rahatsız_edici_")
    }

    override fun onNegativeClick() {
    }

}
