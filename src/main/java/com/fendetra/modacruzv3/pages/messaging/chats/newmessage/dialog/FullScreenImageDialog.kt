/*
 * Shows one image full screen in a zoomable PhotoView. newInstance creates the dialog with a
 * no-animation style and stores the URL under the imageUrl argument key. onViewCreated reads the
 * URL back and loads it with Picasso, scaled to fit inside the view. The progress bar is hidden
 * only after the load succeeds.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.bm.library.PhotoView
import com.fendetra.modacruzv3.R
import com.squareup.picasso.Picasso

class FullScreenImageDialog : DialogFragment() {



    companion object {

        fun newInstance(url: String): FullScreenImageDialog {
            val f = FullScreenImageDialog()
            // setStyle has to run before the dialog is created, so it is applied here on the new
            // instance.
            f.setStyle(STYLE_NORMAL, R.style.DialogFragmentThemeNoAnimation)
            // Supply the image URL as an argument.
            val bundle = Bundle()
            bundle.putString("imageUrl", url)
            f.arguments = bundle
            return f
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tab_full_screen_image, container, false)
    }

    /**
     * Null until onViewCreated copies it from the arguments.
     */
    var imageUrl:String?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view ID comes from com.fendetra2.R, not this module's R, so it has to match an ID in
        // the inflated layout.
        val imgDisplay = view.findViewById<View>(com.fendetra2.R.id.ivProductImage) as PhotoView
        imgDisplay.enable();
        imgDisplay.maxScale = imgDisplay.maxScale

        val args = arguments
        // Without arguments nothing is loaded, and the progress bar stays visible.
        if (args != null) {
            imageUrl = args.getString("imageUrl")
            Picasso.with(context)
                .load(imageUrl)
                .fit()
                .centerInside()
                .into(imgDisplay, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        val progressBar =view.findViewById<ProgressBar>(R.id.progressbar)
                        progressBar.visibility = View.GONE
                    }

                    // On failure the progress bar is left visible and no image appears.
                    override fun onError() {}
                })
        }
    }




}
