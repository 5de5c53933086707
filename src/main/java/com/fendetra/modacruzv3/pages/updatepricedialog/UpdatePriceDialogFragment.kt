package com.fendetra.modacruzv3.pages.updatepricedialog

/**
 * Bundle argument keys; renaming one breaks reading arguments stored under the old key.
 */
private const val ORIGINAL_PRICE =
    "OPrice"
private const val PRODUCT_ID =
    "ProductId"
private const val POSITION = "position"
private const val PRICE = "Price"
