/*
 * Paging values are kept as strings rather than numbers, so callers must format them.
 */
package com.fendetra.modacruzv3.data.request.model

data class OrderRequest(
    val pageId: String,
    val pageSize: String
)
