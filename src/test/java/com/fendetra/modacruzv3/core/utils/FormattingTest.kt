/*
 * Checks the display helpers against fixed inputs: money grouped with two decimals, price strings
 * with trailing fraction zeros dropped, server timestamps shown as day.month.year text, and
 * relative "time ago" phrases. getTimeAgo takes a Context, which the Robolectric runner supplies.
 */
package com.fendetra.modacruzv3.core.utils

import com.fendetra.modacruzv3.extension.formatMoney
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FormattingTest {

    @Test
    fun moneyIsGroupedWithTwoDecimals() {
        assertEquals("1,234,567.50", MoneyUtil.formatMoney(1234567.5))
        assertEquals("0.00", MoneyUtil.formatMoney(0.0))
        // 19.994 is rounded to two decimals, so the third decimal never appears.
        assertEquals("19.99", MoneyUtil.formatMoney(19.994))
        // The price text drops trailing zeros of the fraction.
        assertEquals("12.5", formatMoney("12.50"))
        assertEquals("12", formatMoney("12.00"))
        assertEquals("12", formatMoney("12"))
    }

    @Test
    fun serverDatesAreShownAsDayMonthYear() {
        assertEquals("05.03.2020", StringUtils.getDateDisplayText("2020-03-05T10:20:30"))
        // A date without its time part yields an empty string, not a partial date.
        assertEquals("", StringUtils.getDateDisplayText("2020-03-05"))
        assertEquals("05.03.2020 10:20", StringUtils.getTimeDisplayText("2020-03-05T10:20:30"))
        // The detail variant keeps a leading space before the date.
        assertEquals(" 05.03.2020 10:20", StringUtils.getTimeDisplayDetailText("2020-03-05T10:20:30"))
        assertEquals("05.03.2020", Utils.converTransactionDate("2020-03-05T10:20:30.123"))
        // Text that does not parse gives null rather than an exception.
        assertNull(Utils.converTransactionDate("dün"))
        assertEquals("05.03.2020 10:20", TimeUtil.dateDiff2("2020-03-05T10:20:30"))
    }

    @Test
    fun timeAgoInTurkish() {
        val context = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        // Each case sits a few seconds or a minute past a whole unit. The time the test itself
        // takes therefore cannot move it into the next unit.
        assertEquals("1 dakikadan az önce", DateUtils.getTimeAgo(Date(now - 20_000), context))
        assertEquals("5 dakika önce", DateUtils.getTimeAgo(Date(now - 5 * 60_000 - 5_000), context))
        assertEquals("3 gün önce", DateUtils.getTimeAgo(Date(now - 3L * 24 * 3_600_000 - 60_000), context))
        // A moment in the future has no phrase and gives null.
        assertNull(DateUtils.getTimeAgo(Date(now + 60_000), context))

        val day = 24L * 3_600_000
        // Both arguments are epoch milliseconds written as strings. Three days plus 1 ms counts as
        // 3, and one day less 1 ms counts as 0, so partial days are dropped.
        assertEquals(3L, TimeUtil.differencesInDays("${now}", "${now - 3 * day - 1}"))
        assertEquals(0L, TimeUtil.differencesInDays("${now}", "${now - day + 1}"))
    }
}
