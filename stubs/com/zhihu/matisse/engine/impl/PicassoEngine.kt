// Stand-in for Matisse's PicassoEngine (com.zhihu.matisse.engine.impl, served by no registry here): loads the
// picker's thumbnails with Picasso, square and centre-cropped.
package com.zhihu.matisse.engine.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.zhihu.matisse.engine.ImageEngine

class PicassoEngine : ImageEngine {
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        val request = Picasso.with(context).load(uri)
        if (placeholder != null) request.placeholder(placeholder)
        request.resize(resize, resize).centerCrop().into(imageView)
    }
}
