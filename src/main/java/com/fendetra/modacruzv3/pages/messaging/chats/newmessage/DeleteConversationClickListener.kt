/*
 * Handles the answer to the delete confirmation, and only the positive button does anything: it
 * starts a Firestore update whose result goes to the success or failure listener.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.modacruzv3.core.utils.DialogUtil

class DeleteConversationClickListener(val action: DeleteConversationAction) : DialogUtil.DialogAllClickListener {
    override fun onNegativeClick() {

    }

    override fun onPositiveClick() {
        val activity = action.listener.activity
        // Without a loaded chat model there is no document to mark, so nothing happens and no
        // progress is shown.
        if (activity.chatUserModel != null) {
            activity.showProgress()

            // This is a soft delete: the document is kept but flagged inactive and stamped with
            // the activity's current date.
            val map = mapOf("is_active" to false, "last_delete_date" to activity.currentDate)
            val reference = activity.db.collection("users").document(activity.auth.currentUser!!.uid)
                    .collection("conversations").document(activity.chatUserModel!!.documentId)
            reference.update(map)
                    .addOnSuccessListener(DeleteConversationSuccessListener(this))
                    .addOnFailureListener(DeleteConversationFailureListener(this))
        }
    }
}
