/*
 * Shows a themed dialog that renders an HTML description from its arguments and offers two exits:
 * one button starts HomeActivity, the other only dismisses the dialog. Callers build it with
 * newInstance, which sets the style and attaches the bundle. The view is inflated in onCreateView,
 * then onViewCreated wires both buttons and fills the text.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.pages.homepage.HomeActivity

class ApprovedDiscountDialogFragment : DialogFragment() {

    private var desc: String? = null
    private var homeActivity: HomeActivity? = null

    companion object {
        fun newInstance(bundle: Bundle): ApprovedDiscountDialogFragment {
            val fragment = ApprovedDiscountDialogFragment()
            // DialogFragment reads the style when it creates its dialog, so setStyle has to run
            // before that, which is why it is applied at construction time.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment.apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_approved_discount, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onClick()
        // The bundle must carry a "Description" string, and a fragment shown without arguments
        // throws at this line.
        desc = arguments!!.getString("Description")
        view.findViewById<TextView>(R.id.description).text = Html.fromHtml(desc)
    }

    private fun onClick() {
        view!!.findViewById<RelativeLayout>(R.id.bttHomePage).setOnClickListener {
            startActivity(Intent(context!!, HomeActivity::class.java))
        }

        view!!.findViewById<TextView>(R.id.btnWardrobe).setOnClickListener {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a HomeActivity, because attaching to any other activity throws
        // ClassCastException here.
        homeActivity = context as HomeActivity
    }
}
