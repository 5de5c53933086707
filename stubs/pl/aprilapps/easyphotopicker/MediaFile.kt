// Stand-in for EasyImage's MediaFile (pl.aprilapps.easyphotopicker, served by no registry here): one picked or
// captured file, with the URI it was written through.
package pl.aprilapps.easyphotopicker

import android.net.Uri
import java.io.File

class MediaFile(val uri: Uri, val file: File)
