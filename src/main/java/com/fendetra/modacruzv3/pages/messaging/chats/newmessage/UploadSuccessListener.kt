/*
 * Middle step of sending an image: once the Firebase Storage upload succeeds, it asks for the
 * stored file's download URL and gives that URL to DownloadUrlSuccessListener.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask

internal class UploadSuccessListener(internal val activity: NewMessageActivity) : OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(snapshot: UploadTask.TaskSnapshot) {
        // If the snapshot has no metadata or reference, the !! operators throw a
        // NullPointerException and no URL is requested.
        snapshot.metadata!!.reference!!.downloadUrl.addOnSuccessListener(DownloadUrlSuccessListener(this))
    }
}
