// Stand-in part of EasyImage (pl.aprilapps.easyphotopicker, served by no registry here): the FileProvider through
// which the camera app writes the photo or video into the app's cache (authority
// "<package>.easyphotopicker.fileprovider", paths in res/xml/easyimage_file_paths.xml; declared in the manifest).
package pl.aprilapps.easyphotopicker

import androidx.core.content.FileProvider

class EasyImageFileProvider : FileProvider()
