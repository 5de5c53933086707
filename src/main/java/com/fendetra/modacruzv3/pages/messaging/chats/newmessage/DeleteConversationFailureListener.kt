/*
 * Ends a failed delete by hiding the progress shown before the update and reporting the Firestore
 * error text in a snackbar on the screen's root layout.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.tasks.OnFailureListener
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.Snackbar

class DeleteConversationFailureListener(private val clickListener: DeleteConversationClickListener) : OnFailureListener {

    override fun onFailure(e: Exception) {
        val activity = clickListener.action.listener.activity
        activity.hideProgress()
        val layout = activity.findViewById<ConstraintLayout>(R.id.rootNewMessage)
        // Unlike the success path, no back navigation is triggered here.
        Snackbar.show(layout as View, e.localizedMessage, activity, false, false)
    }
}
