/*
 * Formats a Double as money with comma grouping and exactly two decimals.
 */
package com.fendetra.modacruzv3.core.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Numeric Formater Utility Class
 */
open class MoneyUtil {
    companion object {
        fun formatMoney(money: Double): String {
            // Turkish symbols are loaded but both separators are then overridden, so 1234567.891
            // becomes "1,234,567.89" and 5.0 becomes "5.00".
            val dfs = DecimalFormatSymbols.getInstance(Locale("tr", "TR"))
            dfs.groupingSeparator = ','
            dfs.decimalSeparator = '.'
            val df = DecimalFormat("#.##", dfs)
            df.groupingSize = 3
            df.isGroupingUsed = true
            df.maximumFractionDigits = 2
            df.minimumFractionDigits = 2
            return df.format(money)
        }
    }
}
