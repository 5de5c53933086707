/*
 * Final step of sending an image: it gets the download URL of the uploaded file and posts it as a
 * chat message through the activity held by the UploadSuccessListener.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.net.Uri
import android.util.Log

import com.google.android.gms.tasks.OnSuccessListener

internal class DownloadUrlSuccessListener(private val owner: UploadSuccessListener) : OnSuccessListener<Uri> {
    override fun onSuccess(uri: Uri) {
        Log.d("downloadUrl", uri.toString())
        // The shared NewMessageActivity.productId chooses the message kind: any nonzero value
        // sends a product image message, and zero sends a plain image message.
        if (NewMessageActivity.productId != 0)
            owner.activity.sendProductImageMessage(uri.toString())
        else
            owner.activity.sendImageMessage(uri.toString())
    }
}
