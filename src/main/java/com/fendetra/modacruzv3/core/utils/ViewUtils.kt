/*
 * Builds clickable link text for TextViews and formats or parses prices that use a dot for
 * thousands and a comma for decimals. The companion holds shared format objects: priceFormat
 * lazily fills the symbols field, and priceFormat2 lazily fills one cached DecimalFormat. The
 * public setters can replace either object before or after first use. convertPriceToFloat reads
 * the dot-and-comma form back into a Float.
 */
package com.fendetra.modacruzv3.core.utils

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import timber.log.Timber

class ViewUtils {

    /**
     * Forwards a tap on the spanned text to the given listener; it fires only when the TextView
     * has a LinkMovementMethod, which makeLinksFocusable sets up.
     */
    private class ClickableString(private val mListener: View.OnClickListener) : ClickableSpan() {
        override fun onClick(v: View) {
            mListener.onClick(v)
        }
    }

    companion object {
        private var decimalFormat: DecimalFormatSymbols? = null
        private var decimalFormat2: DecimalFormat? = null
        private var strange = "###,###.###"

        fun getDecimalFormat2(): DecimalFormat? {
            return decimalFormat2
        }

        fun setDecimalFormat2(decimalFormat: DecimalFormat?) {
            Companion.decimalFormat2 = decimalFormat
        }

        fun getDecimalFormat(): DecimalFormatSymbols? {
            return decimalFormat
        }

        fun setDecimalFormat(decimalFormat: DecimalFormatSymbols?) {
            Companion.decimalFormat = decimalFormat
        }

        fun getStrange(): String {
            return strange
        }


        fun makeLinkSpan(text: CharSequence, listener: View.OnClickListener): SpannableString {
            val ss = SpannableString(text)
            // The span covers the whole text; being inclusive at the start and exclusive at the
            // end, text inserted before it joins the link but text appended after it does not.
            ss.setSpan(ClickableString(listener), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return ss
        }

        fun makeLinksFocusable(tv: TextView?) {
            if (tv != null) {
                val m = tv.movementMethod
                if (m == null || m !is LinkMovementMethod) {
                    // Only views with linksClickable get a LinkMovementMethod, and that method is
                    // what lets ClickableString spans receive taps.
                    if (tv.linksClickable) {
                        tv.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }

        fun getTurkishLiraSign(): String{
            val sdkInt = Build.VERSION.SDK_INT
            return "TL"
        }

        fun priceFormat(): DecimalFormat {
            if (decimalFormat == null) {
                decimalFormat = DecimalFormatSymbols()

                NumberFormat.getNumberInstance()
                decimalFormat!!.groupingSeparator = '.'
                decimalFormat!!.decimalSeparator = ','
            }

            // A new DecimalFormat is built on each call around the shared symbols; the pattern
            // allows up to three fraction digits, so 1234.5 becomes "1.234,5".
            return DecimalFormat(strange, decimalFormat)
        }


        fun priceFormat2(): DecimalFormat {

            if (decimalFormat2 == null) {
                decimalFormat2 = DecimalFormat()
                val otherSymbols = DecimalFormatSymbols()
                otherSymbols.groupingSeparator = '.'
                otherSymbols.decimalSeparator = ','
                decimalFormat2!!.decimalFormatSymbols = otherSymbols

                decimalFormat2!!.applyPattern("###,###.###")
                // Only this cached instance limits fractions to two digits, so 1234567.891 formats
                // as "1.234.567,89"; every caller gets the same object.
                decimalFormat2!!.maximumFractionDigits = 2
            }

            return decimalFormat2!!
        }

        fun convertPriceToFloat(value: String): Float {

            var floatedAmount = 0f

            try {

                val strangeNumber = value.replace(".", "") // drop grouping dots
                val normalNumberStr = strangeNumber.replace(",", ".") // decimal comma to dot

                // Dots are treated as grouping, so "1.234,56" becomes "1234.56" and then 1234.56f;
                // unparsable text is logged and yields 0f.
                floatedAmount = normalNumberStr.toFloat()

            } catch (e: Exception) {
                Timber.e(e)
            }

            return floatedAmount

        }

        fun convertFloatToPrice(value: Float): String {

            val stringAmount = value.toString()

            // Float.toString() gives e.g. "111111.11", or "111111.0" for whole values
            val amounts = stringAmount.split(".")

            // Parts are joined with a bar, so 12.5f gives "12|5"; a string with no dot, such as
            // "NaN", takes the first branch and gets "|0" appended.
            return if (amounts.size == 1) {
                amounts[0] + "|0"
            } else {
                amounts[0] + "|" + amounts[1]
            }

        }
    }
}
