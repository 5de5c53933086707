/*
 * Checks user-entered values against fixed formats. Each function returns a Boolean on its own,
 * and the only shared state is one precompiled pattern, so the functions can be called in any
 * order.
 */
package com.fendetra.modacruzv3.core.utils

import android.text.TextUtils
import android.widget.EditText

import java.util.regex.Pattern

object ProductValidationUtil {
    private val kepAdressRegex = "^(.+)@kep.gov.tr"
    /**
     * Compiled once for isValidKepAdress, where matches() needs the whole input to fit, with at
     * least one character before the @.
     */
    private val pattern = Pattern.compile(kepAdressRegex)

    fun isValidEmail(target: CharSequence): Boolean {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target.toString()).matches()
    }

    fun isValidKepAdress(target: CharSequence): Boolean {
        val matcher = pattern.matcher(target.toString())
        return matcher.matches()
    }

    fun isValidTCKNo(tckno: String): Boolean {
        // Any non-digit makes Integer.valueOf throw, and the catch returns false. Example:
        // 12345678905 sums its first ten digits to 45, and that sum's last digit, 5, equals the
        // eleventh digit.
        if (tckno.length != 11) return false

        try {
            // The last digit of the sum of the first ten digits must equal the eleventh digit
            val sum =
                Integer.valueOf(tckno.substring(0, 1)) +
                Integer.valueOf(tckno.substring(1, 2)) +
                Integer.valueOf(tckno.substring(2, 3)) +
                Integer.valueOf(tckno.substring(3, 4)) +
                Integer.valueOf(tckno.substring(4, 5)) +
                Integer.valueOf(tckno.substring(5, 6)) +
                Integer.valueOf(tckno.substring(6, 7)) +
                Integer.valueOf(tckno.substring(7, 8)) +
                Integer.valueOf(tckno.substring(8, 9)) +
                Integer.valueOf(tckno.substring(9, 10))

            val sumText = sum.toString()
            val lastDigit = Integer.valueOf(sumText.substring(sumText.length - 1))

            return lastDigit == Integer.valueOf(tckno.substring(10))
        } catch (e: Exception) {
            return false
        }
    }

    fun isEmptyField(field: EditText): Boolean {
        return field.text.toString().trim().equals("")
    }

    fun isEmpty(s: String): Boolean {
        return s.length == 0 || s == "" || s.trim { it <= ' ' }.length == 0 || s.length == 0
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        if (phoneNumber.toString().trim { it <= ' ' } == "") {
            return false
        }
        // Non-digits are dropped before counting, so "(123) 456-78 90" becomes ten digits and
        // passes.
        val sonuc = phoneNumber.replace("[^0-9]".toRegex(), "")
        return sonuc.length == 10
    }

    fun isValidIBAN(target: CharSequence): Boolean {
        // The whole input must be 2 letters, 2 digits, 4 letters or digits, 7 digits, then up to
        // 16 letters or digits, so 15 to 31 characters with no spaces.
        return Pattern.compile("[a-zA-Z]{2}[0-9]{2}[a-zA-Z0-9]{4}[0-9]{7}([a-zA-Z0-9]?){0,16}").matcher(target).matches()
    }
}
