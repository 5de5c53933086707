/*
 * Builds the dialog through newInstance, which stores the text in the arguments Bundle;
 * onViewCreated reads it back once the layout is inflated, so the text comes back if the system
 * recreates the fragment from its arguments.
 */
package com.fendetra.modacruzv3.pages.settings.orders.orderdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fendetra.modacruzv3.R

/**
 * A notice about an order (the order's warning text) with one button that closes it.
 */
class InfoOrderDialog : DialogFragment() {

    companion object {
        private const val INFO_TEXT = "infoText"

        @JvmStatic
        fun newInstance(text: String): InfoOrderDialog = InfoOrderDialog().apply {
            arguments = Bundle().apply { putString(INFO_TEXT, text) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_info_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null, which leaves the text view empty.
        view.findViewById<TextView>(R.id.tvInfoOrderText).text = arguments?.getString(INFO_TEXT)
        // The button only dismisses; nothing is sent back to the caller.
        view.findViewById<View>(R.id.btnInfoOrderOk).setOnClickListener { dismiss() }
    }
}
