/*
 * Short helpers for inflating a layout and setting a view's visibility.
 */
package com.fendetra.modacruzv3.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Passing false for attachToRoot means the parent only supplies layout params, and the caller must
 * add the view itself.
 */
fun ViewGroup.inflate(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun View.visible() { visibility = View.VISIBLE }

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible(){
    visibility = View.INVISIBLE
}
