/*
 * Handles Dexter's combined result for CameraGalleryCountableAlertAction. When every permission is
 * granted, it opens Matisse for a single pick with numbered badges and no camera tile, and the
 * result returns to the activity under REQUEST_CODE_IMAGE_ORGANIZERS. A permanent denial opens the
 * activity's settings dialog instead.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import android.content.pm.ActivityInfo
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.fendetra.modacruzv3.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.engine.impl.PicassoEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

internal class CameraGalleryCountablePermissionListener(private val parent: CameraGalleryCountableAlertAction) :
    MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // A denial that is not permanent does nothing, so the user can tap the action again and be
        // asked again.
        if (report.areAllPermissionsGranted()) {
            // This uses the same request code as the camera picker, so the activity's result
            // handling cannot tell the two pickers apart by code.
            Matisse.from(parent.activity)
                .choose(parent.mimeTypes, false)
                .countable(true)
                .capture(false)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "com.fendetra.modacruzv3.fileprovider"
                    )
                )
                .spanCount(3)
                .theme(R.style.AlbumStyle)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.8f)
                .imageEngine(PicassoEngine())
                .forResult(parent.activity.REQUEST_CODE_IMAGE_ORGANIZERS)
        } else if (report.isAnyPermissionPermanentlyDenied) {
            parent.activity.showSettingsDialog()
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        // Continues straight to the system prompt without showing any rationale.
        token.continuePermissionRequest()
    }

}
