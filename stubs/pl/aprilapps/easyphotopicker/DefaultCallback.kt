// Stand-in for EasyImage's DefaultCallback (pl.aprilapps.easyphotopicker, served by no registry here): what
// handleActivityResult reports: the files picked, an error, or a cancel.
package pl.aprilapps.easyphotopicker

abstract class DefaultCallback {
    abstract fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
    open fun onImagePickerError(error: Throwable, source: MediaSource) {}
    open fun onCanceled(source: MediaSource) {}
}
