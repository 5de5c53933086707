/*
 * Shows one media address from the start intent full screen. A video plays in a VideoView with a
 * MediaController, and anything else loads into a PhotoView through Picasso. start packs the
 * address and type into extras, and onCreate reads them back, closing at once when the address is
 * missing.
 */
package com.fendetra.modacruzv3.pages.social.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.bm.library.PhotoView
import com.fendetra.modacruzv3.R
import com.squareup.picasso.Picasso

/**
 * Shows a post's media full screen: an image (type 1) that can be zoomed, or a video (type 2)
 * played with the standard controls.
 */
class MediaPlayerActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URL = "extra.MediaUrl"
        private const val EXTRA_TYPE = "extra.MediaType"
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2

        /**
         * url may be null; onCreate then closes the screen without showing anything.
         */
        fun start(context: Context, url: String?, type: Int) {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_player)
        val url = intent.getStringExtra(EXTRA_URL)
        // A missing type falls back to image, and so does any value other than TYPE_VIDEO, for
        // example 0 or 3.
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_IMAGE)
        findViewById<ImageButton>(R.id.ibClose).setOnClickListener { finish() }
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val photoView = findViewById<PhotoView>(R.id.pvImage)
        val videoView = findViewById<VideoView>(R.id.vvVideo)
        val progress = findViewById<ProgressBar>(R.id.pbLoading)
        if (type == TYPE_VIDEO) {
            photoView.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            val controller = MediaController(this)
            controller.setAnchorView(videoView)
            videoView.setMediaController(controller)
            // Registered before setVideoURI so the prepared callback is in place; the spinner
            // stays until the video is ready, then playback starts by itself.
            videoView.setOnPreparedListener {
                progress.visibility = View.GONE
                videoView.start()
            }
            videoView.setVideoURI(Uri.parse(url))
        } else {
            videoView.visibility = View.GONE
            photoView.visibility = View.VISIBLE
            photoView.enable()
            Picasso.with(this).load(url).into(photoView)
            // Hidden right after the load is queued, not when the image arrives.
            progress.visibility = View.GONE
        }
    }
}
