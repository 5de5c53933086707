/*
 * Confirmation listener for this complaint. On a positive click it hands the subject and a fixed
 * tag string to zendeskRequest on the owning action's activity, and on a negative click it does
 * nothing.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class InappropriateComplaintClickListener(private val owner: InappropriateComplaintAction, private val subject: String) : DialogUtil.DialogAllClickListener {
    override fun onPositiveClick() {
        owner.activity.zendeskRequest(subject, "şikayet_et__uygunsuz_i\u0307çerik_uygunsuz")
    }

    override fun onNegativeClick() { }
}
