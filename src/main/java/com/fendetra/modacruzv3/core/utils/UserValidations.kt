/*
 * Validates sign-up style form input (username, full name, password, e-mail and a referring
 * wardrobe name) and reports the first broken rule as a Turkish message. Each check runs its rules
 * in a fixed order and returns false at the first failure. The variants taking a Context and View
 * show the message through Snackbar.show. The variants taking a TextView write the message into
 * that label and show it, and hide it again on success. Blank input is detected by trimming every
 * character up to and including ' ', so spaces, tabs and control characters count as empty.
 */
package com.fendetra.modacruzv3.core.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import java.util.regex.Pattern

class UserValidations {
    /**
     * Returns true as soon as any string in the list is empty. Strings are not trimmed, so " "
     * counts as filled, and an empty list returns false.
     */
    fun checkStringsEmpty(strings: List<String>): Boolean {
        var isNull = false
        for (s in strings) {
            if (s.isEmpty()) {
                isNull = true
            }
            if (isNull) return true
        }
        return false
    }

    @Suppress("LocalVariableName")
    fun checkUserNameValid(username: String, context: Context, view: View): Boolean {
        val val_username = username
        // Only this length check uses the trimmed value; the patterns below test the raw string.
        // For example, " ab " trims to "ab" (length 2) and fails here.
        val trim_username = val_username.trim { it <= ' ' }
        return if (trim_username.length < 3) {
            Snackbar.show(view, USERNAME_ERROR_MESSAGE_ONE, context)
            false
        } else if (Pattern.compile("\\d*").matcher(val_username).matches()) {
            Snackbar.show(view, USERNAME_ERROR_MESSAGE_TWO, context)
            false
        } else if (!Pattern.compile("\\d*\\w*").matcher(val_username).matches()) {
            Snackbar.show(view, USERNAME_ERROR_MESSAGE_THEE, context)
            false
        } else true
    }

    @Suppress("LocalVariableName")
    fun checkUserNameValid(username: String, view: TextView): Boolean {
        val val_username = username
        val trim_username = val_username.trim { it <= ' ' }
        return if (trim_username.length < 3) {
            view.text = USERNAME_ERROR_MESSAGE_ONE
            view.visible()
            false
        } else if (Pattern.compile("\\d*").matcher(val_username).matches()) {
            view.text = USERNAME_ERROR_MESSAGE_TWO
            view.visible()
            false
        } else if (!Pattern.compile("\\d*\\w*").matcher(val_username).matches()) {
            view.text = USERNAME_ERROR_MESSAGE_THEE
            view.visible()
            false
        } else {
            view.gone()
            true
        }
    }

    @Suppress("LocalVariableName")
    fun checkNameSurnameValid(nameSurname: String, context: Context, view: View): Boolean {
        val val_nameSurname = nameSurname
        val trim_nameSurname = val_nameSurname.trim { it <= ' ' }
        if (trim_nameSurname.isEmpty()) {
            Snackbar.show(view, "Adını ve soyadını girmelisin", context)
            return false
        }
        val trim_nameSurname1 = val_nameSurname.trim { it <= ' ' }
        // This is a length check, so "Al" fails it after passing the blank check above.
        if (trim_nameSurname1.length <= 2) {
            Snackbar.show(view, "Geçerli bir ad/soyad girmelisin", context)
            return false
        } else if (!Pattern.compile("\\p{L}+\\s\\p{L}+[\\s\\p{L}]*").matcher(val_nameSurname).matches()) {
            Snackbar.show(view, "Geçerli bir ad/soyad girmelisin", context)
            return false
        } else if (Pattern.compile(".*\\d+.*").matcher(val_nameSurname).matches()) {
            Snackbar.show(view, "Geçerli bir ad/soyad girmelisin", context)
            return false
        } else if (!Pattern.compile("[\\s[a-zA-Zöüğşç\u0130\u0131ÖÜĞŞÇ]]*").matcher(val_nameSurname).matches()) {
            Snackbar.show(view, "Geçerli bir ad/soyad girmelisin", context)
            return false
        } else if (!Pattern.compile(".*\\s.*").matcher(val_nameSurname).matches()) {
            Snackbar.show(view, "Geçerli bir ad/soyad girmelisin", context)
            return false
        }
        return true
    }

    @Suppress("LocalVariableName")
    fun checkPasswordValid(password: String, context: Context, view: View): Boolean {
        val val_password = password
        val trim_password = val_password.trim { it <= ' ' }
        if (trim_password.isEmpty()) {
            Snackbar.show(view, "Şifreni girmelisin", context)
            return false
        }
        val trim_password1 = val_password.trim { it <= ' ' }
        return if (trim_password1.length < 6) {
            Snackbar.show(view, "Şifren en az 6 karakterden oluşup, harf ve rakam içermeli", context)
            false
        } else if (!Pattern.compile(".*\\d+.*").matcher(val_password).matches()) {
            Snackbar.show(view, "Şifren en az 6 karakterden oluşup, harf ve rakam içermeli", context)
            false
        } else if (!Pattern.compile(".*[a-zA-ZöüğşçİıÖÜĞŞÇ].*").matcher(val_password.trim { it <= ' ' }).matches()) {
            Snackbar.show(view, "Şifren en az 6 karakterden oluşup, harf ve rakam içermeli", context)
            false
        } else true
    }

    @Suppress("LocalVariableName")
    fun checkPasswordValid(password: String, view: TextView): Boolean {
        val val_password = password
        val trim_password = val_password.trim { it <= ' ' }
        if (trim_password.isEmpty()) {
            view.text = "Şifreni girmelisin"
            view.visible()
            return false
        }
        val trim_password1 = val_password.trim { it <= ' ' }
        return if (trim_password1.length < 6) {
            view.text = "Şifren en az 6 karakterden oluşup, harf ve rakam içermeli"
            view.visible()
            false
        } else if (!Pattern.compile(".*\\d+.*").matcher(val_password).matches()) {
            view.text = "Şifren en az 6 karakterden oluşup, harf ve rakam içermeli"
            view.visible()
            false
        } else if (!Pattern.compile(".*[a-zA-ZöüğşçİıÖÜĞŞÇ].*").matcher(val_password.trim { it <= ' ' }).matches()) {
            view.text = "Şifren en az 6 karakterden oluşup, harf ve rakam içermeli"
            view.visible()
            false
        } else {
            view.gone()
            true
        }
    }

    @Suppress("LocalVariableName")
    fun checkEmailValid(email: String, context: Context, view: View): Boolean {
        val val_email = email
        val trim_email = val_email.trim { it <= ' ' }
        if (trim_email.isEmpty()) {
            Snackbar.show(view, "E-posta adresini girmelisin", context)
            return false
        }
        // The format check receives the untrimmed string, so surrounding spaces reach
        // ValidationUtil.isValidEmail unchanged.
        return if (!ValidationUtil.isValidEmail(val_email)) {
            Snackbar.show(view, "Geçerli bir e-posta adresi girmelisin", context)
            false
        } else true
    }

    @Suppress("LocalVariableName")
    fun checkWardropeValid(wardrope: String, context: Context, view: View): Boolean {
        val val_wardrope = wardrope
        val trim_wardrope = val_wardrope.trim { it <= ' ' }
        return if (trim_wardrope.isEmpty()) {
            Snackbar.show(view, "Tavsiye eden dolap adını girmelisin", context)
            false
        } else true
    }

    /**
     * These are the username messages, used in the order the username rules run.
     */
    companion object {
        private const val USERNAME_ERROR_MESSAGE_ONE = "Kullanıcı adın en az 3 karakterden oluşmalı"
        private const val USERNAME_ERROR_MESSAGE_TWO = "Kullanıcı adın rakamdan oluşamaz"
        private const val USERNAME_ERROR_MESSAGE_THEE = "Kullanıcı adın sembol içermemeli"
        private const val USERNAME_ERROR_MESSAGE_FOUR = "Kullanıcı adın en fazla 5 rakam içerebilir"
    }
}
