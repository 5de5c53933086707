/*
 * Holds a badge count that may be null and defaults to zero.
 */
package com.fendetra.modacruzv3.extension

class UpdateBadgeEvent (var badgeCount : Int? = 0) {
}
