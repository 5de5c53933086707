package com.fendetra.modacruzv3.core.utils

import java.text.SimpleDateFormat
import java.util.Locale

object Utils {

    /**
     * A transaction's date of the API as "dd.MM.yyyy"; null when it can't be read.
     */
    fun converTransactionDate(date: String?): String? {
        // Parsing goes through parseServerDate, so the same format rules apply. The time of day is
        // dropped from the output.
        val parsed = TimeUtil.parseServerDate(date) ?: return null
        return SimpleDateFormat("dd.MM.yyyy", Locale("tr", "TR")).format(parsed)
    }
}
