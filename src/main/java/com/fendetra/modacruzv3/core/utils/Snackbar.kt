package com.fendetra.modacruzv3.core.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.fendetra.modacruzv3.R

class Snackbar {
    companion object {
        /**
         * Show the SnackBar with the given message.
         *
         *
         * The background uses the error color when hasError is true,
         * otherwise the success color. The context must not be null.
         */
        fun show(layout: View, snackTitle: String, context: Context?, fromBottom: Boolean = false, hasError: Boolean = true) {
            val backgroundColor: Int
            if (hasError) {
                // A null context throws NullPointerException here, before anything is shown.
                backgroundColor = ContextCompat.getColor(context!!, R.color.error_text)
            } else {
                backgroundColor = ContextCompat.getColor(context!!, R.color.success_text)
            }

            if (fromBottom) {
                // A copy of the snackbar view's own params gets the top gravity, so the layout
                // passed in keeps its own params.
                val snackbar = com.google.android.material.snackbar.Snackbar.make(layout, snackTitle, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT)
                val view = snackbar.view
                val params = FrameLayout.LayoutParams(view.layoutParams)
                params.gravity = Gravity.TOP
                view.layoutParams = params
                snackbar.show()
                // The colour is applied after show(), so the view is restyled once it is already
                // on screen.
                view.setBackgroundColor(backgroundColor)
                val textView = view.findViewById(R.id.snackbar_text) as TextView
                textView.gravity = Gravity.CENTER_HORIZONTAL
            } else {
                // This branch shows the message at the top for the long duration. The other branch
                // uses the short duration.
                val snackbar = TSnackbar.make(layout, snackTitle, TSnackbar.LENGTH_LONG)
                snackbar.setActionTextColor(Color.WHITE)
                val view = snackbar.getView()
                view.setBackgroundColor(backgroundColor)
                val textView = view.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(Color.WHITE)
                snackbar.show()
            }
        }
    }
}
