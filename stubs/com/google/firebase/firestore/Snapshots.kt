// Stand-in for Cloud Firestore's snapshots and listener types (com.google.firebase.firestore): a query's result,
// its documents, and their mapping onto the app's model classes by field name.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date

interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { NOT_FOUND, INVALID_ARGUMENT }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    fun size(): Int = documents.size
}

class DocumentSnapshot internal constructor(val id: String, internal val data: Map<String, Any?>) {

    /** A new [valueType] whose fields (public or Kotlin backing fields) take the values of the same names. */
    fun <T> toObject(valueType: Class<T>): T? = PojoMapper.toObject(data, valueType)
}

internal object PojoMapper {

    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        val constructor = try {
            type.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${type.name} does not define a no-argument constructor.")
        }
        constructor.isAccessible = true
        val target = constructor.newInstance()
        for ((name, value) in data) {
            val field = findField(type, name) ?: continue
            field.isAccessible = true
            if (value == null) {
                if (!field.type.isPrimitive) field.set(target, null)
            } else {
                field.set(target, convert(value, field.genericType, name))
            }
        }
        return target
    }

    private fun findField(type: Class<*>, name: String): Field? {
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            c.declaredFields.firstOrNull {
                it.name == name && !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers)
            }?.let { return it }
            c = c.superclass
        }
        return null
    }

    private fun convert(value: Any, declared: Type, name: String): Any? {
        val type = if (declared is WildcardType) declared.upperBounds[0] else declared
        val raw: Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            else -> Any::class.java
        }
        fun fail(): Nothing = throw RuntimeException(
            "Could not deserialize object. Failed to convert value of type ${value.javaClass.name} to ${raw.name} (found in field '$name')"
        )
        return when {
            raw == String::class.java -> value as? String ?: fail()
            raw == Boolean::class.javaPrimitiveType || raw == Boolean::class.javaObjectType -> value as? Boolean ?: fail()
            raw == Int::class.javaPrimitiveType || raw == Int::class.javaObjectType -> (value as? Number ?: fail()).toInt()
            raw == Long::class.javaPrimitiveType || raw == Long::class.javaObjectType -> (value as? Number ?: fail()).toLong()
            raw == Double::class.javaPrimitiveType || raw == Double::class.javaObjectType -> (value as? Number ?: fail()).toDouble()
            raw == Float::class.javaPrimitiveType || raw == Float::class.javaObjectType -> (value as? Number ?: fail()).toFloat()
            raw == Short::class.javaPrimitiveType || raw == Short::class.javaObjectType -> (value as? Number ?: fail()).toShort()
            raw == Date::class.java -> when (value) {
                is Timestamp -> value.toDate()
                is Date -> value
                else -> fail()
            }
            raw == Timestamp::class.java -> when (value) {
                is Timestamp -> value
                is Date -> Timestamp(value)
                else -> fail()
            }
            raw.isEnum -> raw.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: fail()
            List::class.java.isAssignableFrom(raw) || raw == Collection::class.java -> {
                val list = value as? List<*> ?: fail()
                val element = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                list.map { if (it == null) null else convert(it, element, name) }
            }
            Map::class.java.isAssignableFrom(raw) -> {
                val map = value as? Map<*, *> ?: fail()
                val element = (type as? ParameterizedType)?.actualTypeArguments?.get(1) ?: Any::class.java
                map.entries.associate { it.key.toString() to it.value?.let { v -> convert(v, element, name) } }
            }
            raw == Any::class.java -> value
            raw.isInstance(value) -> value
            value is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                toObject(value as Map<String, Any?>, raw)
            }
            else -> fail()
        }
    }
}
