// Stand-in for Matisse's MimeType (com.zhihu.matisse, served by no registry here): the media types the picker can
// offer, each with its MIME type string.
package com.zhihu.matisse

enum class MimeType(internal val mimeType: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    companion object {
        @JvmStatic
        fun ofAll(): Set<MimeType> = values().toCollection(LinkedHashSet())
    }
}
