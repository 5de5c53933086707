// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine, served by no registry here): how the picker loads a
// thumbnail into a grid cell.
package com.zhihu.matisse.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri)
}
