/*
 * Holds a hashtag's word, description and integer type.
 */
package com.fendetra.modacruzv3.data.model.messaging.hashtag

data class Hashtag(
    val word: String,
    val description: String,
    val type: Int
)
