/*
 * Wraps one wardrobe identifier string; two instances with the same identifier are equal.
 */
package com.fendetra.modacruzv3.data.request.model

data class SuggestWardrobeToFollowersRequest(
	val WardrobeGuid: String
)
