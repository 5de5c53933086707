/*
 * Confirm-dialog listener for one complaint type. A positive click passes the subject and a fixed
 * tag string to zendeskRequest on the owning action's activity, and a negative click does nothing.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class DislikeComplaintClickListener(private val owner: DislikeComplaintAction, private val subject: String) : DialogUtil.DialogAllClickListener {
    override fun onPositiveClick() {
        owner.activity.zendeskRequest(subject, "şikayet_et__hoşlanmadım")
    }

    override fun onNegativeClick() { }
}
