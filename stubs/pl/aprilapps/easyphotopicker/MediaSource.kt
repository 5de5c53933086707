// Stand-in for EasyImage's MediaSource (pl.aprilapps.easyphotopicker, JitPack only, served by no registry here):
// where picked media came from.
package pl.aprilapps.easyphotopicker

/**
 * Only the camera sources exist in this stub; EasyImage also has GALLERY, DOCUMENTS and CHOOSER.
 */
enum class MediaSource { CAMERA_IMAGE, CAMERA_VIDEO }
