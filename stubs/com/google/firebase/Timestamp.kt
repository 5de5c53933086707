// Stand-in for Firestore's com.google.firebase.Timestamp (firebase-firestore, served by no registry here): a point
// in time as seconds and nanoseconds since the epoch, convertible to a Date.
package com.google.firebase

import java.util.Date

/**
 * This stub accepts any nanoseconds value, unlike Firebase, which throws when it is out of range.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {

    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000L).toInt())

    fun toDate(): Date = Date(seconds * 1000L + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        if (seconds != other.seconds) seconds.compareTo(other.seconds) else nanoseconds.compareTo(other.nanoseconds)

    override fun equals(other: Any?): Boolean = other is Timestamp && compareTo(other) == 0

    override fun hashCode(): Int = (seconds * 31 + nanoseconds).hashCode()

    override fun toString(): String = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"
}
