// Stand-in for Cloud Firestore (com.google.firebase.firestore, served by no registry here): an in-memory document
// store for this process. Collections and documents by path, set and update, queries with whereEqualTo, orderBy and
// limit, and snapshot listeners that get the query's result on the main thread when they are added and after each
// change to their collection. Firestore's server is a host: nothing leaves the machine.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.util.Date

/**
 * Paths are only checked for empty segments, never for their count. Cloud Firestore throws when a
 * collection path has an even number of segments or a document path an odd one, so "users/u1"
 * works as a collection only here.
 */
class FirebaseFirestore private constructor() {

    /** Document path ("users/u1/conversations/c1") to its fields, in insertion order. */
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val registrations = mutableListOf<SnapshotRegistration>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, trimPath(collectionPath))

    internal fun write(path: String, fields: Map<String, Any?>, merge: Boolean): Task<Void> {
        synchronized(this) {
            val old = documents[path]
            if (merge && old == null) {
                return Tasks.forException(
                    FirebaseFirestoreException("NOT_FOUND: No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
                )
            }
            val stored = LinkedHashMap<String, Any?>()
            if (merge) stored.putAll(old!!)
            // Each key is stored as written, so update with "address.city" makes a top-level field
            // of that name, whereas Cloud Firestore's update reads the dots as a path into nested
            // maps.
            for ((key, value) in fields) stored[key] = normalize(value)
            documents[path] = stored
        }
        notifyCollection(path.substringBeforeLast('/'))
        return Tasks.forResult(null)
    }

    internal fun run(query: Query): QuerySnapshot {
        val matches = synchronized(this) {
            documents.entries
                .filter { it.key.substringBeforeLast('/') == query.collectionPath }
                .map { DocumentSnapshot(it.key.substringAfterLast('/'), it.value) }
        }.filter { doc ->
            query.filters.all { (field, value) -> valuesEqual(doc.data[field], value) } &&
                query.orders.all { (field, _) -> doc.data[field] != null }
        }
        // With no orderBy, results keep insertion order, and ties on the sort keys do too; Cloud
        // Firestore orders by document ID in both cases.
        val sorted = if (query.orders.isEmpty()) matches else matches.sortedWith(Comparator { a, b ->
            for ((field, direction) in query.orders) {
                val c = compareValues(a.data[field], b.data[field])
                if (c != 0) return@Comparator if (direction == Query.Direction.DESCENDING) -c else c
            }
            0
        })
        val limited = if (query.limit != null) sorted.take(query.limit.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) else sorted
        return QuerySnapshot(limited)
    }

    internal fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = SnapshotRegistration(query, listener)
        synchronized(this) { registrations.add(registration) }
        deliver(registration)
        return registration
    }

    private fun notifyCollection(collectionPath: String) {
        val affected = synchronized(this) { registrations.filter { it.query.collectionPath == collectionPath } }
        affected.forEach { deliver(it) }
    }

    private fun deliver(registration: SnapshotRegistration) {
        mainHandler.post {
            if (registration.active) registration.listener.onEvent(run(registration.query), null)
        }
    }

    private inner class SnapshotRegistration(
        val query: Query,
        val listener: EventListener<QuerySnapshot>
    ) : ListenerRegistration {
        @Volatile
        var active = true

        override fun remove() {
            active = false
            synchronized(this@FirebaseFirestore) { registrations.remove(this) }
        }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared

        internal fun trimPath(path: String): String {
            val trimmed = path.trim('/')
            require(trimmed.isNotEmpty() && trimmed.split('/').none { it.isEmpty() }) { "Invalid path: $path" }
            return trimmed
        }

        /** Firestore's stored types: whole numbers as Long, fractions as Double, dates as Timestamp. */
        internal fun normalize(value: Any?): Any? = when (value) {
            is Byte, is Short, is Int, is Long -> (value as Number).toLong()
            is Float, is Double -> (value as Number).toDouble()
            is Date -> Timestamp(value)
            is Map<*, *> -> value.entries.associate { it.key.toString() to normalize(it.value) }
            is List<*> -> value.map { normalize(it) }
            is Array<*> -> value.map { normalize(it) }
            else -> value
        }

        private fun valuesEqual(stored: Any?, wanted: Any?): Boolean {
            val w = normalize(wanted)
            if (stored is Number && w is Number) return stored.toDouble() == w.toDouble()
            return stored == w
        }

        private fun compareValues(a: Any?, b: Any?): Int = when {
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is Timestamp && b is Timestamp -> a.compareTo(b)
            a is String && b is String -> a.compareTo(b)
            a is Boolean && b is Boolean -> a.compareTo(b)
            else -> typeRank(a).compareTo(typeRank(b))
        }

        private fun typeRank(v: Any?): Int = when (v) {
            null -> 0
            is Boolean -> 1
            is Number -> 2
            is Timestamp -> 3
            is String -> 4
            else -> 5
        }
    }
}
