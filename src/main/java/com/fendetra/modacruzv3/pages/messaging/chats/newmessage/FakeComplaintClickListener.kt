/*
 * Listener for the confirmation dialog. A positive click sends the subject and a fixed tag string
 * through the owning action's activity to zendeskRequest, and a cancel has no effect.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class FakeComplaintClickListener(private val owner: FakeComplaintAction, private val subject: String) : DialogUtil.DialogAllClickListener {
    override fun onPositiveClick() {
        owner.activity.zendeskRequest(subject, "şikayet_et__sahte_görünüyor")
    }

    override fun onNegativeClick() { }
}
