/*
 * Compares items as nullable Strings, so nulls sort first and non-String items throw.
 */
package com.fendetra.modacruzv3.pages.filter

import kotlin.comparisons.compareValues

class SelectedSizeComparator<T> : Comparator<T> {


    override fun compare(o1: T?, o2: T?): Int {

        return compareValues(o1 as String?, o2 as String?)
    }


}
