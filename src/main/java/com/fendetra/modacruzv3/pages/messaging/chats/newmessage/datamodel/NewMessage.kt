/*
 * Holds one chat message together with its offer fields: status, buyer and seller texts, several
 * GUIDs and an end timestamp. The no-argument primary constructor leaves every property at its
 * default. The secondary constructor sets every field except image_url, text and profileUrl, which
 * keep their empty-string defaults.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.datamodel

import com.google.firebase.Timestamp
import java.util.Date

class NewMessage() {
    var created_at: Date? = null
    var display_name: String? = ""
    var image_url: String? = ""
    var text: String? = ""
    var type: String? = ""
    var user_id: String? = ""
    /**
     * Stays null until a status is assigned.
     */
    var offer_status: Int? = null
    var buyer_text: String? = null
    var seller_text: String? = null
    var offer_guid: String? = null
    var parent_offer_guid: String? = null
    var seller_guid: String? = null
    var offer_owner_guid: String? = null
    var offer_end_date: Timestamp? = null
    var action_owner_guid: String? = null
    var profileUrl: String = ""
    var is_expired_from_client: Int? = null

    /**
     * Exposes is_read as a public field on the JVM rather than through accessor methods.
     */
    @JvmField
    var is_read:Boolean?=false

    /**
     * Every parameter has a default, so callers can pass any subset by name. Note that created_at
     * is a java.util.Date, while offer_end_date is a Firebase Timestamp.
     */
    constructor(
        created_at: Date? = null,
        display_name: String? = "",
        is_read: Boolean? = false,
        type:String? = "",
        user_id:String? = "",
        offer_status: Int? = null,
        buyer_text:String? = null,
        seller_text:String? = null,
        offer_guid: String? = null,
        parent_offer_guid:String? = null,
        seller_guid:String? = null,
        offer_owner_guid:String? = null,
        offer_end_date:Timestamp? = null,
        action_owner_guid:String? = null,
        is_expired_from_client : Int? =null,
    ) : this() {
        this.created_at = created_at
        this.display_name = display_name
        this.is_read = is_read
        this.type = type
        this.user_id = user_id
        this.offer_status = offer_status
        this.buyer_text = buyer_text
        this.seller_text = seller_text
        this.offer_guid = offer_guid
        this.parent_offer_guid = parent_offer_guid
        this.seller_guid = seller_guid
        this.offer_owner_guid = offer_owner_guid
        this.offer_end_date = offer_end_date
        this.action_owner_guid = action_owner_guid
        this.is_expired_from_client = is_expired_from_client

    }


}
