/*
 * Checks user-entered text against fixed format rules: email, an address ending in @kep.gov.tr, an
 * 11-character number with a digit-sum check, a non-blank field, a phone digit count and an
 * IBAN-shaped string. The functions keep no state, and each returns false on bad input instead of
 * throwing.
 */
package com.fendetra.modacruzv3.core.utils

import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import java.util.regex.Pattern

class ValidationUtil {
    companion object {
        private var kepAdressRegex = "^(.+)@kep.gov.tr"
        /**
         * Compiled once with the companion and reused by isValidKepAdress; matches() requires the
         * whole input to fit, not just a prefix.
         */
        private val pattern = Pattern.compile(kepAdressRegex)

        fun isValidEmail(target: CharSequence): Boolean {
            return if (TextUtils.isEmpty(target)) {
                false
            } else {
                Patterns.EMAIL_ADDRESS.matcher(target).matches()
            }
        }

        fun isValidKepAdress(target: CharSequence): Boolean {
            return pattern.matcher(target).matches()
        }

        /**
         * Each of the first ten characters is parsed on its own, so any non-digit throws and is
         * caught below as false. Example: 12345678905 sums to 45, whose last digit 5 equals the
         * eleventh digit, so it passes.
         */
        fun isValidTCKNo(tckno : String): Boolean {

            if (tckno.length != 11)
                return false

            try {

                var ilkt = 0

                ilkt += tckno.substring(0, 1).toInt()
                ilkt += tckno.substring(1, 2).toInt()
                ilkt += tckno.substring(2, 3).toInt()
                ilkt += tckno.substring(3, 4).toInt()
                ilkt += tckno.substring(4, 5).toInt()
                ilkt += tckno.substring(5, 6).toInt()
                ilkt += tckno.substring(6, 7).toInt()
                ilkt += tckno.substring(7, 8).toInt()
                ilkt += tckno.substring(8, 9).toInt()
                ilkt += tckno.substring(9, 10).toInt()

                // last digit of the sum of the first ten digits must equal the eleventh digit
                return ilkt.toString().substring(ilkt.toString().length - 1).toInt() == tckno.substring(10).toInt()

            } catch (e: Exception) {
                return false
            }


        }

        fun isEmptyField(field: EditText): Boolean {
            var verify = false

            // Trimming drops every character at or below a space, control characters included, so
            // whitespace-only text counts as empty.
            if (field.text.toString().trim { it <= ' ' } == "")
                verify = true

            return verify
        }

        fun isValidPhoneNumber(phoneNumber: String?): Boolean {
            if (phoneNumber == null || phoneNumber.toString().trim{ it <= ' ' } == "") return false
            // Formatting characters are stripped before counting, so "0 (123) 456 78 90" leaves 11
            // digits and passes.
            return phoneNumber.replace("[^0-9]".toRegex(), "").length == 11
        }

        fun isValidIBAN(target: CharSequence): Boolean {
            // The fixed parts total 15 characters and the tail adds at most 16 more, so only
            // strings of 15 to 31 characters can match; the pattern is compiled again on every
            // call.
            return Pattern.compile("[a-zA-Z]{2}[0-9]{2}[a-zA-Z0-9]{4}[0-9]{7}([a-zA-Z0-9]?){0,16}")
                    .matcher(target).matches()
        }
    }
}
