/*
 * Exercises the form validators. UserValidations writes its error into the TextView it is given
 * and toggles that view's visibility. ValidationUtil and ProductValidationUtil return plain
 * booleans for the identity number, phone, IBAN, e-mail and KEP address. The two utilities differ
 * on phone format and agree on the identity number.
 */
package com.fendetra.modacruzv3.core.utils

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValidationRulesTest {

    /**
     * One message view per test instance. Each check overwrites its text, so each assertion reads
     * the message left by the call just before it.
     */
    private val message = TextView(RuntimeEnvironment.getApplication())

    @Test
    fun userNameRules() {
        val validations = UserValidations()
        // "ab " is three characters long but still fails the length rule, so the trailing space is
        // not counted.
        assertFalse(validations.checkUserNameValid("ab ", message))
        assertEquals("Kullanıcı adın en az 3 karakterden oluşmalı", message.text.toString())
        assertFalse(validations.checkUserNameValid("12345", message))
        assertEquals("Kullanıcı adın rakamdan oluşamaz", message.text.toString())
        // The dot counts as a symbol, while the underscore and digits in the accepted name below
        // do not.
        assertFalse(validations.checkUserNameValid("ayse.k", message))
        assertEquals("Kullanıcı adın sembol içermemeli", message.text.toString())
        // A failed check leaves the message VISIBLE; a passing one hides it with GONE.
        assertEquals(View.VISIBLE, message.visibility)

        assertTrue(validations.checkUserNameValid("ayse_k34", message))
        assertEquals(View.GONE, message.visibility)
    }

    @Test
    fun passwordNeedsSixCharactersWithLettersAndDigits() {
        val validations = UserValidations()
        assertFalse(validations.checkPasswordValid("   ", message))
        // A password of only spaces counts as not entered and gets its own message.
        assertEquals("Şifreni girmelisin", message.text.toString())
        // Length is counted without the surrounding spaces.
        assertFalse(validations.checkPasswordValid("abc12 ", message))
        // Letters alone and digits alone both fail, so a password needs at least one of each.
        assertFalse(validations.checkPasswordValid("abcdefg", message))
        assertFalse(validations.checkPasswordValid("1234567", message))
        // A non-ASCII letter such as ş counts as a letter.
        assertTrue(validations.checkPasswordValid("şifre1", message))
        // Returns true when any string in the list is empty.
        assertTrue(validations.checkStringsEmpty(listOf("a", "")))
        assertFalse(validations.checkStringsEmpty(listOf("a", "b")))
    }

    @Test
    fun identityPhoneIbanAndEmailRules() {
        // The eleventh digit is the last digit of the sum of the first ten.
        assertTrue(ValidationUtil.isValidTCKNo("12345678905"))
        // 1+2+…+9+0 is 45, whose last digit is 5, so ending in 4 fails. Ten digits, or a letter in
        // place of a digit, fail as well.
        assertFalse(ValidationUtil.isValidTCKNo("12345678904"))
        assertFalse(ValidationUtil.isValidTCKNo("1234567890"))
        assertFalse(ValidationUtil.isValidTCKNo("1234567890a"))
        assertTrue(ProductValidationUtil.isValidTCKNo("12345678905"))

        // The profile forms take the number with its leading 0, the product forms without.
        assertTrue(ValidationUtil.isValidPhoneNumber("0 (532) 123 45 67"))
        // Without the leading 0 the profile validator refuses the number, and null is refused too.
        assertFalse(ValidationUtil.isValidPhoneNumber("(532) 123 45 67"))
        assertFalse(ValidationUtil.isValidPhoneNumber(null))
        assertTrue(ProductValidationUtil.isValidPhoneNumber("(532) 123 45 67"))
        assertFalse(ProductValidationUtil.isValidPhoneNumber("0 (532) 123 45 67"))

        assertTrue(ValidationUtil.isValidIBAN("TR330006100519786457841326"))
        // A shortened IBAN with spaces inside is refused.
        assertFalse(ValidationUtil.isValidIBAN("TR33 0006 1005"))
        assertTrue(ValidationUtil.isValidEmail("ayse@ornek.com"))
        assertFalse(ValidationUtil.isValidEmail("ayse@"))
        assertTrue(ValidationUtil.isValidKepAdress("firma@kep.gov.tr"))
        // The product validator refuses an address outside a KEP domain.
        assertFalse(ProductValidationUtil.isValidKepAdress("firma@ornek.com"))
    }
}
