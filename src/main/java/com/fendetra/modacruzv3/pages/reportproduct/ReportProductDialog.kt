/*
 * Shows a dialog for reporting one product. On construction it inflates the layout, adds one radio
 * button per reason text, and wires every listener. Picking the button labelled "diğer"
 * (case-insensitive) reveals a free-text area with a character counter and scrolls it into view,
 * while any other choice hides that area. Tapping send checks the choice, disables both buttons,
 * hands the product id, reason and detail text to the registered callback, then dismisses.
 */
package com.fendetra.modacruzv3.pages.reportproduct

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.data.model.init.ProductReportReason

/**
 * A null reasons list gives an empty radio group, but every reason that is present must have
 * non-null text or building the list throws.
 */
class ReportProductDialog(private val context: Context, private val reasons: List<ProductReportReason>?, private val productId: Int) {

    private lateinit var cancelButton: ImageView
    private lateinit var sendButton: TextView
    private lateinit var warningBox: TextView
    /**
     * Stays null until setReportDialogCallback is called; sending still dismisses the dialog then,
     * but nobody is notified.
     */
    private var listener: ReportProductCallback? = null
    private lateinit var dialog: Dialog
    private lateinit var reportCategorySpinner: RadioGroup
    private lateinit var otherLayout: LinearLayout
    private lateinit var reportDetail: EditText

    fun setReportDialogCallback(callback: ReportProductCallback){
        this.listener = callback
    }

    private fun init(){

        dialog = Dialog(context, R.style.DialogFragmentTheme)
        dialog.setContentView(R.layout.dialog_report_product)
        dialog.setCancelable(true)

        reportCategorySpinner = dialog.findViewById(R.id.sikayet_category_spinner)
        otherLayout = dialog.findViewById(R.id.layout_diger)

        // Radio button ids equal their list index (0, 1, …), so the checked id is looked up
        // directly in the dialog.
        reportCategorySpinner.setOnCheckedChangeListener { _, _ ->
            val selectedId: Int = reportCategorySpinner.checkedRadioButtonId
            val radioButton: RadioButton = dialog.findViewById(selectedId)
            if(radioButton.text.toString().equals("diğer", true)) {
                val scrollView = dialog.findViewById<ScrollView>(R.id.scrollView)
                // Scroll to the bottom once the expanded layout is about to be drawn
                scrollView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removing itself first makes the scroll happen once; returning false
                        // skips this frame so the next draw already shows the scrolled position.
                        scrollView.viewTreeObserver.removeOnPreDrawListener(this)
                        scrollView.scrollY = scrollView.bottom
                        return false
                    }
                })

                otherLayout.visibility = View.VISIBLE

                reportDetail = dialog.findViewById(R.id.sikayet_detay_text)
                val mTextView: TextView = dialog.findViewById(R.id.mTextView)
                val lin_bos2: LinearLayout = dialog.findViewById(R.id.bos_view2)
                reportDetail.afterTextChanged {
                    lin_bos2.visibility = View.VISIBLE
                    // Example: after 10 characters the counter reads 140 - 10 - 1 = 129; at 140 or
                    // more characters it stops updating.
                    if(it.length < 140) {
                        mTextView.text = "${140 - it.length - 1}"
                    }else{
                        reportDetail.isEnabled = true
                    }
                }
            }else{
                otherLayout.visibility = View.GONE
            }

        }
        // Assigned here as well so the send handler can read the detail text even when "diğer" was
        // never picked.
        reportDetail = dialog.findViewById(R.id.sikayet_detay_text)
        warningBox = dialog.findViewById(R.id.warning_box)
        sendButton = dialog.findViewById(R.id.sikayet_gonder_button)
        cancelButton = dialog.findViewById(R.id.sikayet_gonder_dismiss)

        // The reason list is rebuilt from reasons on each call, and each button gets its index as
        // id.
        for(i in 0 until getProductReportReasonList().size){
            val radioButton= RadioButton(context)
            radioButton.text = getProductReportReasonList()[i]
            radioButton.setTextColor(Color.parseColor("#8ca0b3"))
            radioButton.id = i
            reportCategorySpinner.addView(radioButton)
        }

        cancelButton.setOnClickListener { dismiss() }
        sendButton.setOnClickListener {
            // indexOfChild returns -1 when no button is checked, in which case the tap does
            // nothing.
            val index = reportCategorySpinner.indexOfChild(dialog.findViewById(reportCategorySpinner.checkedRadioButtonId))
            if(index != -1) {
                val rb = reportCategorySpinner.getChildAt(index) as RadioButton
                val selectedReason = rb.text.toString()

                // Trimming every character up to the space character removes control characters
                // too, so a detail of only whitespace counts as empty.
                val spaceAsString = reportDetail.text.toString().trim { it <= ' ' }
                // Only "diğer" requires detail text; an empty one shows the hint and keeps the
                // dialog open.
                if (spaceAsString == "" && selectedReason.equals("diğer", true)) {
                    warningBox.text = context.getString(R.string.report_reason_hint)
                    warningBox.visibility = View.VISIBLE
                } else {
                    if (selectedReason.equals("diğer", true)) {
                        warningBox.text = ""
                        warningBox.visibility = View.GONE
                        sendButton.isEnabled = false
                        cancelButton.isEnabled = false
                        // For "diğer" the untrimmed detail goes in the reason slot and the trimmed
                        // detail as report text.
                        listener?.onSendClick(this.productId.toString(), reportDetail.text.toString(), reportDetail.text.toString().trim { it <= ' ' })
                        dismiss()
                    } else {
                        warningBox.text = ""
                        warningBox.visibility = View.GONE
                        sendButton.isEnabled = false
                        cancelButton.isEnabled = false
                        // For a listed reason, its label text is sent as the reason.
                        listener?.onSendClick(this.productId.toString(), selectedReason, reportDetail.text.toString().trim { it <= ' ' })
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Runs after the property initializers, so the dialog is built as soon as the object exists
     * and show or dismiss can be called right away.
     */
    init {
        init()
    }
    private fun getProductReportReasonList(): List<String> {
        val productReportReasonList = ArrayList<String>()
        reasons?.forEach {
            productReportReasonList.add(it.text!!)
        }
        return productReportReasonList
    }

    interface ReportProductCallback{
        /**
         * The reasonId argument receives reason text or free text, not a numeric id.
         */
        fun onSendClick(productId: String, reasonId: String, reportText: String)
    }

    fun dismiss(){ dialog.dismiss() }
    fun show(){ dialog.show() }
}
