package com.fendetra.modacruzv3.core.utils

import com.fendetra.modacruzv3.core.application.CoreApp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtil {

    private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * A date of the API ("yyyy-MM-ddTHH:mm:ss", fractions of a second ignored), or null.
     */
    fun parseServerDate(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            // SimpleDateFormat isn't thread-safe, so each call makes its own. Text from the first
            // '.' on is cut before parsing, and the time is read in the device's zone.
            SimpleDateFormat(SERVER_DATE_FORMAT, Locale("tr", "TR")).parse(date.substringBefore('.'))
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * How long ago the API's date was, in words ("5 dakika önce"); "" when it can't be read.
     */
    fun getFriendlyTimeDiff(date: String?): String =
        parseServerDate(date)?.let { DateUtils.getTimeAgo(it, CoreApp.context) } ?: ""

    /**
     * Whole days from the second time to the first, both epoch milliseconds as text; a time that
     * can't be read counts as 0.
     */
    fun differencesInDays(endMillis: String?, startMillis: String?): Long {
        val end = endMillis?.toLongOrNull() ?: 0L
        val start = startMillis?.toLongOrNull() ?: 0L
        // toDays truncates toward zero: 36 hours give 1 and -36 hours give -1.
        return TimeUnit.MILLISECONDS.toDays(end - start)
    }

    /**
     * The API's date as "dd.MM.yyyy HH:mm"; the text itself when it can't be read.
     */
    fun dateDiff2(date: String): String {
        val parsed = parseServerDate(date) ?: return date
        // Parsing and formatting both use the device's zone, so the clock time is shown as sent.
        return SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("tr", "TR")).format(parsed)
    }
}
