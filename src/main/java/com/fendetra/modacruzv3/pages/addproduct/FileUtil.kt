package com.fendetra.modacruzv3.pages.addproduct

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Files of the product photos: a photo that stands at an address is fetched as a bitmap and
 * written into a folder as a JPEG, so that it can be edited and uploaded like a picked one.
 */
object FileUtil {

    /** Writes the bitmap into a new JPEG file in the folder at dirPath (made when missing). */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, dirPath: String): File {
        val dir = File(dirPath)
        // Missing parent folders are made too.
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        // use closes the stream even when compress throws.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }
        return file
    }

    /** Fetches the image at the address; throws when it can't be read as an image. */
    @JvmStatic
    fun getBitmap(url: String): Bitmap {
        // Blocks on the network, so it must run off the main thread. The cast fails for a URL that
        // isn't http or https.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.doInput = true
            connection.connect()
            // decodeStream gives null for data it can't decode, which turns into the exception
            // below.
            return connection.inputStream.use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalStateException("Not an image: $url")
        } finally {
            // Runs on success and on failure, after the stream is closed.
            connection.disconnect()
        }
    }
}
