/*
 * Dialog listener for this complaint. A yes sends the subject and a fixed tag string via the
 * activity's zendeskRequest, and a no leaves everything unchanged.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.modacruzv3.core.utils.DialogUtil

internal class SpamComplaintClickListener(private val owner: SpamComplaintAction, private val subject: String) : DialogUtil.DialogAllClickListener {
    override fun onPositiveClick() {
        owner.activity.zendeskRequest(subject, "şikayet_et__bu_bir_spam")
    }

    override fun onNegativeClick() { }
}
