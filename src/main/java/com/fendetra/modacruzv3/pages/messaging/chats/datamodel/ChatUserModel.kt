/*
 * Holds one chat conversation's summary (display name, last message, flags, timestamps, product
 * thumbnails) as a Java-serializable data class whose every property has a default, so it can also
 * be built with no arguments.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.datamodel

import java.io.Serializable
import java.util.Date

data class ChatUserModel(
    var conversation_id: String = "",
    var display_name: String? = "",
    @JvmField var is_active: Boolean = false,
    @JvmField var is_blocked: Boolean = false,
    @JvmField var is_read: Boolean = false,
    var last_message: String = "",
    var profile_picture_url: String = "",
    var type: String = "",
    var order_item_number: String? = null,
    var updated_at: Date? = null,
    var last_delete_date: Date? = null,
    var message_type: String = "",
    var product_thumbnail_image: String? = "",
    @JvmField var is_writing: Boolean = false,
    var product_thumbnail_images: List<String>? = emptyList(),

) : Serializable {
    // Document ID, kept outside the constructor so it is not part of equals/hashCode/copy
    var documentId: String = ""
}
