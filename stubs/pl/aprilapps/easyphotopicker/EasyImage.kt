// Stand-in for EasyImage (pl.aprilapps.easyphotopicker.EasyImage, EasyImage 3 API, JitPack only, served by no
// registry here): opens the camera app to take a photo or a video into a new file in the app's cache, and hands
// that file back from the activity result (or reports the cancel or the error).
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * This stub offers only the camera, while EasyImage also picks from the gallery, documents or a
 * chooser, where allowMultiple lets several files come back; here allowMultiple is stored but
 * never read.
 */
class EasyImage private constructor(private val allowMultiple: Boolean) {

    fun openCameraForImage(activity: Activity) = openCamera(activity, MediaStore.ACTION_IMAGE_CAPTURE, "IMG_", ".jpg", REQ_CAMERA_IMAGE)

    fun openCameraForVideo(activity: Activity) = openCamera(activity, MediaStore.ACTION_VIDEO_CAPTURE, "VID_", ".mp4", REQ_CAMERA_VIDEO)

    private fun openCamera(activity: Activity, action: String, prefix: String, suffix: String, requestCode: Int) {
        try {
            val folder = File(activity.cacheDir, FOLDER).apply { mkdirs() }
            val file = File.createTempFile(prefix + System.currentTimeMillis() + "_", suffix, folder)
            val uri = FileProvider.getUriForFile(activity, authority(activity), file)
            pendingFile(activity, file)
            val intent = Intent(action)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "No camera app to take the picture", e)
        } catch (e: IOException) {
            Log.e(TAG, "Could not create the camera file", e)
        }
    }

    /** Handles the results of the requests this class started; other request codes are left alone. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callback: DefaultCallback) {
        val source = when (requestCode) {
            REQ_CAMERA_IMAGE -> MediaSource.CAMERA_IMAGE
            REQ_CAMERA_VIDEO -> MediaSource.CAMERA_VIDEO
            else -> return
        }
        val file = pendingFile(activity)
        pendingFile(activity, null)
        if (resultCode != Activity.RESULT_OK) {
            file?.delete()
            callback.onCanceled(source)
            return
        }
        try {
            if (file == null) throw IOException("The camera file is lost")
            // A camera app may ignore EXTRA_OUTPUT and return its own URI: copy that into the file.
            val returned = data?.data
            if (file.length() == 0L && returned != null) {
                activity.contentResolver.openInputStream(returned)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
            }
            if (!file.isFile || file.length() == 0L) throw IOException("The camera app wrote no file")
            callback.onMediaFilesPicked(arrayOf(MediaFile(Uri.fromFile(file), file)), source)
        } catch (e: Exception) {
            callback.onImagePickerError(e, source)
        }
    }

    /** The file the camera is writing survives the activity being recreated meanwhile. */
    private fun pendingFile(context: Context): File? =
        prefs(context).getString(KEY_PENDING, null)?.let { File(it) }

    private fun pendingFile(context: Context, file: File?) {
        prefs(context).edit().apply { if (file == null) remove(KEY_PENDING) else putString(KEY_PENDING, file.absolutePath) }.apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("easyimage", Context.MODE_PRIVATE)

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var allowMultiple = false

        fun allowMultiple(allowMultiple: Boolean): Builder = apply { this.allowMultiple = allowMultiple }

        fun build(): EasyImage = EasyImage(allowMultiple)
    }

    companion object {
        private const val TAG = "EasyImage"
        private const val FOLDER = "EasyImage"
        private const val KEY_PENDING = "pending_camera_file"
        private const val REQ_CAMERA_IMAGE = 0x3401
        private const val REQ_CAMERA_VIDEO = 0x3402

        internal fun authority(context: Context) = context.packageName + ".easyphotopicker.fileprovider"
    }
}
