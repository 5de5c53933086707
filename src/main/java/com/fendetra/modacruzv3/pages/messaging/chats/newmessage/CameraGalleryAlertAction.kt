/*
 * Alert-menu action that asks Dexter for camera and storage permissions and hands the result to
 * CameraGalleryPermissionListener, which opens the Matisse picker with a camera tile.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.Manifest
import com.karumi.dexter.Dexter
import com.fendetra.cruzlibs.alertview.objects.AlertAction
import com.zhihu.matisse.MimeType

internal class CameraGalleryAlertAction(
    internal val activity: NewMessageActivity,
    internal val mimeTypes: Set<MimeType>
) : (AlertAction) -> Unit {
    override fun invoke(action: AlertAction) {
        // The listener reads activity and mimeTypes back from this object, so both must be set
        // before the request runs.
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(CameraGalleryPermissionListener(this))
            .check()
    }

}
