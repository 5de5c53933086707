package com.fendetra.modacruzv3.core.constants

object Constants {

    /**
     * Where a sign-in or registration message is shown: in a dialog, under the user name field or
     * under the password field.
     */
    enum class ValidationMessageType(val type: Int) {
        /**
         * These numbers are the values AuthenticateMessage.code carries. Changing one breaks the
         * match with the server's messages.
         */
        MESSAGE_TYPE_DIALOG(1),
        MESSAGE_TYPE_USER_NAME_FIELD(2),
        MESSAGE_TYPE_PASSWORD_FIELD(3)
    }
}
