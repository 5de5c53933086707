// Stand-in for Cloud Firestore's Query (com.google.firebase.firestore): an immutable query over one collection of
// the in-memory store (equality filters, ordering, a limit) that snapshot listeners watch.
package com.google.firebase.firestore

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    internal val filters: List<Pair<String, Any?>> = emptyList(),
    internal val orders: List<Pair<String, Direction>> = emptyList(),
    internal val limit: Long? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    /**
     * A null value also matches documents lacking the field here; Firestore matches only a stored
     * null.
     */
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to value), orders, limit)

    fun orderBy(field: String, direction: Direction): Query =
        Query(firestore, collectionPath, filters, orders + (field to direction), limit)

    fun limit(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limit ($limit) is invalid. Limit must be positive." }
        return Query(firestore, collectionPath, filters, orders, limit)
    }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration = firestore.listen(this, listener)
}

/** A collection: a query with no conditions, and the parent of its documents. */
class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, collectionPath + "/" + FirebaseFirestore.trimPath(documentPath))
}

/** One document: its sub-collections, and writes that notify the listeners of its collection. */
class DocumentReference internal constructor(private val firestore: FirebaseFirestore, internal val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, path + "/" + FirebaseFirestore.trimPath(collectionPath))

    /** Writes the document's fields, replacing what it held. */
    fun set(data: Map<String, Any?>): com.google.android.gms.tasks.Task<Void> = firestore.write(path, data, merge = false)

    /** Changes the given fields of an existing document; fails with NOT_FOUND when there is none. */
    fun update(data: Map<String, Any?>): com.google.android.gms.tasks.Task<Void> = firestore.write(path, data, merge = true)
}
