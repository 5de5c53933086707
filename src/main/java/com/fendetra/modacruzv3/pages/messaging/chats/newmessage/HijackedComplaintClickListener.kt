/*
 * Handles the confirmation dialog for this complaint. Confirming forwards the subject and a fixed
 * tag string to the activity's zendeskRequest, and declining does nothing at all.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class HijackedComplaintClickListener(private val owner: HijackedComplaintAction, private val subject: String) : DialogUtil.DialogAllClickListener {
    override fun onPositiveClick() {
        owner.activity.zendeskRequest(subject, "şikayet_et__ele_geçirilmiş_görünüyor")
    }

    override fun onNegativeClick() { }
}
