/*
 * Ends a successful delete by hiding the progress, confirming in a snackbar and leaving the chat
 * screen.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.tasks.OnSuccessListener
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.Snackbar

class DeleteConversationSuccessListener(private val clickListener: DeleteConversationClickListener) : OnSuccessListener<Void> {

    override fun onSuccess(v: Void?) {
        val activity = clickListener.action.listener.activity
        activity.hideProgress()
        val layout = activity.findViewById<ConstraintLayout>(R.id.rootNewMessage)
        Snackbar.show(layout as View, "Konuşma silindi.", activity, false, false)
        val imageView = activity.findViewById<AppCompatImageView>(R.id.ivBack)
        // Simulates a tap on the back icon, so the click handler the screen set on that view
        // closes it, rather than finishing the activity directly.
        imageView.performClick()
    }
}
